/*
 * Shows a list of entries, each read from a map of string keys, as item rows with an image, a
 * name, a location and a collect checkbox. onBindViewHolder reads "name" and "location" from each
 * map, plus either "pic" or "cover" depending on type. It sizes the image by grid column count and
 * sets the checkbox from "is_collect". Taps on a row and taps on its checkbox are reported to the
 * listener with the adapter position.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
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
import com.example.wsq.library.utils.DensityUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.qk.wsq.app.R;

import java.util.List;
import java.util.Map;

public class TypeContentAdapter extends RecyclerView.Adapter<TypeContentAdapter.ViewHolder> {
    private int mSelectPosition = 0;
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerCheckboxListener mListener;
    private int mGridLineCount;
    /**
     * This value selects the image key. When it is 3 the image comes from "pic", and for any other
     * value it comes from "cover". The shorter constructor leaves it at 0, and onSetType can
     * change it later.
     */
    private int type = 0;

    public TypeContentAdapter(Context context, List<Map<String, Object>> data,
                              OnRecyclerCheckboxListener listener, int gridLineCount) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        this.mGridLineCount = gridLineCount;
    }

    public TypeContentAdapter(Context context, List<Map<String, Object>> data,
                              OnRecyclerCheckboxListener listener, int gridLineCount, int type) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        this.mGridLineCount = gridLineCount;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_type_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Concatenating with an empty string means a missing key is shown as the text "null"
        // rather than throwing.
        holder.tv_company_name.setText("" + map.get("name"));
        holder.tv_location.setText("" + map.get("location"));
        String imager = "";
        if (type == 3) {
            imager = "" + map.get("pic");
        } else {
            imager = "" + map.get("cover");
        }
        Glide.with(mContext).load(imager.startsWith("http") ? imager : "https://www.site.example/" + imager).into(holder.image_company_icon);

        // A single-column list gets a 120dp image. Any other column count gets 70dp, converted to
        // pixels for the current screen density.
        if (mGridLineCount == 1) {
            holder.image_company_icon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 120)));
        } else {
            holder.image_company_icon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 70)));

        }


        if (map.containsKey("is_collect")) {
            // The value is turned into a string, so a null value becomes "null". Only the exact
            // string "0" leaves the box unchecked. For example, "1", "null" and "" all produce a
            // checked box.
            String is_collect = mData.get(position).get("is_collect") + "";
            if (TextUtils.isEmpty(is_collect) || !is_collect.equals("0")) {
                holder.cb_collect.setChecked(true);
            } else {
                holder.cb_collect.setChecked(false);
            }
        } else {
            holder.cb_collect.setChecked(false);

        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_company_icon)
        RoundedImageView image_company_icon;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.cb_collect)
        CheckBox cb_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            cb_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time this click listener runs, the CheckBox has already toggled
                    // itself. isChecked therefore reports the new state to the listener together
                    // with the current adapter position.
                    mListener.onStateChange(getAdapterPosition(), cb_collect.isChecked());

                }
            });


        }

        @Override
        public void onClick(View view) {
            // Row taps are reported only when a listener was supplied. The view passed along is
            // the whole item view.
            if (mListener != null) {
                mListener.onListener(getAdapterPosition(), view);
            }
        }
    }

    /**
     * This does not refresh the list itself, so rows already bound keep their old image until they
     * are bound again or a notify call is made.
     */
    public void onSetType(int type) {
        this.type = type;
    }
}
