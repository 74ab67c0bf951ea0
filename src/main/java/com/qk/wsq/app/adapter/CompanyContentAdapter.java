/*
 * Lists companies from maps of loosely typed values, one row per map. onBindViewHolder turns each
 * value into text with + "", loads the cover through Glide, shows each tab label only when its id
 * is not "0", and sets the collect checkbox. ViewHolder.onClick sends collect, row and tab clicks
 * to the OnCompanyListener with the holder's adapter position.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;
import com.qk.wsq.app.R;
import com.qk.wsq.app.click.OnCompanyListener;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.tools.ViewSize;

import java.util.List;
import java.util.Map;

public class CompanyContentAdapter extends RecyclerView.Adapter<CompanyContentAdapter.ViewHolder> {

    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnCompanyListener mListener;

    public CompanyContentAdapter(Context context, List<Map<String, Object>> data, OnCompanyListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @Override
    public CompanyContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyContentAdapter.ViewHolder holder, int position) {
        Map<String, Object> objectMap = mData.get(position);
        // Concatenating with "" turns a missing key or null value into the text "null" rather than
        // failing.
        holder.tv_company_name.setText(objectMap.get("name") + "");
        String cover = objectMap.get("cover") + "";
        Glide.with(mContext).load(Urls.getImagePath(cover)).into(holder.image_company_icon);
        //图片设置
        holder.tv_company_intro.setText(objectMap.get("description") + "");//简介
        //根据批发id和是否招聘职位的id设置tab
        String wholesale_id = objectMap.get("wholesale_id") + "";
        String hr_id = objectMap.get("hr_id") + "";
        String exhibition_id = objectMap.get("exhibition_id") + "";
        //设置tab是否显示
        holder.tv_wholesale.setVisibility(wholesale_id.equals("0") ? View.INVISIBLE : View.VISIBLE);
        holder.tv_invite.setVisibility(hr_id.equals("0") ? View.INVISIBLE : View.VISIBLE);
        holder.tv_attract.setVisibility(exhibition_id.equals("0") ? View.INVISIBLE : View.VISIBLE);
        //设置收藏按钮为选中或者没选中
        if (objectMap.containsKey("is_collect")) {
            //已收藏或者未收藏
            String is_collect = mData.get(position).get("is_collect") + "";
            // Only the exact text "0" unchecks the box. An empty string, a null value (which
            // becomes "null") or any other text checks it, while a row without the key stays
            // unchecked.
            if (!TextUtils.isEmpty(is_collect)) {
                if (is_collect.equals("0")) {
                    holder.cb_collect.setChecked(false);
                } else {
                    holder.cb_collect.setChecked(true);
                }
            } else {
                holder.cb_collect.setChecked(true);
            }
        } else {
            //不显示收藏，不用选中
            holder.cb_collect.setChecked(false);
        }
        ViewSize.onSetCheckBoxImageSize(mContext, holder.cb_collect, R.drawable.selector_focus, 20);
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
        @BindView(R.id.tv_company_intro)
        TextView tv_company_intro;
        @BindView(R.id.cb_collect)
        CheckBox cb_collect;
        @BindView(R.id.ll_item_layout)
        LinearLayout ll_item_layout;
        @BindView(R.id.tv_wholesale)
        TextView tv_wholesale;
        @BindView(R.id.tv_invite)
        TextView tv_invite;
        @BindView(R.id.tv_attract)
        TextView tv_attract;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Root clicks also reach onClick, but they act only if the root's id matches one of
            // the cases; otherwise the switch ignores them.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.cb_collect, R.id.ll_item_layout, R.id.tv_wholesale, R.id.tv_invite, R.id.tv_attract})
        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so positions follow notified inserts and
            // removals rather than the bound position.
            switch (view.getId()) {
                // The checkbox has already toggled when this runs, so the listener gets the new
                // state; for example, true right after an unchecked box is tapped.
                case R.id.cb_collect:
                    //收藏
                    mListener.onStateChange(getAdapterPosition(), cb_collect.isChecked());
                    break;
                case R.id.ll_item_layout:
                    //被点击
                    mListener.onCompnyClick(getAdapterPosition(), view);
                    break;
                // The three tab cases differ only in the TabType index they pass, so one listener
                // method serves all tabs.
                case R.id.tv_wholesale:
                    //批发
                    mListener.onCompanyTabClik(TabType.WHOLESALE.getIndex(), getAdapterPosition());
                    break;
                case R.id.tv_invite:
                    //招聘
                    mListener.onCompanyTabClik(TabType.INVITE_JOB.getIndex(), getAdapterPosition());
                    break;
                case R.id.tv_attract:
                    //招商
                    mListener.onCompanyTabClik(TabType.ATTRACT.getIndex(), getAdapterPosition());
                    break;
            }
        }
    }

}
