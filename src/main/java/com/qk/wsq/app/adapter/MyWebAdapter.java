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
import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.Urls;

import java.util.List;
import java.util.Map;

/**
 * 我的网站列表：每行一个图标和名称，点击打开 url。
 */
public class MyWebAdapter extends RecyclerView.Adapter<MyWebAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public MyWebAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_web, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_web_name.setText(map.get("name") + "");
        Glide.with(mContext).load(Urls.getImagePath(map.get("icon") + "")).into(holder.iv_web_icon);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_web_icon;
        TextView tv_web_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_web_icon = itemView.findViewById(R.id.iv_web_icon);
            tv_web_name = itemView.findViewById(R.id.tv_web_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
        }
    }
}
