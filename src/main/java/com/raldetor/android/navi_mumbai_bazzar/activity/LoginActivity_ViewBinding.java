/*
 * Connects LoginActivity's annotated fields to views found under a root view, and routes clicks on
 * the forgot-password, sign-in, sign-up and terms views to onViewClicked. The constructor must run
 * after the layout is set, since every view is looked up by id. unbind reverses this by clearing
 * the fields and click listeners, and throws if called a second time.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * This and the other click-bound views are kept so unbind can detach their listeners.
   */
  private View forgetPasswordView;

  private View btnsignView;

  private View tvsignupView;

  private View tvtermsView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description is used in that error message.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Clickable views are found first and then cast, so the same view object can also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a
    // double tap on sign-in does not start two login calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsign, "field 'btnsign' and method 'onViewClicked'");
    target.btnsign = Utils.castView(view, R.id.btnsign, "field 'btnsign'", Button.class);
    btnsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsignup, "field 'tvsignup' and method 'onViewClicked'");
    target.tvsignup = Utils.castView(view, R.id.tvsignup, "field 'tvsignup'", TextView.class);
    tvsignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click listener here; tvsignupwarn is bound as a field only, so clicks on
    // it never reach onViewClicked.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rbBuyer = Utils.findRequiredViewAsType(source, R.id.rb_buyer, "field 'rbBuyer'", RadioButton.class);
    target.rbSeller = Utils.findRequiredViewAsType(source, R.id.rb_seller, "field 'rbSeller'", RadioButton.class);
    target.llSignup = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'llSignup'", LinearLayout.class);
    target.tvsignupwarn = Utils.findRequiredViewAsType(source, R.id.tvsignupwarn, "field 'tvsignupwarn'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvterms, "field 'tvterms' and method 'onViewClicked'");
    target.tvterms = Utils.castView(view, R.id.tvterms, "field 'tvterms'", TextView.class);
    tvtermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.btnsign = null;
    target.tvsignup = null;
    target.llMain = null;
    target.rbBuyer = null;
    target.rbSeller = null;
    target.llSignup = null;
    target.tvsignupwarn = null;
    target.cbAgree = null;
    target.tvterms = null;

    // Detaching the listeners drops their references to the activity along with the cleared
    // fields.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    btnsignView.setOnClickListener(null);
    btnsignView = null;
    tvsignupView.setOnClickListener(null);
    tvsignupView = null;
    tvtermsView.setOnClickListener(null);
    tvtermsView = null;
  }
}
