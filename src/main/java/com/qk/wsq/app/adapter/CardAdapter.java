/*
 * Binds a list of card maps to rows that show a background image, an icon and a card name. The
 * icon and background values are passed to Glide as they come from the map, without going through
 * Urls.getImagePath. Rows have no click handling here.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.ResponseKey;

import java.util.List;
import java.util.Map;

/**
 * 卡包列表：背景图上显示图标和卡券名称（icon、card_name、background）。
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;

    /**
     * @param type 1 卡，其他 券；两种的条目显示相同
     */
    public CardAdapter(Context context, List<Map<String, Object>> data, int type) {
        // The type argument is not stored, so cards and coupons bind the same way.
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_card_name.setText(map.get(ResponseKey.CARD_NAME) + "");
        // The raw map value goes straight to Glide, so it must already be a form Glide can load,
        // such as a full URL.
        Glide.with(mContext).load(map.get("icon")).into(holder.iv_card_icon);
        Glide.with(mContext).load(map.get("background")).into(holder.iv_card_background);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_card_background;
        ImageView iv_card_icon;
        TextView tv_card_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_card_background = itemView.findViewById(R.id.iv_card_background);
            iv_card_icon = itemView.findViewById(R.id.iv_card_icon);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
        }
    }
}
