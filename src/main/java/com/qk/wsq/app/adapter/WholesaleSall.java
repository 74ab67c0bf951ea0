/*
 * Shows a list of category names and highlights the one at mSelectPosition. Tapping a row records
 * its position as selected and reports it to the listener. The adapter then redraws the whole
 * list, which clears the old highlight and draws the new one.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.qk.wsq.app.R;

import java.util.List;
import java.util.Map;

public class WholesaleSall extends RecyclerView.Adapter<WholesaleSall.ViewHolder> {

    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerCheckboxListener listener;
    /**
     * Index of the highlighted row, which starts at the value the caller passes. A value outside 0
     * to size - 1 highlights no row.
     */
    private int mSelectPosition = 0;

    /**
     * 标签分类
     */
    public WholesaleSall(Context mContext, List<Map<String, Object>> mData, OnRecyclerCheckboxListener listener, int select) {
        this.mContext = mContext;
        this.mData = mData;
        this.listener = listener;
        this.mSelectPosition = select;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wholesale_all, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItemAll.setText(mData.get(position).get("name") + "");
        // Both the background and the text colour are set in each branch because holders are
        // recycled and would otherwise keep another row's styling.
        holder.tvItemAll.setBackgroundResource(mSelectPosition == position ? R.drawable.shape_button_submit : R.drawable.shape_stroke);
        holder.tvItemAll.setTextColor(mSelectPosition == position ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_4d));


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_all)
        TextView tvItemAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being removed or not yet laid out reports NO_POSITION. Returning here
                    // keeps -1 out of mSelectPosition and out of the listener call.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mSelectPosition = getAdapterPosition();
                    listener.onListener(getAdapterPosition(), v);
                    // notifyDataSetChanged rebinds every row, not just the old and new selections.
                    notifyDataSetChanged();

                }
            });
        }
    }
}
