/*
 * Provides a feedback form for both customers and delivery users. setUpViews loads the session
 * values and, based on the stored role, sets the title on BuyerDashboardActivity for "CUST" or
 * SellerDashboardActivity for "DBOY". The submit button checks that the title and feedback are not
 * empty, then addFeedbackWS posts them with the user id and token. On success the user goes back
 * to the home fragment that matches the role. Every server reply and error is reported in a
 * snackbar on llMain.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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

public class BuyerFeedSuggFragment extends Fragment {
    public static final String TAG = "BuyerFeedSuggFragment";
    View view;
    Context mContext;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private MySharedPreference mySharedPreference;
    /**
     * emailPattern holds the regular expression for an email address; the other strings are filled
     * from the session or from the form on submit.
     */
    String userId, userName, userNumber, userEmail, userrole, userToken, name, feedback, emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    private int request_code;

    private CommonModelWithouSpace feedbackModelRes;

    public BuyerFeedSuggFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_feedback_suggestion, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    /**
     * A role other than "CUST" or "DBOY" matches neither branch, so no title or up arrow is set,
     * and the host is not cast.
     */
    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userId = mySharedPreference.getMyString("UserId");
        userToken = mySharedPreference.getMyString("User Token");
        userEmail = mySharedPreference.getMyString("UserEmail");
        userName = mySharedPreference.getMyString("Username");
        userNumber = mySharedPreference.getMyString("UserPhone");
        userrole = mySharedPreference.getMyString("UserRole");
        // The role decides which activity type getActivity is cast to; a mismatch between the role
        // and the actual host throws ClassCastException.
        if (userrole.equals("CUST")) {
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Feedback ");
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        } else if (userrole.equals("DBOY")) {
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Feedback ");
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }

    }

    /**
     * Checks run in order, so an empty title is reported before an empty feedback. No trimming is
     * done, so a title of "  " passes and is sent as is.
     */
    @OnClick(R.id.btnsubmit)
    public void onViewClicked() {
        name = etName.getText().toString();
        feedback = etFeedback.getText().toString();

        if (name.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.please_enter_title));
        } else if (feedback.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.please_enter_feedbacksujjestion));
        } else {
            addFeedbackWS();
        }
    }

    /**
     * Sends userId, userToken, name and feedback asynchronously; callbacks arrive on the main
     * thread and update the snackbar host directly.
     */
    private void addFeedbackWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            apiWebservices.getAddFeedbackSujjestionRes(userId, userToken, name, feedback).enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        feedbackModelRes = response.body();
                        if (feedbackModelRes != null) {
                            Log.d(TAG, "onResponse: " + feedbackModelRes.getXmsg());
                            Log.d(TAG, "onResponse: " + feedbackModelRes.getXsts());
                            // An x-status of "1" shows the server's success message, clears the
                            // back stack and replaces this form with the home fragment for the
                            // role. Any other status keeps the form, with the message shown as an
                            // error.
                            if (feedbackModelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, feedbackModelRes.getXmsg());
                                if (userrole.equals("CUST")) {
                                    ((BuyerDashboardActivity) getActivity()).clearBackStack();
                                    ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerHomeFragment(), "TAG");
                                } else if (userrole.equals("DBOY")) {
                                    ((SellerDashboardActivity) getActivity()).clearBackStack();
                                    ((SellerDashboardActivity) getActivity()).changeFragment(new SellerHomeFragment(), "TAG");
                                }
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, feedbackModelRes.getXmsg());
                            }
                        }
                    } else {
                        // Every non-200 code, including session-related ones, is handed to
                        // SessionUtils.statusCheck to handle.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);

                    }
                }

                @Override
                public void onFailure(Call<CommonModelWithouSpace> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            // Offline, nothing is sent; the form keeps its text so the user can retry.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

}
