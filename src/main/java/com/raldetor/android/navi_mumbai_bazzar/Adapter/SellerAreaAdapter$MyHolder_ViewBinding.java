/*
 * Looks up the CheckBox with id cb_name in the row view and stores it in the holder's cbName
 * field, failing if the view is missing or is not a CheckBox. unbind clears that field and drops
 * the target, so a second call throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerAreaAdapter$MyHolder_ViewBinding implements Unbinder {
  private SellerAreaAdapter.MyHolder target;

  public SellerAreaAdapter$MyHolder_ViewBinding(SellerAreaAdapter.MyHolder target, View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SellerAreaAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
