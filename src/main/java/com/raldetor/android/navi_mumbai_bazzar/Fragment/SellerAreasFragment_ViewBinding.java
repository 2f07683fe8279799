/*
 * Connects a SellerAreasFragment to its inflated layout and later releases it. The constructor
 * finds each required view by id, stores it in the fragment's field, and routes clicks on
 * btn_submit and linLayFooterControls to onViewClicked; unbind reverses all of this. unbind works
 * once per binding: after it clears target, a second call throws IllegalStateException.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerAreasFragment_ViewBinding implements Unbinder {
  private SellerAreasFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has been cleared.
   */
  private View btnSubmitView;

  private View linLayFooterControlsView;

  public SellerAreasFragment_ViewBinding(SellerAreasFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not the requested type, naming the
    // field in the message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLayFooterControls, "field 'linLayFooterControls' and method 'onViewClicked'");
    target.linLayFooterControls = Utils.castView(view, R.id.linLayFooterControls, "field 'linLayFooterControls'", LinearLayout.class);
    linLayFooterControlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerAreasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
    target.btnSubmit = null;
    target.linLayFooterControls = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linLayFooterControlsView.setOnClickListener(null);
    linLayFooterControlsView = null;
  }
}
