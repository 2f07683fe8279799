/*
 * Shows the seller's licence image and lets the seller upload one when none is on file. On view
 * creation it reads the user id and token from shared preferences and fetches the seller profile.
 * getSetData caches every profile field, then either loads the stored licence through Picasso or
 * reveals the upload and submit buttons. Upload lets the user take or pick a photo, which
 * onActivityResult saves as a JPEG into picturePath. Submit resends the cached profile with the
 * new extension, uploads the file under the returned id, and on success reopens this fragment.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.Manifest;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.raldetor.android.navi_mumbai_bazzar.Model.CityListModel;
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
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hosting activity must be SellerDashboardActivity, because several methods cast getActivity()
 * to it for the action bar, the profile popup and fragment switching.
 */
public class SellerLicenceFragment extends Fragment {
    public static final String TAG = "SellerLicenceFragment";
    View view;
    Context mContext;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.imageViewProfile)
    ImageView imageViewProfile;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Response of the update call; its id (getXsid) becomes the name under which the image file is
     * uploaded.
     */
    private UpdateProfileModel profileupdateModelRes;
    /**
     * Request parameters for the update call, rebuilt on each submit so no key from an earlier
     * submit lingers.
     */
    private HashMap<String, String> hm_customer_profile = new HashMap<>();
    private StateListModel stateModelRes;
    private CityListModel cityModelRes;
    private SellerProfileModel profileModelRes;
    private MySharedPreference mySharedPreference;
    /**
     * user_token is read from the preference key "User Token" and is sent with both the profile
     * fetch and the update.
     */
    String useremail, userphone, username, userimage, userrole, user_token, user_Log_id, user_image, userID;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * Last HTTP status, shared by both callbacks; 200 means there is a body to inspect, and
     * anything else goes to SessionUtils.statusCheck.
     */
    private int request_code;
    /**
     * extension holds the licence file's extension without the dot, taken either from the stored
     * licence name or from the newly saved photo, and is sent as P_SIMG.
     */
    String imageId = "", extension = "", extension1 = "";
    /**
     * Absolute path of the JPEG saved from the camera or gallery; it is empty until one is chosen
     * and is cleared after each upload attempt, so submit refuses until a new image is picked.
     */
    String picturePath = "";
    String picturePath1 = "";
    private File filePath;
    String msg = "";
    /**
     * Copy of the profile as fetched, kept so the update call can resend every field unchanged
     * alongside the new licence.
     */
    String d_boy_id = "", d_boy_name = "", d_boy_mobile = "", d_boy_email = "", d_boy_dob = "", d_boy_doj = "", d_boy_img = "", d_boy_add1 = "", d_boy_state_id_1 = "",
            d_boy_state_name1 = "", d_boy_city_id1 = "", d_boy_areaid = "", d_boy_city_name1 = "", d_boy_mar_status = "", d_boy_pin1 = "", d_boyComp_id, d_boyEmp_no, d_boy_gender = "",blood_group;
    /**
     * Request codes shared by startActivityForResult and requestPermissions, so both result
     * handlers tell gallery (1) from camera (2) by the same value.
     */
    private int GALLERY = 1, CAMERA = 2;

    public SellerLicenceFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Views are bound before setUpViews because its fetch callbacks write into llMain, the
        // buttons and the image view.
        view = inflater.inflate(R.layout.fragment_seller_licence, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Goverment Licence");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        // This is the only place the profile is fetched, so everything the screen shows depends on
        // this response.
        getSellerProfile();
    }

    private void getSellerProfile() {
        // When offline no call is made and a no-internet snackbar is shown instead.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apis = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<SellerProfileModel> call = apis.getSelerProfileModel(userID, user_token);
            call.enqueue(new Callback<SellerProfileModel>() {
                @Override
                public void onResponse(Call<SellerProfileModel> call, Response<SellerProfileModel> response) {
                    // Progress is hidden first, so every later branch, including a null body, ends
                    // with no spinner.
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        profileModelRes = response.body();
                        if (profileModelRes != null) {
                            Log.d(TAG, "onResponse: " + profileModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + profileModelRes.getXSts());
                            // Only status "1" counts as success; any other value shows the
                            // server's message in a snackbar.
                            if (profileModelRes.getXSts().equals("1")) {
                                getSetData(profileModelRes);
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileModelRes.getXMsg());
                            }
                        }
                    } else {
                        // Non-200 codes are handed to SessionUtils.statusCheck along with the
                        // status code.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SellerProfileModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    // Network or parsing failures end here with a generic fetch-failed snackbar.
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * Copies the fields, then makes two independent decisions: whether to prompt for missing
     * profile data, and whether to show the stored licence or the upload controls.
     */
    private void getSetData(SellerProfileModel profile_data) {
        d_boy_id = profile_data.getXDid();
        d_boy_name = profile_data.getXDname();
        d_boyComp_id = profile_data.getXCompid();
        d_boy_img = profile_data.getXlicence();
        d_boy_add1 = profile_data.getXDaddr1();
        d_boy_pin1 = profile_data.getXDpin1();
        d_boy_state_id_1 = profile_data.getXDstate1();
        d_boy_state_name1 = profile_data.getXDstatenm1();
        d_boy_city_id1 = profile_data.getXDdist1();
        d_boy_city_name1 = profile_data.getXDdistnm1();
        d_boy_gender = profile_data.getXGender();
        // d_boy_areaid is filled from getXMstatus and is later sent as P_AREAID.
        d_boy_areaid = profile_data.getXMstatus();
        d_boy_mobile = profile_data.getXMobile();
        d_boy_email = profile_data.getXEmail();
        d_boy_dob = profile_data.getXDateofbirth();
        d_boy_doj = profile_data.getXDateofjoin();
        blood_group = profile_data.getXbldgroup();
        Log.d(TAG, "getSetData: cust_img " + d_boy_img);
        // The else-if chain opens the profile popup at most once, when gender, address line or pin
        // is empty, checked in that order.
        if (d_boy_gender.equals("")) {
            ((SellerDashboardActivity) getActivity()).openProfilePopup();
        } else if (d_boy_add1.equals("")) {
            ((SellerDashboardActivity) getActivity()).openProfilePopup();
        } else if (d_boy_pin1.equals("")) {
            ((SellerDashboardActivity) getActivity()).openProfilePopup();
        }if(!d_boy_img.equals("")) {
            // A stored licence name means a licence already exists. For "lic.png", the substring
            // from the last dot gives ".png" and replace drops the dot to leave "png". Upload and
            // submit are then hidden, so the seller can only view it.
            extension = d_boy_img.substring(d_boy_img.lastIndexOf("."));
            extension = extension.replace(".", "");
            Log.d(TAG, "getSetData: cust_img " + mySharedPreference.getMyString("licence path") + d_boy_img);
            btnSubmit.setVisibility(View.GONE);
            btnUpload.setVisibility(View.GONE);
            textName.setVisibility(View.VISIBLE);
            // The full URL is the prefix saved under "licence path" plus the file name.
            // Invalidating it first makes Picasso fetch again rather than show a cached copy after
            // a re-upload.
            String licencePath = mySharedPreference.getMyString("licence path") + d_boy_img;
            Picasso.get().invalidate(licencePath);
            Picasso.get()
                    .load(licencePath)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image).fit()
                    .into(imageViewProfile);
        } else {
            // With no licence on file, the upload controls appear and textName is hidden.
            btnSubmit.setVisibility(View.VISIBLE);
            btnUpload.setVisibility(View.VISIBLE);
            textName.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes all three clicks here; taps on the image view are bound but do nothing.
     */
    @OnClick({R.id.btn_submit, R.id.btn_upload, R.id.imageViewProfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
            // picturePath is set only by onActivityResult, so submit needs a picked or captured
            // image first.
            if (picturePath.equals("")) {
                CustomSnackBar.showErrorSnackbar(llMain, mContext, "Please select image");
            } else {
                // The full cached profile is sent back with the new extension in P_SIMG, while
                // P_EXT, P_CATIDS and P_MSTATUS go as empty strings.
                hm_customer_profile = new HashMap<>();
                hm_customer_profile.put("P_UID", userID);
                hm_customer_profile.put("P_TOKEN", user_token);
                hm_customer_profile.put("P_EXT", "");
                hm_customer_profile.put("P_FNAME", d_boy_name);
                hm_customer_profile.put("P_ADD", d_boy_add1);
                hm_customer_profile.put("P_STATEID", d_boy_state_id_1);
                hm_customer_profile.put("P_DISTID", d_boy_city_id1);
                hm_customer_profile.put("P_PIN", d_boy_pin1);
                hm_customer_profile.put("P_GENDER", d_boy_gender);
                hm_customer_profile.put("P_MOBNO", d_boy_mobile);
                hm_customer_profile.put("P_EMAIL", d_boy_email);
                hm_customer_profile.put("P_DATEOFBIRTH", d_boy_dob);
                hm_customer_profile.put("P_JOINDATE", d_boy_doj);
                hm_customer_profile.put("P_AREAID", d_boy_areaid);
                hm_customer_profile.put("P_CATIDS", "");
                hm_customer_profile.put("P_BG", blood_group);
                hm_customer_profile.put("P_SIMG", extension);
                hm_customer_profile.put("P_MSTATUS", "");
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
                Log.d(TAG, "validateAllData: catListId ");
                Log.d(TAG, "validateAllData: P_BG " + blood_group);
                Log.d(TAG, "validateAllData: P_SIMG " + extension);
                updateProfileWS(hm_customer_profile);
            }
            break;
            case R.id.btn_upload:
            // Permissions are requested and the chooser is shown in the same tap; each chooser
            // item then re-checks the permissions it needs.
            checkAndRequestPermissions();
            selectImage();
            break;
            case R.id.imageViewProfile:
            break;
        }
    }

    /**
     * Sends the profile update. On status "1" it either finishes right away when no image is
     * pending, or passes the server's id to uploadProfileImage, leaving progress shown until that
     * upload ends.
     */
    private void updateProfileWS(HashMap<String, String> hm_customer_profile) {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apis = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<UpdateProfileModel> call = apis.getUpdateSellerProfileRes(hm_customer_profile);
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
                            // After a successful update the district id is also saved under "User
                            // City", whichever branch ran.
                            if (profileupdateModelRes.getXsts().equals("1")) {
                                if (picturePath.equals("")) {
                                    // With no image pending, success clears the back stack and
                                    // opens SellerProfileFragment.
                                    CustomProgress.hideprogress();
                                    CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessupdatelicne));
                                    ((SellerDashboardActivity) getActivity()).clearBackStack();
                                    ((SellerDashboardActivity) getActivity()).changeFragment(new SellerProfileFragment(), "SellerProfileFragment");
                                } else {
                                    // The returned id names the uploaded file on the server.
                                    imageId = profileupdateModelRes.getXsid();
                                    uploadProfileImage(imageId);
                                }
                                mySharedPreference.insertString("User City", d_boy_city_id1);
                            } else {
                                CustomProgress.hideprogress();
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, profileupdateModelRes.getXmsg());
                            }
                        }
                    } else {
                        // Unlike the fetch callback, this one does not hide progress on entry, so
                        // each non-success branch hides it itself.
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
     * Uploads the saved file through AllFileUploads to BASE_URL + "uploads/" under imageId. Only
     * the exact reply "Could not upload" counts as failure; any other string is treated as
     * success.
     */
    private void uploadProfileImage(String imageId) {
        Log.d(TAG, "uploadProfileImage: imageId " + imageId);
        Log.d(TAG, "uploadProfileImage: imageId " + picturePath);
        AllFileUploads filesUpload = new AllFileUploads();
        msg = filesUpload.upload(picturePath, "wallete", ApiHelperClass.BASE_URL + "uploads/",
                imageId);
        Log.d(TAG, "uploadCustomerProfileImage: " + msg);
        if (msg.equals("Could not upload")) {
            // picturePath is cleared in both branches, so a retry needs a fresh image.
            picturePath = "";
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedtoupdatelicne));
        } else {
            picturePath = "";
            CustomProgress.hideprogress();
            CustomSnackBar.showSucessSnackbar(llMain, mContext, "" + getString(R.string.sucessupdatelicne));
            // After 1000 ms the fragment is replaced by a new SellerLicenceFragment, whose fetch
            // now finds the licence and hides the upload controls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the fragment was detached during the delay, getActivity() could be null,
                    // so the swap is skipped.
                    if (!isAdded()) return;
                    ((SellerDashboardActivity) getActivity()).clearBackStack();
                    ((SellerDashboardActivity) getActivity()).changeFragment(new SellerLicenceFragment(), SellerLicenceFragment.TAG);
                }
            }, 1000);
        }
    }

    /**
     * Item 0 is the camera and item 1 the gallery. Each first needs storage read permission; if it
     * is missing, each requests it under its own request code so onRequestPermissionsResult can
     * resume the action.
     */
    private void selectImage() {
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Action");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        if (isReadStorageAllowed()) {
                            // From API 23 camera access is a runtime permission, so it is checked
                            // separately and requested under CAMERA if missing; earlier versions
                            // launch the capture straight away.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent, CAMERA);
                                }
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, CAMERA);
                            }
                            break;
                        }
                        //If permission is not present request for the same.
                        requestStoragePermission(CAMERA);
                        break;
                    case 1:
                        if (isReadStorageAllowed()) {
                            //Selecting image after permission is given.
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            // The gallery result comes back under GALLERY and is decoded in
                            // onActivityResult.
                            startActivityForResult(Intent.createChooser(intent, "Choose a file"), GALLERY);
                            break;
                        }
                        //If permission is not present request for the same.
                        requestStoragePermission(GALLERY);
                        break;
                }
            }
        });
        builder.show();
    }

    /*We are calling this method to check the permission status*/
    private boolean isReadStorageAllowed() {
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, and only the first
        // yields true.
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    /*Requesting permission*/
    private void requestStoragePermission(int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }
        // Requests read, write and camera together under the caller's code.
        // onRequestPermissionsResult checks only the first result, the read grant, before
        // resuming.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is the local constant 0, matching Activity.RESULT_CANCELED, so a
        // backed-out picker or camera leaves picturePath unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Gallery results carry a content Uri that is decoded to a full bitmap and re-saved as
        // JPEG, so the upload always works on a local .jpg path whatever format was picked.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // An IOException while decoding shows a "Failed!" toast and keeps the previous
                    // picturePath.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                    picturePath = saveImage(bitmap);
                    filePath = new File(picturePath);
                    imageViewProfile.setImageBitmap(bitmap);
                    Log.d(TAG, "onActivityResult: gallery " + filePath);
                    String strFileName = new File(picturePath).getName();
                    // For a saved path like ".../1700000000000.jpg" this yields "jpg"; the ""
                    // of a failed save yields "", and submit then asks for an image.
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
            // Camera results carry only the small thumbnail bitmap in the "data" extra, which is
            // shown and saved; no full-size output file is requested.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            imageViewProfile.setImageBitmap(thumbnail);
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
     * Compresses the bitmap to JPEG at quality 90 in memory, writes it to a folder named after the
     * app under external storage, and returns the absolute path, or "" if writing fails.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            // Each file is named by the current time in milliseconds, e.g. 1712345678901.jpg, so
            // successive picks don't overwrite each other.
            File file = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            // The media scanner is told about the file so it appears in the device gallery.
            MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // An empty return leaves picturePath empty, which submit treats as no image selected.
        return "";
    }

    /**
     * Request code for the combined permission prompt; its results are only logged.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 100;
    private static final int RESULT_CANCELED = 0;

    /**
     * Collects whichever of the write, read and camera permissions are missing and requests them
     * in one prompt. Returns true only when all three are already granted.
     */
    private boolean checkAndRequestPermissions() {
        int camera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        int storage_read = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storage_write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storage_write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storage_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for code 100 are only logged per permission; nothing is launched from them.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {

            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {

                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("msg", "write storage granted");
                        }
                    } else if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("msg", "read storage granted");
                        }
                    } else if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("msg", "camera granted");
                        }
                    }

                }

            }
        }
        // For GALLERY and CAMERA the first grant decides: if granted the picker or camera resumes,
        // and if denied a toast is shown. The resumed gallery uses ACTION_GET_CONTENT, whose
        // result also lands in onActivityResult under GALLERY.
        if (requestCode == GALLERY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), GALLERY);
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA);
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
