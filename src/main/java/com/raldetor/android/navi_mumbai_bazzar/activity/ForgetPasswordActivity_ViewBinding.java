/*
 * Binds the forget-password activity's six view fields from its layout and sends clicks on the
 * send button and the login link to its onViewClicked method. The one-argument constructor uses
 * the window's decor view as the root. The two-argument constructor looks up each view by id,
 * keeps the two clickable views in its own fields and attaches debouncing listeners to them.
 * unbind may be called only once; it nulls the activity's fields and removes both listeners.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Kept here, apart from the activity's fields, so unbind can still detach the listeners after
     * nulling those fields.
     */
    private View viewBtnsent;
    private View viewTvlogin;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.rbBuyer = Utils.findRequiredViewAsType(source, R.id.rb_buyer, "field 'rbBuyer'", RadioButton.class);
        target.rbSeller = Utils.findRequiredViewAsType(source, R.id.rb_seller, "field 'rbSeller'", RadioButton.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        View view;
        // Found first as a plain View so one reference serves both the typed field and the
        // listener; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btnsent, "field 'btnsent' and method 'onViewClicked'");
        target.btnsent = Utils.castView(view, R.id.btnsent, "field 'btnsent'", Button.class);
        viewBtnsent = view;
        // The debouncing listener ignores clicks that follow one another too closely, so a quick
        // double tap does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'onViewClicked'");
        target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
        viewTvlogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbBuyer = null;
        target.rbSeller = null;
        target.etMobile = null;
        target.btnsent = null;
        target.tvlogin = null;
        target.llMain = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewBtnsent.setOnClickListener(null);
        viewBtnsent = null;
        viewTvlogin.setOnClickListener(null);
        viewTvlogin = null;
    }
}
