/*
 * Binds a list of maps to rows that show a cover, name, description and a collect checkbox. Row
 * taps and checkbox taps go to separate listener methods, and the checkbox reports the state it
 * has just switched to. The adapter does not write the new state back to the map, so a rebind
 * shows the map's value again until the caller updates it.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.tools.ViewSize;

import java.util.List;
import java.util.Map;

/**
 * 招商列表：封面、名称、简介和收藏按钮。
 */
public class AttractContentAdapter extends RecyclerView.Adapter<AttractContentAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerCheckboxListener mListener;

    public AttractContentAdapter(Context context, List<Map<String, Object>> data, OnRecyclerCheckboxListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_attract_content, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_attract_name.setText(map.get("name") + "");
        holder.tv_attract_intro.setText(map.get("description") + "");//简介
        // The cover value goes through Urls.getImagePath as text, the same way the other map-based
        // adapters handle image keys.
        Glide.with(mContext).load(Urls.getImagePath(map.get("cover") + "")).into(holder.iv_attract_cover);
        //收藏状态：只有 "0" 为未收藏，没有该字段时不选中
        if (map.containsKey("is_collect")) {
            // If the key is present but its value is null, this gives "null", which is not "0", so
            // the box is checked.
            String collect = map.get("is_collect") + "";
            // For example "1" is checked, "0" is unchecked, and "" is checked because of the
            // isEmpty test.
            holder.cb_collect.setChecked(TextUtils.isEmpty(collect) || !collect.equals("0"));
        } else {
            holder.cb_collect.setChecked(false);
        }
        // Runs on every bind so recycled rows get the selector drawable at size 20 again.
        ViewSize.onSetCheckBoxImageSize(mContext, holder.cb_collect, R.drawable.selector_focus, 20);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_attract_cover;
        TextView tv_attract_name;
        TextView tv_attract_intro;
        CheckBox cb_collect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_attract_cover = itemView.findViewById(R.id.iv_attract_cover);
            tv_attract_name = itemView.findViewById(R.id.tv_attract_name);
            tv_attract_intro = itemView.findViewById(R.id.tv_attract_intro);
            cb_collect = itemView.findViewById(R.id.cb_collect);
            // A tap on the row and a tap on the checkbox are separate: the checkbox takes its own
            // clicks, so tapping it does not also call onListener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            // An OnClickListener is used instead of OnCheckedChangeListener, so setChecked during
            // binding does not call the listener. Only taps by the user do.
            cb_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时已切换，isChecked() 为新的状态
                    mListener.onStateChange(getAdapterPosition(), cb_collect.isChecked());
                }
            });
        }
    }
}
