/*
 * Position-indexed callbacks for item, onSpeClick, edit and delete actions.
 */
package com.qk.wsq.app.click;

public interface OnContactsClickListener {
    void onItemClick(int position);

    void onSpeClick(int position);

    void onEditClick(int position);

    void onDeleteClick(int position);
}
