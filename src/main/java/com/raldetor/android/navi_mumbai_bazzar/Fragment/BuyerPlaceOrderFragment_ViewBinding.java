/*
 * Connects BuyerPlaceOrderFragment to its inflated layout. The constructor finds each required
 * view in the source hierarchy, casts it to the field's widget type and stores it on the target.
 * For the date text, the image and the submit button it also installs a debouncing click listener
 * that forwards to the target's onViewClicked. Those three views are also kept in this object's
 * own fields so unbind can detach their listeners later. Unbind must run exactly once: it nulls
 * the fragment's view fields, and a second call throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerPlaceOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it was
   * already called.
   */
  private BuyerPlaceOrderFragment target;

  /**
   * Held only so unbind can remove the listener, because target.textViewDate is nulled before the
   * listeners are detached.
   */
  private View textViewDateView;

  private View ivImgView;

  private View btnSubmitView;

  @UiThread
  public BuyerPlaceOrderFragment_ViewBinding(final BuyerPlaceOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a broken layout fails here at bind time rather than later
    // with a null.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDate, "field 'textViewDate' and method 'onViewClicked'");
    target.textViewDate = Utils.castView(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    textViewDateView = view;
    // The listener captures the final target, so the view keeps the fragment reachable until
    // unbind detaches it. All three clickable views call the same handler, which must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextdesc = Utils.findRequiredViewAsType(source, R.id.editTextdesc, "field 'editTextdesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linLayFooterControls = Utils.findRequiredViewAsType(source, R.id.linLayFooterControls, "field 'linLayFooterControls'", LinearLayout.class);
    target.spinnerCat = Utils.findRequiredViewAsType(source, R.id.spinnerCat, "field 'spinnerCat'", Spinner.class);
    target.textSeller = Utils.findRequiredViewAsType(source, R.id.textSeller, "field 'textSeller'", EditText.class);
    target.seachSpin = Utils.findRequiredViewAsType(source, R.id.seachSpin, "field 'seachSpin'", SearchableSpinner.class);
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerPlaceOrderFragment target = this.target;
    // Guards against a double unbind; nothing after this line runs on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textViewDate = null;
    target.editTextdesc = null;
    target.ivImg = null;
    target.llMain = null;
    target.btnSubmit = null;
    target.linLayFooterControls = null;
    target.spinnerCat = null;
    target.textSeller = null;
    target.seachSpin = null;
    target.llSeller = null;

    // Without clearing the listeners, the views would still hold the anonymous listeners and,
    // through them, the fragment after the fields above are nulled.
    textViewDateView.setOnClickListener(null);
    textViewDateView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
