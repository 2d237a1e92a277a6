/*
 * Builds the move-in guide sheet. The Builder constructor creates the dialog and its list at once,
 * setParams fills the list with the guide steps and scrolls to the tapped step, and create only
 * sets the cancel behavior before returning that same dialog. Call setParams before create,
 * because create attaches no data itself.
 */
package com.qualelin.projectdelivery.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.PdGuideModel;
import com.qualelin.projectdelivery.ui.adapter.PdGuideBottomDialogAdapter;

import java.util.ArrayList;

/**
 * 收房指引底部弹窗：列出四个步骤的内容，打开时停在点击的那一步
 */
public class PdGuideDialog extends PdBaseBottomDialog {

    public PdGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View layout;
        private RecyclerView recyclerView;
        private PdGuideDialog dialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new PdGuideDialog(context, R.style.PdMyBottomDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.pd_dialog_guide, null, false);
            // The content is added in the constructor, so each Builder owns exactly one dialog,
            // and calling create twice returns the same instance.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView = layout.findViewById(R.id.rv_dialog_guide);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        public Builder setParams(int position, ArrayList<PdGuideModel> list) {
            recyclerView.setAdapter(new PdGuideBottomDialogAdapter(context, list));
            // A position past the end is ignored and the list stays at the top; for example,
            // position 4 with four steps does not scroll.
            if (position < list.size()) {
                recyclerView.scrollToPosition(position);
            }
            return this;
        }

        public PdGuideDialog create() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
