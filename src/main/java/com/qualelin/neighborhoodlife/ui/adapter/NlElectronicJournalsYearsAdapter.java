/*
 * Fills a RecyclerView with a row of year labels. Each label is an NlElectronicJournalsYearsModel
 * whose type marks whether it is selected. onBindViewHolder styles a label as selected or normal
 * from getType, and passes taps on unselected labels to the NlMyItemClickListener as their
 * position. Selection state lives only in the models: the adapter never changes a type, so the
 * caller must update the types and refresh the adapter to move the selection.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.R;
import com.qualelin.neighborhoodlife.listener.NlMyItemClickListener;
import com.qualelin.neighborhoodlife.model.NlElectronicJournalsYearsModel;
import com.qualelin.neighborhoodlife.utils.NlThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class NlElectronicJournalsYearsAdapter extends RecyclerView.Adapter<NlElectronicJournalsYearsAdapter.MyHoder> {
    private Context context;
    private ArrayList<NlElectronicJournalsYearsModel> list;
    private NlMyItemClickListener listener;

    public NlElectronicJournalsYearsAdapter(Context context, ArrayList<NlElectronicJournalsYearsModel> list, NlMyItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nl_item_year_electronic_journals, null);
        MyHoder hoder = new MyHoder(view);
        return hoder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHoder hoder, int position) {
        NlElectronicJournalsYearsModel model = list.get(position);
        hoder.tvYear.setText(model.getTitle());
        // type 1 is the currently selected year
        if (model.getType() != 1) {
            // Every value other than 1, including 0 and negatives, gets the normal shape and a
            // fixed gold color that is not resolved through NlThemeManager.
            hoder.tvYear.setBackgroundResource(R.drawable.nl_shape_text_normal);
            hoder.tvYear.setTextColor(context.getResources().getColor(R.color.nl_gold));
        } else {
            // Only the selected text color is theme-resolved; the selected shape is the same for
            // every theme.
            hoder.tvYear.setBackgroundResource(R.drawable.nl_shape_text_selected);
            hoder.tvYear.setTextColor(context.getResources().getColor(NlThemeManager.getCurrentThemeRes(context, R.color.electronic_year)));
        }
        hoder.tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The type is checked again at click time on the model captured at bind, so
                // tapping the selected year does nothing. If that model's type changed without a
                // rebind, the check sees the new value.
                if (model.getType() != 1) {
                    listener.myOnItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only the label view; all styling is done in binding because it depends on each model.
     */
    class MyHoder extends RecyclerView.ViewHolder {
        TextView tvYear;

        public MyHoder(@NonNull View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.nl_item_year_iv_electronic_journals);
        }
    }
}
