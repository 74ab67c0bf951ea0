/*
 * Lists contacts by name in a RecyclerView, with each row able to swipe open a menu. The adapter
 * keeps mOpenedSil, shared by every row's swipe delegate, so that at most one row is tracked as
 * open. When any row starts to open or finishes opening, every tracked row is closed with
 * animation first. Row taps and taps on the delete button both go to the one listener with the
 * adapter position and the tapped view, so the listener tells them apart by that view.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.qk.wsq.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Swipe rows currently open; filled by the opened callback, emptied by
     * closeOpenedSwipeItemLayoutWithAnim and trimmed by the closed callback.
     */
    private List<BGASwipeItemLayout> mOpenedSil;

    public LinkAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
        mOpenedSil = new ArrayList<>();
    }

    @Override
    public LinkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_link, parent, false);
        return new LinkAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is bound per position; the menu setup happens once per holder in the
        // ViewHolder constructor.
        holder.tv_link_name.setText(mData.get(position).get("name") + "");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Animates every tracked row closed, then empties the list so a later open starts from nothing
     * tracked.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_link_name)
        TextView tv_link_name;
        @BindView(R.id.sil_item_swipe_root)
        BGASwipeItemLayout sil_item_swipe_root;
        @BindView(R.id.ll_swipmenu_layout)
        LinearLayout ll_swipmenu_layout;
        @BindView(R.id.ll_contacts_edit)
        LinearLayout ll_contacts_edit;
        @BindView(R.id.ll_contacts_delete)
        LinearLayout ll_contacts_delete;
        @BindView(R.id.ll_contacts_stick)
        LinearLayout ll_contacts_stick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
            // Stick and edit are hidden for every row, which leaves delete as the only visible
            // menu button.
            ll_contacts_stick.setVisibility(View.GONE);
            ll_contacts_edit.setVisibility(View.GONE);
            // Replaces the menu's layout params with a fixed 70 dp by 50 dp size, converted to
            // pixels for this device.
            ll_swipmenu_layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 70.0f), DensityUtil.dp2px(mContext, 50.0f)));
            sil_item_swipe_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // The newly opened row is not in the list yet, so closing all tracked rows
                    // leaves it open; it is then added as the only entry.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // Removes only this row, so the others stay tracked.
                    mOpenedSil.remove(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // Closing at the start of a swipe, not only when it finishes, means the old
                    // row animates shut while the new one slides open.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
            ll_contacts_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the open menu before reporting, so the row is back in place whatever
                    // the listener does with the position.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
            ll_contacts_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onListener(getAdapterPosition(), view);
                }
            });
        }
    }
}
