/*
 * It looks up each sign-up view by id under a root view and stores it in the activity's
 * package-visible fields. Taps on the login link, the terms link and the submit button all reach
 * one onViewClicked(View), which must tell them apart by the view it receives. The three clickable
 * views are also kept here, because unbind() must detach their listeners after the activity's
 * fields are cleared. unbind() may run once; a second call throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

/**
 * ButterKnife.bind in onCreate creates this binder, which finds the sign-up form's views, assigns
 * them to the activity fields and wires the login link, the terms link and the submit button to
 * onViewClicked.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is how a second unbind() is detected.
     */
    private RegistrationActivity target;

    /**
     * Kept only so unbind() can remove this view's click listener.
     */
    private View tvloginView;

    private View tvtermsView;

    private View btnsubmitView;

    @UiThread
    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // The root is the window's decor view, so setContentView must have run before binding or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the description, when the id is absent from the layout;
        // castView throws when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'onViewClicked'");
        target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
        tvloginView = view;
        // DebouncingOnClickListener drops a tap until the main looper has run after the last
        // accepted tap, and that gate is shared by all such listeners. A tap on one of these views
        // straight after another is therefore ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view holds the activity until
                // unbind() removes the listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvterms, "field 'tvterms' and method 'onViewClicked'");
        target.tvterms = Utils.castView(view, R.id.tvterms, "field 'tvterms'", TextView.class);
        tvtermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in one call.
        target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
        target.rbBuyer = Utils.findRequiredViewAsType(source, R.id.rb_buyer, "field 'rbBuyer'", RadioButton.class);
        target.rbSeller = Utils.findRequiredViewAsType(source, R.id.rb_seller, "field 'rbSeller'", RadioButton.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
        target.btnsubmit = Utils.castView(view, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
        btnsubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinnerArea, "field 'spinnerArea'", Spinner.class);
        target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationActivity target = this.target;
        // Binding may be cleared once; calling unbind() again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so a call that throws later still counts as
        // unbound.
        this.target = null;

        target.tvlogin = null;
        target.tvterms = null;
        target.etname = null;
        target.rbBuyer = null;
        target.rbSeller = null;
        target.cbAgree = null;
        target.btnsubmit = null;
        target.etNumber = null;
        target.etEmail = null;
        target.llArea = null;
        target.llCategory = null;
        target.llMain = null;
        target.spinnerArea = null;
        target.spinnerCategory = null;
        target.etPassword = null;

        // Removing the listeners drops the views' references to the activity taken by the
        // anonymous listeners.
        tvloginView.setOnClickListener(null);
        tvloginView = null;
        tvtermsView.setOnClickListener(null);
        tvtermsView = null;
        btnsubmitView.setOnClickListener(null);
        btnsubmitView = null;
    }
}
