/*
 * Binds a SellerProfileFragment to its inflated layout in one pass. The constructor writes each
 * looked-up view into the fragment's fields and attaches a debounced listener to the views that
 * take clicks. unbind must later run exactly once: it nulls every field it set and detaches those
 * listeners, and a second call throws. Ownership is split: the fragment holds all views, while
 * this binder keeps its own reference to the clickable ones for cleanup.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for SellerProfileFragment. Each field is filled from the inflated layout by id, and a
 * missing id or a wrong view type makes the constructor throw, naming the field. The five
 * clickable views share the fragment's onViewClicked.
 */
public class SellerProfileFragment_ViewBinding implements Unbinder {
    private SellerProfileFragment target;

    /**
     * Each clickable view is held both in the fragment and here, so unbind can still remove its
     * listener after the fragment field is nulled.
     */
    private View textViewDOBView;

    private View btnSubmitView;

    private View imageViewProfileView;

    private View btnGetLocationView;

    private View tvuploadlicenceView;

    @UiThread
    public SellerProfileFragment_ViewBinding(final SellerProfileFragment target, View source) {
        this.target = target;

        View view;
        // Lookups run in the order written and stop at the first missing id or wrong type. Fields
        // after that point keep their previous value, and no later listener gets attached.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
        target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.editTextMobileNo = Utils.findRequiredViewAsType(source, R.id.editTextMobileNo, "field 'editTextMobileNo'", EditText.class);
        // textViewDOB is a TextView that takes taps, which go to onViewClicked. textViewDOJ, bound
        // below, gets no listener at all.
        view = Utils.findRequiredView(source, R.id.textViewDOB, "field 'textViewDOB' and method 'onViewClicked'");
        target.textViewDOB = Utils.castView(view, R.id.textViewDOB, "field 'textViewDOB'", TextView.class);
        textViewDOBView = view;
        // Each listener is a new DebouncingOnClickListener, but ButterKnife's debounce state is
        // shared between them. After one click, a click on any of these views is ignored until the
        // main thread has run its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.TextviewEmpNo = Utils.findRequiredViewAsType(source, R.id.TextviewEmpNo, "field 'TextviewEmpNo'", TextView.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.textViewDOJ = Utils.findRequiredViewAsType(source, R.id.textViewDOJ, "field 'textViewDOJ'", TextView.class);
        target.spinnerMarStatus = Utils.findRequiredViewAsType(source, R.id.spinnerMarStatus, "field 'spinnerMarStatus'", Spinner.class);
        target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
        target.llPermanentAddress = Utils.findRequiredViewAsType(source, R.id.ll_permanent_address, "field 'llPermanentAddress'", LinearLayout.class);
        target.editTextPincode = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'editTextPincode'", EditText.class);
        target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinnerArea, "field 'spinnerArea'", Spinner.class);
        // The ids btn_submit and ll_main also appear in SellerLicenceFragment_ViewBinding. Each
        // binder searches only its own source view, so the shared ids do not clash.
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
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivLicence = Utils.findRequiredViewAsType(source, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Only the button is clickable here; tvLocation, bound just above, is a plain field with
        // no listener.
        view = Utils.findRequiredView(source, R.id.btn_getLocation, "field 'btnGetLocation' and method 'onViewClicked'");
        target.btnGetLocation = Utils.castView(view, R.id.btn_getLocation, "field 'btnGetLocation'", Button.class);
        btnGetLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvuploadimg gets no listener, unlike tvuploadlicence below it, so only the licence text
        // reacts to taps.
        target.tvuploadimg = Utils.findRequiredViewAsType(source, R.id.tvuploadimg, "field 'tvuploadimg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvuploadlicence, "field 'tvuploadlicence' and method 'onViewClicked'");
        target.tvuploadlicence = Utils.castView(view, R.id.tvuploadlicence, "field 'tvuploadlicence'", TextView.class);
        tvuploadlicenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewProfile, "field 'imageViewProfile' and method 'onViewClicked'");
        // The layout must hold a CircleImageView here. A plain ImageView with this id makes
        // castView throw an IllegalStateException naming 'imageViewProfile'.
        target.imageViewProfile = Utils.castView(view, R.id.imageViewProfile, "field 'imageViewProfile'", CircleImageView.class);
        imageViewProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvDataarea and rvData are two separate RecyclerViews. They are only bound here; no
        // adapter or layout manager is set on them.
        target.rvDataarea = Utils.findRequiredViewAsType(source, R.id.rvDataarea, "field 'rvDataarea'", RecyclerView.class);
        target.spinnerBldGroup = Utils.findRequiredViewAsType(source, R.id.spinnerBldGroup, "field 'spinnerBldGroup'", Spinner.class);
        target.editTextEmpId = Utils.findRequiredViewAsType(source, R.id.editTextEmpId, "field 'editTextEmpId'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerProfileFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail with a NullPointerException
        // on the already-cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any fragment code that touches these views gets a
        // NullPointerException, so view access must stop before unbind.
        target.rvData = null;
        target.radioButtonMale = null;
        target.radioButtonFemale = null;
        target.radioGroupGender = null;
        target.spinnerState = null;
        target.spinnerCity = null;
        target.editTextName = null;
        target.editTextMobileNo = null;
        target.textViewDOB = null;
        target.TextviewEmpNo = null;
        target.editTextEmail = null;
        target.textViewDOJ = null;
        target.spinnerMarStatus = null;
        target.editTextAddress = null;
        target.llPermanentAddress = null;
        target.editTextPincode = null;
        target.spinnerArea = null;
        target.btnSubmit = null;
        target.linLayFooterControls = null;
        target.llMain = null;
        target.ivLicence = null;
        target.tvLocation = null;
        target.btnGetLocation = null;
        target.tvuploadimg = null;
        target.tvuploadlicence = null;
        target.imageViewProfile = null;
        target.rvDataarea = null;
        target.spinnerBldGroup = null;
        target.editTextEmpId = null;

        // These references belong to the binder, not the fragment, so removing listeners after the
        // field clearing above is still possible.
        textViewDOBView.setOnClickListener(null);
        textViewDOBView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imageViewProfileView.setOnClickListener(null);
        imageViewProfileView = null;
        btnGetLocationView.setOnClickListener(null);
        btnGetLocationView = null;
        tvuploadlicenceView.setOnClickListener(null);
        tvuploadlicenceView = null;
    }
}
