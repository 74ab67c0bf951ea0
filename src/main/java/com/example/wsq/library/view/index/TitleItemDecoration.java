package com.example.wsq.library.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.DensityUtil;
import com.qk.wsq.app.R;

import java.util.List;

/**
 * 通讯录分组标题：在 isShowChildTitle 的条目上方画一条标题栏（图标 drawableId + 文字 childTitle）。
 * 列表与适配器共用同一个 List。
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private List<ContactBean> mData;
    private Paint mPaint;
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

    private ContactBean getBean(View view) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ContactBean bean = getBean(view);
        outRect.set(0, bean != null && bean.isShowChildTitle() ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ContactBean bean = getBean(child);
            if (bean == null || !bean.isShowChildTitle()) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mTitleHeight;
            mPaint.setColor(mBgColor);
            c.drawRect(left, top, right, bottom, mPaint);
            int textLeft = left + mPadding;
            if (bean.getDrawableId() > 0) {
                Drawable icon = ContextCompat.getDrawable(mContext, bean.getDrawableId());
                int size = mTitleHeight / 2;
                int iconTop = top + (mTitleHeight - size) / 2;
                icon.setBounds(textLeft, iconTop, textLeft + size, iconTop + size);
                icon.draw(c);
                textLeft += size + mPadding / 2;
            }
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.lib_color_text_gray));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2;
            c.drawText("" + bean.getChildTitle(), textLeft, baseline, mPaint);
        }
    }
}
