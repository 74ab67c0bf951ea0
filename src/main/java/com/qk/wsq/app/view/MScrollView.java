/*
 * Scroll view that shows a separate tab view while the page is scrolled down to or past the
 * wholesale tab row (ll_tab_wholesale), and hides it otherwise.
 */
package com.qk.wsq.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.qk.wsq.app.R;

/**
 * 滚动超过批发标签栏时显示悬浮的标签栏
 */
public class MScrollView extends ScrollView {
    View tabView;
    View wholesaleTabView;
    int type = 0;

    public MScrollView(Context context) {
        super(context);
        init();
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The lookup runs again after each measure because inflated children are attached only
        // after the constructor runs, so the constructor-time lookup cannot see them.
        init();
    }

    private void init() {
        wholesaleTabView = findViewById(R.id.ll_tab_wholesale);
    }

    public void setTabView(View tabView, int type){
        this.type = type;
        this.tabView = tabView;
    }

    @Override
    public void computeScroll() {
        // While type is 0 (the default), nothing is toggled. setTabView must supply a nonzero type
        // and a view, and ll_tab_wholesale must exist.
        if (type !=0) {
            // getTop is the tab row's offset inside its parent; with a top of 600px, a scrollY of
            // 600 shows tabView and 599 hides it.
            if (getScrollY() >= (wholesaleTabView.getTop())) {
                tabView.setVisibility(View.VISIBLE);
            } else {
                tabView.setVisibility(View.GONE);
            }
        }
        super.computeScroll();
    }
}
