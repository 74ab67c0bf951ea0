/*
 * Lists plans from maps holding "format_name" and "price_first_year", with a checkbox on each row
 * behaving like a single-choice radio group. clickPosition tracks the chosen row: binding checks
 * only that row, and tapping a checkbox moves the choice, tells the listener, and refreshes all
 * rows.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.qk.wsq.app.R;

import java.util.List;
import java.util.Map;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.ViewHolder> {

    private Context mContext;
    private List<Map<String, Object>> mData;
    /**
     * Index of the chosen row. It starts at 0, so the first row is shown as checked before any
     * tap.
     */
    int clickPosition = 0;

    public VipListAdapter(Context context, List<Map<String, Object>> data, OnRecyclerCheckboxListener listener) {
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
    }

    private OnRecyclerCheckboxListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_myvip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row is set explicitly, so exactly one visible row is checked even after rows are
        // recycled.
        if (position == clickPosition) {
            holder.cbLowVersion.setChecked(true);
        } else {
            holder.cbLowVersion.setChecked(false);
        }
        holder.tvName.setText(mData.get(position).get("format_name") + "");
        // The price is shown after a fixed currency sign. A missing key shows as "null" after the
        // sign.
        holder.tvPrice.setText("￥" + mData.get(position).get("price_first_year"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_low_version)
        CheckBox cbLowVersion;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cbLowVersion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message.obtain();
                    // This skips holders without a valid position, so the stored choice is never
                    // -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    clickPosition = getAdapterPosition();
                    // This always reports true, because tapping a row always selects it in this
                    // adapter.
                    listener.onStateChange(getAdapterPosition(), true);
                    notifyDataSetChanged();
                }
            });

        }
    }
}
