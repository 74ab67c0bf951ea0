/*
 * Shows product images in a RecyclerView in one of two modes chosen at construction. In mode 1
 * every cell shows one image. In mode 2 the image cells can be followed by an add cell.
 * getItemCount and onBindViewHolder must agree on the mode, because the add cell is the extra
 * position past the end of the list. Taps on a cell or on its image go to the listener with the
 * adapter position and the tapped view.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.Urls;

import java.util.List;
import java.util.Map;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Only 1 and 2 are handled. For any other value getItemCount returns 0 and onBindViewHolder
     * does nothing.
     */
    private int editType = 0;//1详情，2可编辑

    public ProductAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener, int type) {
        mContext = context;
        mData = data;
        mListener = listener;
        editType = type;
    }

    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_add_pimage, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int position) {
        // Mode 1 always shows the image, loaded through Glide from the path built from the image
        // key.
        if (editType == 1) {
            holder.tvAddProduct.setVisibility(View.GONE);
            holder.tvShowProduct.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Urls.getImagePath(mData.get(position).get("image") + "")).into(holder.tvShowProduct);
        } else if (editType == 2) {
            if (mData == null)
                return;
            // Positions inside the list show an image, and the position equal to the list size
            // becomes the add cell. For example, with 3 images, positions 0 to 2 show images and
            // position 3 shows the add label.
            if (position < mData.size() && mData.size() > 0) {
                holder.tvAddProduct.setVisibility(View.GONE);
                holder.tvShowProduct.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Urls.getImagePath(mData.get(position).get("image") + "")).into(holder.tvShowProduct);
            } else {
                holder.tvAddProduct.setVisibility(View.VISIBLE);
                holder.tvShowProduct.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // In mode 2, a list of fewer than 10 images gets one extra position for the add cell; 3
        // images give 4. At exactly 10 there is no add cell, and above 10 the checks fall through
        // to return 0.
        if (editType == 2) {
            // 满10张时不再显示添加项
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
        @BindView(R.id.tv_add_product)
        TextView tvAddProduct;
        @BindView(R.id.tv_show_product)
        ImageView tvShowProduct;
        @BindView(R.id.ll_produce)
        LinearLayout llProduce;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
            // Tapping the image reports the ImageView, while taps that reach the row report the
            // row view, so the listener can tell them apart by the view.
            tvShowProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
        }
    }
}
