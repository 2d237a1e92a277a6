/*
 * Shows a dialog anchored to the bottom of the screen, with a title, a list of text rows and a
 * cancel button. Callers fill the rows with addItem and clearItem and set the title, then show the
 * dialog. onCreate inflates the layout and wires the listeners, and the show listener pushes the
 * title and rows into the views and slides the panel up. Tapping a row reports its position to the
 * listener and dismisses the dialog, while the cancel button only dismisses it. Row taps, the
 * cancel button and every dismissal each start the slide-down animation.
 */
package com.velbelia.tools.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 目前单一列表的popup就直接用这个类生成
 *
 */
public class ActionSheet extends Dialog implements View.OnTouchListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Receives the tapped row position; when null, a row tap only dismisses the dialog.
     */
    private OnItemSelectedListener mListener;
    /**
     * Row labels in display order; the adapter reads this list directly, so its size is the row
     * count.
     */
    private List<String> mList;
    private ListView mListView;
    /**
     * Used until setTitle is called; the title is copied into the view only when the dialog shows.
     */
    private String mTitle = "标题";
    private TextView tv_title;
    private Button btn_cancel;
    private View rootView;
    private SheetAdapter mAdapter;
    private Context mContext;

    public interface OnItemSelectedListener {
        void onItemSelected(int which);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l){
        mListener = l;
    }

    public ActionSheet(Context context) {
        super(context, R.style.actionSheetStyle);
        // Gravity is set in the constructor, before any content exists, so the window opens at the
        // screen bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        mContext = context;
        // The list and adapter are built here rather than in onCreate, so addItem can run before
        // the dialog is first shown.
        mList = new ArrayList<>();
        mAdapter = new SheetAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_actionsheet);
        rootView = findViewById(R.id.id_action_sheet);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mListView = (ListView) findViewById(R.id.list_item);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        mListView.setOnItemClickListener(this);
        // The touch listener swallows move events so the list never scrolls; all rows must fit in
        // its visible height.
        mListView.setOnTouchListener(this);
        mListView.setAdapter(mAdapter);
        btn_cancel.setOnClickListener(this);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Removing the decor padding and using MATCH_PARENT width make the sheet span the
                // full screen width.
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(lp);
                tv_title.setText(mTitle);
                // Rows added before show are announced to the list here; changes made while the
                // sheet is visible are not announced until the next show.
                mAdapter.notifyDataSetChanged();
                // Slides the panel up from one of its own heights below to its resting place over
                // 300 ms.
                rootView.startAnimation(createTranslationInAnimation());
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, including a back press, starts the slide-down on the root view.
                rootView.startAnimation(createTranslationOutAnimation());
            }
        });
    }

    public void setTitle(String title){
        mTitle = title;
    }

    public void clearItem(){
        mList.clear();
    }

    public void addItem(String item){
        mList.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The listener runs before dismiss is called, so the dialog is still showing while the
        // listener runs.
        if(mListener != null){
            mListener.onItemSelected(position);
        }
        dismiss();
        rootView.startAnimation(createTranslationOutAnimation());
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        dismiss();
        rootView.startAnimation(createTranslationOutAnimation());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returning true for ACTION_MOVE consumes the event before the list sees it; other actions
     * return the dialog's own touch result, and a false result lets the list handle the tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //拦截ACTION_MOVE，阻止列表滑动
        if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private class SheetAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // Inflates a row only when there is no recycled view; the row's TextView is cached in
            // the tag, so recycled rows skip findViewById.
            if(convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sheet, null);
                tv = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }

            // Only the final row gets the rounded background: with 3 items, position 2 is rounded
            // and positions 0 and 1 use the normal style; with a single item, that item is the
            // last row.
            if(position == mList.size() - 1)
                tv.setBackgroundResource(R.drawable.round_button_sheet_item);
            else
                tv.setBackgroundResource(R.drawable.button_sheet_normal_item);

            tv.setText(mList.get(position));
            return convertView;
        }
    }

    private Animation createTranslationInAnimation() {
        // Y moves from 1f (one own height down) to 0, so the panel rises into view.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(300);
        return anim;
    }

    private Animation createTranslationOutAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(300);
        // Keeps the panel at its end position after the 300 ms run instead of snapping back into
        // view.
        anim.setFillAfter(true);
        return anim;
    }
}
