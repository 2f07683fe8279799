/*
 * Looks up the change-password fragment's views in an inflated layout and assigns them to its
 * fields. It also wires the submit button and the current-password field to the fragment's
 * onViewClicked handler. The constructor does every lookup at once and fails if any view is
 * missing or of the wrong type. unbind reverses all of it and can run only once per binding,
 * because it nulls its own target reference.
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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    /**
     * Kept so unbind can detach the click listener from this view after the fragment's field has
     * been cleared.
     */
    private View btnsubmitView;

    private View etCurrentPasswordView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        // The description names both the field and the handler, so a missing view reports
        // everything that depended on it.
        view = Utils.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
        target.btnsubmit = Utils.castView(view, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
        btnsubmitView = view;
        // The debouncing listener drops clicks that come too close together, so a rapid double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The current-password field is clickable too, and both views share onViewClicked, which
        // has to tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.et_current_password, "field 'etCurrentPassword' and method 'onViewClicked'");
        target.etCurrentPassword = Utils.castView(view, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
        etCurrentPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second unbind call throws instead of passing silently, because target is already null
        // after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnsubmit = null;
        target.etCurrentPassword = null;
        target.llMain = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment.
        btnsubmitView.setOnClickListener(null);
        btnsubmitView = null;
        etCurrentPasswordView.setOnClickListener(null);
        etCurrentPasswordView = null;
    }
}
