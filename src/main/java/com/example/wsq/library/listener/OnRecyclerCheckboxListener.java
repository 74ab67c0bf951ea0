/*
 * Implementers get the row position along with either the tapped View or the new checked state.
 */
package com.example.wsq.library.listener;

import android.view.View;

/**
 * 列表条目点击与勾选（收藏）状态变化
 */
public interface OnRecyclerCheckboxListener {

    void onListener(int position, View view);

    /**
     * @param isCheck 勾选后的状态
     */
    void onStateChange(int position, boolean isCheck);
}
