/*
 * Signs a user in as a customer ("CUST") or delivery ("DBOY") role and sends them to the matching
 * dashboard. On creation it first reports a logout to the server if the launching intent carries
 * extras. It then skips the form when a role is already saved in preferences, and starts fetching
 * the Firebase instance token into the shared `token` field. The sign-in button checks the inputs
 * and the agreement checkbox, then LoginWS sends the credentials with that token. A status of "1"
 * saves the user's details, including the role that later launches use to skip this screen.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0;
    private static final String TAG = "TAG";
    Context mContext;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btnsign)
    Button btnsign;
    @BindView(R.id.tvsignup)
    TextView tvsignup;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    MySharedPreference mySharedPreference;
    /**
     * userRole is read from preferences in launchMain. token is filled asynchronously by
     * getFirebaseToken and sent by LoginWS, so it is still null if sign-in happens before the
     * token task completes.
     */
    String userRole, token;
    @BindView(R.id.rb_buyer)
    RadioButton rbBuyer;
    @BindView(R.id.rb_seller)
    RadioButton rbSeller;
    /**
     * log_as is set by the radio listeners and only logged; agreement is "yes" while the checkbox
     * is checked and "" otherwise, and "" blocks sign-in.
     */
    String username = "", password = "", log_as = "", agreement = "";
    @BindView(R.id.ll_signup)
    LinearLayout llSignup;
    @BindView(R.id.tvsignupwarn)
    TextView tvsignupwarn;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tvterms)
    TextView tvterms;
    private LoginModelRes loginModelRes;
    /**
     * Shared by both network callbacks; each overwrites it with its own HTTP status before reading
     * it.
     */
    private int request_code;
    /**
     * Holds the last logout response body, read only for logging.
     */
    private CommonModelWithouSpace updateModelRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the annotated views exist when they are looked up
        // by id.
        ButterKnife.bind(this);
        mContext = this;
        mySharedPreference = new MySharedPreference(mContext);
        Bundle bundle = getIntent().getExtras();
        // Any extras trigger the logout call, whatever the "logout" value holds; userid and token_
        // may be null if those keys are absent.
        if (bundle != null) {
            String logout = bundle.getString("logout");
            String userid = bundle.getString("userid");
            String token_ = bundle.getString("token");
            Log.d(TAG, "onCreate: log " + logout);
            Log.d(TAG, "onCreate: log " + userid);
            getLogoutWS(userid, token_);
        }
        // finish() inside launchMain does not stop this method, so the token fetch and the
        // listeners below still run even when the activity is leaving.
        launchMain();
        getFirebaseToken();
        // Neither radio listener resets log_as on uncheck; the last checked button decides the
        // value.
        rbBuyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        // Mirrors the checkbox into agreement, which onViewClicked tests before calling LoginWS.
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
    }

    /**
     * Routes on the role saved by a previous successful login: "CUST" opens the buyer dashboard
     * and "DBOY" the seller dashboard. A null, empty or any other role leaves the user on this
     * screen.
     */
    private void launchMain() {
        mySharedPreference = new MySharedPreference(mContext);
        userRole = mySharedPreference.getMyString("UserRole");
        if (userRole != null && !userRole.equals("")) {
            if (userRole.equals("CUST")) {
                startActivity(new Intent(mContext, BuyerDashboardActivity.class));
                finish();
            } else if (userRole.equals("DBOY")) {
                startActivity(new Intent(mContext, SellerDashboardActivity.class));
                finish();
            }
        }
    }

    /**
     * Fetches the instance id twice with separate listeners: the success listener only logs, and
     * the completion listener stores the token.
     */
    private void getFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                Log.d(TAG, "onSuccess: deviceToken " + instanceIdResult.getToken());
            }
        });
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // On failure the token field keeps its previous value, which is null on a fresh
                // start.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }
                // Get new Instance ID token
                token = task.getResult().getToken();
                if (token != null) {
                    // An empty token makes the method call itself again, which registers new
                    // listeners; this repeats for as long as the result stays empty.
                    if (token.equals("")) {
                        Log.d(TAG, "onCreate: token empty ");
                        getFirebaseToken();
                    }
                } else {
                    Log.d(TAG, "onCreate:toksen null ");

                }
                // Only a non-empty token is saved, under the key "fcm key", so a failed or empty
                // fetch leaves any earlier saved value in place.
                if (token != null && !token.equals("")) {
                    MySharedPreference mySharedPreference = new MySharedPreference(mContext);
                    mySharedPreference.insertString("fcm key", token);
                }

                Log.d(TAG, "onComplete: firebase id " + token);
            }
        });
    }

    /**
     * One handler serves every click routed by the binding class; each case matches a view id.
     */
    @OnClick({R.id.tv_forget_password, R.id.btnsign, R.id.tvsignup, R.id.tvterms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            // Checks run in order (username, password, agreement) and stop at the first failure.
            // For example, with both fields empty only the username error appears. Input is not
            // trimmed, so "  " counts as filled.
            case R.id.btnsign:
                username = etUsername.getText().toString();
                password = etPassword.getText().toString();
                Log.d(TAG, "onViewClicked: log_as " + log_as);
                Log.d(TAG, "onViewClicked: username " + username);
                if (username.equals("")) {
                    etUsername.setError("Please enter username");
                    etUsername.requestFocus();
                } else if (password.equals("")) {
                    etPassword.setError("Please enter password");
                    etPassword.requestFocus();
                } else if (agreement.equals("")) {
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "Please accept our tearms & conditions policy");
                } else {
                    LoginWS(username, password);
                }
                break;
            // finish() removes the login screen, so Back from registration does not return here.
            case R.id.tvsignup:
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            case R.id.tvsignupwarn:
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            // Unlike sign-up, this keeps the login screen on the back stack.
            case R.id.tvterms:
                Intent intent = new Intent(mContext, TermConditionActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the progress dialog before enqueuing. Both callbacks hide it, and the offline branch
     * hides it too, so every path ends with it hidden.
     */
    private void LoginWS(String userName, String userPassword) {
        Log.d(TAG, "LoginWS: userName" + userName);
        Log.d(TAG, "LoginWS: +token" + token);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            // token is whatever getFirebaseToken has stored by now and may be null.
            Call<LoginModelRes> loginModelCall = apiWebservices.getLoginRes(userName, userPassword, token);
            loginModelCall.enqueue(new Callback<LoginModelRes>() {
                @Override
                public void onResponse(Call<LoginModelRes> call, Response<LoginModelRes> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    // Only HTTP 200 is parsed. Other codes go to SessionUtils.statusCheck, which
                    // receives the layout and the code for its own handling.
                    if (request_code == 200) {
                        loginModelRes = response.body();
                        // A 200 response with a null body shows nothing to the user.
                        if (loginModelRes != null) {
                            Log.d(TAG, "onResponse: " + loginModelRes.getXSts());
                            Log.d(TAG, "onResponse: " + loginModelRes.getXMsg());
                            // Status "1" means success. The saved "UserRole" is what launchMain
                            // reads on the next start to skip this screen.
                            if (loginModelRes.getXSts().equals("1")) {
                                mySharedPreference.insertString("UserId", loginModelRes.getXUid());
                                mySharedPreference.insertString("Username", loginModelRes.getXUfname());
                                mySharedPreference.insertString("UserPhone", loginModelRes.getXUmob());
                                mySharedPreference.insertString("UserEmail", loginModelRes.getXUeml());
                                mySharedPreference.insertString("UserRole", loginModelRes.getXUrole());
                                mySharedPreference.insertString("User Token", loginModelRes.getXToken());
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, loginModelRes.getXMsg());
                                // Same routing as launchMain. A role other than "CUST" or "DBOY"
                                // shows the success snackbar but stays on this screen, although
                                // the details are already saved.
                                if (loginModelRes.getXUrole().equals("CUST")) {
                                    startActivity(new Intent(mContext, BuyerDashboardActivity.class));
                                    finish();
                                } else if (loginModelRes.getXUrole().equals("DBOY")) {
                                    startActivity(new Intent(mContext, SellerDashboardActivity.class));
                                    finish();
                                }
                            } else {
                                // Any status other than "1" shows the same invalid-credentials
                                // message; the server's own message is only logged.
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.invalidlogincredentials));
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<LoginModelRes> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    // Network or parsing failures reach here; the user sees a generic login-failed
                    // message.
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.loginfailed));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * Returns true only when write storage, read storage and camera are all granted. Otherwise it
     * asks for the missing ones and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int camera = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
        int accounts = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.GET_ACCOUNTS);
        int permission_read = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission_write = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();


        if (permission_write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permission_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Requests only the missing permissions. For example, if only camera is denied, the
            // array holds just CAMERA.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // An empty grantResults array, as when the request is interrupted, skips the loop.
                if (grantResults.length > 0) {
                    // Walks permissions and grantResults by the same index; grants are only logged
                    // and nothing else depends on them.
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "write storage granted");
                            }
                        } else if (permissions[i].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "read storage granted");
                            }
                        } else if (permissions[i].equals(android.Manifest.permission.CAMERA)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Log.e("msg", "camera granted");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the logout request without waiting. The result is only logged, and the UI changes only
     * in the offline case. The call runs while onCreate continues, so the response may arrive
     * after launchMain has finished the activity.
     */
    public void getLogoutWS(String userid, String token) {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<CommonModelWithouSpace> logoutCall = apiWebservices.getLogoutRes(userid, token);
            logoutCall.enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        updateModelRes = response.body();
                        if (updateModelRes != null) {
                            Log.d(TAG, "onResponse: getLogoutWS msg " + updateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: getLogoutWS sts" + updateModelRes.getXsts());
                            // Status "1" means the server accepted the logout; either outcome is
                            // only logged.
                            if (updateModelRes.getXsts().equals("1")) {
                                Log.d(TAG, "onResponse: getLogoutWS sucess ");
                            } else {
                                Log.d(TAG, "onResponse: getLogoutWS failed ");
                            }
                        }
                    } else {
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<CommonModelWithouSpace> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }

    }
}
