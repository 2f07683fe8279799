/*
 * Runs the seller dashboard: a navigation drawer whose items swap fragments into one container,
 * and a back key that works on a back stack kept at a single entry and returns to the home
 * fragment. onCreate reads the saved session from MySharedPreference and picks the first fragment
 * from the launch extras, or home when there are none. It then starts up to four background jobs:
 * a version check on an AsyncTask, an image-path fetch that chains into a profile fetch, and an
 * FCM token upload when a token is stored. The Retrofit callbacks write results back to shared
 * preferences, such as image base paths and the city that gates the areas screen, and fill in the
 * drawer header. Drawer titles come from one of three string sets, chosen by a stored language
 * code "E", "H" or "M".
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.app.AlertDialog;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.AboutUsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.AcceptedOrdersFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerFeedSuggFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.ChangePasswordFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.ManogatFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.NewsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerAreasFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerCategoriesFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerLicenceFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerProfileFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerbyerListFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.Model.ImagePathModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerProfileModel;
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

public class SellerDashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Its value "TAG" also names the home fragment's back-stack entry. onBackPressed compares
     * entry names with the literal "TAG", so changing this value would stop the exit prompt from
     * appearing on home.
     */
    public static final String TAG = "TAG";

    /**
     * The ButterKnife bindings are filled by ButterKnife.bind in onCreate. onCreate then assigns
     * toolbar, drawerLayout and navView again with findViewById on the same ids.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_tootgle)
    ImageView ivTootgle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Created in onCreate, which links the toolbar's home icon to the drawer.
     * onNavigationItemSelected asks it first before matching menu ids.
     */
    private ActionBarDrawerToggle toggle;
    Context mContext;
    public static SellerDashboardActivity dashboardActivity;
    /**
     * Response bodies are held in fields. Each callback overwrites its field, and updateModelRes
     * is shared by the token and logout callbacks.
     */
    private ImagePathModel imgModelRes;
    private SellerProfileModel profileModelRes;
    private CommonModelWithouSpace updateModelRes;
    /**
     * HTTP status shared by every Retrofit callback. Each onResponse sets it and reads it back
     * within the same run on the main thread, so one request's status is used only inside its own
     * callback.
     */
    private int request_code;
    private MySharedPreference mySharedPreference;

    /**
     * Drawer header views, looked up from header view 0 in onCreate and filled by
     * setDasboardUserData.
     */
    TextView tv_username, tvemail;
    /**
     * username, user_image and useremail are overwritten from the profile response. useremail
     * first holds the value from preferences.
     */
    String username, userphone, useremail, user_image, userimage, serverVersion;
    /**
     * Session values read once in onCreate. They are sent with every web-service call, and also
     * passed to LoginActivity on logout.
     */
    String userID, userrole, user_token, fcm_token, user_Log_id;
    ImageView iv_user;
    String app_name;
    /**
     * The last fragment passed to changeFragment.
     */
    private Fragment currentFragment;
    int versionNumber;
    String versionName;
    private CircleImageView civProfileImage;
    /**
     * Launch-extra values. They start as empty strings, and onCreate overwrites them with whatever
     * the extras hold, including null.
     */
    String isNtfc = "";
    String id = "";
    String type = "";
    ImageView ivToogle;

    private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, or the bindings find no
        // views.
        setContentView(R.layout.activity_dashboard_seller);
        ButterKnife.bind(this);
        mContext = SellerDashboardActivity.this;
        // Created before any preference reads below, and used by every callback later.
        mySharedPreference = new MySharedPreference(mContext);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        ivToogle = findViewById(R.id.iv_tootgle);
        // The toolbar's own image opens the drawer, in addition to the toggle icon set up further
        // down.
        ivToogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNavigationDrawer();
            }
        });

        // Index 0 is the first header declared on the NavigationView. The name, email and photo
        // views live inside that header, not in the activity layout.
        View navigationViewHeaderView = navView.getHeaderView(0);
        tv_username = navigationViewHeaderView.findViewById(R.id.textViewUsername);
        tvemail = navigationViewHeaderView.findViewById(R.id.textViewemail);
        civProfileImage = navigationViewHeaderView.findViewById(R.id.civProfileImage);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull only fails if no
        // action bar could be created.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);

        // The keys must match, character for character, those used when the session was saved,
        // including the spaces in "User Token" and "fcm key".
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");
        fcm_token  = mySharedPreference.getMyString("fcm key");

        Log.d(TAG, "onCreate: userID "+userID);
        Log.d(TAG, "onCreate: userphone "+userphone);
        Log.d(TAG, "onCreate: useremail "+useremail);
        Log.d(TAG, "onCreate: userrole "+userrole);

        // Extras decide the first screen. When extras exist but type matches none of the four
        // values, no fragment is added here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isNtfc=extras.getString("isNtfc");
            id=extras.getString("id");
            type=extras.getString("type");
            Log.d(TAG, "onCreate: isNtfc "+isNtfc);
            Log.d(TAG, "onCreate: type "+type);
            Log.d(TAG, "onCreate: type "+type);

            // For "order" and "allorder", the extra id is stored under "cat_name" before the list
            // fragment opens. "cancel" opens the same list without storing anything.
            if (type.equals("news")){
                clearBackStack();
                changeFragment(new NewsFragment(), "NewsFragment");
            }else if (type.equals("order")){
                mySharedPreference.insertString("cat_name",id);
                clearBackStack();
                changeFragment(new SellerbyerListFragment(),"SellerbyerListFragment");
            }else if (type.equals("allorder")){
                mySharedPreference.insertString("cat_name",id);
                clearBackStack();
                changeFragment(new SellerbyerListFragment(),"SellerbyerListFragment");
            }else if (type.equals("cancel")){
                clearBackStack();
                changeFragment(new SellerbyerListFragment(),"SellerbyerListFragment");
            }

        }else {
            // A plain launch shows home. Its entry is named TAG so that a later back press offers
            // to exit.
            clearBackStack();
            changeFragment(new SellerHomeFragment(), TAG);
        }
        // Passing app_name makes the comparison in onPostExecute equal, so the "Already Updated"
        // toast is never shown from this call.
        getVersion(getString(R.string.app_name));
        // getPath also starts the profile fetch when it returns, so both requests are queued from
        // here.
        getPath();


        // The drawer overrides only call super. The toggle draws the hamburger icon and handles
        // its taps.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        drawerLayout.addDrawerListener(toggle);

        // Syncs the icon with the drawer's current open or closed state. The listener must already
        // be added so that later changes keep the icon in step.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
        // A stored code of "E", "H" or "M" picks the title set. With no stored code the English
        // set is used, and any other code leaves the layout's own titles.
        String language = mySharedPreference.getMyString("user language");
        if (language!=null){
            if (language.equals("E")){
                EnglishMenu();
            } else if (language.equals("H")) {
                HindiMenu();
            } else if (language.equals("M")) {
                MarathiMenu();
            }
        }else {
            EnglishMenu();
        }

        // The token is uploaded only when one was stored. An empty string skips the call.
        if (!fcm_token.equals("")) {
            updateTokenWS();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Gives the drawer toggle the first chance at the item, so its own ids are consumed before
        // the drawer ids below.
        if (toggle.onOptionsItemSelected(menuItem)) {
            return true;
        }

        int id = menuItem.getItemId();

        // Each drawer branch clears the back stack before pushing its fragment, so onBackPressed
        // always sees exactly one entry.
        if (id == R.id.mn_home) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new SellerHomeFragment(), TAG);
            closeNavigationDrawer();
        } else if (id == R.id.mn_my_profile) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new SellerProfileFragment(), "SellerProfileFragment");
            closeNavigationDrawer();
        } else if (id == R.id.mn_my_license) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new SellerLicenceFragment(), "SellerLicenceFragment");
            closeNavigationDrawer();
        } else if (id == R.id.mn_my_areas) {
            // "User City" is written by setDasboardUserData from the profile response. Until a
            // value is stored, the areas screen is withheld and the profile prompt is shown
            // instead.
            String user_city = mySharedPreference.getMyString("User City");
            if (user_city != null) {
                menuItem.setChecked(true);
                clearBackStack();
                changeFragment(new SellerAreasFragment(), "SellerAreasFragment");
                closeNavigationDrawer();
            }else {
                openProfilePopup();
            }
        } else if (id == R.id.mn_my_categories) {
            menuItem.setChecked(true);
            clearBackStack();
            // The categories screen is pushed under the name "SellerLicenceFragment", so
            // onBackPressed handles it as that name and returns to home.
            changeFragment(new SellerCategoriesFragment(), "SellerLicenceFragment");
            closeNavigationDrawer();
        } else if (id == R.id.mn_my_order) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new SellerbyerListFragment(),"SellerbyerListFragment");
            closeNavigationDrawer();
        }else if (id == R.id.mn_acepted_order) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new AcceptedOrdersFragment(),"AcceptedOrdersFragment");
            closeNavigationDrawer();
        } else if (id == R.id.mn_change_password) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new ChangePasswordFragment(), "ChangePasswordFragment");
            closeNavigationDrawer();
        }else if (id == R.id.mn_manogats) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new ManogatFragment(), "ManogatFragment");
            closeNavigationDrawer();
        }else if (id == R.id.mn_terms) {
            menuItem.setChecked(true);
            clearBackStack();
            // Terms opens a separate activity. The back stack is cleared and home put back, so
            // the dashboard shows home on return.
            changeFragment(new SellerHomeFragment(), TAG);
            startActivity(new Intent(mContext, TermConditionActivity.class));
            closeNavigationDrawer();
        }else if (id == R.id.mn_about_us) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new AboutUsFragment(), "AboutUsFragment");
            closeNavigationDrawer();
        }else if (id == R.id.mn_feedback) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new BuyerFeedSuggFragment(), "BuyerFeedSuggFragment");
            closeNavigationDrawer();
        } else if (id == R.id.mn_news) {
            menuItem.setChecked(true);
            clearBackStack();
            changeFragment(new NewsFragment(), "NewsFragment");
            closeNavigationDrawer();
        }else if (id == R.id.mn_logout) {
            // Logout asks for confirmation first. "No" only cancels the dialog, and the menu item
            // is not checked either way.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("Exit");
            alertDialog.setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The session is cleared before the login screen starts (its logout extras
                            // tell the backend), and finish() removes the dashboard from the task.
                            mySharedPreference.clearsession();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("logout", "yes");
                            intent.putExtra("userid", userID);
                            intent.putExtra("token", user_token);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }
                    });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
        // Returning true marks the handled item as the drawer's selected item.
        return true;
    }

    public void openNavigationDrawer() {
        // Opens the drawer attached at the start edge, which is the left side in left-to-right
        // layouts.
        drawerLayout.openDrawer(Gravity.START);
    }
    public void closeNavigationDrawer() {
        // Closes every open drawer in the layout.
        drawerLayout.closeDrawers();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm=getSupportFragmentManager();
        // Every drawer path calls clearBackStack before changeFragment, which leaves exactly one
        // entry. Any other count gets the default back handling.
        if(fm.getBackStackEntryCount() == 1) {
            // The only entry's name is the one given to changeFragment. For example,
            // "NewsFragment" for news, or "TAG" for home.
            String tagname=fm.getBackStackEntryAt(0).getName();
            Log.d(TAG, "onBackPressed: "+tagname);
            // On home, back asks before finishing the activity. "No" keeps the current screen.
            if (tagname.equals("TAG")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setTitle("Exit");
                alertDialog.setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.show();
            }else {
                // Leaving any other screen queues a pop, clears the stack, and pushes home under
                // "TAG". For example, back from "NewsFragment" leaves one entry named "TAG", so
                // the next back press shows the exit dialog. A name not listed below gets only the
                // pop, with no home fragment pushed.
                fm.popBackStack();
                clearBackStack();
                if (tagname.equals("AcceptedOrdersFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                } else if (tagname.equals("SellerbyerListFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("SellerProfileFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }
                else if (tagname.equals("ChangePasswordFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("BuyerFeedSuggFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("AboutUsFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }
                else if (tagname.equals("SellerAreasFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("SellerLicenceFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("SellerLicenceFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("ManogatFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }else if (tagname.equals("NewsFragment")) {
                    changeFragment(new SellerHomeFragment(), TAG);
                    getSupportActionBar().setTitle(R.string.app_name);
                }
            }
        } else {
            // An empty stack, or one with more than one entry, uses the default handling. On an
            // empty stack that closes the activity.
            super.onBackPressed();
        }
    }


    /**
     * popBackStack is asynchronous, so getBackStackEntryCount stays the same during the loop and
     * one pop is queued per entry. For example, three entries queue three pops. A transaction
     * committed afterwards by changeFragment runs after those pops.
     */
    public void clearBackStack(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Replaces whatever is in the container with the target fragment. A non-empty name also
     * records a back-stack entry under that name, which onBackPressed reads later.
     */
    public void changeFragment(Fragment targetFragment,String name) {
        currentFragment = targetFragment;
        // With a null or empty name the replace is committed but never added to the back stack, so
        // onBackPressed would count no entry for it.
        if(name !=null && !name.isEmpty()){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(name)
                    .commitAllowingStateLoss();
        }else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getPath() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // Requests the image base paths for this user's session.
            Call<ImagePathModel> call = ApiHelperClass.getClient().create(ApiWebservices.class).getImageListRes(userID,user_token);
            call.enqueue(new Callback<ImagePathModel>() {
                @Override
                public void onResponse(Call<ImagePathModel> call, Response<ImagePathModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code "+request_code);
                    if (request_code == 200) {
                        imgModelRes = response.body();
                        if (imgModelRes != null) {
                            Log.d(TAG, "onResponse: "+imgModelRes.getXMsg());
                            Log.d(TAG, "onResponse: "+imgModelRes.getXSts());
                            // "1" in the status field marks success. Any other value shows the
                            // server's message in a snackbar.
                            if (imgModelRes.getXSts().equals("1")) {
                                // Each base path is stored under its own key. Other code joins a
                                // path with a file name to build an image address, as
                                // setDasboardUserData does with "seller boy image path".
                                mySharedPreference.insertString("Menu image path", imgModelRes.getXMimgPath() );
                                mySharedPreference.insertString("seller boy image path", imgModelRes.getXDimgPath() );
                                mySharedPreference.insertString("buyer image path", imgModelRes.getXCimgPath() );
                                mySharedPreference.insertString("offer image path", imgModelRes.getXOimgPath() );
                                mySharedPreference.insertString("Fimage path", imgModelRes.getXFimgPath() );
                                mySharedPreference.insertString("Menu Card IMAGEPATH", imgModelRes.getXMcImages() );
                                mySharedPreference.insertString("tiffin path", imgModelRes.getXTiffImages() );
                                mySharedPreference.insertString("licence path", imgModelRes.getXWallPath() );

                                Log.d(TAG, "getImagePath: getXMimgPath "+imgModelRes.getXMimgPath());
                                Log.d(TAG, "getImagePath: getXDimgPath "+imgModelRes.getXDimgPath());
                                Log.d(TAG, "getImagePath: getXCimgPath "+imgModelRes.getXCimgPath());
                                Log.d(TAG, "getImagePath: getXOimgPath "+imgModelRes.getXOimgPath());
                                Log.d(TAG, "getImagePath: getXFimgPath "+imgModelRes.getXFimgPath());
                                Log.d(TAG, "getImagePath: getxMcImages "+imgModelRes.getXMcImages());
                                Log.d(TAG, "getImagePath: getXTiffImages "+imgModelRes.getXTiffImages());

                            }else {
                                CustomSnackBar.showErrorSnackbar(llMain, SellerDashboardActivity.this, imgModelRes.getXMsg());
                            }
                        }
                    } else {
                        // Any status other than 200 is handed to SessionUtils.statusCheck along
                        // with the code.
                        SessionUtils.statusCheck(llMain, SellerDashboardActivity.this, request_code);
                        Log.d(TAG, "onResponse: image delete "+request_code);
                    }
                }

                @Override
                public void onFailure(Call<ImagePathModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: "+t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, SellerDashboardActivity.this, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
        // Runs on every call, whether or not the network check passed and without waiting for the
        // response above. The profile request is therefore queued right after the image-path
        // request.
        setDasboardUserData();
    }

    public void setDasboardUserData(){
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // Fetches the seller profile, which fills the drawer header and stores the city.
            Call<SellerProfileModel> call = ApiHelperClass.getClient().create(ApiWebservices.class).getSelerProfileModel(userID,user_token);
            call.enqueue(new Callback<SellerProfileModel>() {
                @Override
                public void onResponse(Call<SellerProfileModel> call, Response<SellerProfileModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code "+request_code);
                    if (request_code == 200) {
                        profileModelRes = response.body();
                        if (profileModelRes != null) {
                            Log.d(TAG, "onResponse: "+profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: "+profileModelRes.getXSts());
                            if (profileModelRes.getXSts().equals("1")) {
                                username = profileModelRes.getXDname();
                                user_image = profileModelRes.getXDphoto();
                                useremail = profileModelRes.getXEmail();
                                // Storing the district here is what later lets the areas menu item
                                // open its fragment.
                                mySharedPreference.insertString("User City",profileModelRes.getXDdist1());

                                tv_username.setText("Hi "+username);
                                tvemail.setText(useremail);
                                // An empty photo name skips loading. Otherwise the address is the
                                // stored base path plus the file name, for example "p/" + "a.jpg"
                                // gives "p/a.jpg". The base path read here is whatever value is
                                // stored when this response arrives.
                                if(!user_image.equals("")){
                                    ImageUtil.LoadprofileImg(mContext,mySharedPreference.getMyString("seller boy image path")+user_image,civProfileImage);
                                }

                            }else {
                                CustomSnackBar.showErrorSnackbar(llMain, SellerDashboardActivity.this, profileModelRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, SellerDashboardActivity.this, request_code);
                        Log.d(TAG, "onResponse: image delete "+request_code);

                    }
                }

                @Override
                public void onFailure(Call<SellerProfileModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: "+t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, SellerDashboardActivity.this, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * The prompt cannot be cancelled and has only a positive button. Its one way out opens the
     * profile screen on a cleared back stack, where the seller can fill in the missing city.
     */
    public void openProfilePopup() {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle(R.string.update_profile)
                .setMessage(R.string.message_update_profile)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        clearBackStack();
                        changeFragment(new SellerProfileFragment(), "SellerProfileFragment");

                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the toolbar menu that holds the three language choices handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home icon resets to the home fragment, using the same clear-then-push
            // order as the drawer.
            case android.R.id.home:
                clearBackStack();
                changeFragment(new SellerHomeFragment(), TAG);

                return true;
            case R.id.english_menu:

                // The choice is saved before the titles change, so the next onCreate picks the
                // same title set. After the switch, the language cases fall through to the
                // superclass.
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
     * Looks up the NavigationView again, sets every drawer title from its string set, then sets
     * this activity as the item listener again.
     */
    private void EnglishMenu() {
        final NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu drawer_menu = navigationView.getMenu();
            drawer_menu.findItem(R.id.mn_home).setTitle(getString(R.string.emn_home));
            drawer_menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.emn_profile));
            drawer_menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.emn_my_order));
            drawer_menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.emn_chang_password));
            drawer_menu.findItem(R.id.mn_news).setTitle(getString(R.string.emn_news));
            drawer_menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.emn_mn_feedback));
            drawer_menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.emn_abou_us));
            drawer_menu.findItem(R.id.mn_logout).setTitle(getString(R.string.emn_logout));
            drawer_menu.findItem(R.id.mn_terms).setTitle(getString(R.string.emn_termscodition));
            drawer_menu.findItem(R.id.mn_manogats).setTitle(getString(R.string.emn_manogat));
            drawer_menu.findItem(R.id.mn_my_license).setTitle(getString(R.string.emn_my_licence));
            drawer_menu.findItem(R.id.mn_my_areas).setTitle(getString(R.string.emn_my_areas));
            drawer_menu.findItem(R.id.mn_my_categories).setTitle(getString(R.string.emn_my_categories));
            drawer_menu.findItem(R.id.mn_acepted_order).setTitle(getString(R.string.emn_my_acepted_order));
            navigationView.setNavigationItemSelectedListener(this);

        }
    }
    /**
     * Same steps as EnglishMenu, using the second string set.
     */
    private void HindiMenu() {
        final NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu drawer_menu = navigationView.getMenu();
            drawer_menu.findItem(R.id.mn_home).setTitle(getString(R.string.hmn_home));
            drawer_menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.hmn_profile));
            drawer_menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.hmn_my_order));
            drawer_menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.hmn_chang_password));
            drawer_menu.findItem(R.id.mn_news).setTitle(getString(R.string.hmn_news));
            drawer_menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.hmn_mn_feedback));
            drawer_menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.hmn_abou_us));
            drawer_menu.findItem(R.id.mn_logout).setTitle(getString(R.string.hmn_logout));
            drawer_menu.findItem(R.id.mn_terms).setTitle(getString(R.string.hmn_termscodition));
            drawer_menu.findItem(R.id.mn_manogats).setTitle(getString(R.string.hmn_manogat));
            drawer_menu.findItem(R.id.mn_my_license).setTitle(getString(R.string.hmn_my_licence));
            drawer_menu.findItem(R.id.mn_my_areas).setTitle(getString(R.string.hmn_my_areas));
            drawer_menu.findItem(R.id.mn_my_categories).setTitle(getString(R.string.hmn_my_categories));
            drawer_menu.findItem(R.id.mn_acepted_order).setTitle(getString(R.string.hmn_my_acepted_order));
            navigationView.setNavigationItemSelectedListener(this);



        }
    }
    /**
     * Same steps, using the third string set. For the terms and manogats items, setTitle is called
     * twice, and the second call is the title that stays.
     */
    private void MarathiMenu() {
        final NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu drawer_menu = navigationView.getMenu();
            drawer_menu.findItem(R.id.mn_home).setTitle(getString(R.string.mmn_home));
            drawer_menu.findItem(R.id.mn_my_profile).setTitle(getString(R.string.mmn_profile));
            drawer_menu.findItem(R.id.mn_my_order).setTitle(getString(R.string.mmn_my_order));
            drawer_menu.findItem(R.id.mn_change_password).setTitle(getString(R.string.mmn_chang_password));
            drawer_menu.findItem(R.id.mn_news).setTitle(getString(R.string.mmn_news));
            drawer_menu.findItem(R.id.mn_feedback).setTitle(getString(R.string.mmn_mn_feedback));
            drawer_menu.findItem(R.id.mn_about_us).setTitle(getString(R.string.mmn_abou_us));
            drawer_menu.findItem(R.id.mn_logout).setTitle(getString(R.string.mmn_logout));
            drawer_menu.findItem(R.id.mn_terms).setTitle(getString(R.string.hmn_logout));
            drawer_menu.findItem(R.id.mn_manogats).setTitle(getString(R.string.hmn_logout));
            drawer_menu.findItem(R.id.mn_terms).setTitle(getString(R.string.mmn_termscodition));
            drawer_menu.findItem(R.id.mn_manogats).setTitle(getString(R.string.mmn_manogat));
            drawer_menu.findItem(R.id.mn_my_license).setTitle(getString(R.string.mmn_my_licence));
            drawer_menu.findItem(R.id.mn_my_areas).setTitle(getString(R.string.mmn_my_areas));
            drawer_menu.findItem(R.id.mn_my_categories).setTitle(getString(R.string.mmn_my_categories));
            drawer_menu.findItem(R.id.mn_acepted_order).setTitle(getString(R.string.mmn_my_acepted_order));
            navigationView.setNavigationItemSelectedListener(this);

        }
    }

    // Fetches the latest published version and offers an update when it differs from the installed one
    private void getVersion(String app_name) {
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // so only the latter touches views and dialogs.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // A plain POST with no body to the version-check path on the API base address.
                    HttpPost httpPost = new HttpPost(ApiHelperClass.BASE_URL + "wser/common/versioncheck.php");

                    HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);

                    Log.e("", "ver2 = " + httpResponse.toString());
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8")
                    );

                    String streamData = "";
                    String line;

                    // Concatenates every non-blank line with no separator. The reader drops the
                    // line breaks, so a reply spread over several lines still forms one JSON
                    // string.
                    while ((line = in.readLine()) != null) {
                        if (!line.trim().equals("")) {
                            streamData = streamData + line;
                        }
                    }
                    in.close();
                    JSONTokener tokener = new JSONTokener(streamData);
                    JSONObject finalResult = new JSONObject(tokener);
                    // A missing "version" key throws and is caught below. serverVersion is a field, so it
                    // keeps its earlier value, which is null on the first run.
                    serverVersion = finalResult.getString("version");

                    Log.e("ver2=>", finalResult.toString());
                    Log.e("ver2Variable=>", serverVersion);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("Exception", "Http Response : " + e.getMessage());

                }


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Skips all UI work when the activity is already closing, so no dialog is shown on
                // a finishing window.
                if (isFinishing()) return;

                try {
                    PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionNumber = pinfo.versionCode;
                    versionName = pinfo.versionName;
                    Log.e("versionName", versionName + "ver2 = " + serverVersion);
                    Log.d(TAG, "onPostExecute:  "+serverVersion);
                    Log.d(TAG, "onPostExecute:  "+versionName);
                    Log.d(TAG, "onPostExecute:  "+versionNumber);

                    // Compares the installed versionName with the server string by exact text
                    // equality. "1.0" and "1.0.0" count as different.
                    if (versionName.equals(serverVersion)) {
                        // The toast shows only when a caller passes something other than the app
                        // name. The onCreate call always passes the app name.
                        if (!app_name.equals(getString(R.string.app_name))) {
                            Toast.makeText(getApplicationContext(), "Your App is Already Updated.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // A failed check leaves serverVersion null and shows no dialog.
                    if (serverVersion != null && !versionName.equals(serverVersion)) {
                        VersionBox();
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        };

        // The task is started only when isInternetAvailable reports a connection. Otherwise a long
        // toast is shown and no check is made.
        if (isInternetAvailable()) {
            task.execute();
        } else {
            Toast.makeText(getApplicationContext(), "Internet service is not available", Toast.LENGTH_LONG).show();

        }
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The null test comes
        // first so that the two later calls are made only on a real object.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable();
    }

    private void VersionBox() {
        androidx.appcompat.app.AlertDialog.Builder builder;

        // Builds the update dialog with the app's own theme and a custom layout holding the two
        // buttons.
        builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.MyDialogTheme);

        View view = getLayoutInflater().inflate(R.layout.update_application_popup, null);
        builder.setView(view);
        TextView button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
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
                    // Tries the store app's market URI first. If no installed app handles it,
                    // ActivityNotFoundException switches to the store's web page for the same
                    // package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getString(R.string.app_links))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getString(R.string.app_links))));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the stored FCM token along with the session, so the backend can reach this device. The
     * outcome is only logged, and the user sees nothing unless the network is down.
     */
    private void updateTokenWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {

            Log.d(TAG, "updateTokenWS: user id "+userID);
            Call<CommonModelWithouSpace> call = ApiHelperClass.getClient().create(ApiWebservices.class).getUpdateTokenRes(userID, user_token , fcm_token);
            call.enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_codes "+request_code);
                    if (request_code == 200) {
                        updateModelRes = response.body();
                        if (updateModelRes != null) {
                            Log.d(TAG, "onResponse: updateProfileWS msg " + updateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: updateProfileWS sts" + updateModelRes.getXsts());
                            // "1" means the token was accepted. Both outcomes are written to the
                            // log only.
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
     * Tells the backend to end this session. Like the other calls, it needs userID and user_token
     * to have been read in onCreate.
     */
    public void getLogoutWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Call<CommonModelWithouSpace> call = ApiHelperClass.getClient().create(ApiWebservices.class).getLogoutRes(userID,user_token);
            call.enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code "+request_code);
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
                        // A non-200 status goes through SessionUtils.statusCheck, as in getPath
                        // and setDasboardUserData.
                        SessionUtils.statusCheck(llMain, SellerDashboardActivity.this, request_code);
                        Log.d(TAG, "onResponse: image delete "+request_code);
                    }

                }

                @Override
                public void onFailure(Call<CommonModelWithouSpace> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: "+t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, SellerDashboardActivity.this, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }


}
