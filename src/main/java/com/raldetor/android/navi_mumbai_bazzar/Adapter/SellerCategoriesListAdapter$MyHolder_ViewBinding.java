/*
 * Finds the CheckBox with id cb_name in the row view and assigns it to the holder's cbName,
 * failing if the view is missing or is not a CheckBox. unbind sets that field to null and drops
 * the target, so calling it twice throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerCategoriesListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SellerCategoriesListAdapter.MyHolder target;

  public SellerCategoriesListAdapter$MyHolder_ViewBinding(SellerCategoriesListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SellerCategoriesListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
