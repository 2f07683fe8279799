/*
 * Looks up the thirteen row views of AcceptedOrderListAdapter.MyHolder in a row view and stores
 * them in the holder's fields, then clears them again on unbind. The constructor does all lookups
 * at once and keeps the holder in target. unbind uses target being null to tell whether the
 * bindings were already released, so it can run only once per instance.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class AcceptedOrderListAdapter$MyHolder_ViewBinding implements Unbinder {
  private AcceptedOrderListAdapter.MyHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
   * another type there, fails here rather than later at use.
   */
  public AcceptedOrderListAdapter$MyHolder_ViewBinding(AcceptedOrderListAdapter.MyHolder target,
      View source) {
    this.target = target;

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
  public void unbind() {
    // target is read into a local and nulled before the fields are cleared, so a second unbind
    // call finds null and throws instead of silently doing nothing.
    AcceptedOrderListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
