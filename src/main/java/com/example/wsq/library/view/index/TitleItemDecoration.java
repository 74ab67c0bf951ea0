/*
 * Draws a pinned group header over the top of a contact RecyclerView. On each frame, onDrawOver
 * takes the first attached child, walks back through the shared data list to the nearest entry
 * marked isShowChildTitle, and paints that entry's icon and childTitle in a fixed-height band at
 * the list's top padding. Positions from the RecyclerView index straight into mData, so the list
 * must match what the adapter shows.
 */
package com.example.wsq.library.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.DensityUtil;
import com.qk.wsq.app.R;

import java.util.List;

/**
 * 通讯录分组标题悬停：条目自己显示分组标题（SortAdapter），这里只在列表顶部画出第一个可见条目所在分组的标题
 * （图标 drawableId + 文字 childTitle，取自该组首个 isShowChildTitle 的条目），列表滚动时它停在顶部；
 * 该组首条的标题整条可见时不画。不占条目位置。列表与适配器共用同一个 List。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private List<ContactBean> mData;
    private Paint mPaint;
    /**
     * The band height is 30dp; mPadding is 15dp, used for the left margin and, halved, for the gap
     * after the icon.
     */
    private int mTitleHeight;
    private int mPadding;
    private int mBgColor;

    public TitleItemDecoration(Context context, List<ContactBean> data) {
        this.mContext = context;
        this.mData = data;
        mTitleHeight = DensityUtil.dp2px(context, 30);
        mPadding = DensityUtil.dp2px(context, 15);
        mBgColor = ContextCompat.getColor(context, R.color.lib_color_title_bg);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(DensityUtil.dp2px(context, 14));
        mPaint.setColor(ContextCompat.getColor(context, R.color.lib_color_text_gray));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is taken as the topmost row, which holds for a top-to-bottom vertical layout.
        View child = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
        // Nothing is drawn when the position falls outside the data, or when the top row starts
        // its own group and its top edge is still at or below the padding, because that row's own
        // title is then visible.
        if (position < 0 || position >= mData.size()
                || mData.get(position).isShowChildTitle() && child.getTop() >= parent.getPaddingTop()) {
            return;
        }
        // Walks back to the first entry of the group; if no earlier entry is marked, it stops at 0
        // and uses that entry whatever its flag.
        while (position > 0 && !mData.get(position).isShowChildTitle()) {
            position--;
        }
        ContactBean bean = mData.get(position);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        mPaint.setColor(mBgColor);
        // The background band spans the padded width, from the top padding down by one title
        // height.
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        int textLeft = left + mPadding;
        // A drawableId of 0 or less means no icon. Otherwise the icon is half the band tall and
        // vertically centred, and the text moves right by its size plus half the padding. Example
        // at density 2: 60 px band, 30 px icon at top + 15, text at left + 30 + 30 + 15 = left +
        // 75.
        if (bean.getDrawableId() > 0) {
            Drawable icon = ContextCompat.getDrawable(mContext, bean.getDrawableId());
            int size = mTitleHeight / 2;
            int iconTop = top + (mTitleHeight - size) / 2;
            icon.setBounds(textLeft, iconTop, textLeft + size, iconTop + size);
            icon.draw(c);
            textLeft += size + mPadding / 2;
        }
        // The same Paint was just set to the background colour, so the text colour has to be set
        // again.
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.lib_color_text_gray));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so (height - bottom - top) / 2 puts the
        // baseline where the glyph box sits centred in the band.
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2;
        // Concatenating with "" prints a null title as "null" instead of throwing.
        c.drawText("" + bean.getChildTitle(), textLeft, baseline, mPaint);
    }
}
