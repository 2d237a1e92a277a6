/*
 * Shows one editable card per PdSiteOpeningMembersModel, with a numbered title, name and card
 * fields, and a remove action. Every edit is pushed back through PdMyMemberItemChangeListener with
 * the position and a field key, "NAME" or "CARD". Removal goes to PdMyItemRemoveListener, which
 * receives only the position; the adapter itself never changes the list. Recycled EditTexts keep
 * their listeners, so each bind detaches the watcher stored in the view's tag, fills the field,
 * then attaches a fresh watcher.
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

public class PdDeliveryMembersAdapter extends RecyclerView.Adapter {

    private final String TAG = "SiteOpeningMembers";
    private ArrayList<PdSiteOpeningMembersModel> list;
    private Context context;
    private PdMyMemberItemChangeListener myMemberItemChangeListener;
    private PdMyItemRemoveListener myItemRemoveListener;

    public PdDeliveryMembersAdapter(Context context, ArrayList<PdSiteOpeningMembersModel> list, PdMyItemRemoveListener myItemRemoveListener, PdMyMemberItemChangeListener myItemChangeListener) {
        this.context = context;
        this.list = list;
        this.myItemRemoveListener = myItemRemoveListener;
        this.myMemberItemChangeListener = myItemChangeListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pd_item_card_signup_member, parent, false);
        return new MyHolder(inflate);
    }


    // 每个条目的显示

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Titles are numbered from 1, so position 0 shows the pd_personnel string followed by "1".
        // After a removal, the remaining cards must be rebound for their numbers to close the gap.
        myHolder.tvTitle.setText(context.getResources().getString(R.string.pd_personnel) + (position + 1));
        myHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The remove listener gets the bind-time position. Deleting the item and notifying
                // the adapter are left to the listener.
                myItemRemoveListener.myOnItemRemove(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only afterTextChanged does any work. It trims the text, so "  abc " is reported as
        // "abc", while the field itself keeps the untrimmed text.
        TextWatcher nameTextChang = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString().trim();
                myMemberItemChangeListener.myMemberItemChangeInterface(position, "NAME", name);
            }
        };

        // The previous bind's watcher is kept in the view tag. It must be removed first: setText
        // below would otherwise fire it and write this item's name into the model at the old
        // position.
        if (myHolder.etName.getTag() instanceof TextWatcher) {
            myHolder.etName.removeTextChangedListener((TextWatcher) myHolder.etName.getTag());
        }
        myHolder.etName.setText(list.get(position).getName());
        // The watcher is added after setText, so filling in the stored name does not itself
        // produce a change callback.
        myHolder.etName.addTextChangedListener(nameTextChang);
        // The tag is the only record of the attached watcher, so anything else that sets this
        // EditText's tag would stop the removal step from finding it.
        myHolder.etName.setTag(nameTextChang);


        TextWatcher cardTextChang = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String card = editable.toString().trim();
                myMemberItemChangeListener.myMemberItemChangeInterface(position, "CARD", card);
            }
        };

        // The card field uses the same detach, fill and attach order as the name field, and
        // reports under the "CARD" key.
        if (myHolder.etCard.getTag() instanceof TextWatcher) {
            myHolder.etCard.removeTextChangedListener((TextWatcher) myHolder.etCard.getTag());
        }
        myHolder.etCard.setText(list.get(position).getCard());
        myHolder.etCard.addTextChangedListener(cardTextChang);
        myHolder.etCard.setTag(cardTextChang);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvRemove;
        private EditText etName;
        private EditText etCard;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_card_signup_member_title);
            tvRemove = itemView.findViewById(R.id.tv_card_signup_member_remove);
            etName = itemView.findViewById(R.id.et_card_signup_member_name);
            etCard = itemView.findViewById(R.id.et_card_signup_member_card);
        }
    }

}
