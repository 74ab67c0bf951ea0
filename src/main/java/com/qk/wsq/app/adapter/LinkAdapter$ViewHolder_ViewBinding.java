/*
 * Links the text, swipe layout and menu views of one contact row to the fields of
 * LinkAdapter.ViewHolder, and later releases them. The constructor looks up and casts each id.
 * unbind sets the fields and the stored target to null, so it works once per binding.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.qk.wsq.app.R;

public class LinkAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled; null after unbind.
   */
  private LinkAdapter.ViewHolder target;

  @UiThread
  public LinkAdapter$ViewHolder_ViewBinding(LinkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_link_name = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tv_link_name'", TextView.class);
    // The swipe root must be a BGASwipeItemLayout; any other class at this id makes the lookup
    // throw.
    target.sil_item_swipe_root = Utils.findRequiredViewAsType(source, R.id.sil_item_swipe_root, "field 'sil_item_swipe_root'", BGASwipeItemLayout.class);
    target.ll_swipmenu_layout = Utils.findRequiredViewAsType(source, R.id.ll_swipmenu_layout, "field 'll_swipmenu_layout'", LinearLayout.class);
    target.ll_contacts_edit = Utils.findRequiredViewAsType(source, R.id.ll_contacts_edit, "field 'll_contacts_edit'", LinearLayout.class);
    target.ll_contacts_delete = Utils.findRequiredViewAsType(source, R.id.ll_contacts_delete, "field 'll_contacts_delete'", LinearLayout.class);
    target.ll_contacts_stick = Utils.findRequiredViewAsType(source, R.id.ll_contacts_stick, "field 'll_contacts_stick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_link_name = null;
    target.sil_item_swipe_root = null;
    target.ll_swipmenu_layout = null;
    target.ll_contacts_edit = null;
    target.ll_contacts_delete = null;
    target.ll_contacts_stick = null;
  }
}
