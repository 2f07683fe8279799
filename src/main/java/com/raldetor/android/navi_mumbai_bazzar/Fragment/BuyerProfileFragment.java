/*
 * Shows and edits a buyer's profile: it loads the stored profile from the web service, fills the
 * form and the linked state, city and area spinners, and sends the edited values back. Loading
 * runs from getCustomerProfile to getSetData, which starts the state and area list requests;
 * getStateList also requests cities. After that, the user's choices in the state and city spinners
 * request the next level down. The cust_* fields and the id lists are shared state: network
 * callbacks and view listeners write them, and getProfileData reads them into the update request.
 * A picture taken with the camera or picked from the gallery is saved again as a JPEG file and
 * uploaded only after the profile update succeeds, and a successful save ends by replacing this
 * fragment with a fresh instance that reloads everything.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.BuyerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CityListModel;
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
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted in BuyerDashboardActivity, because the toolbar setup, the back-stack clearing and
 * the self-replacement after a save all cast getActivity() to that class.
 */
public class BuyerProfileFragment extends Fragment {
    /**
     * Serves both as the log tag and as the fragment tag passed to changeFragment when the screen
     * reloads itself after a save.
     */
    public static final String TAG = "BuyerProfileFragment";
    @BindView(R.id.imageViewProfile)
    CircleImageView imageViewProfile;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextEmpId)
    EditText editTextEmpId;
    @BindView(R.id.editTextMobileNo)
    EditText editTextMobileNo;
    @BindView(R.id.textViewDOB)
    TextView textViewDOB;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editTextBgroup)
    EditText editTextBgroup;
    @BindView(R.id.spinnerBldGroup)
    Spinner spinnerBldGroup;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    @BindView(R.id.spinnerArea)
    Spinner spinnerArea;
    @BindView(R.id.editTextPincode)
    EditText editTextPincode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linLayFooterControls)
    LinearLayout linLayFooterControls;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_permanent_address)
    LinearLayout llPermanentAddress;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.radioButtonMale)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    RadioButton radioButtonFemale;


    /**
     * Working copy of the profile. getSetData fills these from the server, the spinner and radio
     * listeners overwrite the ids and the gender, and getProfileData reads the text fields again
     * just before sending. An empty string means "not set", which is exactly what the validation
     * checks in getProfileData test for.
     */
    String cust_id = "", cust_name = "", cust_mobile = "", cust_email = "", cust_dob = "", cust_img = "",
            cust_add1 = "", cust_state_name1 = "",
            cust_city_name1 = "", cust_area_id1 = "", cust_pin1 = "",
            cust_area_name1 = "", cust_gender = "";
    /**
     * check_address is sent as P_SAMEAS and is never changed. The state and city ids start with
     * fixed defaults that getSetData overwrites with the profile's own ids. blood_group stays
     * empty until the profile loads or the user picks a group.
     */
    String check_address = "y", cust_state_id_1 = "21", cust_city_id1 = "638", extension = "", blood_group = "";
    /**
     * Each id list runs parallel to the name list shown in its spinner. Index 0 is a placeholder
     * whose id is "0", and index i+1 holds the i-th server entry, so a spinner position can index
     * the id list directly. For example, with two states the ids are ["0", first, second], and
     * position 2 gives the second state's id.
     */
    ArrayList<String> alStateIdList1 = new ArrayList<>();
    ArrayList<String> alStateNameList1 = new ArrayList<>();
    ArrayList<String> alCityIdList1 = new ArrayList<>();
    ArrayList<String> alCityNameList1 = new ArrayList<>();
    ArrayList<String> alAreaIdList1 = new ArrayList<>();
    ArrayList<String> alAreaNameList1 = new ArrayList<>();
    /**
     * Blood group choices shown in spinnerBldGroup. Index 0, "Select", is only a prompt, and the
     * listener never stores it in blood_group.
     */
    ArrayList<String> alBloodGroup = new ArrayList<>();
    Context mContext;
    View view;
    private File filePath;
    /**
     * Absolute path of the JPEG written by saveImage for the last camera or gallery pick. An empty
     * value means no new picture, and then updateProfileWS finishes without calling
     * uploadProfileImage. The value is also empty when saveImage fails.
     */
    private String picturePath = "";
    private String imgType = "jpg";
    private StateListModel stateModelRes;
    private CityListModel cityModelRes;
    private AreaListModel areaModelRes;
    /**
     * Formats the date picked in the dialog as day-month-year. With three y letters,
     * SimpleDateFormat still prints the whole year number, because only a count of exactly two
     * truncates it.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyy");
    private BuyerProfileModel profileModelRes;
    private MySharedPreference mySharedPreference;
    String userToken;
    String userId;
    /**
     * HTTP status of the most recent response. It is shared by all callbacks, so it is overwritten
     * by whichever request answers last.
     */
    private int request_code;
    private String extenstion = "", imageId = "", msg = "";
    private UpdateProfileModel profileupdateModelRes;

    /**
     * Both values are used as request codes for permission requests and for
     * startActivityForResult. onRequestPermissionsResult and onActivityResult branch on the same
     * numbers, so the two must stay distinct.
     */
    private int GALLERY = 1, CAMERA = 2;
    private static final String IMAGE_DIRECTORY = "/demonuts";
    private static final int RESULT_OK = 1;
    private static final int RESULT_CANCELED = 0;

    /**
     * Form fields for the update request. The map is rebuilt from scratch on every valid submit.
     */
    private HashMap<String, String> hm_customer_profile = new HashMap<>();

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    public BuyerProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buyer_profile, container, false);
        mContext = getActivity();
        // Views must be bound before setUpViews touches them. setUpViews also reads userId and
        // userToken, which getCustomerProfile sends, so the three calls must stay in this order.
        ButterKnife.bind(this, view);
        setUpViews();
        getCustomerProfile();
        return view;
    }

    /**
     * Sets the toolbar, reads the session values, fills the blood group spinner and installs the
     * listeners that write the shared cust_* fields.
     */
    private void setUpViews() {
        setHasOptionsMenu(true);
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setHasOptionsMenu(true);
        mContext = getActivity();

        mySharedPreference = new MySharedPreference(mContext);
        // Read once here and sent with every request in this fragment, including the update map.
        userId = mySharedPreference.getMyString("UserId");
        userToken = mySharedPreference.getMyString("User Token");

        alBloodGroup.add("Select");
        alBloodGroup.add("A+");
        alBloodGroup.add("A-");
        alBloodGroup.add("B+");
        alBloodGroup.add("B-");
        alBloodGroup.add("AB+");
        alBloodGroup.add("AB-");
        alBloodGroup.add("O+");
        alBloodGroup.add("O-");

        spinnerBldGroup.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item, alBloodGroup));

        spinnerBldGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt. Choosing it leaves blood_group as it was rather than
                // clearing it.
                if (position > 0) {
                    blood_group = alBloodGroup.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a state stores its id and reloads the city list for it. This also runs when
        // getStateList selects the saved state from code.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against the placeholder, which is also what the spinner reports right
                // after a new adapter is set.
                if (position > 0) {
                    cust_state_id_1 = alStateIdList1.get(position);
                    getCityList();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a city stores its id and reloads the areas for that city. The same thing
        // happens when getCityList restores the saved city.
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    cust_city_id1 = alCityIdList1.get(position);
                    getAreaList1Ws();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Area is the last level, so choosing one only stores its id for the submit.
        spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    cust_area_id1 = alAreaIdList1.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The gender buttons store "Male" or "Female" only when checked. These are the same
        // strings getSetData compares to restore the buttons.
        radioButtonMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cust_gender = "Male";
                }
            }
        });

        radioButtonFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cust_gender = "Female";
                }
            }
        });
    }

    /**
     * Fetches the profile for userId and userToken and, on success, hands it to getSetData, which
     * starts the rest of the loading chain.
     */
    private void getCustomerProfile() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // The progress shown here is hidden by the first callback to answer, including the
            // list callbacks that follow.
            CustomProgress.showProgress(mContext);
            ApiWebservices service = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<BuyerProfileModel> call = service.getCustProfileRes(userId, userToken);
            call.enqueue(new Callback<BuyerProfileModel>() {
                @Override
                public void onResponse(Call<BuyerProfileModel> call, Response<BuyerProfileModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // The form is filled only when the status is 200 and the body's status field
                    // is "1". A body with any other status shows the server message. A non-200
                    // status goes to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        profileModelRes = response.body();

                        // A null body with status 200 is ignored silently, and the form stays
                        // empty.
                        if (profileModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (profileModelRes.getXSts().equals("1")) {
                                getSetData(profileModelRes);
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileModelRes.getXMsg());
                            }
                        }

                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<BuyerProfileModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            // When offline, no request is made. The snackbar is the only feedback.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Copies the server profile into the shared fields and the views, then requests the location
     * lists so that the spinners can be restored to the saved ids.
     */
    private void getSetData(BuyerProfileModel profileModelRes) {
        cust_id = profileModelRes.getXCid();
        cust_name = profileModelRes.getXCname();
        cust_img = profileModelRes.getXCphoto();
        cust_add1 = profileModelRes.getXCaddr1();
        cust_pin1 = profileModelRes.getXCpin1();
        cust_state_id_1 = profileModelRes.getXCstate1();
        cust_state_name1 = profileModelRes.getXCstatenm1();
        cust_city_id1 = profileModelRes.getXCdist1();
        cust_city_name1 = profileModelRes.getXCdistnm1();
        cust_area_id1 = profileModelRes.getXCarea1();
        cust_area_name1 = profileModelRes.getXCareanm1();
        Log.d(TAG, "getSetData: cust_city_id1 " + cust_city_id1);
        cust_gender = profileModelRes.getXGender();
        cust_mobile = profileModelRes.getXMobile();
        cust_email = profileModelRes.getXEmail();
        cust_dob = profileModelRes.getXDateofbirth();
        blood_group = profileModelRes.getXbgroup();

        // When the profile has a photo, the image is loaded from the stored "buyer image path"
        // preference followed by the file name.
        if (!cust_img.equals("")) {
            Log.d(TAG, "getSetData: buyer_img " + cust_img);
            Log.d(TAG, "getSetData: buyer_img with path " + mySharedPreference.getMyString("buyer image path") + "" + cust_img);
            // Takes the existing image's extension, for example "photo.png" gives ".png" and then
            // "png". It is kept in extension, so P_EXT carries it even when no new picture is
            // picked.
            extension = cust_img.substring(cust_img.lastIndexOf("."));
            extension = extension.replace(".", "");

            ImageUtil.LoadprofileImg(mContext, mySharedPreference.getMyString("buyer image path") + "" + cust_img, imageViewProfile);
        }

        editTextFirstName.setText(cust_name);
        editTextMobileNo.setText(cust_mobile);
        textViewDOB.setText(cust_dob);
        editEmail.setText(cust_email);
        editTextBgroup.setText(blood_group);

        // There is no break, and a value with no match leaves the spinner on the "Select" prompt.
        for (int i = 0; i < alBloodGroup.size(); i++) {
            if (alBloodGroup.get(i).equals(blood_group)) {
                spinnerBldGroup.setSelection(i);
            }
        }

        // Any other value leaves both buttons unchecked, but cust_gender still holds it, so the
        // gender check in getProfileData sees the field as filled.
        if (cust_gender.equals("Male")) {
            radioButtonMale.setChecked(true);
        } else if (cust_gender.equals("Female")) {
            radioButtonFemale.setChecked(true);
        }

        editTextAddress.setText(cust_add1);
        editTextPincode.setText(cust_pin1);

        // Both requests start at once: the state list (which then also requests cities) and the
        // area list for the saved city. All three spinners then fill with the saved ids selected.
        getStateList();
        getAreaList1Ws();
    }

    /**
     * Loads the states into spinnerState and selects cust_state_id_1. After enqueueing, it always
     * goes on to request the cities.
     */
    private void getStateList() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiWebservices service = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<StateListModel> call = service.getStateListModel(userId, userToken);
            call.enqueue(new Callback<StateListModel>() {
                @Override
                public void onResponse(Call<StateListModel> call, Response<StateListModel> response) {
                    // Hides the progress that getCustomerProfile showed.
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        stateModelRes = response.body();

                        if (stateModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (stateModelRes.getXSts().equals("1")) {

                                // New lists replace the old ones before the adapter is built, so
                                // the state listener always indexes ids that match the names on
                                // screen.
                                alStateIdList1 = new ArrayList<>();
                                alStateNameList1 = new ArrayList<>();

                                // Placeholder entry, so server entries start at position 1.
                                alStateIdList1.add("0");
                                alStateNameList1.add("Select City");

                                for (int i = 0; i < stateModelRes.getXStateList().size(); i++) {
                                    alStateIdList1.add(stateModelRes.getXStateList().get(i).getXSid());
                                    alStateNameList1.add(stateModelRes.getXStateList().get(i).getXSname());
                                }

                                // Any exception from building the adapter or selecting, such as a
                                // missing context after the fragment left the screen, is only
                                // logged.
                                try {
                                    spinnerState.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_item, alStateNameList1));

                                    // Selects the saved state if its id is present. Selecting a
                                    // non-zero position reaches the state listener, which requests
                                    // the cities again.
                                    for (int i = 0; i < alStateIdList1.size(); i++) {
                                        if (alStateIdList1.get(i).equals(cust_state_id_1)) {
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
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }

        // Runs right after the call is queued, whatever the connection state or the outcome, using
        // the current cust_state_id_1. Cities therefore load alongside states instead of waiting
        // for them.
        getCityList();
    }

    /**
     * Loads the cities for cust_state_id_1 into spinnerCity. It is called from getStateList and
     * from the state listener, and it selects cust_city_id1 if present.
     */
    private void getCityList() {

        Log.d(TAG, "getCityList1: userId " + userId);
        Log.d(TAG, "getCityList1: cust_state_id_1 " + cust_state_id_1);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiWebservices service = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<CityListModel> call = service.getCityListModel(userId, userToken, cust_state_id_1);
            call.enqueue(new Callback<CityListModel>() {
                @Override
                public void onResponse(Call<CityListModel> call, Response<CityListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        cityModelRes = response.body();

                        if (cityModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            if (cityModelRes.getXSts().equals("1")) {

                                // Same rebuild as for states: new parallel lists with placeholder
                                // id "0" at index 0, so positions line up with the adapter.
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

                                    // Restoring the saved city reaches the city listener, which in
                                    // turn requests the areas for that city.
                                    for (int i = 0; i < alCityIdList1.size(); i++) {
                                        if (alCityIdList1.get(i).equals(cust_city_id1)) {
                                            spinnerCity.setSelection(i);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: null pointer for city list");
                                }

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
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Loads the areas for cust_city_id1 into spinnerArea. It is called from getSetData and from
     * the city listener, and it selects cust_area_id1 if present.
     */
    private void getAreaList1Ws() {

        Log.d(TAG, "getAreaList1Ws: userId " + userId);
        Log.d(TAG, "getAreaList1Ws: cust_city_id1 " + cust_city_id1);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            ApiWebservices service = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<AreaListModel> call = service.getAreaListModel(userId, userToken, cust_city_id1);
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

                                // Replaced before the adapter is set, so the area listener reads
                                // ids that match the names now shown.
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

                                    // Restoring the saved area only reaches the area listener,
                                    // which stores the id and starts no further request.
                                    for (int i = 0; i < alAreaIdList1.size(); i++) {
                                        if (alAreaIdList1.get(i).equals(cust_area_id1)) {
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
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Handles the three views bound by ButterKnife: submit, date of birth and profile picture.
     */
    @OnClick({R.id.imageViewProfile, R.id.textViewDOB, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                getProfileData();
                break;
            case R.id.textViewDOB:
                // A fresh Calendar is passed each time, so the dialog always opens at today's date
                // rather than the date already shown.
                showDatePickerDialog(Calendar.getInstance(), textViewDOB);
                break;

            case R.id.imageViewProfile: {
                selectImage();
            }
            break;
        }
    }

    /**
     * Opens a date picker that starts at the given calendar's date. On confirm, it writes the
     * chosen date into textViewDate using sdfDate.
     */
    private void showDatePickerDialog(final Calendar calendar, final TextView textViewDate) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
                // adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                textViewDate.setText(sdfDate.format(calendar.getTime()));
            }
        };

        new DatePickerDialog(getContext(), date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Offers camera or gallery. Each choice either launches its source directly or first requests
     * the missing permissions under the matching request code.
     */
    private void selectImage() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Action");
        String[] pictureDialogItems = {
                "Camera",
                "Gallery"
        };
        builder.setItems(pictureDialogItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The camera path first requires read storage to be granted,
                                // because saveImage later writes the photo to external storage.
                                if (isReadStorageAllowed()) {
                                    // Runtime checks apply from API 23. Below that, permissions
                                    // are granted at install time, so the camera opens directly.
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
                                    break;
                                }
                                // Reached only when read storage is missing. It asks for storage
                                // and camera together under CAMERA, so onRequestPermissionsResult
                                // opens the camera if the first permission is granted.
                                requestStoragePermission(CAMERA);

                                break;
                            case 1:
                                if (isReadStorageAllowed()) {
                                    // Picks from the system image collection. The result arrives
                                    // in onActivityResult under GALLERY.
                                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    startActivityForResult(Intent.createChooser(intent, "Choose a file"), GALLERY);

                                    return;
                                }
                                requestStoragePermission(GALLERY);
                                break;
                        }
                    }
                }
        );
        builder.show();
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. Write access and camera access are not tested here.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission(int reqcode) {
        // Requests read storage, write storage and camera in one dialog. The given code tells
        // onRequestPermissionsResult which source to open next.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, reqcode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is the first permission requested. That is read
        // storage for a storage request, and camera for the camera-only request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //Checking the request code of our request
        if (requestCode == GALLERY) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // After a grant, the gallery opens with ACTION_GET_CONTENT rather than the
                // ACTION_PICK used in selectImage. Both results are handled the same way under
                // GALLERY.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), GALLERY);
            } else {
                //Displaying a toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA) {
            // A grant here opens the camera immediately, without going back through selectImage.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA);
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the platform's Activity.RESULT_CANCELED, not the private constant with
        // the same name. Any other result code goes on to the branches below.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // The full image is decoded and written again by saveImage, so the later
                    // upload always sends a JPEG produced by this fragment, whatever the source
                    // format.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                    picturePath = saveImage(bitmap);
                    filePath = new File(picturePath);
                    imageViewProfile.setImageBitmap(bitmap);

                    Log.d(TAG, "onActivityResult: gallery " + filePath);
                    File file = new File(picturePath);
                    String fileName = file.getName();

                    // Takes the text after the last dot. saveImage names files "<millis>.jpg",
                    // giving "jpg". If saveImage returned "", lastIndexOf gives -1, substring(0)
                    // yields "", and the extension becomes empty.
                    extension = picturePath.substring(picturePath.lastIndexOf(".") + 1);
                    Log.d(TAG, "onActivityResult: gallery strFileName" + fileName);
                    Log.d(TAG, "onActivityResult: gallery picturePath" + picturePath);
                    Log.d(TAG, "onActivityResult: gallery extenstion " + extension);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA) {
            // Without an output URI, the capture intent returns only a small bitmap in the "data"
            // extra, and that bitmap is what gets shown and saved.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            imageViewProfile.setImageBitmap(thumbnail);
            picturePath = saveImage(thumbnail);

            Log.d(TAG, "onActivityResult: camera " + filePath);
            File file = new File(picturePath);
            String fileName = file.getName();

            extension = picturePath.substring(picturePath.lastIndexOf(".") + 1);
            Log.d(TAG, "onActivityResult: gallery strFileName" + fileName);
            Log.d(TAG, "onActivityResult: gallery picturePath" + picturePath);
            Log.d(TAG, "onActivityResult: gallery extenstion " + extension);
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 90, writes it to a folder named after the app_name
     * string at the external storage root, and returns the absolute path. On IOException it
     * returns "".
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // The folder is created when it is missing. The result of mkdirs is not checked, so a
        // failure surfaces as an IOException when the file is created.
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {

            wallpaperDirectory.mkdirs();
        }

        try {
            // Naming the file by the current time in milliseconds gives each save a new file
            // instead of overwriting the last one.
            File f = new File(wallpaperDirectory,
                    Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());

            // Registers the new file with the media scanner so that gallery apps can see it.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the editable fields, validates them in order and, if all checks pass, builds the
     * request map and calls updateProfileWS. Only the first failing check is reported, either as a
     * field error or as a snackbar.
     */
    private void getProfileData() {
        cust_name = editTextFirstName.getText().toString().trim();
        cust_mobile = editTextMobileNo.getText().toString().trim();
        cust_dob = textViewDOB.getText().toString().trim();
        cust_email = editEmail.getText().toString().trim();
        cust_add1 = editTextAddress.getText().toString().trim();
        cust_pin1 = editTextPincode.getText().toString().trim();

        Log.d(TAG, "getProfileData: userId " + userId);
        Log.d(TAG, "getProfileData: extension " + extension);
        Log.d(TAG, "getProfileData: cust_name " + cust_name);
        Log.d(TAG, "getProfileData: cust_add1 " + cust_add1);
        Log.d(TAG, "getProfileData: cust_state_id_1 " + cust_state_id_1);
        Log.d(TAG, "getProfileData: cust_city_id1 " + cust_city_id1);
        Log.d(TAG, "getProfileData: cust_area_id1 " + cust_area_id1);
        Log.d(TAG, "getProfileData: cust_pin1 " + cust_pin1);
        Log.d(TAG, "getProfileData: check_address " + check_address);
        Log.d(TAG, "getProfileData: cust_gender " + cust_gender);
        Log.d(TAG, "getProfileData: cust_mobile " + cust_mobile);
        Log.d(TAG, "getProfileData: cust_email " + cust_email);
        Log.d(TAG, "getProfileData: cust_dob " + cust_dob);
        Log.d(TAG, "getProfileData: cust_add2 " + cust_add1);
        Log.d(TAG, "getProfileData: cust_state_id_2 " + cust_state_id_1);
        Log.d(TAG, "getProfileData: cust_city_id2 " + cust_city_id1);
        Log.d(TAG, "getProfileData: cust_area_id2 " + cust_area_id1);
        Log.d(TAG, "getProfileData: cust_pin2 " + cust_pin1);
        Log.d(TAG, "getProfileData: blood_group " + blood_group);

        // Name and mobile errors are shown on the field itself and take the focus. Later failures
        // show a snackbar instead.
        if (cust_name.equals("")) {
            editTextFirstName.setError(getString(R.string.please_enter_full_name) + "");
            editTextFirstName.requestFocus();

        } else if (cust_mobile.equals("")) {
            editTextMobileNo.setError(getString(R.string.please_enter_mobile_number) + "");
            editTextMobileNo.requestFocus();
        } else if (cust_mobile.length() < 10) {
            editTextMobileNo.setError(getString(R.string.please_enter_valid_mobile_number) + "");
            editTextMobileNo.requestFocus();

        } else if (cust_email.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_enter_email_id) + "");

        } else if (!cust_email.matches(emailPattern)) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_enter_valid_email_id) + "");

        } else if (cust_gender.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_gender) + "");

        } else if (cust_add1.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_enter_address) + "");

        } else if (cust_area_id1.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_area) + "");

        } else if (cust_pin1.equals("")) {
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_enter_pin) + "");

        } else {
            Log.d(TAG, "validateAllData: userId " + userId);
            Log.d(TAG, "validateAllData: extension " + extension);
            Log.d(TAG, "validateAllData: cust_name " + cust_name);
            Log.d(TAG, "validateAllData: cust_add1 " + cust_add1);
            Log.d(TAG, "validateAllData: cust_state_id_1 " + cust_state_id_1);
            Log.d(TAG, "validateAllData: cust_city_id1 " + cust_city_id1);
            Log.d(TAG, "validateAllData: cust_area_id1 " + cust_area_id1);
            Log.d(TAG, "validateAllData: cust_pin1 " + cust_pin1);
            Log.d(TAG, "validateAllData: check_address " + check_address);
            Log.d(TAG, "validateAllData: cust_gender " + cust_gender);
            Log.d(TAG, "validateAllData: cust_mobile " + cust_mobile);
            Log.d(TAG, "validateAllData: cust_email " + cust_email);
            Log.d(TAG, "validateAllData: cust_dob " + cust_dob);
            Log.d(TAG, "validateAllData: cust_add2 " + cust_add1);
            Log.d(TAG, "validateAllData: cust_state_id_2 " + cust_state_id_1);
            Log.d(TAG, "validateAllData: cust_city_id2 " + cust_city_id1);
            Log.d(TAG, "validateAllData: cust_area_id2 " + cust_area_id1);
            Log.d(TAG, "validateAllData: cust_pin2 " + cust_pin1);
            Log.d(TAG, "validateAllData: blood_group " + blood_group);

            // The second address keys repeat the first address values, and P_SAMEAS is "y". Both
            // addresses therefore always go out identical.
            hm_customer_profile = new HashMap<>();
            hm_customer_profile.put("P_UID", userId);
            hm_customer_profile.put("P_TOKEN", userToken);
            // Either the extension of a newly picked picture or that of the existing profile
            // image, as set in getSetData.
            hm_customer_profile.put("P_EXT", extension);
            hm_customer_profile.put("P_FNAME", cust_name);
            hm_customer_profile.put("P_ADD1", cust_add1);
            hm_customer_profile.put("P_STATEID1", cust_state_id_1);
            hm_customer_profile.put("P_DISTID1", cust_city_id1);
            hm_customer_profile.put("P_AREAID1", cust_area_id1);
            hm_customer_profile.put("P_PIN1", cust_pin1);
            hm_customer_profile.put("P_SAMEAS", check_address);
            hm_customer_profile.put("P_GENDER", cust_gender);
            hm_customer_profile.put("P_MOBNO", cust_mobile);
            hm_customer_profile.put("P_EMAIL", cust_email);
            hm_customer_profile.put("P_DATEOFBIRTH", cust_dob);
            hm_customer_profile.put("P_ADD2", cust_add1);
            hm_customer_profile.put("P_STATEID2", cust_state_id_1);
            hm_customer_profile.put("P_DISTID2", cust_city_id1);
            hm_customer_profile.put("P_AREAID2", cust_area_id1);
            hm_customer_profile.put("P_PIN2", cust_pin1);
            hm_customer_profile.put("P_BG", blood_group);

            updateProfileWS(hm_customer_profile);
        }
    }

    /**
     * Sends the profile map. On success, it either finishes directly or hands off to
     * uploadProfileImage when a new picture was picked.
     */
    private void updateProfileWS(HashMap<String, String> hm_customer_profile) {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // This progress stays visible through the image upload and is hidden only at the end
            // of that step or on an error.
            CustomProgress.showProgress(mContext);
            ApiWebservices service = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<UpdateProfileModel> call = service.getUpdateBuyerProfileRes(hm_customer_profile);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        profileupdateModelRes = response.body();

                        if (profileupdateModelRes != null) {
                            Log.d(TAG, "onResponse: updateProfileWS msg " + profileupdateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: updateProfileWS sts" + profileupdateModelRes.getXsts());
                            Log.d(TAG, "onResponse: updateProfileWS id " + profileupdateModelRes.getXsid());
                            if (profileupdateModelRes.getXsts().equals("1")) {
                                // With no new picture, the save is complete here.
                                if (picturePath.equals("")) {
                                    CustomProgress.hideprogress();
                                    // The screen reloads by clearing the back stack and swapping
                                    // in a new instance. That instance fetches the profile again
                                    // and starts with an empty picturePath.
                                    CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessupdateprofile));
                                    ((BuyerDashboardActivity) getActivity()).clearBackStack();
                                    ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerProfileFragment(), BuyerProfileFragment.TAG);
                                } else {
                                    // The id returned by the update is passed to the upload, which
                                    // uses it to link the image to this profile.
                                    imageId = profileupdateModelRes.getXsid();
                                    uploadProfileImage(imageId);
                                }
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
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Uploads the saved picture through AllFileUploads and reports the result. On success, it
     * refreshes the dashboard and reopens this screen.
     */
    private void uploadProfileImage(String imageId) {
        Log.d(TAG, "uploadProfileImage: imageId " + imageId);
        Log.d(TAG, "uploadProfileImage: imageId " + picturePath);

        // The upload's returned text decides the outcome. Only "Could not upload" counts as
        // failure, and any other string is treated as success.
        msg = new AllFileUploads().upload(picturePath, "customer", ApiHelperClass.BASE_URL + "uploads/", imageId);
        Log.d(TAG, "uploadCustomerProfileImage: " + msg);

        if (msg.equals("Could not upload")) {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoupdateprofile) + "");
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessupdateprofile) + "");
            // The refresh waits 1000 ms, during which the success snackbar is on screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the fragment is no longer attached by then, the refresh is skipped.
                    // Otherwise the dashboard's user data is updated, the back stack is cleared
                    // and a fresh copy of this fragment is shown.
                    if (!isAdded()) return;

                    ((BuyerDashboardActivity) Objects.requireNonNull(getActivity())).setDasboardUserData();
                    ((BuyerDashboardActivity) getActivity()).clearBackStack();
                    ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerProfileFragment(), BuyerProfileFragment.TAG);
                }
            }, 1000);
        }
    }
}
