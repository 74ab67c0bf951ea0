/*
 * Drives a popup with three sort choices, coded as ints 1, 2 and 3. ButterKnife binds the views
 * from the given layout, and onInit shows the mark icon only beside the current choice. A tap on a
 * row stores the new code, reports it through OnRecommendStateChange and dismisses the popup
 * window.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qk.wsq.app.R;

public class RecommendView {

    @BindView(R.id.ll_recommend_item)
    LinearLayout ll_recommend_item;

    @BindView(R.id.iv_recommend)
    ImageView iv_recommend;

    @BindView(R.id.ll_news)
    LinearLayout ll_news;

    @BindView(R.id.iv_news)
    ImageView iv_news;

    @BindView(R.id.iv_all)
    ImageView iv_all;

    private PopupWindow window;

    private OnRecommendStateChange recommendStateChange;

    private int isRecommend;

    private Context mContext;

    // 1:推荐 2:最新  3:全部
    public RecommendView(View view, Context mContext,int isRecommend ,PopupWindow window, OnRecommendStateChange recommendStateChange) {
        // bind must run before onInit, because onInit reads the bound image views. The passed view
        // must contain every bound id.
        ButterKnife.bind(this, view);
        this.mContext=mContext;
        this.isRecommend=isRecommend;
        this.window=window;
        this.recommendStateChange=recommendStateChange;

        onInit();
    }

    /**
     * 1:推荐 2:最新  3:全部
     */
    private void onInit(){
        // Any value other than 1, 2 or 3 hides all three marks.
        iv_recommend.setVisibility(isRecommend==1?View.VISIBLE:View.GONE);
        iv_news.setVisibility(isRecommend==2?View.VISIBLE:View.GONE);
        iv_all.setVisibility(isRecommend==3?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.ll_recommend_item,R.id.ll_news,R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend_item:
                isRecommend=1;
                break;

            case R.id.ll_news:
                isRecommend=2;
                break;

            case R.id.ll_all:
                isRecommend=3;
                break;
        }
        // The listener gets the code even when it equals the previous one. The marks are not
        // refreshed, because the window is dismissed straight away.
        recommendStateChange.onStateChangeListener(isRecommend);

        window.dismiss();
    }


    /**
     * Callback that receives the selected code, 1, 2 or 3.
     */
    public interface OnRecommendStateChange{
        void onStateChangeListener(int isRecommend);
    }
}
