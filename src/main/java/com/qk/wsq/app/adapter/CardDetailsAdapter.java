/*
 * Shows a card's detail rows in a RecyclerView, one row per CardDetailsBean in the given list.
 * onBindViewHolder takes each row's icon, text, underline and optional right-hand block from the
 * bean. ViewHolder.onClick reads the bean at the clicked position again and forwards address,
 * content or website clicks to the OnCardDetailsRightListener. isHttpUrl decides whether a row's
 * website gets an underline.
 */
package com.qk.wsq.app.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.CardDetailsBean;
import com.qk.wsq.app.tools.CardPageItemView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardDetailsAdapter extends RecyclerView.Adapter<CardDetailsAdapter.ViewHolder> {

    private BaseFragment mFragment;
    private List<CardDetailsBean> mData;
    private CardPageItemView.OnCardDetailsRightListener mListener;

    public CardDetailsAdapter(BaseFragment fragment, List<CardDetailsBean> mData, CardPageItemView.OnCardDetailsRightListener listener) {
        this.mFragment = fragment;
        this.mData = mData;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public CardDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_layout_card_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardDetailsAdapter.ViewHolder holder, int position) {
        CardDetailsBean bean = mData.get(position);
        holder.iv_image_icon.setImageResource(bean.getImageIcon());
        //除了手机，邮箱，地址图标可以改变,其他的类型图标均不能改变
        holder.tv_content.setPaintFlags(holder.tv_content.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Holders are recycled, so the underline is cleared and the drawables are set on every
        // bind; otherwise a reused row would keep the previous row's styling.
        if (!bean.getName().equals("手机") && !bean.getName().equals("邮箱") && !bean.getName().equals("地址")) {
            holder.tv_content.setCompoundDrawables(null, null, null, null);
            //链接需要下划线
            if (!TextUtils.isEmpty(bean.getWebsite())) {
                if (isHttpUrl(bean.getWebsite())) {
                    holder.tv_content.setPaintFlags(holder.tv_content.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        } else {
            // Restores the drawables captured from the layout when the holder was created, so a
            // row blanked by the other branch gets them back after recycling.
            Drawable[] d = holder.contentDrawables;
            holder.tv_content.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
        holder.tv_content.setText(bean.getContent());
        // Only rightType 0 hides the right block; any other value, negative ones included, shows
        // it with the bean's icon and name.
        if (bean.getRightType() == 0) {
            //0的时候，右边不显示
            holder.ll_layout_right.setVisibility(View.GONE);
        } else {
            // 大于0的时候，右边显示
            holder.ll_layout_right.setVisibility(View.VISIBLE);
            holder.iv_right_icon.setImageResource(bean.getRightImageIcon());
            holder.tv_right_name.setText(bean.getRightName());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_icon)
        ImageView iv_image_icon;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_layout_right)
        LinearLayout ll_layout_right;
        @BindView(R.id.iv_right_icon)
        ImageView iv_right_icon;
        @BindView(R.id.tv_right_name)
        TextView tv_right_name;
        /**
         * Copy of tv_content's left, top, right and bottom drawables as declared in the layout,
         * taken before any bind can clear them.
         */
        Drawable[] contentDrawables;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, which is what fills tv_content.
            contentDrawables = tv_content.getCompoundDrawables();
        }

        @OnClick({R.id.tv_content, R.id.ll_layout_right})
        public void onClick(View view) {
            // Uses the holder's current adapter position rather than the one it was bound with, so
            // it follows notified inserts and moves.
            CardDetailsBean bean = mData.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.tv_content:
                    // A content click acts only for rightType 0 or 3. Type 0 opens the map when
                    // the row name is the address label and otherwise passes on the content text;
                    // type 3 opens the bean's website; other types do nothing.
                    if (bean.getRightType() == 0) {
                        //点击名片信息
                        if (mData.get(getAdapterPosition()).getName().equals("地址")) {
                            //点击名片是地址
                            mListener.onOpenMap();
                            return;
                        }
                        mListener.onClickContent(mData.get(getAdapterPosition()).getContent());
                    } else if (bean.getRightType() == 3) {
                        //点击网址进行跳转
                        mListener.onOpenWebsite(bean.getWebsite());
                    }
                    break;
                case R.id.ll_layout_right:
                    break;
            }
        }

    }

    /**
     * 功能描述: 验证是否是http协议的网址
     *
     * @param param 待验证的字符串
     * @return 是否匹配网址格式
     */
    public static boolean isHttpUrl(String param) {
        // Accepts an optional http or https scheme, then a host of lowercase letters and digits,
        // then optional path segments that exclude whitespace, commas, semicolons and CJK
        // ideographs U+4E00 to U+9FA5.
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(param.trim());
        return mat.matches();//判断是否匹配
    }
}
