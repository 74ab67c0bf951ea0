/*
 * Scroll view that turns its vertical scroll offset into a shrinking height and reports it to one
 * listener, so a header can collapse as the page scrolls. setScrollViewListener sets both the
 * listener and the starting height, and onScrollChanged keeps the isSlide flag across calls to
 * stop repeated reports near zero.
 */
package com.qk.wsq.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

//滚动监听
public class ObservableScrollView extends ScrollView {

    private OnScrollListener scrollViewListener = null;
    // 因为没有参数的高度都是0 所以单独定义一个默认的高度
    private int defaultLayoutHeight = 0;
    private boolean isSlide = true;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(LinearLayout contentLayout, OnScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
        // This is the height set in the layout params, so it must be a fixed pixel size; until
        // this is called the height stays 0 and nothing is reported.
        defaultLayoutHeight = contentLayout.getLayoutParams().height;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A third of the offset is taken off the height: with 300, t = 600 gives 300 - 200 = 100
        // and t = 900 gives 0; past that t/3 itself is used, which exceeds 300 and is not
        // reported.
        int height = t/3 <= defaultLayoutHeight ? defaultLayoutHeight - t/3 : t/3;
        // 滚动禁止时，事件不响应
        if (!isSlide) {
            if (height < 10 || height >= defaultLayoutHeight) return;
            isSlide = true;
        }
        // 当view的高度不小于默认高度时滚动事件不响应
        if (height < defaultLayoutHeight) {
            if (height < 10) {
                // Once the height drops below 10, 0 is reported and isSlide stays false until
                // the height rises back to 10 or more, so repeated 0 reports are skipped.
                isSlide = false;
                height = 0;
            }
            if (scrollViewListener != null) {
                scrollViewListener.onScroll(height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnScrollListener {
        public void onScroll(int height);
    }

}
