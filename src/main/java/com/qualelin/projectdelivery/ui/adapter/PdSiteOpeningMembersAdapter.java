/*
 * Renders one editable card per member in the list, titled with a one-based personnel number, with
 * name and ID-card fields and a remove control. Edits never write into the list: each change to a
 * field goes, trimmed, to the member-change listener with the bound position and a "NAME" or
 * "CARD" key. Removal is handed to the remove listener, so the owner must update the list and
 * refresh the adapter. Each field keeps its current watcher in its view tag, so a rebind swaps
 * watchers instead of stacking them.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.listener.PdMyItemRemoveListener;
import com.qualelin.projectdelivery.listener.PdMyMemberItemChangeListener;
import com.qualelin.projectdelivery.model.PdSiteOpeningMembersModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class PdSiteOpeningMembersAdapter extends RecyclerView.Adapter {

    private final String TAG = "SiteOpeningMembers";
    private Context context;
    /**
     * The constructor stores the caller's reference, so getItemCount and every bind read the
     * owner's list directly and show its changes after a notify call.
     */
    private ArrayList<PdSiteOpeningMembersModel> list; //数据源
    private PdMyItemRemoveListener myItemRemoveListener; //移除元素点击事件监听器
    private PdMyMemberItemChangeListener myMemberItemChangeListener; //成员信息变更监听器


    public PdSiteOpeningMembersAdapter(Context context, ArrayList<PdSiteOpeningMembersModel> list,
                                       PdMyItemRemoveListener myItemRemoveListener,
                                       PdMyMemberItemChangeListener myMemberItemChangeListener) {
        this.context = context;
        this.list = list;
        this.myItemRemoveListener = myItemRemoveListener;
        this.myMemberItemChangeListener = myMemberItemChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_card_signup_member, parent, false);
        MyHolder holder = new MyHolder(view);
        // A non-recyclable holder is never handed to another position, so typed text and attached
        // watchers stay with the card they were bound for.
        holder.setIsRecyclable(false); //禁止复用
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyHolder myHolder = (MyHolder) holder;

        /** 装饰 **/
        myHolder.tvTitle.setText(context.getResources().getString(R.string.pd_personnel) + (position + 1)); //标题
        myHolder.tvRemove.setOnClickListener(new View.OnClickListener() { //移除参展人
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Reports the position captured at bind time; the adapter never removes anything
                // from the list itself.
                myItemRemoveListener.myOnItemRemove(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        /** 姓名 **/
        TextWatcher myTextWatcherName = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit once attached and passes the whole trimmed text, so the
                // listener receives the full current name, not the change.
                myMemberItemChangeListener.myMemberItemChangeInterface(position, "NAME", editable.toString().trim());
            }

        };
        // The tag holds the watcher from an earlier bind; removing it first stops a stale watcher
        // from reporting edits under an old position.
        if (myHolder.etName.getTag() instanceof TextWatcher) { //判断是否有监听，如果有则先移除
            myHolder.etName.removeTextChangedListener((TextWatcher) myHolder.etName.getTag());
        }
        // setText runs before the new watcher is attached, so loading the stored name is not
        // echoed back to the listener as an edit.
        myHolder.etName.setText(list.get(position).getName()); //加载数据
        myHolder.etName.addTextChangedListener(myTextWatcherName); //添加监听器
        myHolder.etName.setTag(myTextWatcherName); //将监听器存为标签

        /** 证件号 **/
        TextWatcher myTextWatcherCard = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same contract as the name field, keyed "CARD" instead of "NAME".
                myMemberItemChangeListener.myMemberItemChangeInterface(position, "CARD", editable.toString().trim());
            }

        };
        if (myHolder.etCard.getTag() instanceof TextWatcher) { //判断是否有监听，如果有则先移除
            myHolder.etCard.removeTextChangedListener((TextWatcher) myHolder.etCard.getTag());
        }
        // The same ordering as the name field keeps the loaded card number from firing the
        // listener.
        myHolder.etCard.setText(list.get(position).getCard()); //加载数据
        myHolder.etCard.addTextChangedListener(myTextWatcherCard); //添加监听器
        myHolder.etCard.setTag(myTextWatcherCard); //将监听器存为标签

    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvRemove;
        private EditText etName, etCard;

        public MyHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tv_card_signup_member_title);
            tvRemove =  view.findViewById(R.id.tv_card_signup_member_remove);
            etName =  view.findViewById(R.id.et_card_signup_member_name);
            etCard =  view.findViewById(R.id.et_card_signup_member_card);
        }
    }
    
}
