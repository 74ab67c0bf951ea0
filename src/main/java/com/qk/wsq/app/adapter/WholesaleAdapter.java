/*
 * Shows a list of goods in a RecyclerView, one map per row, and reports row taps and
 * follow-checkbox taps to an OnRecyclerCheckboxListener. onCreateViewHolder inflates a row, and
 * its ViewHolder binds the views and installs both click handlers. onBindViewHolder then fills the
 * name, price, description, cover image, optional label and checkbox state from the map at that
 * position. The caller's list is read directly on each bind and count, so what it holds decides
 * what is shown.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.ScreenUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.tools.ViewSize;
import com.qk.wsq.app.view.LabelImageView;

import java.util.List;
import java.util.Map;

/**
 * 标签
 */
public class WholesaleAdapter extends RecyclerView.Adapter<WholesaleAdapter.ViewHolder> {
    private List<Map<String, Object>> mData;
    private OnRecyclerCheckboxListener mListener;
    private Context mContext;
    /**
     * Label mode: 1 draws the type label over the image, and any other value hides it.
     */
    int lableType = 0;

    public WholesaleAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerCheckboxListener onRecyclerCheckboxListener,int lableType) {
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = onRecyclerCheckboxListener;
        this.lableType = lableType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_wholesale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_goods_name.setText("" + mData.get(position).get("name"));
        // Map values are joined as text, so a missing price key shows the word null after the yen
        // sign.
        holder.tv_goods_price.setText("\u00a5" + mData.get(position).get("price"));
        holder.tv_goods_second_name.setText("" + mData.get(position).get("description"));
        // Relative cover paths are appended to the shop's base address, so "img/a.jpg" becomes
        // that base plus "img/a.jpg". Values that already start with http, including https ones,
        // are loaded as they are.
        String coverPic = "" + mData.get(position).get("cover_pic");
        if (!coverPic.startsWith("http")) {
            coverPic = "https://www.wholesale-shop.example/" + coverPic;
        }
        Glide.with(mContext).load(coverPic).into(holder.tv_goods_icon);
        if (lableType == 1){
            if(mData.get(position).containsKey("type_name")){
                holder.tv_goods_icon.setLabelText(mData.get(position).get("type_name")+"");
            } else {
                holder.tv_goods_icon.setLabelText("");
            }
            // background_color must be a string Color.parseColor accepts, such as #FF6600. A
            // missing key becomes the text null, and parseColor throws IllegalArgumentException.
            holder.tv_goods_icon.setLabelBackgroundColor(Color.parseColor(mData.get(position).get("background_color")+""));
            holder.tv_goods_icon.setLabelStrokeColor(Color.parseColor(mData.get(position).get("background_color")+""));
            holder.tv_goods_icon.setLabelTextSize(28);
            holder.tv_goods_icon.setLabelTextColor(mContext.getResources().getColor(R.color.default_main_color));
            holder.tv_goods_icon.setLabelHeight(24);
        }else {
            holder.tv_goods_icon.setLabelVisual(false);
        }
        // The image height is a third of the screen width minus 40 px. For example, a 1080 px wide
        // screen gives 1080 / 3 - 40 = 320.
        int iconHeight = ScreenUtils.getScreenWidth(mContext) / 3 - 40;
        holder.tv_goods_icon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconHeight));

        //设置关注
        if (mData.get(position).containsKey("is_collect")) {
            // The value is compared as text. Only "0" leaves the box unchecked, so any other
            // value, even an empty string or a null value read as "null", checks it. Rows without
            // the key stay unchecked.
            String isCollect = mData.get(position).get("is_collect") + "";
            if (!TextUtils.isEmpty(isCollect) && isCollect.equals("0")) {
                holder.cb_collect.setChecked(false);
            } else {
                holder.cb_collect.setChecked(true);
            }
        } else {
            holder.cb_collect.setChecked(false);
        }
        ViewSize.onSetCheckBoxImageSize(mContext, holder.cb_collect, R.drawable.selector_focus, 20);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_icon)
        LabelImageView tv_goods_icon;
        @BindView(R.id.ll_goods_details)
        LinearLayout ll_goods_details;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_goods_second_name)
        TextView tv_goods_second_name;
        @BindView(R.id.cb_collect)
        CheckBox cb_collect;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out, and the listener receives it as it is.
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            //关注标签
            cb_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled itself when this runs, so isChecked reports
                    // the new state. The row's map in mData is not changed here.
                    mListener.onStateChange(getAdapterPosition(), cb_collect.isChecked());
                }
            });
        }
    }
}
