/*
 * Wires the seven child views of one BuyerCatItemsAdapter row into its holder's fields and clears
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each view by id
 * inside the row view and writes it straight into the holder; unbind nulls the same fields and can
 * run only once.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerCatItemsAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, and that null marks the bindings as
   * cleared.
   */
  private BuyerCatItemsAdapter.MyHolder target;

  public BuyerCatItemsAdapter$MyHolder_ViewBinding(BuyerCatItemsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // layout or the view is not of the given class, so a layout change shows up when the holder is
    // created rather than later.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textContact = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'textContact'", TextView.class);
    target.textaddress = Utils.findRequiredViewAsType(source, R.id.textaddress, "field 'textaddress'", TextView.class);
    target.textViewmap = Utils.findRequiredViewAsType(source, R.id.textViewmap, "field 'textViewmap'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyerCatItemsAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textContact = null;
    target.textaddress = null;
    target.textViewmap = null;
    target.llMain = null;
    target.textStatus = null;
    target.llStatus = null;
  }
}
