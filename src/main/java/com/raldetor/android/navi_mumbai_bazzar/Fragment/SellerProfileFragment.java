/*
 * Shows a seller's stored profile in an editable form and sends the edited values back to the
 * server. setUpViews reads the user id and token from shared preferences and starts
 * getSellerProfile. When that succeeds, getSetData fills the fields and then starts the state and
 * area list requests, and each state selection starts a city list request. The spinner listeners,
 * the pickers and the loaders all write to the same string fields, and getProfileData reads those
 * fields back on submit. updateProfileWS posts the form and, when a new picture was picked, hands
 * the server's returned id to uploadProfileImage before the fragment replaces itself with a fresh
 * instance.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.SellerCategoriesListAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CityListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.StateListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.UpdateProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.AllFileUploads;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;
import com.raldetor.android.navi_mumbai_bazzar.Utils.LocationFinder;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every network callback here runs on the main thread, because Retrofit's enqueue delivers results
 * there on Android, so the shared fields are never written from two threads at once.
 */
public class SellerProfileFragment extends Fragment {

    /**
     * Tags the log lines and is also the fragment tag passed to changeFragment when the screen
     * reloads after a successful save.
     */
    public static final String TAG = "SellerProfileFragment";
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.radioButtonMale)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    RadioButton radioButtonFemale;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    /**
     * Holds the HTTP status of whichever response arrived last; every callback overwrites it
     * before reading it.
     */
    private int request_code;
    Context mContext;
    MySharedPreference mySharedPreference;
    View view;
    /**
     * userID and user_token are filled in setUpViews and sent with every request in this class.
     */
    String username, userphone, useremail, userimage, user_image,blood_group, userrole, userID, user_token, user_Log_id;
    SellerCategoriesListAdapter sellerCategoriesListAdapter;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextMobileNo)
    EditText editTextMobileNo;
    @BindView(R.id.textViewDOB)
    TextView textViewDOB;
    @BindView(R.id.TextviewEmpNo)
    TextView TextviewEmpNo;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.textViewDOJ)
    TextView textViewDOJ;
    @BindView(R.id.spinnerMarStatus) Spinner spinnerMarStatus;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.ll_permanent_address)
    LinearLayout llPermanentAddress;
    @BindView(R.id.editTextPincode)
    EditText editTextPincode;
    @BindView(R.id.spinnerArea)
    Spinner spinnerArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linLayFooterControls)
    LinearLayout linLayFooterControls;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    private SellerCategoryListModel modelRes;
    private SellerProfileModel profileModelRes;
    private StateListModel stateModelRes;
    private CityListModel cityModelRes;
    private AreaListModel areaModelRes;
    private UpdateProfileModel profileupdateModelRes;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_getLocation)
    Button btnGetLocation;
    @BindView(R.id.tvuploadimg)
    TextView tvuploadimg;
    @BindView(R.id.tvuploadlicence)
    TextView tvuploadlicence;
    @BindView(R.id.imageViewProfile)
    CircleImageView imageViewProfile;
    @BindView(R.id.rvDataarea)
    RecyclerView rvDataarea;
    @BindView(R.id.spinnerBldGroup) Spinner spinnerBldGroup;
    ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list = new ArrayList<>();
    /**
     * Holds the comma-joined id string built by setArrayData; it starts empty and only changes
     * when that method receives a non-empty list.
     */
    String catListId = "";

    private HashMap<String, String> hm_customer_profile = new HashMap<>();
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * extension is set from the server photo name in getSetData or from a freshly saved picture in
     * onActivityResult, and is sent as P_EXT.
     */
    String imageId = "", extension = "";
    String extension1 = "";
    /**
     * picturePath is the absolute path of the JPEG written by saveImage; empty means no new
     * picture, which makes updateProfileWS skip the upload.
     */
    String picturePath = "", picturePath1 = "", msg = "";
    /**
     * The state and city ids start non-empty so that requests have a value before the profile
     * arrives; getSetData replaces them with the server's values.
     */
    String d_boyEmp_no, d_boy_id = "", d_boy_name = "", d_boyComp_id, d_boy_mobile = "", d_boy_email = "", d_boy_dob = "", d_boy_doj = "", d_boy_img = "", d_boy_add1 = "", d_boy_state_id_1 = "21", d_boy_state_name1 = "", d_boy_city_id1 = "638", d_boy_areaid ="", d_boy_city_name1 = "", d_boy_mar_status = "", d_boy_pin1 = "", d_boy_gender = "";

    /**
     * Each id list runs parallel to its name list. Index 0 holds the placeholder id "0", and
     * spinner position i maps to id i, so both lists must keep the same length and order.
     */
    ArrayList<String> alCityIdList1 = new ArrayList<>();
    ArrayList<String> alCityNameList1 = new ArrayList<>();
    ArrayList<String> alStateIdList1 = new ArrayList<>();
    ArrayList<String> alStateNameList1 = new ArrayList<>();
    ArrayList<String> alAreaIdList1 = new ArrayList<>();
    ArrayList<String> alAreaNameList1 = new ArrayList<>();
    /**
     * Index 0 holds "Select", which the blood group listener ignores.
     */
    ArrayList<String> alBloodGroup = new ArrayList<>();
    @BindView(R.id.editTextEmpId)
    EditText editTextEmpId;
    /**
     * Both values serve as permission request codes and as startActivityForResult codes, so
     * onRequestPermissionsResult and onActivityResult branch on the same numbers.
     */
    private int GALLERY = 1, CAMERA = 2;
    private File filePath;
    /**
     * Request code for the location permission request. onRequestPermissionsResult has no branch
     * for it, so a grant only takes effect when the location button is tapped again.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 100;
    /**
     * Same value as the platform's Activity.RESULT_CANCELED, which onActivityResult compares
     * against.
     */
    private static final int RESULT_CANCELED = 0;

    /**
     * With SimpleDateFormat, three y letters print the full year. Day 5 with month index 2 becomes
     * "05-03-" followed by the year digits.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyy");
    private String imgType = "jpg";
    private String upload_flag = "";
    /**
     * Loaded from the profile, replaced by the location button, and sent as P_LAT, P_LANG and
     * P_LLADDR.
     */
    private String shop_lat = "";
    private String shop_long= "";
    private String shop_address = "";
    double latitude,longitude;
    /**
     * Reset at the start of each getAddress call, so it only ever holds the latest address.
     */
    private StringBuilder result;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_seller_profile, container, false);
        mContext = getActivity();
        // Binding must come before setUpViews, which uses the bound views straight away.
        ButterKnife.bind(this, view);


        setUpViews();

        return view;
    }
    /**
     * Loads the stored session values, sets the toolbar, starts the profile request and attaches
     * the listeners that keep the id fields in step with the spinners and radio buttons.
     */
    private void setUpViews() {
        mContext = getActivity();
        // Profile and list requests all read userID and user_token, so these reads must come
        // before getSellerProfile.
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");


        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        // The request is asynchronous and its callback runs on a later main-thread turn, so the
        // listeners attached below are already in place when getSetData fills the spinners.
        getSellerProfile();

        // Fills the blood group choices before the adapter is created; getSetData later matches
        // the server value against these strings.
        alBloodGroup.add("Select");
        alBloodGroup.add("A+");
        alBloodGroup.add("A-");
        alBloodGroup.add("B+");
        alBloodGroup.add("B-");
        alBloodGroup.add("AB+");
        alBloodGroup.add("AB-");
        alBloodGroup.add("O+");
        alBloodGroup.add("O-");
        spinnerBldGroup.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, alBloodGroup));
        // Position 0 is the placeholder and is ignored. setAdapter and the programmatic
        // setSelection in getStateList both fire this listener, so selecting the saved state also
        // loads its cities.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    d_boy_state_id_1 = alStateIdList1.get(position);
                    getCityList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only records the id; picking a city does not reload the area list.
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    d_boy_city_id1 = alCityIdList1.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Records the chosen area id, read by the preselection loop in getAreaList1Ws.
        spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    d_boy_areaid = alAreaIdList1.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Choosing "Select" leaves blood_group at its earlier value, so a loaded blood group
        // cannot be cleared from the spinner.
        spinnerBldGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    blood_group = alBloodGroup.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The buttons share radioGroupGender, so at most one is checked and d_boy_gender follows
        // the last checked one. Unchecking does nothing, since the other button's check sets the
        // new value.
        radioButtonMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    d_boy_gender = "Male";
                }
            }
        });

        radioButtonFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    d_boy_gender = "Female";
                }
            }
        });
    }

    /**
     * Shows the progress dialog and fetches the profile for the stored user. On status "1",
     * getSetData fills the form and hides the dialog. Server errors, non-200 codes and transport
     * failures hide it and show a message.
     */
    private void getSellerProfile() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            Retrofit retrofit = ApiHelperClass.getClient();
            ApiWebservices service = retrofit.create(ApiWebservices.class);
            // User id and token are the only parameters; the server decides which profile to
            // return from them.
            Call<SellerProfileModel> call = service.getSelerProfileModel(userID, user_token);
            call.enqueue(new Callback<SellerProfileModel>() {
                @Override
                public void onResponse(Call<SellerProfileModel> call, Response<SellerProfileModel> response) {
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        profileModelRes = response.body();
                        if (profileModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            // "1" in the status field marks success; any other value carries a
                            // message that is shown as an error.
                            if (profileModelRes.getXSts().equals("1")) {
                                getSetData(profileModelRes);
                            } else {
                                CustomProgress.hideprogress();
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileModelRes.getXMsg());
                            }
                        }
                    } else {
                        // Non-200 codes go to SessionUtils.statusCheck along with the view used
                        // for snackbars.
                        CustomProgress.hideprogress();
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SellerProfileModel> call, Throwable t) {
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
     * Copies the response into the shared fields, shows them in the views, starts the state and
     * area requests, then hides the progress dialog without waiting for those requests.
     */
    private void getSetData(SellerProfileModel profileModelRes) {
        // These fields are the source for the form and for the ids sent back on submit, so the
        // spinner listeners and getProfileData build on what is stored here.
        d_boy_id = profileModelRes.getXDid();
        d_boy_name = profileModelRes.getXDname();
        d_boyComp_id = profileModelRes.getXCompid();
        d_boy_img = profileModelRes.getXDphoto();
        d_boy_add1 = profileModelRes.getXDaddr1();
        d_boy_pin1 = profileModelRes.getXDpin1();
        d_boy_state_id_1 = profileModelRes.getXDstate1();
        d_boy_state_name1 = profileModelRes.getXDstatenm1();
        d_boy_city_id1 = profileModelRes.getXDdist1();
        d_boy_city_name1 = profileModelRes.getXDdistnm1();
        d_boy_gender = profileModelRes.getXGender();
        d_boy_mar_status = profileModelRes.getXMstatus();
        d_boy_mobile = profileModelRes.getXMobile();
        d_boy_email = profileModelRes.getXEmail();
        d_boy_dob = profileModelRes.getXDateofbirth();
        d_boy_doj = profileModelRes.getXDateofjoin();
        // Stored as sent; the loop below can only select it if it equals one of the list strings
        // exactly.
        blood_group = profileModelRes.getXbldgroup();
        shop_lat = profileModelRes.getXlate();
        shop_long = profileModelRes.getXlang();
        shop_address = profileModelRes.getXlladdr();

        Log.d(TAG, "getSetData: cust_img " + d_boy_img);
        // The name must contain a dot for the extension step. "shop.png" gives lastIndexOf
        // pointing at ".png", and removing the dot leaves "png".
        if (!d_boy_img.equals("")) {
            Log.d(TAG, "getSetData: cust_img " + mySharedPreference.getMyString("seller boy image path") + d_boy_img);
            extension = d_boy_img.substring(d_boy_img.lastIndexOf("."));
            extension = extension.replace(".", "");
            // The full URL is the prefix stored under "seller boy image path" joined directly to
            // the file name, with no separator added.
            ImageUtil.LoadprofileImg(mContext, mySharedPreference.getMyString("seller boy image path")+d_boy_img, imageViewProfile);

        }
        editTextName.setText(d_boy_name);

        editTextMobileNo.setText(d_boy_mobile);
        textViewDOB.setText(d_boy_dob);
        TextviewEmpNo.setText(d_boyEmp_no);
        editTextEmail.setText(d_boy_email);
        textViewDOJ.setText(d_boy_doj);
        tvLocation.setText(shop_address);
        // The blood group strings are unique, so at most one index matches; no match leaves the
        // spinner at "Select".
        for (int i = 0; i < alBloodGroup.size(); i++) {
            if (alBloodGroup.get(i).equals(blood_group)) {
                spinnerBldGroup.setSelection(i);
            }
        }
        // Values other than "Male" or "Female" leave both buttons unchecked. The field keeps the
        // server value, and if that value is empty, submit asks for a gender.
        if (d_boy_gender.equals("Male")) {
            radioButtonMale.setChecked(true);
        } else if (d_boy_gender.equals("Female")) {
            radioButtonFemale.setChecked(true);
        }
        // Only the spinner position is set; the map sent in getProfileData always has an empty
        // P_MSTATUS.
        if (d_boy_mar_status.equals("Married")) {
            spinnerMarStatus.setSelection(1);
        } else if (d_boy_mar_status.equals("UnMarried")) {
            spinnerMarStatus.setSelection(2);
        }


        editTextAddress.setText(d_boy_add1);
        editTextPincode.setText(d_boy_pin1);
        // Both requests run at the same time. The area request uses the city id just copied from
        // the profile, and the state response starts the city request through the state listener.
        getStateList();
        getAreaList1Ws();

        // Hidden here right after the two requests start, so the lists may still be loading while
        // the form is usable.
        CustomProgress.hideprogress();
    }

    /**
     * Fetches all states, rebuilds the state lists with a placeholder first, binds the state
     * spinner and selects the state id held in d_boy_state_id_1.
     */
    private void getStateList() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Retrofit retrofit = ApiHelperClass.getClient();
            ApiWebservices service = retrofit.create(ApiWebservices.class);
            Call<StateListModel> call = service.getStateListModel(userID, user_token);
            call.enqueue(new Callback<StateListModel>() {
                @Override
                public void onResponse(Call<StateListModel> call, Response<StateListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        // The progress dialog was already hidden at the start of this callback, so
                        // no branch below needs to hide it.
                        stateModelRes = response.body();
                        if (stateModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (stateModelRes.getXSts().equals("1")) {
                                // New list objects replace the old ones. The listeners read the
                                // fields at call time, so they always index into the current
                                // lists.
                                alStateIdList1 = new ArrayList<>();
                                alStateNameList1 = new ArrayList<>();
                                // Placeholder entry at index 0 keeps spinner positions aligned
                                // with list indexes for the real states.
                                alStateIdList1.add("0");
                                alStateNameList1.add("Select City");
                                for (int i = 0; i < stateModelRes.getXStateList().size(); i++) {
                                    alStateIdList1.add(stateModelRes.getXStateList().get(i).getXSid());
                                    alStateNameList1.add(stateModelRes.getXStateList().get(i).getXSname());
                                }
                                // Rebinds the city spinner to whatever city lists are held right
                                // now and selects the held city id; getCityList replaces both once
                                // its response arrives.
                                spinnerCity.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, alCityNameList1));

                                for (int i = 0; i < alCityIdList1.size(); i++) {
                                    if (alCityIdList1.get(i).equals(d_boy_city_id1)) {
                                        spinnerCity.setSelection(i);
                                    }
                                }
                                // getContext() returns null once the fragment is detached, and the
                                // catch keeps a late callback from crashing the app in that case.
                                try {
                                    spinnerState.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, alStateNameList1));
                                    // A match calls setSelection, which fires the state listener
                                    // and so requests that state's cities.
                                    for (int i = 0; i < alStateIdList1.size(); i++) {
                                        if (alStateIdList1.get(i).equals(d_boy_state_id_1)) {
                                            spinnerState.setSelection(i);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: null pointer for state list");
                                }
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, stateModelRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<StateListModel> call, Throwable t) {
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
     * Fetches the cities of d_boy_state_id_1, rebuilds the city lists with a placeholder first and
     * selects d_boy_city_id1 if the new list contains it. Otherwise the spinner keeps the position
     * setAdapter gave it.
     */
    private void getCityList() {
        Log.d(TAG, "getCityList1: userId "+userID);
        Log.d(TAG, "getCityList1: cust_state_id_1 "+d_boy_state_id_1);

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Retrofit retrofit = ApiHelperClass.getClient();
            ApiWebservices service = retrofit.create(ApiWebservices.class);
            // Reads the state id at call time, so it sees the id the state listener has just
            // stored.
            Call<CityListModel> call = service.getCityListModel(userID, user_token, d_boy_state_id_1);
            call.enqueue(new Callback<CityListModel>() {
                @Override
                public void onResponse(Call<CityListModel> call, Response<CityListModel> response) {
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        cityModelRes = response.body();
                        if (cityModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (cityModelRes.getXSts().equals("1")) {
                                // Fresh lists replace the old ones wholesale, keeping the id and
                                // name lists the same length.
                                alCityIdList1 = new ArrayList<>();
                                alCityNameList1 = new ArrayList<>();
                                alCityIdList1.add("0");
                                alCityNameList1.add("Select City");
                                for (int i = 0; i < cityModelRes.getXCityList().size(); i++) {
                                    alCityIdList1.add(cityModelRes.getXCityList().get(i).getXSid());
                                    alCityNameList1.add(cityModelRes.getXCityList().get(i).getXSname());
                                }
                                try {
                                    spinnerCity.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, alCityNameList1));
                                    // Matches by id, not name. For a state that does not contain
                                    // the held city id, nothing is selected.
                                    for (int i = 0; i < alCityIdList1.size(); i++) {
                                        if (alCityIdList1.get(i).equals(d_boy_city_id1)) {
                                            spinnerCity.setSelection(i);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: null pointer for city list");
                                }
                                // Hides the dialog only after a successful list; the error
                                // branches in this callback do not touch it.
                                CustomProgress.hideprogress();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, cityModelRes.getXMsg());
                            }
                        }
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<CityListModel> call, Throwable t) {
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
     * Fetches the areas of the held city and rebuilds the area lists with a placeholder first. It
     * is only called from getSetData, so the areas follow the profile's city, not later city
     * picks.
     */
    private void getAreaList1Ws() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            Retrofit retrofit = ApiHelperClass.getClient();
            ApiWebservices service = retrofit.create(ApiWebservices.class);
            // Reads d_boy_city_id1 at call time, which getSetData has just set from the profile.
            Call<AreaListModel> call = service.getAreaListModel(userID, user_token, d_boy_city_id1);
            call.enqueue(new Callback<AreaListModel>() {
                @Override
                public void onResponse(Call<AreaListModel> call, Response<AreaListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        areaModelRes = response.body();
                        if (areaModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (areaModelRes.getXSts().equals("1")) {
                                alAreaIdList1 = new ArrayList<>();
                                alAreaNameList1 = new ArrayList<>();
                                alAreaIdList1.add("0");
                                alAreaNameList1.add("Select Area");
                                for (int i = 0; i < areaModelRes.getXAreaList().size(); i++) {
                                    alAreaIdList1.add(areaModelRes.getXAreaList().get(i).getXAid());
                                    alAreaNameList1.add(areaModelRes.getXAreaList().get(i).getXAname());
                                }
                                try {
                                    spinnerArea.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, alAreaNameList1));
                                    // d_boy_areaid is empty until the user picks an area, so on
                                    // the first load no entry matches and the placeholder stays
                                    // shown.
                                    for (int i = 0; i < alAreaIdList1.size(); i++) {
                                        if (alAreaIdList1.get(i).equals(d_boy_areaid)) {
                                            spinnerArea.setSelection(i);
                                        }
                                    }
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
    }


    /**
     * Joins the given ids into one comma-separated string; an empty list leaves catListId as it
     * was.
     */
    public void setArrayData(ArrayList<String> alIdList) {
        if (alIdList.size() > 0) {
            // List toString gives "[3, 7]"; removing spaces and brackets leaves "3,7". Spaces
            // inside an id are removed too.
            catListId = alIdList.toString().replace(" ", "").replace("[", "").replace("]", "").trim();
            Log.d(TAG, "setArrayData: CustomerListId data " + catListId);
        }
    }


    /**
     * ButterKnife routes clicks on these five views to this method, one case per view id.
     */
    @OnClick({R.id.textViewDOB, R.id.btn_submit, R.id.imageViewProfile,
            R.id.btn_getLocation, R.id.tvuploadlicence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewDOB:
                // The picker opens on the current date, and the chosen date is written into
                // textViewDOB in sdfDate's format.
                showDatePickerDialog(Calendar.getInstance(), textViewDOB);
                break;
            case R.id.btn_submit:
                getProfileData();
                break;
            case R.id.imageViewProfile:
                upload_flag = "profile";
                selectImage();
                break;
            case R.id.btn_getLocation:
                // If any location permission is missing, it is requested and this tap ends without
                // a location.
                if (!checkAndRequestPermissions()) {
                    break;
                }
                if (isLocationEnabled(mContext)) {
                    // The coordinates are read right after getLocation() and turned into a
                    // one-line address by getAddress.
                    LocationFinder lc = new LocationFinder(mContext);
                    lc.getLocation();
                    latitude = lc.getLatitude();
                    longitude = lc.getLongitude();
                    String address = getAddress(latitude, longitude);
                    // Stored as text for the request map; a latitude of 12.5 becomes "12.5".
                    shop_lat = String.valueOf(latitude);
                    shop_long = String.valueOf(longitude);
                    shop_address = address;
                    Log.d(TAG, "onViewClicked: latitude " + latitude);
                    Log.d(TAG, "onViewClicked: latitude " + longitude);
                    Log.d(TAG, "onViewClicked: address " + address);
                    tvLocation.setText(address);

                }
                else {
                    // Offers the system location settings screen. Nothing here re-checks on
                    // return, so the user taps the button again afterwards.
                    new AlertDialog.Builder(mContext)
                            .setTitle("GPS settings")
                            .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                            .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which){
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    mContext.startActivity(intent);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which){
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
                break;
            case R.id.tvuploadlicence:
                upload_flag = "doc";
                selectImage();
                break;
        }
    }

    /**
     * Reads the text fields into the shared fields, then checks them in a fixed order. The first
     * failing check shows its message and stops. Only when all pass is the request map built and
     * sent.
     */
    private void getProfileData() {
        d_boy_name = editTextName.getText().toString().trim();
        d_boy_mobile = editTextMobileNo.getText().toString().trim();
        d_boy_dob = textViewDOB.getText().toString().trim();
        d_boy_email = editTextEmail.getText().toString().trim();
        d_boy_doj = textViewDOJ.getText().toString().trim();
        d_boy_add1 = editTextAddress.getText().toString().trim();
        d_boy_pin1 = editTextPincode.getText().toString().trim();
        // Field errors use setError plus focus; gender and address failures use a snackbar
        // instead.
        if (d_boy_name.equals("")) {
            editTextName.setError("" + getString(R.string.please_enter_full_name));
            editTextName.requestFocus();
        } else if (d_boy_mobile.equals("")) {
            editTextMobileNo.setError("" + getString(R.string.please_enter_mobile_number));
            editTextMobileNo.requestFocus();
        } else if (d_boy_mobile.length() < 10) {
            editTextMobileNo.setError("" + getString(R.string.please_enter_valid_mobile_number));
            editTextMobileNo.requestFocus();
        } else if (d_boy_email.equals("")) {
            editTextEmail.setError("" + getString(R.string.please_enter_email_id));
            editTextEmail.requestFocus();
        } else if (!d_boy_email.matches(emailPattern)) {
            editTextEmail.setError("" + getString(R.string.please_enter_valid_email_id));
            editTextEmail.requestFocus();
        } else if (d_boy_gender.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.please_select_gender));
        } else if (d_boy_add1.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.please_enter_address));
        } else if (d_boy_pin1.equals("")) {
            editTextPincode.setError("" + getString(R.string.please_enter_pin));
            editTextPincode.requestFocus();
        } else {
            // A new map on each submit keeps keys from an earlier attempt from carrying over.
            hm_customer_profile = new HashMap<>();
            hm_customer_profile.put("P_UID", userID);
            hm_customer_profile.put("P_TOKEN", user_token);
            // Carries the extension of either the server photo or the newly picked picture,
            // whichever was set last.
            hm_customer_profile.put("P_EXT", extension);
            hm_customer_profile.put("P_FNAME", d_boy_name);
            hm_customer_profile.put("P_ADD", d_boy_add1);
            // State and city ids come from the profile or from later spinner choices, through the
            // listeners.
            hm_customer_profile.put("P_STATEID", d_boy_state_id_1);
            hm_customer_profile.put("P_DISTID", d_boy_city_id1);
            hm_customer_profile.put("P_PIN", d_boy_pin1);
            hm_customer_profile.put("P_GENDER", d_boy_gender);
            hm_customer_profile.put("P_MOBNO", d_boy_mobile);
            hm_customer_profile.put("P_EMAIL", d_boy_email);
            hm_customer_profile.put("P_DATEOFBIRTH", d_boy_dob);
            hm_customer_profile.put("P_JOINDATE", d_boy_doj);
            hm_customer_profile.put("P_BG", blood_group);
            // P_SIMG and P_MSTATUS are always sent empty.
            hm_customer_profile.put("P_SIMG", "");
            hm_customer_profile.put("P_MSTATUS", "");
            hm_customer_profile.put("P_LAT", shop_lat);
            hm_customer_profile.put("P_LANG", shop_long);
            hm_customer_profile.put("P_LLADDR", shop_address);

            Log.d(TAG, "validateAllData: userId " + userID);
            Log.d(TAG, "validateAllData: extension " + extension);
            Log.d(TAG, "validateAllData: d_boy_name " + d_boy_name);
            Log.d(TAG, "validateAllData: d_boy_add1 " + d_boy_add1);
            Log.d(TAG, "validateAllData: d_boy_state_id_1 " + d_boy_state_id_1);
            Log.d(TAG, "validateAllData: d_boy_city_id1 " + d_boy_city_id1);
            Log.d(TAG, "validateAllData: d_boy_pin1 " + d_boy_pin1);
            Log.d(TAG, "validateAllData: d_boy_gender " + d_boy_gender);
            Log.d(TAG, "validateAllData: d_boy_mobile " + d_boy_mobile);
            Log.d(TAG, "validateAllData: d_boy_email " + d_boy_email);
            Log.d(TAG, "validateAllData: d_boy_dob " + d_boy_dob);
            Log.d(TAG, "validateAllData: d_boy_doj " + d_boy_doj);
            Log.d(TAG, "validateAllData: catListId " + catListId);
            Log.d(TAG, "validateAllData: P_BG " + blood_group);
            Log.d(TAG, "validateAllData: P_LAT " + shop_lat);
            Log.d(TAG, "validateAllData: P_LANG " + shop_long);
            Log.d(TAG, "validateAllData: P_LLADDR " + shop_address);

            // The map is passed in as an argument, though it is also kept in the field
            // hm_customer_profile.
            updateProfileWS(hm_customer_profile);
        }
    }

    /**
     * Posts the profile map. On status "1" it either finishes at once, when there is no new
     * picture, or uploads the picture under the id the server returns. It then stores the city id
     * in preferences.
     */
    private void updateProfileWS(HashMap<String, String> hm_customer_profile) {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            Retrofit retrofit = ApiHelperClass.getClient();
            ApiWebservices service = retrofit.create(ApiWebservices.class);
            Call<UpdateProfileModel> call = service.getUpdateSellerProfileRes(hm_customer_profile);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Only HTTP 200 is read as a body; other codes go to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        profileupdateModelRes = response.body();
                        if (profileupdateModelRes != null) {
                            Log.d(TAG, "onResponse: updateProfileWS msg " + profileupdateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: updateProfileWS sts" + profileupdateModelRes.getXsts());
                            Log.d(TAG, "onResponse: updateProfileWS id " + profileupdateModelRes.getXsid());

                            // A "1" status means the text fields were saved; a picture, if any, is
                            // still to be sent.
                            if (profileupdateModelRes.getXsts().equals("1")) {
                                // No new picture: the dialog is hidden, the activity's dashboard
                                // data is refreshed, the back stack is cleared and a new instance
                                // of this fragment is shown, which loads the saved profile again.
                                if (picturePath.equals("")) {
                                    CustomProgress.hideprogress();
                                    CustomSnackBar.showSucessSnackbar(llMain, mContext, "" + getString(R.string.sucessupdateprofile));
                                    ((SellerDashboardActivity) getActivity()).setDasboardUserData();
                                    ((SellerDashboardActivity) getActivity()).clearBackStack();
                                    ((SellerDashboardActivity) getActivity()).changeFragment(new SellerProfileFragment(), TAG);
                                }
                                else {
                                    // The returned id is passed on so the uploaded file is tied to
                                    // it.
                                    imageId = profileupdateModelRes.getXsid();
                                    uploadProfileImage(imageId);
                                }
                                // Runs after either branch, so the city is stored whether or not a
                                // picture upload follows.
                                mySharedPreference.insertString("User City", d_boy_city_id1);
                            } else {
                                CustomProgress.hideprogress();
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileupdateModelRes.getXmsg());
                            }
                        }
                    } else {
                        CustomProgress.hideprogress();
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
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
     * Uploads picturePath to BASE_URL plus "uploads/" under the given id, and treats the exact
     * text "Could not upload" as failure and any other result as success. The message is read
     * right after the call, so the call's return value is the outcome.
     */
    private void uploadProfileImage(String imageId) {
        Log.d(TAG, "uploadProfileImage: imageId " + imageId);
        Log.d(TAG, "uploadProfileImage: imageId " + picturePath);
        msg = new AllFileUploads().upload(picturePath, "aduser",
                ApiHelperClass.BASE_URL + "uploads/", imageId);
        Log.d(TAG, "uploadCustomerProfileImage: " + msg);
        // Only this exact string counts as failure; an empty or other message is taken as success.
        if (msg.equals("Could not upload")) {
            picturePath = "";
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedtoupdateprofile));
        } else {
            // Clearing the path in both branches means a later submit without a new picture skips
            // the upload.
            picturePath = "";
            CustomProgress.hideprogress();
            CustomSnackBar.showSucessSnackbar(llMain, mContext, "" + getString(R.string.sucessupdateprofile));
            // The one-second delay lets the success snackbar show before the fragment is replaced.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            // If the fragment has left its activity during the delay,
                            // getActivity() would be null, so the reload is skipped.
                            if (!isAdded()) return;
                            ((SellerDashboardActivity) getActivity()).setDasboardUserData();
                            ((SellerDashboardActivity) getActivity()).clearBackStack();
                            ((SellerDashboardActivity) getActivity()).changeFragment(new SellerProfileFragment(), TAG);
                        }
                    },
                    1000);
        }
    }
    /**
     * Shows a date dialog that starts on the given calendar's date. On confirm it writes the
     * picked day into that calendar and into the text view through sdfDate.
     */
    private void showDatePickerDialog(Calendar calendar, TextView textView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar.MONTH both count months from 0, so the value
                        // goes straight through; the formatter prints month 2 as "03".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        textView.setText(sdfDate.format(calendar.getTime()));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
    /**
     * Offers Camera (index 0) or Gallery (index 1). Each path first makes sure storage read access
     * is granted; if it is not, it requests it and lets onRequestPermissionsResult continue.
     */
    private void selectImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Action");
        String[] items = {"Camera", "Gallery"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (isReadStorageAllowed()) {
                        // From API 23 on, camera access is checked at runtime; below that,
                        // install-time grants are enough.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);
                            } else {
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(cameraIntent, CAMERA);
                            }
                        } else {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, CAMERA);
                        }
                    } else {
                        // Requested under the CAMERA code, so a grant of the first permission in
                        // the request (storage read) opens the camera.
                        requestStoragePermission(CAMERA);
                    }
                } else if (which == 1) {
                    // With storage access granted, this path ends here after starting the picker.
                    if (isReadStorageAllowed()) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.setType("image/*");
                        startActivityForResult(Intent.createChooser(galleryIntent, "Choose a file"), GALLERY);
                        return;
                    }
                    // Requested under the GALLERY code, so the result handler opens a picker when
                    // storage read is granted.
                    requestStoragePermission(GALLERY);
                }
            }
        });
        builder.show();
    }
    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted.
     */
    private boolean isReadStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    /**
     * Asks for storage read, storage write and camera together, using the caller's request code so
     * the result handler knows which picker to open.
     */
    private void requestStoragePermission(int req) {

        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage read is listed first, so grantResults[0] in the answer refers to it.
        requestPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, req);
    }

    /**
     * Only the first grant result is checked. It is the camera permission after the request at
     * CAMERA in selectImage, and storage read after requestStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This picker uses ACTION_GET_CONTENT, while the direct gallery path uses ACTION_PICK;
        // both come back under the GALLERY code.
        if (requestCode == GALLERY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), GALLERY);
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA) {
            // A grant for the CAMERA code starts image capture directly, without checking storage
            // again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA);
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Saves the chosen or captured image as a new local JPEG, shows it in the profile view and
     * records its path and extension for the next submit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera leaves picturePath and extension unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        //If user selects image from gallery
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // Decodes the full image from the returned content URI; an IOException only
                    // shows "Failed!" and keeps the previous path.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                    // Every picture is copied through saveImage, so picturePath always ends in
                    // ".jpg". If saveImage returns "", the extension step below also gives "", and
                    // no upload happens.
                    picturePath = saveImage(bitmap);
                    filePath = new File(picturePath);
                    imageViewProfile.setImageBitmap(bitmap);
                    Log.d(TAG, "onActivityResult: gallery " + filePath);
                    String strFileName = new File(picturePath).getName();
                    // For "/x/123.jpg" this gives "jpg"; for an empty path, lastIndexOf returns
                    // -1, plus one gives 0, and the result is "".
                    extension = picturePath.substring(picturePath.lastIndexOf(".") + 1);
                    Log.d(TAG, "onActivityResult: gallery strFileName" + strFileName);
                    Log.d(TAG, "onActivityResult: gallery picturePath" + picturePath);
                    Log.d(TAG, "onActivityResult: gallery extenstion " + extension);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap in the
            // "data" extra, so the saved file is that small image.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            imageViewProfile.setImageBitmap(thumbnail);
            // Unlike the gallery branch, filePath is not updated here; only picturePath and
            // extension change.
            picturePath = saveImage(thumbnail);

            Log.d(TAG, "onActivityResult: camera " + filePath);
            String strFileName = new File(picturePath).getName();
            extension = picturePath.substring(picturePath.lastIndexOf(".") + 1);
            Log.d(TAG, "onActivityResult: gallery strFileName" + strFileName);
            Log.d(TAG, "onActivityResult: gallery picturePath" + picturePath);
            Log.d(TAG, "onActivityResult: gallery extenstion " + extension);
        }
    }

    /**
     * Writes the bitmap as a JPEG into a folder named after the app under external storage, asks
     * the media scanner to index it and returns its absolute path. On an IOException it returns
     * "".
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 90 of 100; the whole file is built in memory before anything is written.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // mkdirs creates any missing parent folders; its result is not checked, so a failure shows
        // up as an IOException below.
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            // Named by the current time in milliseconds, for example "123456789.jpg", so files
            // saved at different milliseconds never share a name.
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Lets the system media index pick up the new file; the scan runs in the background
            // with no callback.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            // The absolute path is what onActivityResult stores as picturePath.
            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only after an IOException, so callers get an empty path.
        return "";
    }
    /**
     * Returns true when both location permissions are already granted. Otherwise it requests the
     * missing ones under REQUEST_ID_MULTIPLE_PERMISSIONS and returns false, so the caller stops
     * for this tap.
     */
    private boolean checkAndRequestPermissions() {
        int locationPermission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationPermission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (locationPermission2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // An empty list means nothing is missing and no dialog is shown.
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    /**
     * Reports whether device location is switched on. It uses the location mode from KitKat on and
     * the allowed-providers string on older versions.
     */
    public static boolean isLocationEnabled(Context context) {
        // Any mode other than OFF counts as enabled; a missing setting counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // A non-empty provider list means at least one location provider is allowed.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return (!TextUtils.isEmpty(locationProviders));
        }
    }
    /**
     * Looks up at most one address for the coordinates and returns its first address line. It
     * returns "" when there is no match or when the lookup throws an IOException.
     */
    private String getAddress(double lat, double lng) {
        Log.d(TAG, "getAddress: ");
        result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            // The platform Geocoder call blocks until it answers, and this method is called from
            // the click handler on the main thread.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);

                result.append(address.getAddressLine(0));

                Log.d(TAG, "getAddress: " + result);
            }
            Log.d(TAG, "getAddress: ");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        // The result is empty unless an address was appended above, so the location text view may
        // be set to "".
        return result.toString();
    }
}
