/*
 * Runs the buyer's main screen: a navigation drawer whose items swap fragments into one container,
 * plus startup network calls that fill the drawer header and shared preferences. onCreate reads
 * the session values from MySharedPreference and picks the first fragment, either from a
 * notification's type extra or the home fragment. It then starts a version check, the image-path
 * request and the profile request, and sends a push-token update when a non-empty token is stored.
 * Each drawer item and the Back handler change screen with clearBackStack followed by
 * changeFragment, so after a drawer choice the back stack holds one entry named after the shown
 * screen. onBackPressed reads that name to choose between an exit dialog and a return to home. The
 * Retrofit callbacks share the request_code field and write their results into preferences that
 * later calls read back.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.AboutUsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerFeedSuggFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerMyOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerPlaceOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.ChangePasswordFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.ManogatFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.NewsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.ByuerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.Model.ImagePathModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Objects;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the drawer's item listener; EnglishMenu, HindiMenu and MarathiMenu
 * register this same object again after retitling the items.
 */
public class BuyerDashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static SellerDashboardActivity dashboardActivity;
    Context mContext;
    TextView tv_username,tvemail;
    ImageView iv_user;
    /**
     * These view fields carry binding annotations, but onCreate assigns drawerLayout, navView,
     * toolbar and llMain itself with findViewById. llMain is the anchor every error snackbar in
     * this class attaches to.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_tootgle)
    ImageView ivTootgle;
    /**
     * Holds the last fragment passed to changeFragment; it is set before the transaction is
     * committed and is the fragment that transaction adds.
     */
    private Fragment currentFragment;
    /**
     * Preference store used in both directions: onCreate reads the session keys (UserId, User
     * Token, fcm key, user language) from it, and the callbacks and Back handler write image
     * paths, the address and the seller selection keys into it.
     */
    private MySharedPreference mySharedPreference;
    private ActionBarDrawerToggle toggle;
    /**
     * Toolbar image that opens the drawer; onCreate assigns it from R.id.iv_tootgle and attaches
     * the click listener.
     */
    ImageView ivToogle;
    private CircleImageView civProfileImage;
    /**
     * Serves both as the log tag and as the back-stack name of the home fragment; onBackPressed
     * treats an entry with this name as home and offers to exit instead of navigating.
     */
    public static final String TAG = "TAG";
    /**
     * HTTP status of the latest Retrofit response. Each callback overwrites it and then reads it
     * at once; Retrofit on Android delivers callbacks one at a time on the main thread, so each
     * callback sees its own code.
     */
    private int request_code;
    private ByuerProfileModel profileModelRes;
    private ImagePathModel imgModelRes;
    private CommonModelWithouSpace updateModelRes;
    private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    String user_Log_id;
    String user_image;
    String username;
    String useremail;
    String useraddress;
    /**
     * Starts as an empty string and is replaced with the profile's first area only when the
     * profile request returns status "1".
     */
    String areaId="";
    String app_name;
    int versionNumber;
    String versionName;
    /**
     * Written by getVersion's doInBackground on a worker thread and read by onPostExecute on the
     * main thread; it stays null when the check fails before the "version" field is parsed.
     */
    String serverVersion;
    String userID;
    String userphone;
    String userrole;
    String user_token;
    String userimage;
    /**
     * Push token read from the "fcm key" preference; onCreate calls updateTokenWS only when this
     * is not the empty string.
     */
    String fcm_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; without it each lookup returns
        // null.
        setContentView(R.layout.activity_buyer_dashboard);
        mContext = this;
        mySharedPreference = new MySharedPreference(mContext);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        ivToogle = findViewById(R.id.iv_tootgle);
        llMain = findViewById(R.id.ll_main);
        // The name, email and photo views live in the NavigationView's first header (index 0), not
        // in the activity layout, so they are found through it; setDasboardUserData fills them
        // later.
        View headerView = navView.getHeaderView(0);
        tv_username = headerView.findViewById(R.id.textViewUsername);
        tvemail = headerView.findViewById(R.id.textViewemail);
        civProfileImage = headerView.findViewById(R.id.civProfileImage);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar exists; setSupportActionBar on the line above is
        // what installs the toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);

        // Session values stored under these exact keys. Every Retrofit request in this class sends
        // userID and user_token, so they must be read before getPath, setDasboardUserData and
        // updateTokenWS run further down.
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail= mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");
        fcm_token = mySharedPreference.getMyString("fcm key");
        Log.d(TAG, "onCreate: userID "+userID);
        Log.d(TAG, "onCreate: userphone "+userphone);
        Log.d(TAG, "onCreate: useremail "+useremail);
        Log.d(TAG, "onCreate: userrole "+userrole);
        // Extras choose the first screen, as when the activity is opened from a push notification.
        // For example type "cancel", "accept" or "deliver" opens BuyerMyOrderFragment and "news"
        // opens NewsFragment. When extras exist but the type is missing or not one of these four,
        // no fragment is placed here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String isNtfc = bundle.getString("isNtfc");
            bundle.getString("pushNotificationId");
            bundle.getString("id");
            String type = bundle.getString("type");
            Log.d(TAG, "onCreate: isNtfc "+isNtfc);
            Log.d(TAG, "onCreate: type "+type);
            Log.d(TAG, "onCreate: type "+type);
            // Calling equals on the literal means a missing type (null) simply fails every test
            // instead of throwing.
            if ("news".equals(type)){
                clearBackStack();
                changeFragment(new NewsFragment(), "NewsFragment");
            }else if ("cancel".equals(type)){
                clearBackStack();
                changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
            }else if ("accept".equals(type)){
                clearBackStack();
                changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
            }else if ("deliver".equals(type)){
                clearBackStack();
                changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
            }
        }else {
            // Without extras the home fragment is added under the name TAG, which onBackPressed
            // recognises as home.
            clearBackStack();
            changeFragment(new BuyerHomeFragment(), TAG);
        }
        // The version check and the image-path and profile requests start on every creation,
        // whichever fragment was chosen above.
        getVersion(getString(R.string.app_name));
        getPath();
        ivToogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNavigationDrawer();
            }
        });

        // The toggle ties the drawer to the toolbar's navigation icon. syncState after
        // addDrawerListener sets the icon to match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navView.setNavigationItemSelectedListener(this);

        // Drawer titles follow the stored language code "E", "H" or "M". A null value falls back
        // to English; any other stored value leaves the titles as they are.
        final String lang = mySharedPreference.getMyString("user language");
        if (lang != null) {
            if (lang.equals("E")) {
                EnglishMenu();
            } else if (lang.equals("H")) {
                HindiMenu();
            } else if (lang.equals("M")) {
                MarathiMenu();
            }
        } else {
            EnglishMenu();
        }

        // The token update is sent only when a non-empty push token is stored.
        if(!fcm_token.equals("")) {
            updateTokenWS();
        }
    }

    /**
     * Fetches the server's image base paths and stores them under fixed preference keys, which are
     * prefixed to file names when images are loaded. With status "1" seven paths are saved; any
     * other status shows the server message. A non-200 code goes to SessionUtils.statusCheck, and
     * a transport failure or no network shows a snackbar. In every case it then starts the profile
     * request.
     */
    private void getPath() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {

                ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
                Call<ImagePathModel> call = apiWebservices.getImageListRes(userID, user_token);
                call.enqueue(new Callback<ImagePathModel>() {
                    @Override
                    public void onResponse(Call<ImagePathModel> call, Response<ImagePathModel> response) {
                        // The progress indicator is hidden on each outcome: both response
                        // branches, the failure callback and the no-network path.
                        CustomProgress.hideprogress();
                        request_code = response.code();
                        Log.d(TAG, "onResponse: request_code " + request_code);

                        if (request_code == 200) {
                            imgModelRes = response.body();
                            if (imgModelRes != null) {
                                Log.d(TAG, "onResponse: " + imgModelRes.getXMsg());
                                Log.d(TAG, "onResponse: " + imgModelRes.getXSts());
                                // The status is compared as the string "1"; any other value is
                                // treated as a failure and its message is shown to the user.
                                if (imgModelRes.getXSts().equals("1")) {

                                    // These key names must match the readers exactly; "buyer image
                                    // path" is the one setDasboardUserData puts in front of the
                                    // profile photo name.
                                    mySharedPreference.insertString("Menu image path",imgModelRes.getXMimgPath());
                                    mySharedPreference.insertString("seller boy image path",imgModelRes.getXDimgPath());
                                    mySharedPreference.insertString("buyer image path",imgModelRes.getXCimgPath());
                                    mySharedPreference.insertString("offer image path",imgModelRes.getXOimgPath());
                                    mySharedPreference.insertString("Fimage path",imgModelRes.getXFimgPath());
                                    mySharedPreference.insertString("Menu Card IMAGEPATH",imgModelRes.getXMcImages());
                                    mySharedPreference.insertString("tiffin path",imgModelRes.getXTiffImages());

                                    Log.d(TAG, "getImagePath: getXMimgPath "+imgModelRes.getXMimgPath());
                                    Log.d(TAG, "getImagePath: getXDimgPath "+imgModelRes.getXDimgPath());
                                    Log.d(TAG, "getImagePath: getXCimgPath "+imgModelRes.getXCimgPath());
                                    Log.d(TAG, "getImagePath: getXOimgPath "+imgModelRes.getXOimgPath());
                                    Log.d(TAG, "getImagePath: getXFimgPath "+imgModelRes.getXFimgPath());
                                    Log.d(TAG, "getImagePath: getxMcImages "+imgModelRes.getXMcImages());
                                    Log.d(TAG, "getImagePath: getXTiffImages "+imgModelRes.getXTiffImages());
                                }else {
                                    CustomSnackBar.showErrorSnackbar(llMain, mContext, imgModelRes.getXMsg());
                                }
                            }
                        } else {

                            // Non-200 codes are passed to SessionUtils.statusCheck with the
                            // snackbar anchor, so any handling that depends on the status code
                            // happens there.
                            SessionUtils.statusCheck(llMain, mContext, request_code);
                            Log.d(TAG, "onResponse: image delete " + request_code);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImagePathModel> call, Throwable t) {
                        CustomProgress.hideprogress();
                        Log.d(TAG, "onFailure: " + t.toString());

                        CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                    }
                });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }

        // This runs as soon as the path request is queued, not after its response, so both
        // requests are in flight together. The photo URL in setDasboardUserData uses whatever
        // "buyer image path" is stored when the profile response arrives.
        setDasboardUserData();  // set user name & photo in side menu
    }


    /**
     * Loads the buyer's profile and fills the drawer header with "Hi " plus the name, the email
     * and, when a file name is given, the photo. It also replaces the useremail read in onCreate
     * and saves the address under "User address". Status, non-200 and failure handling match
     * getPath.
     */
    public void setDasboardUserData() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {

            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<ByuerProfileModel> call = apiWebservices.getBuyerProfileModel(userID, user_token);
            call.enqueue(new Callback<ByuerProfileModel>() {
                @Override
                public void onResponse(Call<ByuerProfileModel> call, Response<ByuerProfileModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    if (request_code == 200) {
                        profileModelRes = response.body();
                        if (profileModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            // Only status "1" updates the fields and views; any other status
                            // leaves the header unchanged and shows the server message.
                            if (profileModelRes.getXSts().equals("1")) {

                                username = profileModelRes.getXCname();
                                user_image = profileModelRes.getXCphoto();
                                useremail = profileModelRes.getXEmail();
                                // The address is the first address line and the first district
                                // name, each followed by a space. For example "Sector 17" and
                                // "Vashi" give "Sector 17 Vashi ".
                                useraddress = profileModelRes.getXCaddr1() + " " + profileModelRes.getXCdistnm1() + " ";
                                areaId = profileModelRes.getXArea1();
                                tv_username.setText("Hi "+username);
                                tvemail.setText(useremail);
                                mySharedPreference.insertString("User address", useraddress);
                                // An empty photo name skips loading, so the header image view
                                // keeps what it already shows. Otherwise the URL is the stored
                                // base path followed by the name; base ".../cust/" and "p1.jpg"
                                // give ".../cust/p1.jpg".
                                if (!user_image.equals("")) {
                                    String path = mySharedPreference.getMyString("buyer image path") + user_image;
                                    ImageUtil.LoadprofileImg(mContext, path, civProfileImage);
                                }
                            }else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileModelRes.getXMsg());
                            }
                        }
                    } else {

                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<ByuerProfileModel> call, Throwable t) {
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
     * Shows a dialog that cannot be cancelled and has only a Yes button, so the only way out is to
     * clear the stack and open BuyerProfileFragment.
     */
    public void openProfilePopup(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(R.string.update_profile);
        alertDialogBuilder.setMessage(R.string.message_update_profile)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        clearBackStack();
                        changeFragment(new BuyerProfileFragment(), "BuyerProfileFragment");
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Each listed item checks itself, clears the stack, shows one fragment under its own
     * back-stack name and closes the drawer. The method returns true for every item, listed or
     * not, so the selection is always reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        // The name strings passed to changeFragment are the back-stack names that onBackPressed
        // compares literally; renaming one here means renaming it there too.
        switch (item.getItemId()) {
            case R.id.mn_home:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerHomeFragment(), TAG);
                closeNavigationDrawer();
                break;
            case R.id.mn_my_profile:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerProfileFragment(), "BuyerProfileFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_change_password:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new ChangePasswordFragment(), "ChangePasswordFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_feedback:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerFeedSuggFragment(), "BuyerFeedSuggFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_manogats:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new ManogatFragment(), "ManogatFragment");
                closeNavigationDrawer();
                break;
            // Terms opens as a separate activity; home is put back so the dashboard shows it on
            // return.
            case R.id.mn_terms:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerHomeFragment(), TAG);
                closeNavigationDrawer();
                // The terms activity starts after the home transaction is committed, so home is
                // already in the container underneath it.
                Intent intent = new Intent(mContext, TermConditionActivity.class);
                startActivity(intent);
                break;
            case R.id.mn_my_order:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_new_order:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new BuyerPlaceOrderFragment(), "BuyerPlaceOrderFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_news:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new NewsFragment(), "NewsFragment");
                closeNavigationDrawer();
                break;
            case R.id.mn_about_us:
                item.setChecked(true);
                clearBackStack();
                changeFragment(new AboutUsFragment(), "AboutUsFragment");
                closeNavigationDrawer();
                break;

            // Yes wipes the stored session and returns to login, whose logout extras tell the backend.
            // finish() removes this screen so Back cannot reach it.
            case R.id.mn_logout:
                // Uses the platform AlertDialog rather than the AndroidX one used in
                // openProfilePopup and VersionBox; setCancelable(false) means only Yes or No
                // closes it.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Exit");
                alertDialogBuilder.setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The preferences are cleared first, but userID and user_token are
                                // already held in fields, so the intent extras still carry the
                                // values from before the logout.
                                mySharedPreference.clearsession();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.putExtra("logout", "yes");
                                intent.putExtra("userid", userID);
                                intent.putExtra("token", user_token);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        //  Action for 'NO' Button
                                        dialog.cancel();
                                    }
                                });
                //Creating dialog box
                android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
                alertDialog1.show();
                break;


        }
        return true;
    }

    /**
     * Opens the drawer on the layout's start edge; the toolbar image's click listener calls this.
     */
    public void openNavigationDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * closeDrawers closes every open drawer, so it works whichever edge the drawer uses.
     */
    public void closeNavigationDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Back is handled here only when exactly one entry is on the stack. With zero or several
     * entries, the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 1) {
            // A drawer choice clears the stack before adding, so a single entry's name identifies
            // the shown screen. For example after My Orders the only entry is
            // "BuyerMyOrderFragment"; Back pops it, empties the seller selection keys, shows home
            // under "TAG" and resets the title.
            String popupFragName = fm.getBackStackEntryAt(0).getName();
            Log.d(TAG, "onBackPressed: " + popupFragName);
            // The home entry's name equals TAG, so Back on home asks before leaving; Yes finishes
            // the activity and No leaves everything as it was.
            if (popupFragName.equals(TAG)) {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Exit");
                alertDialogBuilder.setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        //  Action for 'NO' Button
                                        dialog.cancel();
                                    }
                                });
                //Creating dialog box
                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                // The entry is popped and the stack cleared before home is added, so home becomes
                // the only entry again. A name with no branch below is only popped and nothing is
                // added in its place.
                fm.popBackStack();

                clearBackStack();
                if (popupFragName.equals("ChangePasswordFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (popupFragName.equals("BuyerCatItemsFragment")) {
                    // Leaving the category items, place-order or my-orders screen stores empty
                    // strings for the category name, seller id and seller name keys.
                    mySharedPreference.insertString("cat_name","");
                    mySharedPreference.insertString("seller id","");
                    mySharedPreference.insertString("seller name","");
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (popupFragName.equals("BuyerPlaceOrderFragment")) {
                    mySharedPreference.insertString("cat_name","");
                    mySharedPreference.insertString("seller id","");
                    mySharedPreference.insertString("seller name","");
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (popupFragName.equals("BuyerFeedSuggFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (popupFragName.equals("BuyerProfileFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (popupFragName.equals("BuyerMyOrderFragment")) {
                    mySharedPreference.insertString("cat_name","");
                    mySharedPreference.insertString("seller id","");
                    mySharedPreference.insertString("seller name","");
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (popupFragName.equals("ManogatFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (popupFragName.equals("NewsFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (popupFragName.equals("AboutUsFragment")) {
                    changeFragment(new BuyerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }

            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * popBackStack only queues a pop, so getBackStackEntryCount keeps its value during the loop
     * and one pop is queued per entry. The fragment manager runs queued actions in order, so these
     * pops complete before a transaction committed right after, which is why changeFragment can
     * follow at once. With zero entries nothing is queued.
     */
    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Replaces whatever is in R.id.container with the given fragment. A null or empty name commits
     * without a back-stack entry; any other name becomes the entry's name, which onBackPressed
     * reads. commitAllowingStateLoss lets the commit run even after the activity's state is saved,
     * as can happen from a dialog or network callback, but such a commit is not kept if the
     * activity is later restored.
     */
    public void changeFragment(Fragment targetFragment, String popUpFragmentName) {
        currentFragment = targetFragment;
        if (popUpFragmentName == null || popUpFragmentName.isEmpty()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(popUpFragmentName)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                clearBackStack();
                changeFragment(new BuyerHomeFragment(), TAG);
                return true;
            case R.id.english_menu:
                mySharedPreference.insertString("user language","E");
                EnglishMenu();
                break;
            case R.id.hindi_menu:
                mySharedPreference.insertString("user language","H");
                HindiMenu();
                break;
            case R.id.marathi_menu:
                mySharedPreference.insertString("user language","M");
                MarathiMenu();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retitles eight drawer items from the English "emn_" strings; the news, manogat and terms
     * items keep their titles. If the NavigationView is not found nothing changes. Setting the
     * listener again keeps this activity as the handler.
     */
    private void EnglishMenu() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.mn_home).setTitle(getString(R.string.emn_home));
            menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.emn_profile));
            menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.emn_my_order));
            menu.findItem(R.id.mn_new_order).setTitle(getString(R.string.emn_new_order));
            menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.emn_chang_password));
            menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.emn_mn_feedback));
            menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.emn_abou_us));
            menu.findItem(R.id.mn_logout).setTitle(getString(R.string.emn_logout));
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    /**
     * Retitles the same eight items as EnglishMenu, using the Hindi "hmn_" strings.
     */
    private void HindiMenu() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.mn_home).setTitle(getString(R.string.hmn_home));
            menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.hmn_profile));
            menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.hmn_my_order));
            menu.findItem(R.id.mn_new_order).setTitle(getString(R.string.hmn_new_order));
            menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.hmn_chang_password));
            menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.hmn_mn_feedback));
            menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.hmn_abou_us));
            menu.findItem(R.id.mn_logout).setTitle(getString(R.string.hmn_logout));
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    /**
     * Retitles the same eight items as EnglishMenu, using the Marathi "mmn_" strings.
     */
    private void MarathiMenu() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.mn_home).setTitle(getString(R.string.mmn_home));
            menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.mmn_profile));
            menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.mmn_my_order));
            menu.findItem(R.id.mn_new_order).setTitle(getString(R.string.mmn_new_order));
            menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.mmn_chang_password));
            menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.mmn_mn_feedback));
            menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.mmn_abou_us));
            menu.findItem(R.id.mn_logout).setTitle(getString(R.string.mmn_logout));
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    /**
     * Compares the installed version name with the one the server reports. doInBackground posts to
     * the version-check URL on a worker thread and parses the reply; onPostExecute compares on the
     * main thread and may show VersionBox. The task starts only when isInternetAvailable is true;
     * otherwise a toast is shown and no check runs.
     */
    private void getVersion(final String app_name) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {


                    DefaultHttpClient client = new DefaultHttpClient();
                    // The URL is the Retrofit base URL plus a fixed path, so this client and the
                    // Retrofit calls reach the same server.
                    String getURL = ApiHelperClass.BASE_URL + "wser/common/versioncheck.php";


                    HttpPost post = new HttpPost(getURL);
                    HttpResponse httpResponse;
                    // The POST carries no body; the reply is read line by line as UTF-8 text.
                    httpResponse = client.execute(post);
                    Log.e("", "ver2 = " + httpResponse.toString());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));

                    String line = null;
                    String result = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        if (!line.trim().equals("")) {
                            // non-blank lines of the response are joined in result
                            result = result + line;

                        }
                    }
                    bufferedReader.close();
                    // The joined text must be one JSON object with a "version" string. For
                    // example, {"version":"1.2"} sets serverVersion to "1.2". Any parse or network error is
                    // caught and logged, and serverVersion keeps its previous value.
                    JSONTokener tokener = new JSONTokener(result);
                    JSONObject finalResult = new JSONObject(tokener);

                    serverVersion = finalResult.getString("version");
                    Log.e("ver2=>", finalResult.toString());
                    Log.e("ver2Variable=>", serverVersion);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("Exception", "Http Response : "
                            + e.getMessage() + "");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The task can finish after the activity has begun closing; returning here stops a
                // toast or dialog from being shown for a finishing activity.
                if (isFinishing()) return;

                try {
                    PackageInfo pInfo;
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // Only versionName takes part in the comparison; versionNumber is read and
                    // logged.
                    versionNumber = pInfo.versionCode;
                    versionName = pInfo.versionName;
                    Log.e("versionName", versionName + "ver2 = " + serverVersion);

                    Log.d(TAG, "onPostExecute:  " + serverVersion);
                    Log.d(TAG, "onPostExecute:  " + versionName);
                    Log.d(TAG, "onPostExecute:  " + versionNumber);
                    // The toast appears only when the names match and the app_name passed in
                    // differs from the app_name string resource.
                    if (versionName.equals(serverVersion) && !app_name.equals(getString(R.string.app_name))) {
                        Toast.makeText(getApplicationContext(), "Your App is Already Updated.", Toast.LENGTH_SHORT).show();
                    }

                    // This is a plain string comparison, not an ordering. "1.10" against "1.9"
                    // counts as different, and so does a server version older than the installed
                    // one. A failed check leaves serverVersion null and shows no dialog.
                    if (serverVersion != null && !versionName.equals(serverVersion)) {

                        VersionBox();
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };

        if (isInternetAvailable())
            task.execute();
        else {
            Toast.makeText(getApplicationContext(), "Internet service is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when an active network exists and reports both connected and available; no
     * active network gives false.
     */
    public boolean isInternetAvailable() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return (connec.getActiveNetworkInfo() != null
                && connec.getActiveNetworkInfo().isConnected() && connec
                .getActiveNetworkInfo().isAvailable());

    }

    /**
     * Shows the update prompt built from R.layout.update_application_popup. button1 only dismisses
     * it; button2 opens the store page for the id in the app_links string and then dismisses it.
     */
    private void VersionBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.update_application_popup, null);
        builder.setView(view);

        TextView button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The listeners are attached after show() and reach the same dialog through the final
        // reference.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The market: scheme is tried first; if no installed app handles it, the
                    // ActivityNotFoundException leads to the web store page for the same id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.app_links))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.app_links))));
                }
                dialog.dismiss();
            }
        });

    }


    /**
     * Sends the stored push token with the user id and session token. Results are only logged: a
     * non-200 code is not passed to SessionUtils and a failed call shows nothing, though no
     * network still shows a snackbar.
     */
    private void updateTokenWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Log.d(TAG, "updateTokenWS: user id "+userID);

                ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
                Call<CommonModelWithouSpace> call = apiWebservices.getUpdateTokenRes(userID, user_token,fcm_token);
                call.enqueue(new Callback<CommonModelWithouSpace>() {
                    @Override
                    public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                        CustomProgress.hideprogress();
                        request_code = response.code();
                        Log.d(TAG, "onResponse: request_codes " + request_code);

                        if (request_code == 200) {
                            updateModelRes = response.body();
                            if (updateModelRes != null) {
                                Log.d(TAG, "onResponse: updateProfileWS msg " + updateModelRes.getXmsg());
                                Log.d(TAG, "onResponse: updateProfileWS sts" + updateModelRes.getXsts());
                                if (updateModelRes.getXsts().equals("1")) {
                                    Log.d(TAG, "onResponse: token update sucess ");
                                } else {
                                    Log.d(TAG, "onResponse: token update failed ");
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


    /**
     * Asks the server to end the session for userID and user_token. Status "1" or not is only
     * logged, non-200 codes go to SessionUtils.statusCheck, and a failed call or no network shows
     * a snackbar.
     */
    public void getLogoutWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {

                ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
                Call<CommonModelWithouSpace> call = apiWebservices.getLogoutRes(userID, user_token);
                call.enqueue(new Callback<CommonModelWithouSpace>() {
                    @Override
                    public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                        CustomProgress.hideprogress();
                        request_code = response.code();
                        Log.d(TAG, "onResponse: request_code " + request_code);

                        if (request_code == 200) {
                            updateModelRes = response.body();
                            if (updateModelRes != null) {
                                Log.d(TAG, "onResponse: updateProfileWS msg " + updateModelRes.getXmsg());
                                Log.d(TAG, "onResponse: updateProfileWS sts" + updateModelRes.getXsts());
                                if (updateModelRes.getXsts().equals("1")) {
                                    Log.d(TAG, "onResponse: token update sucess ");
                                } else {
                                    Log.d(TAG, "onResponse: token update failed ");
                                }
                            }

                        } else {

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
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }
}
