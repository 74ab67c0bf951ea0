/*
 * Shows job invitations in a RecyclerView, one row per map in the supplied list.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds its views and attaches click
 * listeners. onBindViewHolder then fills those views from the map at that position, using keys
 * such as position, money, location, experience, education, firm, updated_at, firm_logo and
 * is_collect. Row clicks and collect-checkbox clicks both go to the single listener given to the
 * constructor, along with the adapter position. The list is kept by reference, not copied, so the
 * caller's later changes show on the next bind.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.DateUtil;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.tools.ViewSize;

import java.util.List;
import java.util.Map;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerCheckboxListener mListener;

    public InviteAdapter(Context context, List<Map<String, Object>> data, OnRecyclerCheckboxListener listener) {
        mData = data;
        mContext = context;
        mListener = listener;
    }

    @Override
    public InviteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_invite, parent, false);
        return new InviteAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appending "" turns a missing key or a null value into the text "null" instead of
        // throwing.
        holder.tv_invate_name.setText(mData.get(position).get("position") + "");
        holder.tv_invate_wage.setText(mData.get(position).get("money") + "");
        holder.tv_invate_address.setText(mData.get(position).get("location") + "");
        // The experience and education values get fixed prefixes; here too, a missing value prints
        // as "null".
        holder.tv_invate_year.setText("工作年限： " + mData.get(position).get("experience"));
        holder.tv_invate_diploma.setText("学历： " + mData.get(position).get("education"));
        holder.tv_company_name.setText(mData.get(position).get("firm") + "");
        // updated_at is read in the pattern yyyy-MM-dd HH:mm:ss and shown in MM-dd, so only the
        // month and day appear.
        holder.tv_date.setText(DateUtil.onStrFormatToStrFormat(mData.get(position).get("updated_at") + "", "yyyy-MM-dd HH:mm:ss", "MM-dd"));
        String logo = mData.get(position).get("firm_logo") + "";
        Glide.with(mContext).load(Urls.getImagePath(logo)).into(holder.tv_company_icon);
        // The checked state is set on every bind so a recycled row never keeps an old state. A
        // missing key means unchecked, the value "0" means unchecked, and any other value means
        // checked, including an empty one or a null that became "null".
        if (mData.get(position).containsKey("is_collect")) {
            String collect = mData.get(position).get("is_collect") + "";
            if (!TextUtils.isEmpty(collect) && collect.equals("0")) {
                holder.cb_collect.setChecked(false);
            } else {
                holder.cb_collect.setChecked(true);
            }
        } else {
            holder.cb_collect.setChecked(false);
        }
        //设置图片大小
        ViewSize.onSetCheckBoxImageSize(mContext, holder.cb_collect, R.drawable.selector_focus, 20);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invate_name)
        TextView tv_invate_name;
        @BindView(R.id.tv_invate_wage)
        TextView tv_invate_wage;
        @BindView(R.id.tv_invate_address)
        TextView tv_invate_address;
        @BindView(R.id.tv_invate_year)
        TextView tv_invate_year;
        @BindView(R.id.tv_invate_diploma)
        TextView tv_invate_diploma;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_company_icon)
        ImageView tv_company_icon;
        @BindView(R.id.cb_collect)
        CheckBox cb_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped
                    // while it is being removed or before layout; the listener receives it as is.
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
            cb_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled itself when this runs, so isChecked gives
                    // the state the user just chose, not the one set in onBindViewHolder.
                    mListener.onStateChange(getAdapterPosition(), cb_collect.isChecked());
                }
            });
        }
    }
}
