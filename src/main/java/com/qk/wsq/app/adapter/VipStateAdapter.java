/*
 * Shows entries as rows with an icon loaded from each map's "pic" and HTML-formatted text from
 * "name". Rows whose name equals one fixed string get an orange text color. Each holder saves its
 * layout's original text colors so that recycled rows can be restored, and row taps go to the
 * listener with the position.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class VipStateAdapter extends RecyclerView.Adapter<VipStateAdapter.ViewHolder> {

    private Context mContext;
    List<Map<String, Object>> mData;
    OnRecyclerListener listener;

    public VipStateAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_openvip, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The "name" value must be present. A missing entry throws here before anything is shown.
        if (mData.get(position).get("name").equals("定制业务介绍")) {
            holder.ivContent.setTextColor(mContext.getResources().getColor(R.color.color_orange));
        } else {
            // Rows that don't match get the colors saved when the holder was created. A recycled
            // row that was orange therefore returns to its normal color.
            holder.ivContent.setTextColor(holder.defaultTextColors);
        }
        // The name is parsed as HTML, so markup in the data changes how the text looks.
        holder.ivContent.setText(Html.fromHtml("" + mData.get(position).get("name")));

        // The fixed base address is always prepended to "pic" before Urls.getImagePath is applied.
        Glide.with(mContext).load(Urls.getImagePath("https://www.site.example/"+mData.get(position).get("pic"))).into(holder.ivLeftimg);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_leftimg)
        ImageView ivLeftimg;
        @BindView(R.id.iv_content)
        TextView ivContent;
        /**
         * Filled in once in the constructor, before any bind can change the color. It holds the
         * color set by the layout itself.
         */
        ColorStateList defaultTextColors;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTextColors = ivContent.getTextColors();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onListener(getAdapterPosition(), v);
                }
            });

        }
    }
}
