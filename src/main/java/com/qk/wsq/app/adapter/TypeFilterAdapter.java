/*
 * Shows a row of category names, one for each map's "name" entry, and highlights exactly one of
 * them as selected. A tap records that position, reports it to the listener, and rebinds every row
 * so the highlight moves.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.qk.wsq.app.R;

import java.util.List;
import java.util.Map;

public class TypeFilterAdapter extends RecyclerView.Adapter<TypeFilterAdapter.ViewHolder> {
    /**
     * Holds the index of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int mSelectPosition = 0;
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerCheckboxListener mListener;

    public TypeFilterAdapter(Context context, List<Map<String, Object>> data,OnRecyclerCheckboxListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_name.setText(""+mData.get(position).get("name"));

        // The selected row gets one background drawable and text color, and every other row gets
        // the other pair. Both are set on every bind so that recycled rows drop an earlier
        // highlight.
        holder.tv_type_name.setBackgroundResource(mSelectPosition == position ? R.drawable.shape_down_line : R.drawable.shape_type_line);
        Resources resources = mContext.getResources();
        holder.tv_type_name.setTextColor(mSelectPosition == position ?
                resources.getColor(R.color.color_left_4) : resources.getColor(R.color.default_main_color));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @OnClick(R.id.tv_type_name)
        public void onClick(View view){
            // A holder whose position is pending or removed reports NO_POSITION. Returning early
            // keeps -1 from being stored as the selection.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mSelectPosition=getAdapterPosition();
            mListener.onListener(getAdapterPosition(),null);
            // The full refresh is needed because both the newly selected row and the previously
            // selected row change their look.
            notifyDataSetChanged();
        }
    }
}
