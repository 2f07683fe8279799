/*
 * Connects BuyerFeedSuggFragment to its layout. The constructor looks up the form fields, the
 * submit button and the snackbar container by id. Clicks on the submit button go to the fragment's
 * no-argument onViewClicked. unbind clears the fields and the listener and can run only once.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerFeedSuggFragment_ViewBinding implements Unbinder {
  private BuyerFeedSuggFragment target;

  private View viewBtnsubmit;

  public BuyerFeedSuggFragment_ViewBinding(final BuyerFeedSuggFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
    target.btnsubmit = Utils.castView(view, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
    viewBtnsubmit = view;
    // onViewClicked takes no parameter, so the clicked view is not passed on; the debounce drops
    // repeat taps that would send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // llMain is bound in the same constructor as the button, so it is set before any click can
    // reach the snackbar code.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a repeated unbind call throw, not run the cleanup twice.
   */
  @Override
  public void unbind() {
    BuyerFeedSuggFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.etEmail = null;
    target.etFeedback = null;
    target.btnsubmit = null;
    target.llMain = null;

    // Clearing the listener releases the button's reference to this binding and the fragment.
    viewBtnsubmit.setOnClickListener(null);
    viewBtnsubmit = null;
  }
}
