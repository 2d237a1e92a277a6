/*
 * Loading dialog: onCreateDialog inflates a layout and gives its spinner a chasing-dots drawable
 * in the theme colour, inside an AlertDialog built with the loading style. Both show overrides
 * catch any exception thrown while showing, such as one raised after the host has saved its state,
 * and only print the stack trace.
 */
package com.qualelin.client.kinclient.base.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.qualelin.client.R;

public class LoadingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.style_loading_dialog_appcompat);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_login_dialog,null);
        SpinKitView spinKitView = (SpinKitView)dialogView.findViewById(R.id.spin_kit);
        ChasingDots chasingDots = new ChasingDots();
        chasingDots.setColor(getResources().getColor(R.color.theme_color));
        spinKitView.setIndeterminateDrawable(chasingDots);
        builder.setView(dialogView);
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager,tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
           return super.show(transaction,tag);
        } catch (Exception e) {
            e.printStackTrace();
            // -1 tells callers of the transaction variant that nothing was committed, in place of
            // a commit id.
            return -1;
        }
    }
}
