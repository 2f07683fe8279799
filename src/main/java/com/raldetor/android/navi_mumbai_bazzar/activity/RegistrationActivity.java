/*
 * Runs the sign-up screen, which collects a name, mobile number, email, password, user type, area
 * and category, checks them and posts them to the sign-up web service. onCreate binds the views
 * and starts an asynchronous Firebase instance-token request that fills the token field. It also
 * fetches the area and category lists into two spinners. The radio buttons, checkbox and spinner
 * listeners write log_as, agreement, area_id and catId into fields, and the submit click reads
 * them back. Submit runs one ordered chain of checks, and only when every check passes does
 * RegistrationWS send the data. A status of "1" from the server moves to LoginActivity.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SignUpModelRes;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose listeners and Retrofit callbacks share state through the fields below, so any
 * field a callback writes is read later when the user taps submit.
 */
public class RegistrationActivity extends AppCompatActivity {
    @BindView(R.id.tvlogin)
    TextView tvlogin;
    @BindView(R.id.tvterms)
    TextView tvterms;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.rb_buyer)
    RadioButton rbBuyer;
    @BindView(R.id.rb_seller)
    RadioButton rbSeller;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    /**
     * Log tag for every Log call in the class.
     */
    private static final String TAG = "TAG";
    private MySharedPreference mySharedPreference;
    Context mContext;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.spinnerArea)
    Spinner spinnerArea;
    @BindView(R.id.spinnerCategory)
    Spinner spinnerCategory;
    /**
     * Overwritten by whichever of the three Retrofit callbacks answers last, so it only holds
     * meaning inside the callback that just set it.
     */
    private int request_code;
    private AreaListModel areaModelRes;
    private SellerCategoryListModel modelcatRes;
    /**
     * Filled from MySharedPreference in onCreate; of these, userID is used only in a log line in
     * getCategories.
     */
    String userID, user_token;
    String userphone, useremail, userimage, userrole, username, user_Log_id;
    /**
     * The form values start as empty strings, so the equals("") checks in onViewClicked never meet
     * null for them.
     */
    String name = "";
    String mobile = "";
    String email = "";
    String password = "";
    String token = "";
    /**
     * "CUST" or "DBOY" once a radio button is checked. It stays "" until then, which is the case
     * onViewClicked rejects first.
     */
    String log_as = "";
    /**
     * Set to "yes" or "" by the checkbox listener; submission needs a non-empty value.
     */
    String agreement = "";
    @BindView(R.id.et_password)
    EditText etPassword;
    private LoginModelRes loginModelRes;
    private SignUpModelRes signUpModelRes;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * Server id of the chosen area, or "" while the placeholder at position 0 is selected.
     */
    String area_id = "";

    /**
     * Server id of the chosen category, or "" for the placeholder. Only the DBOY path requires it,
     * but both paths send it.
     */
    String catId = "";


    /**
     * The id and name lists for areas run in parallel: index 0 holds the placeholder ("0", "Select
     * Area") and index i holds the (i)th server entry. Because of this the spinner position can
     * index the id list directly.
     */
    ArrayList<String> alAreaIdList1 = new ArrayList<>();
    ArrayList<String> alAreaNameList1 = new ArrayList<>();
    /**
     * The category lists follow the same index layout, with ("0", "Select Category") at index 0.
     */
    private ArrayList<String> al_cat_list_name = new ArrayList<>();
    private ArrayList<String> al_cat_list_id = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Views must be bound before the listeners below are attached, or the @BindView fields
        // would still be null.
        ButterKnife.bind(this);

        mContext = RegistrationActivity.this;
        mySharedPreference = new MySharedPreference(mContext);

        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");

        // Starts an asynchronous fetch, so token may still hold "" if the user submits before it
        // completes.
        getFirebaseToken();

        getGmailId();

        // Checking buyer sets "CUST" and shows only the area panel. The listener acts only on
        // check and ignores uncheck, so the value changes only when the other button's listener
        // fires.
        rbBuyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    log_as = "CUST";
                    llArea.setVisibility(View.VISIBLE);
                    llCategory.setVisibility(View.GONE);
                }
            }
        });
        // Checking seller sets "DBOY" and shows both the area and category panels, since the DBOY
        // validation path requires a category.
        rbSeller.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    log_as = "DBOY";
                    llArea.setVisibility(View.VISIBLE);
                    llCategory.setVisibility(View.VISIBLE);
                }
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreement = "yes";
                } else {
                    agreement = "";
                }

            }
        });
        // Position maps straight into alAreaIdList1 because of the placeholder at index 0. For
        // example, position 2 gives the id of the second area the server returned, and position 0
        // clears area_id to "".
        spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0)
                    area_id = alAreaIdList1.get(position);
                else
                    area_id = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same mapping for categories against al_cat_list_id: position 0 clears catId and any
        // other position takes the id at that index.
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0)
                    catId = al_cat_list_id.get(position);
                else
                    catId = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Loads the area list; that method also triggers the category fetch at its end.
        getAreaList1Ws();

    }


    /**
     * Requests all categories. With HTTP 200, a non-null body and XSts "1", it rebuilds both
     * category lists behind the placeholder and sets the adapter. With another XSts it shows the
     * server's XMsg. Non-200 codes go to SessionUtils.statusCheck, and a null body is ignored.
     */
    private void getCategories() {
        Log.d(TAG, "getCategories: userID " + userID);

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiHelperClass.getClient().create(ApiWebservices.class).getAllCatListModel().enqueue(new Callback<SellerCategoryListModel>() {
                @Override
                public void onResponse(Call<SellerCategoryListModel> call, Response<SellerCategoryListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        modelcatRes = response.body();
                        if (modelcatRes != null) {
                            Log.d(TAG, "onResponse: " + modelcatRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelcatRes.getXMsg());
                            if (modelcatRes.getXSts().equals("1")) {
                                // New list objects replace the fields, so the spinner listener
                                // reads the ids that belong to the names shown in the new adapter.
                                al_cat_list_name = new ArrayList<String>();
                                al_cat_list_id = new ArrayList<String>();

                                al_cat_list_name.add("Select Category");
                                al_cat_list_id.add("0");

                                // When the server returns an empty menu list, the fields keep only
                                // the placeholder and no adapter is set.
                                if (modelcatRes.getXMenuList().size() > 0) {
                                    for (int i = 0; i < modelcatRes.getXMenuList().size(); i++) {
                                        al_cat_list_name.add(modelcatRes.getXMenuList().get(i).getXMcname());
                                        al_cat_list_id.add(modelcatRes.getXMenuList().get(i).getXMcid());
                                    }
                                    // Exceptions while setting the adapter are only logged, so the
                                    // spinner can stay empty without any message to the user.
                                    try {
                                        spinnerCategory.setAdapter(new ArrayAdapter(mContext, R.layout.spinner_dropdown_item, al_cat_list_name));
                                    } catch (Exception e) {
                                        Log.d(TAG, "onResponse: null pointer for area list");
                                    }

                                }
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelcatRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SellerCategoryListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }


    }

    /**
     * Requests the area list and rebuilds the area spinner. It follows the same status handling as
     * getCategories, except that it sets the adapter even when the server list is empty, leaving
     * only "Select Area".
     */
    private void getAreaList1Ws() {

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiHelperClass.getClient().create(ApiWebservices.class).getAreaListModel().enqueue(new Callback<AreaListModel>() {
                @Override
                public void onResponse(Call<AreaListModel> call, Response<AreaListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        areaModelRes = response.body();
                        if (areaModelRes != null) {
                            Log.d(TAG, "onResponse: " + areaModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + areaModelRes.getXSts());
                            if (areaModelRes.getXSts().equals("1")) {
                                // The lists are recreated rather than cleared, with the
                                // placeholder added first so that the index of each entry matches
                                // its spinner position.
                                alAreaIdList1 = new ArrayList<String>();
                                alAreaNameList1 = new ArrayList<String>();
                                alAreaIdList1.add("0");
                                alAreaNameList1.add("Select Area");
                                for (int i = 0; i < areaModelRes.getXAreaList().size(); i++) {
                                    alAreaIdList1.add(areaModelRes.getXAreaList().get(i).getXAid());
                                    alAreaNameList1.add(areaModelRes.getXAreaList().get(i).getXAname());
                                }
                                try {
                                    spinnerArea.setAdapter(new ArrayAdapter(mContext, R.layout.spinner_dropdown_item, alAreaNameList1));
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: null pointer for area list");
                                }

                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, areaModelRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<AreaListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
        // Runs straight after the area request is enqueued, not after it answers, so both requests
        // are in flight together. When offline, this path shows the no-internet snackbar a second
        // time.
        getCategories();
    }

    /**
     * Asks Firebase for the instance ID and stores its token for use in the sign-up request. On
     * failure it only logs, and token keeps its previous value.
     */
    private void getFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        token = task.getResult().getToken();
                        if (token != null) {
                            // An empty token triggers a fresh request. This repeats for as long as
                            // Firebase keeps returning "".
                            if (token.equals("")) {
                                Log.d(TAG, "onCreate: token empty ");
                                getFirebaseToken();
                            }
                        } else {
                            Log.d(TAG, "onCreate:toksen null ");
                        }
                        Log.d(TAG, "onComplete: firebase id " + token);

                    }
                });
    }

    /**
     * Walks every account that AccountManager reports and logs each name matching
     * Patterns.EMAIL_ADDRESS. The names are not stored or filled into the form.
     */
    private void getGmailId() {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(mContext).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                Log.d(TAG, "getGmailId: possibleEmail " + possibleEmail);

            }
        }
    }

    /**
     * One handler serves three views, chosen by id.
     */
    @OnClick({R.id.tvlogin, R.id.tvterms, R.id.btnsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvlogin:
                // Finishing here means Back from the login screen does not return to registration.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.tvterms:
                // The terms screen opens on top without finish(), so Back returns to the partly
                // filled form.
                startActivity(new Intent(mContext, TermConditionActivity.class));
                break;
            case R.id.btnsubmit:
                // Text is re-read on each click, so edits made after a failed attempt are picked
                // up.
                name = etname.getText().toString();
                mobile = etNumber.getText().toString();
                email = etEmail.getText().toString();
                password = etPassword.getText().toString();

                Log.d(TAG, "onViewClicked: log_as " + log_as);
                Log.d(TAG, "onViewClicked: name " + name);
                Log.d(TAG, "onViewClicked: mobile " + mobile);
                Log.d(TAG, "onViewClicked: email " + email);
                Log.d(TAG, "onViewClicked: agreement " + agreement);
                // Only logs; the CUST checks are in the final else branch.
                if (log_as.equals("CUST")) {
                    Log.d(TAG, "onViewClicked:state cust ");
                }
                // Checks run in a fixed order and stop at the first failure, which sets an error
                // on the field or shows a snackbar. For example, a seller with name "Ravi" and
                // mobile "98765" stops at the length check because 5 < 10. The length check is a
                // minimum only, so 11 characters pass.
                if (log_as.equals("")) {
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "Please select user regsiter type");
                } else if (log_as.equals("DBOY")) {
                    Log.d(TAG, "onViewClicked:state dboy ");
                    if (name.equals("")) {
                        etname.setError("Please enter name");
                        etname.requestFocus();
                    } else if (mobile.equals("")) {
                        etNumber.setError("Please enter mobile number");
                        etNumber.requestFocus();
                    } else if (mobile.length() < 10) {
                        etNumber.setError("Please enter 10 digit valid number");
                        etNumber.requestFocus();
                    } else if (email.equals("")) {
                        etEmail.setError("Please enter email id");
                        etEmail.requestFocus();
                    } else if (!email.matches(emailPattern)) {
                        etEmail.setError("Please enter valid email id");
                        etEmail.requestFocus();

                    }else if (area_id.equals("")) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_area));
                    }
                     else if (catId.equals("")) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_category));
                    }else if (password.equals("")) {
                        etPassword.setError("Please enter password");
                        etPassword.requestFocus();
                    } else if (agreement.equals("")) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, "Please accept our tearms & conditions policy");
                    } else {
                        RegistrationWS(name, mobile, email, password);
                    }

                } else {
                    if (name.equals("")) {
                        etname.setError("Please enter name");
                        etname.requestFocus();
                    } else if (mobile.equals("")) {
                        etNumber.setError("Please enter mobile number");
                        etNumber.requestFocus();
                    } else if (mobile.length() < 10) {
                        etNumber.setError("Please enter 10 digit valid number");
                        etNumber.requestFocus();
                    } else if (email.equals("")) {
                        etEmail.setError("Please enter email id");
                        etEmail.requestFocus();
                    } else if (!email.matches(emailPattern)) {
                        etEmail.setError("Please enter valid email id");
                        etEmail.requestFocus();

                    }else if (area_id.equals("")) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_area));
                    }  else if (password.equals("")) {
                        etPassword.setError("Please enter password");
                        etPassword.requestFocus();
                    } else if (agreement.equals("")) {
                        CustomSnackBar.showErrorSnackbar(llMain, mContext, "Please accept our tearms & conditions policy");
                    } else {
                        RegistrationWS(name, mobile, email, password);
                    }

                }


                break;
        }
    }

    /**
     * Shows progress and posts log_as, token, name, mobile, email, catId, area_id and password to
     * getSignUpRes in that argument order. Every outcome hides the progress: success, HTTP error,
     * network failure, and the offline branch.
     */
    private void RegistrationWS(String name, String mobile, String email, String password) {
        Log.d(TAG, "RegistrationWS: name" + name);
        Log.d(TAG, "RegistrationWS: mobile" + mobile);
        Log.d(TAG, "RegistrationWS: email" + email);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiHelperClass.getClient().create(ApiWebservices.class).getSignUpRes(log_as, token, name, mobile, email, catId, area_id, password).enqueue(new Callback<SignUpModelRes>() {
                @Override
                public void onResponse(Call<SignUpModelRes> call, Response<SignUpModelRes> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        signUpModelRes = response.body();
                        if (signUpModelRes != null) {
                            Log.d(TAG, "onResponse: " + signUpModelRes.getXSts());
                            Log.d(TAG, "onResponse: " + signUpModelRes.getXMsg());
                            // XSts "1" shows the success snackbar, opens LoginActivity and
                            // finishes this screen. "100" means the mobile number is already
                            // registered. Any other status shows the generic failure message and
                            // keeps the form for another try.
                            if (signUpModelRes.getXSts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.registratiion_sucess));
                                Intent in = new Intent(mContext, LoginActivity.class);
                                startActivity(in);
                                finish();

                            } else if (signUpModelRes.getXSts().equals("100")) {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.mobilealrreadyrgistered));

                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.registratiion_failed));
                            }

                        }
                    } else {
                        // Non-200 codes are passed to SessionUtils.statusCheck, and the form stays
                        // open.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SignUpModelRes> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            // Offline, no request is sent. Progress is hidden even though it was never shown on
            // this path.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }


}
