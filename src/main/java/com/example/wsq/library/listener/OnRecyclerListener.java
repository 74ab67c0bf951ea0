package com.example.wsq.library.listener;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnRecyclerListener {

    /**
     * @param position 条目位置
     * @param view     被点击的 View，可能为 null
     */
    void onListener(int position, View view);
}
