/*
 * Fills BuyerReviewFragment's list, error-text and root-layout fields from the inflated view, and
 * clears them on unbind. No click listeners are installed, so unbind only has to null the fields
 * and reject a repeated call.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerReviewFragment_ViewBinding implements Unbinder {
  private BuyerReviewFragment target;

  @UiThread
  public BuyerReviewFragment_ViewBinding(BuyerReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or has the
    // wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerReviewFragment target = this.target;
    // The target doubles as the bound flag; once nulled, a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
  }
}
