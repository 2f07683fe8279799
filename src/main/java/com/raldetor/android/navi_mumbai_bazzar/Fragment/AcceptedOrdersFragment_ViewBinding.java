/*
 * Connects AcceptedOrdersFragment to its layout for ButterKnife: the constructor finds the three
 * views by id in the inflated layout and assigns them to the fragment's fields, failing if one is
 * missing or has the wrong type. unbind clears those fields, and a second call throws
 * IllegalStateException.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class AcceptedOrdersFragment_ViewBinding implements Unbinder {
  private AcceptedOrdersFragment target;

  public AcceptedOrdersFragment_ViewBinding(AcceptedOrdersFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcceptedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
  }
}
