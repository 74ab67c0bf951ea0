/*
 * Shows honor images from maps that hold an "image" path, in one of two modes set by editType.
 * Mode 1 only shows the images. Mode 2 shows them followed by one add tile until the list holds 10
 * items. Every click on a row or its image goes to the OnRecyclerListener with the holder's
 * position and the clicked view, so the caller tells the add tile from an image by position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.Urls;

import java.util.List;
import java.util.Map;

public class HonorShowAdapter extends RecyclerView.Adapter<HonorShowAdapter.ViewHolder> {
    private Context mContext;
    /**
     * 1 means show-only and 2 means images plus an add tile; any other value gives zero items.
     */
    private int editType = 0;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public HonorShowAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener, int editType) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        this.editType = editType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_honoe_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (editType == 1) {
            //只用了显示或者只用了点击效果
            holder.tvAddHonor.setVisibility(View.GONE);
            holder.tvShowHonor.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Urls.getImagePath(mData.get(position).get("image") + "")).into(holder.tvShowHonor);
        } else if (editType == 2) {
            //需要显示添加或者显示图片
            if (mData != null) {
                //显示添加或者显示封面
                if (position < mData.size() && mData.size() > 0) {
                    holder.tvAddHonor.setVisibility(View.GONE);
                    holder.tvShowHonor.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Urls.getImagePath(mData.get(position).get("image") + "")).into(holder.tvShowHonor);
                } else {
                    // Reached for the extra slot at position mData.size(). For example, 3 images
                    // give 4 items: positions 0 to 2 load images and position 3 lands here.
                    holder.tvAddHonor.setVisibility(View.VISIBLE);
                    holder.tvShowHonor.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With exactly 10 images no add tile is appended, which caps the list at 10.
        if (editType == 2) {
            if (mData.size() == 10) {
                return 10;
            } else if (mData.size() < 10) {
                return mData.size() + 1;
            }
        } else if (editType == 1) {
            return mData.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_honor)
        TextView tvAddHonor;
        @BindView(R.id.tv_show_honor)
        ImageView tvShowHonor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the add tile reports position mData.size(), one past the last
                    // entry, so that position has no matching map.
                    mListener.onListener(getAdapterPosition(), v);
                }
            });

            // The image has its own listener, so clicks on it report the image view rather than
            // the row root.
            tvShowHonor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
        }
    }
}
