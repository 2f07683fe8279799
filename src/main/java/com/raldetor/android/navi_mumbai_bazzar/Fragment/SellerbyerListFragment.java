/*
 * Shows a seller's orders in a list, filtered by a category picked from a spinner, and sends
 * accept, cancel or deliver actions for an order to the server. setUpViews reads the user id,
 * role, token and a saved category id from shared preferences, then starts the category request
 * and the order request. Each request is an asynchronous Retrofit call. Its callback hides the
 * progress dialog, stops if the fragment is detached, and on HTTP 200 with status "1" rebuilds the
 * spinner or the list. The fragment passes itself to SellerHomeAdapter, and acceptOrderWS and
 * cancelDeliverOrderWS reload the list once the server reports status "1".
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.SellerHomeAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.Model.OrderByuerListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hosting activity must be a SellerDashboardActivity, because setUpViews and the 306 branches
 * cast getActivity() to it.
 */
public class SellerbyerListFragment extends Fragment {
    public static final String TAG = "SellerbyerListFragment";
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Set from getActivity() in both onCreateView and setUpViews. It is used for network checks,
     * the progress dialog, snackbars and the adapter.
     */
    Context mContext;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.spinnerCat)
    Spinner spinnerCat;
    View view;
    String user_Log_id;
    String user_image;

    /**
     * cat_id starts as the saved category id and is replaced whenever the user picks a real
     * spinner entry. Every order-list request sends its current value.
     */
    String userID = "", username = "", userphone = "", useremail = "", userimage = "", userrole = "", user_token = "",cat_id="";
    private MySharedPreference mySharedPreference;
    private SellerHomeAdapter sellerHomeAdapter;
    private CommonModelWithouSpace modelCancelRes;
    /**
     * Holds the HTTP status of the latest response. All four callbacks share it and each one
     * overwrites it.
     */
    private int request_code;
    /**
     * Each model field keeps the body of the most recent response of its kind and is replaced on
     * every 200 response.
     */
    private SellerCategoryListModel modelcatRes;
    private OrderByuerListModel modelRes;


    /**
     * Parallel lists: the name at index i in the spinner belongs to the id at index i. Index 0
     * always holds the "Select Category" placeholder with id "0".
     */
    private ArrayList<String> al_cat_list_name = new ArrayList<>();
    private  ArrayList<String> al_cat_list_id = new ArrayList<>();
    /**
     * Holds the orders from the latest successful list response. It is replaced by a new list on
     * each load and handed to SellerHomeAdapter.
     */
    private ArrayList<OrderByuerListModel.XSellerOrderListEntity> al_cat_list = new ArrayList<>();



    public SellerbyerListFragment() {
        // Required empty public constructor
    }


    /**
     * ButterKnife.bind must run before setUpViews, because setUpViews uses spinnerCat and the
     * callbacks use llMain, rvData and tvError.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sellerbyer_list, container, false);

        mContext = this.getActivity();
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    /**
     * getCategories and getByuerList are both started here without waiting for each other. Their
     * responses can arrive in either order.
     */
    private void setUpViews() {
        mContext = this.getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        // The saved category id has two uses: it filters the first order request and it picks the
        // spinner entry to preselect.
        cat_id = mySharedPreference.getMyString("cat_name");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("My Orders");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        getCategories();
        spinnerCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it does not reload. Setting an
                // adapter makes a spinner report position 0, and this check ignores that. Any
                // other position looks up the id at the same index and fetches the orders again.
                if(position>0){
                    cat_id = al_cat_list_id.get(position);
                    getByuerList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Loads orders for the saved cat_id right away, before the category list exists.
        getByuerList();

    }
    /**
     * Get category list
     */
    private void getCategories() {

        Log.d(TAG, "getCategories: userID "+userID);
        Log.d(TAG, "getCategories: user_token "+user_token);
        // making api call if the Network is available
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // Sends the user id and token. Retrofit on Android delivers the callback on the main
            // thread, so it may touch views directly.
            ApiHelperClass.getClient().create(ApiWebservices.class).getSelerCatListModel(userID, user_token).enqueue(new Callback<SellerCategoryListModel>() {
                @Override
                public void onResponse(Call<SellerCategoryListModel> call, Response<SellerCategoryListModel> response) {
                    CustomProgress.hideprogress();
                    // Once the fragment is detached, getString and getContext would throw. The
                    // callback therefore returns right after closing the progress dialog.
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // A 200 response is parsed. Code 306 opens the profile popup on
                    // SellerDashboardActivity, and any other code goes to
                    // SessionUtils.statusCheck.
                    if (request_code == 200) {

                        modelcatRes = response.body();
                        if (modelcatRes != null) {
                            Log.d(TAG, "onResponse: " + modelcatRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelcatRes.getXMsg());
                            // Status "1" means success. Any other status shows the server's own
                            // XMsg text in an error snackbar.
                            if (modelcatRes.getXSts().equals("1")) {
                                // New lists replace the old ones, so a repeated response does not
                                // add duplicate spinner entries.
                                al_cat_list_name = new ArrayList<>();
                                al_cat_list_id = new ArrayList<>();

                                al_cat_list_name.add("Select Category");
                                al_cat_list_id.add("0");

                                // If the menu list is empty, the spinner keeps whatever adapter it
                                // had before.
                                if (modelcatRes.getXMenuList().size() > 0) {
                                    for (int i = 0; i < modelcatRes.getXMenuList().size(); i++) {

                                        // Only entries whose XScat is "Y" are offered. Each name
                                        // and its id are appended together so the two lists stay
                                        // aligned.
                                        if (modelcatRes.getXMenuList().get(i).getXScat().equals("Y")) {

                                            if (modelcatRes.getXMenuList().get(i).getXScat().equals("Y")) {
                                                al_cat_list_name.add(modelcatRes.getXMenuList().get(i).getXMcname());
                                                al_cat_list_id.add(modelcatRes.getXMenuList().get(i).getXMcid());
                                            }

                                        }
                                    }

                                    spinnerCat.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_dropdown_item, al_cat_list_name));
                                    // Selects the entry whose id equals cat_id. For example, ids
                                    // ["0","7","12"] with cat_id "12" select position 2. With no
                                    // match the spinner stays at the placeholder, and if several
                                    // ids matched, the last one would win.
                                    for (int i = 0; i < al_cat_list_id.size(); i++) {
                                        if (al_cat_list_id.get(i).equals(cat_id))
                                            spinnerCat.setSelection(i);
                                    }

                                }


                            }else {
                                        CustomSnackBar.showErrorSnackbar(llMain, mContext, modelcatRes.getXMsg());
                                    }

                        }

                    } else if (request_code == 306) {
                        ((SellerDashboardActivity) getActivity()).openProfilePopup();
                    } else {
                        // Every status other than 200 and 306 is handed to
                        // SessionUtils.statusCheck along with the layout for its message.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SellerCategoryListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    // Runs when the call produced no HTTP response at all, for example on a
                    // network error. It shows the generic failed-fetch message.
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });


        } else {

            // Without a network no request is made. Only the no-internet snackbar is shown.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }


    /**
     * Fetches the seller's orders for the current cat_id and rebuilds the list. It runs at
     * startup, on each real spinner pick, and after a successful accept, cancel or deliver.
     */
    private void getByuerList() {

        Log.d(TAG, "getCategories: userID "+userID);
        Log.d(TAG, "getCategories: user_token "+user_token);
        Log.d(TAG, "getCategories: cat_id "+cat_id);

        // making api call if the Network is available
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // The progress dialog opens here, and every callback path closes it before doing
            // anything else.
            CustomProgress.showProgress(mContext);
            ApiHelperClass.getClient().create(ApiWebservices.class).getOrderByuerListModel(userID, user_token,cat_id).enqueue(new Callback<OrderByuerListModel>() {
                @Override
                public void onResponse(Call<OrderByuerListModel> call, Response<OrderByuerListModel> response) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    if (request_code == 200) {

                        modelRes = response.body();
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            if (modelRes.getXSts().equals("1")) {
                                // A fresh list is built on every successful response, and the list
                                // view is shown again in case an earlier empty result hid it.
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);

                                // An empty order list takes the no-data path, which hides the
                                // RecyclerView and shows the message text.
                                if (modelRes.getXSellerOrderList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXSellerOrderList().size(); i++) {

                                            al_cat_list.add(modelRes.getXSellerOrderList().get(i));
                                            Log.d(TAG, "onResponse: name "+modelRes.getXSellerOrderList().get(i).getXCunm());
                                            Log.d(TAG, "onResponse:  no "+modelRes.getXSellerOrderList().get(i).getXCumob());


                                    }


                                    if (al_cat_list.size() > 0) {
                                        // Each load creates a new adapter and layout manager
                                        // rather than updating the old ones. The adapter receives
                                        // this fragment instance.
                                        sellerHomeAdapter = new SellerHomeAdapter(mContext, al_cat_list,SellerbyerListFragment.this);
                                        rvData.setLayoutManager(new LinearLayoutManager(mContext));
                                        rvData.setAdapter(sellerHomeAdapter);
                                    } else {
                                        NoDataAvailable();
                                    }

                                } else {

                                    NoDataAvailable();
                                }


                            } else

                            {
                                // On a non-success status the previous list stays on screen, and
                                // the server's message is shown.
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }

                        }

                    } else if (request_code == 306) {
                        ((SellerDashboardActivity) getActivity()).openProfilePopup();
                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<OrderByuerListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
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
     * Swaps the list for the no-orders message. The next successful load makes the list visible
     * again.
     */
    private void NoDataAvailable() {

        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("" + getString(R.string.NoorderAvailable));
    }


    /**
     * Sends the action code "A" with orderId and amount, in that order. On status "1" the order
     * list is reloaded.
     */
    public void acceptOrderWS(String orderId,String amount) {

        // making api call if the Network is available
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            // Shows the progress dialog. The dialog is closed in both onResponse and onFailure.
            CustomProgress.showProgress(mContext);
            ApiHelperClass.getClient().create(ApiWebservices.class).getAcceptOrderRes(userID, user_token,"A",orderId,amount).enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // Unlike the two list requests, there is no 306 branch here: every non-200
                    // code goes to statusCheck.
                    if (request_code == 200) {

                        modelCancelRes = response.body();
                        // A null body with code 200 shows nothing, and the list is not reloaded.
                        if (modelCancelRes != null) {

                            if (modelCancelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessorderacept));
                                // Reloads the list with the current cat_id only after the server
                                // confirms the accept.
                                getByuerList();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoorderacept));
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
                    if (!isAdded()) return;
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
     * Passes status before orderId, the reverse of acceptOrderWS. On status "1" the order list is
     * reloaded.
     */
    public void cancelDeliverOrderWS(String orderId,String status) {

        // making api call if the Network is available
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            // status is passed through unchanged as the action. Whatever status is sent, the
            // success and failure texts below are the cancel strings.
            ApiHelperClass.getClient().create(ApiWebservices.class).getCanclDelverOrderRes(userID, user_token,status,orderId).enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    if (request_code == 200) {

                        modelCancelRes = response.body();
                        if (modelCancelRes != null) {

                            if (modelCancelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessordercancel));
                                // Reloads the list with the current cat_id only after the server
                                // confirms.
                                getByuerList();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext,  getString(R.string.failedtoordercancel));
                            }

                        }

                    } else {
                        // Every non-200 code, including 306, goes to statusCheck here.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<CommonModelWithouSpace> call, Throwable t) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });


        } else {

            // No request is made and the list is left untouched.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

}
