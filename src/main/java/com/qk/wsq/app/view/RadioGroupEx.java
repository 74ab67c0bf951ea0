/*
 * RadioGroup that lays its children out left to right and starts a new row when the next child,
 * with its margins, would cross the right padding. onMeasure walks the children to find the widest
 * row and the summed row heights, and onLayout repeats the same wrap test to place each child, so
 * the two wrap rules must stay in step.
 */
package com.qk.wsq.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 可自动换行的RadioGroup
 */
public class RadioGroupEx extends RadioGroup {

    private static final String TAG ="RadioGroupEx" ;

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 测量所有子控件
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 获取item的个数
        int cCount = getChildCount();

        int lineHeight = 0;
        int maxWidth = 0;
        int lineWidth = 0;
        int totalHeight = 0;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // RadioGroup only keeps its own LayoutParams, a MarginLayoutParams subclass, so this
            // cast holds.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
            int newLineWidth = lineWidth + childWidth;
            int max;
            // Example: width 300, padding 10 on each side, 200 already used, child 100 wide: 10 +
            // 300 + 10 = 320 > 300, so a new row opens. A first child wider than the space also
            // takes this branch, but it only adds the empty lineHeight of 0.
            if (getPaddingLeft() + newLineWidth + getPaddingRight() > widthSize) {//换行
                max = Math.max(lineWidth, maxWidth);
                totalHeight += lineHeight;
                lineHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin);
                max = maxWidth;
                lineWidth = newLineWidth;
            }

            // 最后一个子控件时累加最后一行的高度
            if (i == cCount - 1) {
                totalHeight += lineHeight;
                maxWidth = Math.max(lineWidth, max);
            } else {
                maxWidth = max;
            }
        }

        int width = getPaddingLeft() + getPaddingRight() + maxWidth;
        int height = getPaddingTop() + getPaddingBottom() + totalHeight;
        //校验控件宽度
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width, (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);

    }

    /**
     * 这里是布局的关键位置
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineShowAllHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // 当前行放不下时换行
            if (lp.leftMargin + childLeft + child.getMeasuredWidth() + lp.rightMargin
                    + getPaddingRight() > r - l) {
                // Same test as in onMeasure but against this view's laid-out width r - l; the row
                // moves down by the tallest child of the row just ended.
                childLeft = getPaddingLeft();
                childTop += lineShowAllHeight;
                lineShowAllHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                lineShowAllHeight = Math.max(lineShowAllHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            int left = lp.leftMargin + childLeft;
            int top = lp.topMargin + childTop;
            child.layout(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top);
            //子控件最左增加
            childLeft += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

}
