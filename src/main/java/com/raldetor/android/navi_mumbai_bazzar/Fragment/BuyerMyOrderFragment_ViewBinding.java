/*
 * Finds BuyerMyOrderFragment's three bound views in a source view and assigns them to its fields,
 * failing at the first view that is missing or of the wrong type. unbind nulls those fields once
 * and throws if it is called again. No click listeners are attached.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerMyOrderFragment_ViewBinding implements Unbinder {
  private BuyerMyOrderFragment target;

  public BuyerMyOrderFragment_ViewBinding(BuyerMyOrderFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyerMyOrderFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
  }
}
