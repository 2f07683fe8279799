/*
 * Looks up by id, in the inflated layout, the four views that SellerbyerListFragment's @BindView
 * fields name, and stores them in those fields. unbind later nulls those fields and drops the
 * target, so calling it twice throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerbyerListFragment_ViewBinding implements Unbinder {
  private SellerbyerListFragment target;

  public SellerbyerListFragment_ViewBinding(SellerbyerListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.spinnerCat = Utils.findRequiredViewAsType(source, R.id.spinnerCat, "field 'spinnerCat'", Spinner.class);
  }

  @Override
  public void unbind() {
    SellerbyerListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
    target.spinnerCat = null;
  }
}
