/*
 * getItemOffsets reserves mSize pixels to the right of and below every item. onDraw paints that
 * gap for each child currently laid out, using the margins to find the child's outer edges.
 */
package com.example.wsq.library.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qk.wsq.app.R;

/**
 * 网格分割线：每个条目右边和下边一条 1px 的线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mSize = 1;

    public DividerGridItemDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.lib_color_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extending right by mSize lets the bottom line also fill the corner square where it
            // meets the right line. With right edge 100 and no margin, the bottom line reaches x
            // 101, and the right line covers x 100 to 101.
            int right = child.getRight() + params.rightMargin + mSize;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, bottom, right, bottom + mSize, mPaint);
            // 右边
            c.drawRect(child.getRight() + params.rightMargin, top, child.getRight() + params.rightMargin + mSize, bottom, mPaint);
        }
    }
}
