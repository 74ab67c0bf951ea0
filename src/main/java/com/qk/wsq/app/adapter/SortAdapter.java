/*
 * Shows contacts with swipe-to-reveal actions on each row, and section headers where the focus
 * value changes between rows. In search mode the matched part of the name is drawn in a separate
 * color; otherwise the nickname is shown. Opening any row's swipe layout first closes every open
 * one through the shared mOpenedSil list. The pin, edit and delete buttons also close open rows
 * before calling OnContactsClickListener with the row position. The letter methods map between
 * rows and the first character of each contact's letters.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.example.wsq.library.bean.ContactBean;
import com.qk.wsq.app.R;
import com.qk.wsq.app.click.OnContactsClickListener;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<ContactBean> mData;
    private OnContactsClickListener mListener;
    private Context mContext;
    /**
     * Swipe layouts that are currently open, shared by all holders. Each open closes the others
     * first, so after an open this list holds only the row just opened.
     */
    private List<BGASwipeItemLayout> mOpenedSil;
    private int collect = -1;
    private boolean isfirst = true;

    public SortAdapter(Context context, List<ContactBean> data, OnContactsClickListener listener) {
        mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
        mOpenedSil = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = mInflater.inflate(R.layout.item_layout_contact, viewGroup, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        ContactBean bean = mData.get(i);
        if (bean.isSearch()) {
            SpannableString pattern = new SpannableString(bean.getName());
            // The name is treated as three consecutive pieces whose lengths give the span bounds:
            // match_start "Zh", match_center "ang" and match_end "San" give 2, 5 and 8, so
            // characters 2 to 4 get the middle color. The pieces must not add up to more than the
            // name's length, or setSpan throws.
            int leng_1 = bean.getMatch_start().length();
            int leng_2 = leng_1 + bean.getMatch_center().length();
            int leng_3 = leng_2 + bean.getMatch_end().length();
            pattern.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1B1B")), 0, leng_1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pattern.setSpan(new ForegroundColorSpan(Color.parseColor("#27b6e2")), leng_1, leng_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pattern.setSpan(new ForegroundColorSpan(Color.parseColor("#1A1B1B")), leng_2, leng_3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(pattern);
        } else {
            holder.tvName.setText(bean.getNickname());
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.default_main_color));
        }
        holder.tv_stick_text.setTextColor(mContext.getResources().getColor(R.color.color_white));
        holder.tv_surname.setText(bean.getSurname());
        holder.tv_duty.setText(bean.getDuty());
        holder.tv_companyName.setText(bean.getCompanyName());
        // Both branches set the size and the text, so a recycled holder never keeps the other
        // state: focused contacts get the unpin label at size 12, others the pin label at size 16.
        if (bean.isFocus()) {
            holder.tv_stick_text.setTextSize(12);
            holder.tv_stick_text.setText("取消置顶");
        } else {
            holder.tv_stick_text.setTextSize(16);
            holder.tv_stick_text.setText("置顶");
        }
        if (!bean.getLetters().equals("#")) {
            collect++;


        }

        // Row 0 always gets a header, using the collect icon and the focus title when its focus is
        // 1. Every later row gets a header only where its focus differs from the row above, so
        // focus values 1,1,0,0 give headers at rows 0 and 2.
        if (i == 0 && bean.getFocus() == 1) {
            holder.ll_content_title.setVisibility(View.VISIBLE);
            holder.iv_title.setBackgroundResource(R.mipmap.image_my_collect_icon);
            holder.tv_title.setText("特别关注");
        } else {
            // Icon and title are set before the visibility is chosen, so a recycled holder cannot
            // carry the focus title into this group.
            holder.iv_title.setBackgroundResource(R.mipmap.image_tbgz_icon);
            holder.tv_title.setText("我的收藏");
            if (i == 0) {
                holder.ll_content_title.setVisibility(View.VISIBLE);
            } else {
                if (mData.get(i - 1).getFocus() != bean.getFocus()) {
                    holder.ll_content_title.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_content_title.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void updateList(List<ContactBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 获取某个item
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character of the letters as an int, so letters "B" gives 66. Unlike
        // getPositionForSection it does not uppercase, and empty letters throw.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose letters, uppercased, start with the given char code,
        // so 66 matches letters "b" or "B". Returns -1 when no row matches or the list is empty.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tv_surname, tv_title, tv_duty, tv_companyName, tv_stick_text;
        ImageView iv_title;
        LinearLayout llContactsStick,ll_contacts_edit, ll_contacts_delete, ll_layout, ll_content_title;
        private BGASwipeItemLayout itemLayout;



        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tv_surname = view.findViewById(R.id.tv_surname);
            ll_content_title = view.findViewById(R.id.ll_content_title);
            iv_title = view.findViewById(R.id.iv_title);
            tv_title = view.findViewById(R.id.tv_title);
            tv_duty = view.findViewById(R.id.tv_duty);
            tv_companyName = view.findViewById(R.id.tv_companyName);
            llContactsStick = view.findViewById(R.id.ll_contacts_stick);
            tv_stick_text = view.findViewById(R.id.tv_stick_text);
            ll_contacts_edit = view.findViewById(R.id.ll_contacts_edit);
            ll_contacts_delete = view.findViewById(R.id.ll_contacts_delete);
            ll_layout = view.findViewById(R.id.ll_layout);
            itemLayout = view.findViewById(R.id.sil_item_swipe_root);
            itemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    // Added after the close pass, because that pass closes and clears everything
                    // in the list; adding it first would close this row right away.
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);

                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();

                }
            });

            ll_contacts_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open rows are closed before the listener is notified, so the swipe state is
                    // reset no matter what the listener does with the row.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mListener.onDeleteClick(getAdapterPosition());
                }
            });
            ll_contacts_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mListener.onEditClick(getAdapterPosition());
                }
            });

            llContactsStick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    mListener.onSpeClick(getAdapterPosition());
                }
            });
            ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row body notifies the listener without closing any open rows.
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * 关闭所有已经打开的Item
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // The list is emptied in one step right after the close animations start, without waiting
        // for each close callback.
        mOpenedSil.clear();

    }

    public void setFirst() {
        isfirst = true;
    }

}
