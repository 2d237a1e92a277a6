/*
 * A modal dialog that shows postage rules, one per line, from a PostageInfo supplied through
 * setInfo. The text is built in the show listener, so setInfo must be called before show for the
 * rules to appear. The close icon dismisses the dialog and then tells the optional listener,
 * passing false.
 */
package com.qualelin.client.kinclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 运费规则
 */
public class CompanyPostageDialog extends Dialog {

    private TextView tv_name;

    private ImageView iv_close;
    private OnConfirmClickListener mListener;
    private Context mContext;
    /**
     * Read at each show; null leaves the text empty.
     */
    private ConfirmOrderNewInfo.PostageInfo mInfo;

    public CompanyPostageDialog(Context context) {
        // The one-argument constructor applies baseDialogStyle; the two-argument one lets the
        // caller pick the theme.
        super(context,R.style.baseDialogStyle);
        mContext=context;
    }

    public CompanyPostageDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        this.mListener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_company_postage);
        tv_name = (TextView)findViewById(R.id.tv_name);
        iv_close = (ImageView)findViewById(R.id.iv_close);
        // Dismisses first, then notifies; within this class the listener is only ever called with
        // false, from this close path.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if(mListener != null){
                    mListener.onBaseConfirmClick(false);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The text is built on show rather than in onCreate, which runs once, so a later setInfo
        // is picked up on the next show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // Each rule is followed by a newline, so rules "A" and "B" give "A\nB\n", trailing
                // newline included; null info or no rules give "".
                String info = "";
                if(mInfo != null){
                    if(mInfo.getPostageRules() != null
                            && mInfo.getPostageRules().size() > 0){
                        for(int i = 0; i < mInfo.getPostageRules().size(); i++){
                            info += mInfo.getPostageRules().get(i)+"\n";
                        }
                    }
                }

                tv_name.setText(info);
            }
        });
    }

    public void setTitle(String title) {
    }

    public void setInfo(ConfirmOrderNewInfo.PostageInfo info){
        this.mInfo = info;
    }

    public interface OnConfirmClickListener{
        void onBaseConfirmClick(boolean bool);

    }
}
