/*
 * Connects BuyerCatItemsFragment to its layout. The constructor looks up each annotated view by id
 * and stores it in the fragment's fields. The floating button and the location button both send
 * clicks to onViewClicked along with the clicked view, so the fragment's switch on the view id
 * chooses the action. unbind clears those fields and listeners and can run only once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerCatItemsFragment_ViewBinding implements Unbinder {
  private BuyerCatItemsFragment target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners after the
   * fragment fields are nulled.
   */
  private View viewFab;

  private View viewBtnGetLocation;

  public BuyerCatItemsFragment_ViewBinding(final BuyerCatItemsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time, not at first use.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's event
    // finishes, which stops a double tap from starting two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getLocation, "field 'btnGetLocation' and method 'onViewClicked'");
    target.btnGetLocation = Utils.castView(view, R.id.btn_getLocation, "field 'btnGetLocation'", Button.class);
    viewBtnGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second unbind call throw IllegalStateException, not repeat the
   * cleanup.
   */
  @Override
  public void unbind() {
    BuyerCatItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
    target.fab = null;
    target.btnGetLocation = null;

    // Removing the listener stops the view from holding a reference to this binding after unbind.
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewBtnGetLocation.setOnClickListener(null);
    viewBtnGetLocation = null;
  }
}
