/*
 * Shows a bottom dialog that holds only a vertical list of menu entries. The nested Builder does
 * all the setup in its constructor. It creates the dialog with a fixed theme, adds the inflated
 * menu layout as content and wires a PdMenuAdapter to the caller's items and click listener; show
 * and dimiss then act on that one dialog.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemClickListener;
import com.qualelin.projectdelivery.ui.adapter.PdMenuAdapter;

import java.util.ArrayList;

public class PdMenuDialog extends PdBaseBottomDialog {

    public PdMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 仅展示列表的底部弹出
     */
    public static class Builder {

        private View dialogView;
        private RecyclerView recyclerView;
        private PdMenuDialog dialog;
        private PdMenuAdapter adapter;


        /**
         * The dialog is built here rather than in show, so repeated show calls on one Builder
         * reopen the same dialog with the same list.
         */
        public Builder(Context context, PdMyItemClickListener listener, ArrayList<PdMenuAdapter.MyMenu> list) {
            dialog = new PdMenuDialog(context, R.style.PdMyBottomDialog1);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialogView = inflater.inflate(R.layout.pd_dialog_menu, null, false);
            // The view is inflated with no parent, so its size comes from these params: full
            // width, with the height fitted to the list.
            dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_dialog_menu);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new PdMenuAdapter(context, listener, list);
            recyclerView.setAdapter(adapter);
        }

        public void show() {
            // Back press and taps outside the dialog both close it; these flags are set again
            // before every show.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        public void dimiss() {
            dialog.dismiss();
        }
    }

}
