/*
 * Connects BuyerProfileFragment to its inflated profile layout. The constructor resolves every
 * required view in the source hierarchy, casts it to the declared widget class and writes it into
 * the fragment's field. The profile image, the date-of-birth text and the submit button also get a
 * debouncing listener that routes clicks to the fragment's single onViewClicked. Those three views
 * are remembered here so unbind can strip their listeners. Until unbind, the listeners tie the
 * views to the fragment; after unbind every bound field on the fragment is null, and calling
 * unbind again throws IllegalStateException.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyerProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads and clears it first, so it also works
   * as the already-unbound flag.
   */
  private BuyerProfileFragment target;

  /**
   * Keeps the clickable view after target.imageViewProfile is nulled, so its listener can still be
   * removed.
   */
  private View imageViewProfileView;

  private View textViewDOBView;

  private View btnSubmitView;

  @UiThread
  public BuyerProfileFragment_ViewBinding(final BuyerProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the type separately, with
    // a message naming the field, so the error says whether the view was absent or of the wrong
    // class.
    view = Utils.findRequiredView(source, R.id.imageViewProfile, "field 'imageViewProfile' and method 'onViewClicked'");
    target.imageViewProfile = Utils.castView(view, R.id.imageViewProfile, "field 'imageViewProfile'", CircleImageView.class);
    imageViewProfileView = view;
    // The anonymous listener captures the final target. onViewClicked therefore receives the
    // clicked view and must branch on it, since three views share the one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextEmpId = Utils.findRequiredViewAsType(source, R.id.editTextEmpId, "field 'editTextEmpId'", EditText.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextMobileNo = Utils.findRequiredViewAsType(source, R.id.editTextMobileNo, "field 'editTextMobileNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDOB, "field 'textViewDOB' and method 'onViewClicked'");
    target.textViewDOB = Utils.castView(view, R.id.textViewDOB, "field 'textViewDOB'", TextView.class);
    textViewDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    // Both radio buttons and their group are bound separately, so the fragment can read the
    // checked state either from a button or from the group.
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinnerArea, "field 'spinnerArea'", Spinner.class);
    target.editTextPincode = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'editTextPincode'", EditText.class);
    target.llPermanentAddress = Utils.findRequiredViewAsType(source, R.id.ll_permanent_address, "field 'llPermanentAddress'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Same lookup-cast-listen sequence as the image and date views; the submit button is the third
    // and last view with a click handler.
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
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
    target.editTextBgroup = Utils.findRequiredViewAsType(source, R.id.editTextBgroup, "field 'editTextBgroup'", EditText.class);
    target.spinnerBldGroup = Utils.findRequiredViewAsType(source, R.id.spinnerBldGroup, "field 'spinnerBldGroup'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerProfileFragment target = this.target;
    // A second unbind fails fast instead of silently re-clearing fields that a new binding might
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in declaration order; the order matters only in that all of them are
    // cleared before the listeners below are removed.
    target.imageViewProfile = null;
    target.editTextEmpId = null;
    target.editTextFirstName = null;
    target.editTextMobileNo = null;
    target.textViewDOB = null;
    target.editEmail = null;
    target.radioButtonFemale = null;
    target.radioButtonMale = null;
    target.radioGroupGender = null;
    target.editTextAddress = null;
    target.spinnerCity = null;
    target.spinnerArea = null;
    target.editTextPincode = null;
    target.llPermanentAddress = null;
    target.llMain = null;
    target.btnSubmit = null;
    target.linLayFooterControls = null;
    target.spinnerState = null;
    target.editTextBgroup = null;
    target.spinnerBldGroup = null;

    // Detaching listeners breaks the view-to-fragment reference that each anonymous listener
    // holds; skipping it would leave the fragment reachable from views that outlive the binding.
    imageViewProfileView.setOnClickListener(null);
    imageViewProfileView = null;
    textViewDOBView.setOnClickListener(null);
    textViewDOBView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
