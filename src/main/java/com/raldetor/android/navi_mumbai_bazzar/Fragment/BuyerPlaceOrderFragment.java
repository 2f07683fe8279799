/*
 * Lets a signed-in buyer place an order by picking a category and optionally a seller, entering an
 * expected delivery date and a description, and attaching an optional picture. Stored preferences
 * supply the user id, token and address, plus a preset category and seller that the spinners try
 * to reselect once their lists arrive. Choosing a category triggers the seller fetch, and choosing
 * a seller sets sell_id; these fields, along with picturePath and extension from onActivityResult,
 * are shared state that submit reads later. Submit validates the form and posts the order; on
 * success with a picture, the returned id is passed to the image upload, and both success paths
 * end by showing BuyerMyOrderFragment. Picking a picture goes through storage and camera
 * permission requests, then a gallery or camera activity whose result is handled in
 * onActivityResult.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.raldetor.android.navi_mumbai_bazzar.Model.CatSellerListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.OrderPlaceModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.AllFileUploads;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose fields act as the order form's working state: Retrofit callbacks, spinner
 * listeners, click handlers and activity results all write them, and the submit handler reads
 * them.
 */
public class BuyerPlaceOrderFragment extends Fragment {
    public static final String TAG = "BuyerPlaceOrderFragment";
    View view;
    @BindView(R.id.textAddress)
    EditText textAddress;
    @BindView(R.id.textSeller)
    EditText textSeller;
    @BindView(R.id.linLayFooterControls)
    LinearLayout linLayFooterControls;
    /**
     * Expected delivery date exactly as shown in textViewDate, read when submit is tapped and sent
     * as text with the order.
     */
    String expt_date;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.spinnerCat)
    Spinner spinnerCat;
    @BindView(R.id.seachSpin)
    SearchableSpinner seachSpin;
    @BindView(R.id.editTextdesc)
    EditText editTextdesc;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    /**
     * File for the last bitmap chosen through the GALLERY request code; set only in that branch of
     * onActivityResult.
     */
    private File filePath;
    Context mContext;
    /**
     * Last category response, kept so the callback can read its status, message and menu list.
     */
    private CategoryListModel modelcatRes;
    /**
     * Last seller-list response for the current cat_id.
     */
    private CatSellerListModel sellmodelRes;
    /**
     * Formats the date chosen in the picker for textViewDate as day, month and year separated by
     * dashes; that text is what the order sends.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyy");
    /**
     * Request codes shared by startActivityForResult and requestPermissions, so onActivityResult
     * and onRequestPermissionsResult both branch on the same two values.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Request code for the ACTION_PICK chooser opened from the image view; its result reads the
     * original file path from MediaStore instead of re-saving a bitmap.
     */
    private static final int REQUEST_CODE_PICK_FROM_GALLERY = 100;
    private static final int REQUEST_CODE_CROP = 0x5;
    /**
     * Same value as the framework's cancelled result code, so onActivityResult returns early when
     * the user backs out of a picker or the camera.
     */
    private static final int RESULT_CANCELED = 0;
    private String extenstion = "";
    /**
     * HTTP status of the most recent response; all three web-call callbacks overwrite it before
     * branching on it.
     */
    private int request_code;
    private OrderPlaceModel modelRes;
    /**
     * Id returned by a successful order call, which ties the uploaded picture to that order.
     */
    private String imageId = "";
    /**
     * Text returned by AllFileUploads.upload; only the exact string "Could not upload" counts as
     * failure.
     */
    private String msg = "";
    /**
     * Absolute path of the chosen picture; an empty value means no picture, and orderPlaceWS then
     * skips the upload.
     */
    private String picturePath = "";
    /**
     * File extension without its dot, sent with the order; it stays empty when no picture is
     * chosen.
     */
    private String extension = "";
    private String userId = "";
    private String userToken = "";
    private String address = "";
    private MySharedPreference mySharedPreference;
    private String imgType = "jpg";
    /**
     * Seller id sent with the order; "NO" stands for no particular seller and is set when the
     * stored id is null or empty, or when a category has no sellers.
     */
    String sell_id = "";
    String sell_name = "";
    /**
     * Parallel to al_cat_list_id: index i in one list is the same category as index i in the
     * other. Index 0 holds the "Select Category" placeholder, whose id is "0".
     */
    private ArrayList<String> al_cat_list_name = new ArrayList<>();
    private ArrayList<String> al_cat_list_id = new ArrayList<>();
    /**
     * Category id sent with the order; an empty value blocks submit.
     */
    String cat_id = "";

    String desc = "";
    /**
     * Parallel seller lists with no placeholder, so a spinner position indexes both lists
     * directly.
     */
    private ArrayList<String> al_sell_list_id = new ArrayList<>();
    private ArrayList<String> al_sell_list_name = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_buyer_place_order, container, false);
        mContext = getActivity();
        // Binding must come before setUpViews, because that method reads and writes the bound
        // views.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        // The cast assumes the host activity is BuyerDashboardActivity; the action bar gets a
        // title and an up arrow.
        setHasOptionsMenu(true);
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Order Now");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        // Any of these preference reads may return null, which is why the checks below normalise
        // cat_id, sell_id and sell_name.
        userId = mySharedPreference.getMyString("UserId");
        userToken = mySharedPreference.getMyString("User Token");
        address = mySharedPreference.getMyString("User address");
        sell_id = mySharedPreference.getMyString("seller id");
        sell_name = mySharedPreference.getMyString("seller name");
        textAddress.setText(address);
        // The preset category id is read from the key "cat_name"; getCategories compares it
        // against the server ids to preselect that category.
        cat_id = mySharedPreference.getMyString("cat_name");
        Log.d(TAG, "setUpViews: cat_id " + cat_id);
        Log.d(TAG, "setUpViews: sell_id " + sell_id);
        Log.d(TAG, "setUpViews: sell_name " + sell_name);
        // A null becomes "", so the later equals calls cannot throw and submit refuses until a
        // category is chosen.
        if (cat_id == null) {
            cat_id = "";
        }
        // Null and empty stored seller ids both end up as "NO"; for example, a stored "" passes
        // the null check and is then replaced by the next test.
        if (sell_id == null) {
            sell_id = "NO";

        }
        if (sell_id.equals("")) {
            sell_id = "NO";
        }
        // The seller row is shown only when the stored seller name is non-null and non-empty, so a
        // preset seller appears read-only above the spinner.
        if (sell_name != null) {
            if (!sell_name.equals("")) {
                llSeller.setVisibility(View.VISIBLE);
                textSeller.setText(sell_name);
            } else {
                llSeller.setVisibility(View.GONE);
            }
        } else {
            llSeller.setVisibility(View.GONE);
        }
        // getCategories only enqueues the request. Its callback runs later on the main thread,
        // after the listeners below are attached, so the preselection made there reaches the
        // category listener.
        getCategories();
        spinnerCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so selecting it leaves cat_id unchanged and
                // fetches no sellers. Example: position 2 sets cat_id to al_cat_list_id.get(2),
                // the second server category, and reloads the seller list.
                if (position > 0) {
                    cat_id = al_cat_list_id.get(position);
                    getsellerList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        seachSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both seller lists directly, because neither list has a
                // placeholder.
                sell_id = al_sell_list_id.get(position);
                sell_name = al_sell_list_name.get(position);
                Log.d(TAG, "onItemSelected: sell_id " + sell_id);
                Log.d(TAG, "onItemSelected: sell_name " + sell_name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the sellers for the current cat_id, rebuilds both seller lists and the searchable
     * spinner, and reselects the entry whose id equals sell_id.
     */
    private void getsellerList() {
        Log.d(TAG, "getCategories: userID " + userId);
        Log.d(TAG, "getCategories: cat_id " + cat_id);
        // When online, a progress dialog is shown, and every callback path hides it.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiHelperClass.getClient().create(ApiWebservices.class).getCatSellerListModel(userId, userToken, cat_id)
                    .enqueue(new Callback<CatSellerListModel>() {
                        @Override
                        public void onResponse(Call<CatSellerListModel> call, Response<CatSellerListModel> response) {
                            CustomProgress.hideprogress();
                            // The status code decides the branch: 200 parses the body, 306 opens
                            // the dashboard's profile popup, and any other code goes to
                            // SessionUtils.statusCheck.
                            request_code = response.code();

                            Log.d(TAG, "onResponse: request_code " + request_code);
                            if (request_code == 200) {
                                sellmodelRes = response.body();
                                if (sellmodelRes != null) {
                                    Log.d(TAG, "onResponse: " + sellmodelRes.getXSts());
                                    Log.d(TAG, "onResponse: " + sellmodelRes.getXMsg());
                                    // A server status of "1" means success; any other status shows
                                    // the server's message instead.
                                    if (sellmodelRes.getXSts().equals("1")) {
                                        // The old lists are replaced with fresh ones, so positions
                                        // match the new adapter and no sellers from the previous
                                        // category remain.
                                        al_sell_list_name = new ArrayList<>();
                                        al_sell_list_id = new ArrayList<>();
                                        if (sellmodelRes.getXSellerList().size() > 0) {

                                            for (int i = 0; i < sellmodelRes.getXSellerList().size(); i++) {
                                                al_sell_list_name.add(sellmodelRes.getXSellerList().get(i).getXSname());
                                                al_sell_list_id.add(sellmodelRes.getXSellerList().get(i).getXUid());
                                            }
                                            seachSpin.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, al_sell_list_name));
                                            // Restores the stored or previously chosen seller. If
                                            // several ids match, the last one wins; if none
                                            // matches, the spinner keeps its default selection.
                                            for (int j = 0; j < al_sell_list_id.size(); j++) {
                                                if (al_sell_list_id.get(j).equals(sell_id)) {
                                                    seachSpin.setSelection(j);
                                                }
                                            }
                                        } else {
                                            // No sellers: the spinner empties and the order goes
                                            // to no particular seller.
                                            seachSpin.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, al_sell_list_name));
                                            sell_id = "NO";
                                        }
                                    } else {
                                        // An unsuccessful server status leaves the previous seller
                                        // adapter and lists in place.
                                        CustomSnackBar.showErrorSnackbar(llMain, mContext, sellmodelRes.getXMsg());
                                    }
                                }
                            } else if (request_code == 306) {
                                ((BuyerDashboardActivity) getActivity()).openProfilePopup();
                            } else {
                                // Any status code other than 200 and 306 is passed to
                                // SessionUtils.statusCheck for handling.
                                SessionUtils.statusCheck(llMain, mContext, request_code);
                                Log.d(TAG, "onResponse: image delete " + request_code);
                            }
                        }

                        @Override
                        public void onFailure(Call<CatSellerListModel> call, Throwable t) {
                            // A network or parse failure hides the progress dialog and shows a
                            // generic fetch error.
                            CustomProgress.hideprogress();
                            Log.d(TAG, "onFailure: " + t.toString());
                            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));

                        }
                    });
        } else {
            // Offline, no request is made and only the no-internet message is shown.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * Loads the categories with the same status handling as getsellerList, but puts a placeholder
     * at index 0 so that position 0 never counts as a real category.
     */
    private void getCategories() {
        Log.d(TAG, "getCategories: userID " + userId);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiHelperClass.getClient().create(ApiWebservices.class).getCategoriesRes(userId, userToken)
                    .enqueue(new Callback<CategoryListModel>() {
                        @Override
                        public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                            CustomProgress.hideprogress();
                            request_code = response.code();

                            Log.d(TAG, "onResponse: request_code " + request_code);
                            if (request_code == 200) {
                                modelcatRes = response.body();
                                if (modelcatRes != null) {
                                    Log.d(TAG, "onResponse: " + modelcatRes.getXSts());
                                    Log.d(TAG, "onResponse: " + modelcatRes.getXMsg());
                                    if (modelcatRes.getXSts().equals("1")) {
                                        al_cat_list_name = new ArrayList<>();
                                        al_cat_list_id = new ArrayList<>();
                                        // The placeholder keeps both lists the same length, so
                                        // later positions still map one-to-one.
                                        al_cat_list_name.add("Select Category");
                                        al_cat_list_id.add("0");
                                        // With an empty server list, no adapter is set and the
                                        // spinner keeps whatever it showed before.
                                        if (modelcatRes.getXMenuList().size() > 0) {

                                            for (int i = 0; i < modelcatRes.getXMenuList().size(); i++) {
                                                al_cat_list_name.add(modelcatRes.getXMenuList().get(i).getXMcname());
                                                al_cat_list_id.add(modelcatRes.getXMenuList().get(i).getXMcid());
                                            }
                                            spinnerCat.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_item, al_cat_list_name));
                                            // Preselects the stored category. Example: if cat_id
                                            // "7" sits at index 3, setSelection(3) lets the
                                            // listener set cat_id to "7" and fetch that category's
                                            // sellers.
                                            for (int j = 0; j < al_cat_list_id.size(); j++) {
                                                if (al_cat_list_id.get(j).equals(cat_id)) {
                                                    spinnerCat.setSelection(j);
                                                }
                                            }


                                        }
                                    } else {
                                        CustomSnackBar.showErrorSnackbar(llMain, mContext, modelcatRes.getXMsg());
                                    }
                                }
                            } else if (request_code == 306) {
                                ((BuyerDashboardActivity) getActivity()).openProfilePopup();
                            } else {
                                SessionUtils.statusCheck(llMain, mContext, request_code);
                                Log.d(TAG, "onResponse: image delete " + request_code);
                            }
                        }

                        @Override
                        public void onFailure(Call<CategoryListModel> call, Throwable t) {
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
     * ButterKnife routes clicks on the submit button, the picture view and the date field to this
     * one handler.
     */
    @OnClick({R.id.btn_submit, R.id.iv_img, R.id.textViewDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The values are read at tap time, so any edits made after the screen loaded are
                // used.
                address = textAddress.getText().toString();
                expt_date = textViewDate.getText().toString();
                desc = editTextdesc.getText().toString();
                // Checks run in order: category, then date, then description. The first empty one
                // shows its error and stops; cat_id is never "0", because the placeholder is
                // ignored.
                if (cat_id.equals("")) {
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_category));
                } else if (expt_date.equals("")) {
                    textViewDate.setError("" + getString(R.string.please_select_expected_delivery_date));
                    textViewDate.requestFocus();

                } else if (desc.equals("")) {
                    editTextdesc.setError("" + getString(R.string.please_enter_material_description));
                    editTextdesc.requestFocus();
                } else {
                    orderPlaceWS();
                }
                break;
            case R.id.iv_img:
                // Without read permission, the missing permissions are requested and nothing
                // opens. That request code only logs its results, so the user taps the picture
                // again once access is granted.
                if (isReadStorageAllowed()) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(Intent.createChooser(i, "Choose Picture.."), REQUEST_CODE_PICK_FROM_GALLERY);
                } else {
                    checkAndRequestPermissions();
                }
                break;

            case R.id.textViewDate:
                // A fresh Calendar is used each time, so the dialog opens on today rather than on
                // the last date chosen.
                showDatePickerDialog(Calendar.getInstance(), textViewDate);
                break;
        }
    }

    /**
     * Posts the order; on success with a picture, the progress dialog stays up until
     * uploadProfileImage finishes.
     */
    private void orderPlaceWS() {
        Log.d(TAG, "orderPlaceWS: userId " + userId);
        Log.d(TAG, "orderPlaceWS: cat_id " + cat_id);
        Log.d(TAG, "orderPlaceWS: sell_id " + sell_id);
        Log.d(TAG, "orderPlaceWS: expt_date " + expt_date);
        Log.d(TAG, "orderPlaceWS: desc " + desc);
        Log.d(TAG, "orderPlaceWS: extension " + extension);
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            // The address is not among these arguments, and extension is "" when no picture was
            // chosen.
            ApiHelperClass.getClient().create(ApiWebservices.class).getOrderPlace(userId, userToken, cat_id,sell_id, expt_date, desc, extension)
                    .enqueue(new Callback<OrderPlaceModel>() {
                        @Override
                        public void onResponse(Call<OrderPlaceModel> call, Response<OrderPlaceModel> response) {
                            // Progress is not hidden here; each branch hides it itself, because
                            // the picture path keeps it showing through the upload.
                            request_code = response.code();

                            Log.d(TAG, "onResponse: request_code " + request_code);
                            if (request_code == 200) {
                                modelRes = response.body();
                                if (modelRes != null) {
                                    Log.d(TAG, "onResponse: updateProfileWS msg " + modelRes.getXmsg());
                                    Log.d(TAG, "onResponse: updateProfileWS sts" + modelRes.getXsts());


                                    // On success, the stored seller and category presets are
                                    // cleared so the next visit starts with an empty form.
                                    if (modelRes.getXsts().equals("1"))
                                    {
                                        mySharedPreference.insertString("seller name", "");
                                        mySharedPreference.insertString("seller id", "");
                                        mySharedPreference.insertString("cat_name", "");
                                        mySharedPreference.insertString("cat_id", "");
                                        // Without a picture the order is complete: the back stack
                                        // is cleared and the order list is shown at once.
                                        if (picturePath.equals("")) {
                                            CustomProgress.hideprogress();
                                            CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessorderplace));
                                            ((BuyerDashboardActivity) Objects.requireNonNull(getActivity())).clearBackStack();
                                            ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
                                        } else {
                                            // The id from the response names the order that the
                                            // uploaded picture belongs to.
                                            imageId = modelRes.getXlid();
                                            uploadProfileImage(imageId);
                                        }


                                    } else {
                                        CustomProgress.hideprogress();
                                        CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXmsg());
                                    }
                                }
                            } else {
                                // Unlike the two list calls, this path has no 306 branch, so 306
                                // also goes to SessionUtils.statusCheck.
                                CustomProgress.hideprogress();
                                SessionUtils.statusCheck(llMain, mContext, request_code);
                                Log.d(TAG, "onResponse: image delete " + request_code);
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderPlaceModel> call, Throwable t) {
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
     * Uploads picturePath under the given order id through AllFileUploads.upload, which returns a
     * status string, then reports the outcome and on success moves to the order list.
     */
    private void uploadProfileImage(String imageId) {
        Log.d(TAG, "uploadProfileImage: imageId " + imageId);
        Log.d(TAG, "uploadProfileImage: imageId " + picturePath);

        AllFileUploads fu = new AllFileUploads();
        // The arguments are the local path, the folder label "menu", an upload URL built from
        // ApiHelperClass.BASE_URL plus "uploads/", and the order id.
        msg = fu.upload(picturePath, "menu", ApiHelperClass.BASE_URL + "uploads/", imageId);
        Log.d(TAG, "uploadCustomerProfileImage: " + msg);
        // Only this exact text is treated as failure; any other returned text counts as success.
        if (msg.equals("Could not upload")) {
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedtoorderplace));
        } else {
            CustomProgress.hideprogress();
            CustomSnackBar.showSucessSnackbar(llMain, mContext, "" + getString(R.string.sucessorderplace));
            // The switch to the order list is posted 1000 ms later, after the success snackbar has
            // been shown.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // If the fragment has been detached during that delay, getActivity would be
                    // null, so the navigation is skipped.
                    if (!isAdded()) return;
                    ((BuyerDashboardActivity) Objects.requireNonNull(getActivity())).clearBackStack();
                    ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerMyOrderFragment(), "BuyerMyOrderFragment");
                }
            }, 1000);
        }
    }

    /**
     * Shows a two-item chooser: index 0 runs the camera flow and index 1 the gallery flow.
     */
    private void selectImage() {
        final String items[] = {"", "Gallery"};
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setTitle("Select Action");
        ab.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (isReadStorageAllowed()) {
                            // From API 23 the camera needs a runtime grant; on older versions the
                            // capture intent starts directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA);

                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent, CAMERA);
                                }
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, CAMERA);
                            }
                        }
                        // Reached on every camera choice. Its result comes back under the CAMERA
                        // code, where a granted first permission starts another capture.
                        requestStoragePermission(CAMERA);
                        break;
                    case 1:
                        if (isReadStorageAllowed()) {
                            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(Intent.createChooser(i, "Choose Picture.."), REQUEST_CODE_PICK_FROM_GALLERY);
                            // Returning here skips the permission request when read access is
                            // already granted.
                            return;
                        }
                        // Using the GALLERY code means a granted result opens an
                        // ACTION_GET_CONTENT chooser, which is handled by the GALLERY branch of
                        // onActivityResult.
                        requestStoragePermission(GALLERY);
                        break;
                }
            }
        });
        ab.show();
    }

    //We are calling this method to check the permission status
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
    private void requestStoragePermission(int RC) {

        // The rationale result is not used
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RC);
    }

    /**
     * GALLERY and CAMERA results come back as bitmaps that saveImage re-encodes as JPEG.
     * REQUEST_CODE_PICK_FROM_GALLERY keeps the picked file's own path and extension.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result keeps any picture chosen earlier.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // GALLERY results come from the ACTION_GET_CONTENT chooser that is started after a
        // permission grant.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {

                    // The full image is decoded, then saveImage writes a new JPEG copy, so
                    // extension becomes "jpg", or "" if saving failed.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                    picturePath = saveImage(bitmap);
                    // filePath is set only in this branch.
                    filePath = new File(picturePath);

                    ivImg.setImageBitmap(bitmap);
                    Log.d(TAG, "onActivityResult: gallery " + filePath);
                    File file = new File(picturePath);
                    String fileName = file.getName();

                    // The extension is everything after the last dot, e.g. "/dir/123.jpg" gives
                    // "jpg". The "" that saveImage returns on failure gives "", so the order goes
                    // without an image.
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
            // Without an output file, the capture intent returns a small bitmap in the "data"
            // extra, which is saved the same way as a gallery bitmap.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ivImg.setImageBitmap(bitmap);

            picturePath = saveImage(bitmap);
            Log.d(TAG, "onActivityResult: camera " + filePath);
            File file = new File(picturePath);
            String fileName = file.getName();

            // The same extension rule as the gallery branch, giving "jpg" for a saved file.
            extension = picturePath.substring(picturePath.lastIndexOf(".") + 1);
            Log.d(TAG, "onActivityResult: gallery strFileName" + fileName);
            Log.d(TAG, "onActivityResult: gallery picturePath" + picturePath);
            Log.d(TAG, "onActivityResult: gallery extenstion " + extension);

        } else if (requestCode == REQUEST_CODE_PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The picker returns a content URI. The file path is read from the MediaStore DATA
            // column and uploaded as it is, so extension follows the original file name. Any
            // exception, including a missing path or one without a dot, is caught and leaves no
            // image chosen.
            try {
                Uri uri = data.getData();
                String[] projection = {MediaStore.MediaColumns.DATA};
                // Asks for the DATA column of the picked item and reads the path from the first
                // row.
                Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);

                Log.e("selectedFilePath ", " :" + projection + "");
                cursor.moveToFirst();
                int column = cursor.getColumnIndex(projection[0]);
                picturePath = cursor.getString(column);
                cursor.close();
                File file = new File(picturePath);
                String fileName = file.getName();
                // Takes the text from the last dot, then removes the dot. Example: "/x/photo.png"
                // gives ".png" and then "png".
                extension = picturePath.substring(picturePath.lastIndexOf("."));
                extension = extension.replace(".", "");
                Log.d(TAG, "onActivityResultonActivityResult: strFileName" + fileName);
                Log.d(TAG, "onActivityResult: extenstion " + extension);
                Log.e("selectedFilePathNew ", " :" + picturePath + "");
                // The preview loads from the URI, so no bitmap is decoded in this branch.
                ivImg.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
                picturePath = "";
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 in memory, writes it to a folder named after the
     * app under external storage, and asks the media scanner to index it. Returns the absolute
     * path, or "" on an IOException.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            // Naming the file by current milliseconds keeps successive pictures in separate files.
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // The scan is queued so that gallery apps can list the new file; no completion
            // callback is used.
            MediaScannerConnection.scanFile(getActivity(), new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // An empty return makes the callers set extension to "", and orderPlaceWS then treats the
        // order as having no picture.
        return "";
    }

    /**
     * Opens a date picker starting at myCalendar's date and writes the chosen date into tv_date
     * using sdfDate.
     */
    private void showDatePickerDialog(final Calendar myCalendar, final TextView tv_date) {
        // Show DatePickerDialog
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker and Calendar both count months from 0, so monthOfYear is stored as it
                // is; the formatter prints the month counting from 1.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tv_date.setText(sdfDate.format(myCalendar.getTime()));
            }
        };
        new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //==========================check multiple camera and gallery permission==================================
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 101;

    /**
     * Checks the storage and camera permissions, requests only the missing ones under
     * REQUEST_ID_MULTIPLE_PERMISSIONS, and returns true only if all three are already granted.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        int readExternal = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternal = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded
                    .toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * For REQUEST_ID_MULTIPLE_PERMISSIONS the results are only logged. For GALLERY and CAMERA, the
     * matching activity starts when the first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0) {
                    // Matches each result by permission name, because the request held only the
                    // permissions that were missing.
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
                break;
        }
        // For requests made through requestStoragePermission, the first result is
        // READ_EXTERNAL_STORAGE, since that is the first permission in its array.
        if (requestCode == this.GALLERY) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "Choose a file"), this.GALLERY);


            } else

                //displaying a toast
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
        } else if (requestCode == this.CAMERA) {
            // grantResults[0] is READ_EXTERNAL_STORAGE when the request came from
            // requestStoragePermission, and CAMERA when it came from the single-permission request
            // in selectImage.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, this.CAMERA);
            } else
                //displaying a toast
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
        }
    }
}
