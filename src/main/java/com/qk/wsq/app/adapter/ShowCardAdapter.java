/*
 * Shows one rounded card image per map in the list, loading each map's background entry with Glide
 * into a holder bound through ButterKnife.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.view.RoundImageView;

import java.util.List;
import java.util.Map;

public class ShowCardAdapter extends RecyclerView.Adapter<ShowCardAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Each row map must hold its image under the background key, and the adapter passes that value
     * to Glide without converting it.
     */
    private List<Map<String,Object>> mData;
    private OnRecyclerListener listener;
    private int type;

    public ShowCardAdapter(Context context, List<Map<String,Object>> data, OnRecyclerListener listener,int type){
        this.mContext=context;
        this.mData=data;
        this.listener=listener;
        this.type=type;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_layout_showcard, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The value is read as a plain Object, so any model type Glide accepts works here, such as
        // a URL string; a map without the key passes null to load.
        Glide.with(mContext).load(mData.get(i).get("background")).into(viewHolder.ivShowcard);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_showcard)
        RoundImageView ivShowcard;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
