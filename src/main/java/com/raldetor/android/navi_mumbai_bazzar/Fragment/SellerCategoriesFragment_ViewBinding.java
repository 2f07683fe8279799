/*
 * Connects SellerCategoriesFragment to its layout. The constructor looks up five views by id,
 * stores them in the fragment's fields, and wires the submit button and footer layout to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * removing both listeners. It works once: a second call finds target null and throws
 * IllegalStateException.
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

public class SellerCategoriesFragment_ViewBinding implements Unbinder {
  private SellerCategoriesFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View viewBtnSubmit;

  private View viewLinLayFooterControls;

  public SellerCategoriesFragment_ViewBinding(final SellerCategoriesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails at bind time.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice, so one
    // tap does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLayFooterControls, "field 'linLayFooterControls' and method 'onViewClicked'");
    target.linLayFooterControls = Utils.castView(view, R.id.linLayFooterControls, "field 'linLayFooterControls'", LinearLayout.class);
    viewLinLayFooterControls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellerCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling fields again.
    this.target = null;

    target.rvData = null;
    target.tvError = null;
    target.llMain = null;
    target.btnSubmit = null;
    target.linLayFooterControls = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLinLayFooterControls.setOnClickListener(null);
    viewLinLayFooterControls = null;
  }
}
