/*
 * Connects a SellerLicenceFragment to its inflated view. The constructor runs once, after the
 * layout holding these ids exists, because every lookup is required. unbind reverses all of it
 * exactly once: it clears the fragment's fields and detaches the listeners, and it refuses a
 * second call.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

/**
 * Binder for SellerLicenceFragment: fills its five view fields from the inflated layout and wires
 * the licence image and both buttons to onViewClicked.
 */
public class SellerLicenceFragment_ViewBinding implements Unbinder {
    private SellerLicenceFragment target;

    /**
     * Clickable views are also kept here so that unbind can still reach them to remove their
     * listeners after the fragment's own fields are nulled.
     */
    private View imageViewProfileView;

    private View btnUploadView;

    private View btnSubmitView;

    @UiThread
    public SellerLicenceFragment_ViewBinding(final SellerLicenceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view has another type, so a layout change fails here at bind
        // time.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imageViewProfile, "field 'imageViewProfile' and method 'onViewClicked'");
        target.imageViewProfile = Utils.castView(view, R.id.imageViewProfile, "field 'imageViewProfile'", ImageView.class);
        imageViewProfileView = view;
        // ButterKnife's debounce state is shared by all its debouncing listeners. A click that
        // follows another one before the main thread runs its next posted task is dropped, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view through, so onViewClicked must tell
                // the image and the two buttons apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        btnUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerLicenceFragment target = this.target;
        // A second unbind stops here, instead of hitting a NullPointerException on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMain = null;
        target.imageViewProfile = null;
        target.textName = null;
        target.btnUpload = null;
        target.btnSubmit = null;

        // The listeners capture the fragment as target, so removing them leaves the views with no
        // path back to it.
        imageViewProfileView.setOnClickListener(null);
        imageViewProfileView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
