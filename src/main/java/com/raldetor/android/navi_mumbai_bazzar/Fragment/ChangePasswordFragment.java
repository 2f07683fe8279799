/*
 * Lets a logged-in user change their password. Setup reads the user id, role and token from
 * preferences and adjusts the host's action bar according to the role. On submit, the three fields
 * are trimmed and checked in order: current, new, confirm, then whether new and confirm match.
 * Only when all checks pass is the password web service called. A 200 response with status "1"
 * shows a success snackbar, then after a short delay clears the back stack and opens the role's
 * home screen. Other statuses, HTTP codes and failures are shown as error snackbars.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {
    /**
     * Log tag for the service call and its responses.
     */
    public static final String TAG = "ChangePasswordFragment";
    private View view;
    Context mContext;

    MySharedPreference mySharedPreference;
    /**
     * Copied from preferences in setUpViews; the service call reads userId and userToken, and
     * userrole picks which dashboard activity the host is cast to.
     */
    String userId, userrole, userToken;
    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Filled on each submit click and read later by getChangepasswordWS, so the service sends the
     * values as they were at the last validated click.
     */
    String current_password, new_password, conf_password;
    private CommonModelWithouSpace passwordModelRes;
    /**
     * HTTP status of the latest response, kept as a field and passed to SessionUtils.statusCheck
     * when it is not 200.
     */
    private int request_code;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userId = mySharedPreference.getMyString("UserId");
        userrole = mySharedPreference.getMyString("UserRole");
        // The token's preference key contains a space; it must match whatever key the value was
        // stored under.
        userToken = mySharedPreference.getMyString("User Token");

        // Only "CUST" and "DBOY" are handled. For CUST the host is cast to BuyerDashboardActivity
        // and for DBOY to SellerDashboardActivity, and any other role leaves the action bar as it
        // was.
        if (userrole.equals("CUST")) {
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Change Password");
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        } else if (userrole.equals("DBOY")) {
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Change Password");
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }
    }


    @OnClick({ R.id.btnsubmit, R.id.ll_main})
    public void onViewClicked(View view) {
        // Only btnsubmit has a case; clicks on ll_main reach this method but fall through the
        // switch without any action.
        switch (view.getId()) {
            case R.id.btnsubmit:


                // Trimming means whitespace-only input counts as empty, and surrounding spaces are
                // never sent to the server.
                current_password = etCurrentPassword.getText().toString().trim();
                new_password = etPassword.getText().toString().trim();
                conf_password = etConfirmPassword.getText().toString().trim();

                // The first failing check wins and only that field gets an error. For example,
                // current "abc", new "pw1", confirm "pw2" passes the empty checks and stops at the
                // mismatch toast.
                if (current_password.equals("")) {
                    etCurrentPassword.setError(getString(R.string.please_enter_current_password));
                    etCurrentPassword.requestFocus();
                } else if (new_password.equals("")) {
                    etPassword.setError(getString(R.string.please_enter_new_password));
                    etPassword.requestFocus();
                } else if (conf_password.equals("")) {
                    etConfirmPassword.setError(getString(R.string.please_enter_confirm_password));
                    etConfirmPassword.requestFocus();
                } else if (!conf_password.equals(new_password)) {
                    Toast.makeText(mContext, "" + getString(R.string.mismatchconf_new_password), Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every field is non-empty and confirm equals new, so
                    // passing conf_password to the service is the same as passing the new
                    // password.
                    getChangepasswordWS();
                }

                break;
        }
    }

    private void getChangepasswordWS() {
        Log.d(TAG, "getChangepasswordWS: userId " + userId);
        // The progress dialog is shown only when a network is available. With no network the
        // method goes straight to the error snackbar in the else branch.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            // Argument order is user id, token, new password (as the confirmed value), then
            // current password.
            Call<CommonModelWithouSpace> call = apiWebservices.getChangepasswordLoginRes(userId, userToken, conf_password, current_password);

            call.enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    // The progress is hidden before the isAdded check, so it is dismissed even if
                    // the user has left this screen; the UI updates after the check would need an
                    // attached fragment.
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;

                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    if (request_code == 200) {
                        passwordModelRes = response.body();
                        // A 200 with an empty body shows nothing to the user; only the log lines
                        // run when a body exists.
                        if (passwordModelRes != null) {
                            Log.d(TAG, "onResponse: " + passwordModelRes.getXmsg());
                            Log.d(TAG, "onResponse: " + passwordModelRes.getXsts());
                            // Status "1" means success; any other status is shown as an invalid
                            // current password, whatever the server's message says.
                            if (passwordModelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, passwordModelRes.getXmsg());
                                // The 1000 ms delay keeps the success snackbar visible before the
                                // screen is replaced by the role's home fragment, unless the user
                                // has left this screen by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again because the fragment may have been
                                        // detached during the one-second delay; getActivity()
                                        // would then be null.
                                        if (!isAdded()) return;
                                        // Clearing the back stack first means Back from the home
                                        // screen cannot return to this form.
                                        if (userrole.equals("CUST")) {
                                            ((BuyerDashboardActivity) getActivity()).clearBackStack();
                                            ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerHomeFragment(), "TAG");
                                        } else if (userrole.equals("DBOY")) {
                                            ((SellerDashboardActivity) getActivity()).clearBackStack();
                                            ((SellerDashboardActivity) getActivity()).changeFragment(new SellerHomeFragment(), "TAG");
                                        }
                                    }
                                }, 1000);
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.invalidcurrentpassword));
                            }
                        }

                    } else {

                        // Any non-200 code is handed to SessionUtils.statusCheck, which decides
                        // what the user sees for that code.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);

                    }
                }


                @Override
                public void onFailure(Call<CommonModelWithouSpace> call, Throwable t) {
                    // As in onResponse, the dialog is dismissed before the attachment check so it
                    // never stays on screen after a failed call.
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));

                }
            });
        } else {
            // Hides the progress even though this branch never showed it, so no dialog is left on
            // screen.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));

        }
    }
}
