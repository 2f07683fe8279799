/*
 * Connects each view field of a BuyerMyOrderAdapter.MyHolder to the matching view in an inflated
 * row, and later releases those references. The constructor looks up thirteen views by id inside
 * the source view, checks each against its expected widget class, and stores it on the target
 * holder. unbind clears the same thirteen fields. Each instance can be unbound once: a second call
 * finds no target and throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerMyOrderAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private BuyerMyOrderAdapter.MyHolder target;

  @UiThread
  public BuyerMyOrderAdapter$MyHolder_ViewBinding(BuyerMyOrderAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the row
    // or the view has a different class. The row layout must therefore contain every id used
    // below, each with a compatible widget type.
    target.textCatprice = Utils.findRequiredViewAsType(source, R.id.textCatprice, "field 'textCatprice'", TextView.class);
    target.textCatName = Utils.findRequiredViewAsType(source, R.id.textCatName, "field 'textCatName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textServiceName = Utils.findRequiredViewAsType(source, R.id.textServiceName, "field 'textServiceName'", TextView.class);
    target.textServicePrice = Utils.findRequiredViewAsType(source, R.id.textServicePrice, "field 'textServicePrice'", TextView.class);
    target.textServiceAdd = Utils.findRequiredViewAsType(source, R.id.textServiceAdd, "field 'textServiceAdd'", TextView.class);
    target.textServiceDec = Utils.findRequiredViewAsType(source, R.id.textServiceDec, "field 'textServiceDec'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.textCancel, "field 'textCancel'", TextView.class);
    target.rlSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_subscribe, "field 'rlSubscribe'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the instance field can be nulled first. The local is then
    // used to clear each view reference on the holder.
    BuyerMyOrderAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the holder's references to the row's views. Any later use of these
    // fields on this holder sees null.
    target.textCatprice = null;
    target.textCatName = null;
    target.ivImg = null;
    target.llImg = null;
    target.textName = null;
    target.textServiceName = null;
    target.textServicePrice = null;
    target.textServiceAdd = null;
    target.textServiceDec = null;
    target.llOrder = null;
    target.textCancel = null;
    target.rlSubscribe = null;
    target.llMain = null;
  }
}
