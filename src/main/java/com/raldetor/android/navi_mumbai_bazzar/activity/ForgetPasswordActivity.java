/*
 * Lets a buyer or a seller request a password reset by mobile number. The two radio buttons store
 * the chosen role code in log_as. The send button checks that a role is chosen and that the number
 * has at least ten characters, then ForgetPasswordWS sends the number and role through Retrofit if
 * a network is available. The asynchronous callback hides the progress indicator. On HTTP 200 with
 * status "1" it shows a success snackbar and closes the screen; other outcomes show an error
 * snackbar or go to SessionUtils.statusCheck. The login link just closes the activity.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetor.android.navi_mumbai_bazzar.Model.CommonSucessModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity{
    private static final String TAG ="TAG" ;
    Context mContext;
    @BindView(R.id.rb_buyer)
    RadioButton rbBuyer;
    @BindView(R.id.rb_seller)
    RadioButton rbSeller;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btnsent)
    Button btnsent;
    @BindView(R.id.tvlogin)
    TextView tvlogin;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Role code sent to the server. It stays empty until a radio button is checked, and while it
     * is empty onViewClicked sends no request.
     */
    String log_as="";
    String mobile="";
    /**
     * Overwritten in the response callback with the HTTP status code of the latest reply.
     */
    private int request_code;
    private CommonSucessModel modelRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must run after setContentView so the annotated fields and the click handler find their
        // views; the listeners below use rbBuyer and rbSeller, so they must come after this call.
        ButterKnife.bind(this);
        mContext = this;
        rbBuyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button writes log_as, and the unchecked one does nothing,
                // so the value follows the button checked last.
                if (isChecked) {
                    log_as = "CUST";
                }
            }
        });

        rbSeller.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    log_as = "DBOY";
                }
            }
        });
    }

    @OnClick({R.id.btnsent, R.id.tvlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnsent:
                mobile = etMobile.getText().toString();

                // The checks run in order and stop at the first failure: role, then an empty
                // number, then length. For example, "12345" passes the empty check but fails the
                // length check, and the error is shown on the field.
                if(log_as.equals("")){
                    CustomSnackBar.showErrorSnackbar(llMain,mContext,"Please select user regsiter type");
                }else if(mobile.equals("")){
                    etMobile.setError("Please enter mobile number");
                    etMobile.requestFocus();
                }else if(mobile.length()<10){
                    etMobile.setError("Please enter 10 digit valid number");
                    etMobile.requestFocus();
                }else {
                    ForgetPasswordWS(mobile);
                }

                break;

            case R.id.tvlogin:
               finish();
                break;
        }
    }

    private void ForgetPasswordWS(String mobile) {

        // With no connection, no call is made and only the offline message is shown.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Log.d(TAG, "ForgetPasswordWS: mobile "+mobile);
            Log.d(TAG, "ForgetPasswordWS: log_as "+log_as);
            CustomProgress.showProgress(mContext);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks below on the main thread, so they can update views.
            Call<CommonSucessModel> call = ApiHelperClass.getClient().create(ApiWebservices.class).getForgetPassRes(mobile, log_as);
            call.enqueue(new Callback<CommonSucessModel>() {
                @Override
                public void onResponse(Call<CommonSucessModel> call, Response<CommonSucessModel> response) {
                    // The indicator is hidden before any branch runs, so no outcome below leaves
                    // it showing.
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code "+request_code);

                    if (request_code == 200) {
                        modelRes = response.body();
                        // A 200 reply with an empty body produces no further feedback.
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());

                            // The server status is compared as a string. "1" means success; any
                            // other value shows the server's own message.
                            if (modelRes.getXSts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.forgetsucesmsg));
                                // Closes the screen right after the success message is shown.
                                finish();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }
                        }
                    } else if (request_code == 406) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.invalidmobilebynber));
                    } else {
                        // Any status other than 200 and 406 goes to the shared status handler,
                        // which gets the layout for its feedback.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<CommonSucessModel> call, Throwable t) {
                    // Runs on network errors or when the response cannot be converted. It hides
                    // the indicator and shows a generic fetch-failure message.
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain,mContext,""+getString(R.string.NOINTERNET));
        }
    }
}
