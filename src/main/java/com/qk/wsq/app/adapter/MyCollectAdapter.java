/*
 * Shows a grid of labeled icons, one cell per map in the supplied list. Each cell reads c_name as
 * text and icon as a drawable resource id. ViewHolder gives each cell a size based on screen width
 * and passes cell taps to the listener with the adapter position.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.qk.wsq.app.R;

import java.util.List;
import java.util.Map;

public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public MyCollectAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public MyCollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_my_collect, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyCollectAdapter.ViewHolder holder, int position) {
        // A missing c_name shows as the text "null".
        holder.tv_collect_name.setText(mData.get(position).get("c_name") + "");
        // icon must hold an Integer resource id. A missing key or null value throws
        // NullPointerException on unboxing, and a value of another type throws ClassCastException.
        holder.iv_icon.setBackgroundResource((Integer) mData.get(position).get("icon"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collect_name)
        TextView tv_collect_name;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the size once per holder, not per bind. The width is a quarter of the screen,
            // for example 1080 px gives 270 px, with integer division dropping any remainder; the
            // height is 70 dp converted to pixels.
            int width = ScreenUtils.getScreenWidth(mContext);
            ll_layout.setLayoutParams(new RecyclerView.LayoutParams(width / 4, DensityUtil.dp2px(mContext, 70.0f)));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
        }
    }
}
