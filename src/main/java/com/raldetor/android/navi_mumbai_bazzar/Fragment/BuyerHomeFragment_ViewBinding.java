/*
 * Connects BuyerHomeFragment's four bound fields to views found in a source view, and sends clicks
 * on the root layout and the floating button to its onViewClicked. The constructor stops at the
 * first required view that is missing or of the wrong type. unbind nulls the fields and removes
 * both listeners, and it can succeed only once.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerHomeFragment_ViewBinding implements Unbinder {
  private BuyerHomeFragment target;

  /**
   * The clickable root is kept here so unbind can remove its listener after the fragment's field
   * has been nulled.
   */
  private View llMainView;

  /**
   * The floating button is kept for the same reason.
   */
  private View fabView;

  public BuyerHomeFragment_ViewBinding(final BuyerHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The root layout is looked up once, then both cast into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onViewClicked'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    // DebouncingOnClickListener ignores a second tap that arrives too soon after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied locally before the field is cleared, so the fragment's fields can still be
    // nulled.
    BuyerHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
    target.fab = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    llMainView.setOnClickListener(null);
    llMainView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
