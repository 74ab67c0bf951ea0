package com.example.wsq.library.view.alertdialog;

/**
 * CustomDefaultDialog 按钮点击
 */
public interface OnDialogClickListener {

    /**
     * @param tag 按钮文字
     * @param id  按钮的 View id
     */
    void onClick(CustomDefaultDialog dialog, String tag, int id);
}
