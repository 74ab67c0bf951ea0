/*
 * Links the add label, image and container views of one product image cell to
 * ProductAdapter.ViewHolder, and later releases them. The constructor looks up and casts each id.
 * unbind sets the fields and the stored target to null, so it works once per binding.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled; null after unbind.
   */
  private ProductAdapter.ViewHolder target;

  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    // Looked up as an ImageView; a view of another class at this id throws.
    target.tvShowProduct = Utils.findRequiredViewAsType(source, R.id.tv_show_product, "field 'tvShowProduct'", ImageView.class);
    target.llProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'llProduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddProduct = null;
    target.tvShowProduct = null;
    target.llProduce = null;
  }
}
