/*
 * Shows the sellers of the category the buyer picked earlier. setUpViews reads the user id, token
 * and category values from MySharedPreference, sets the action bar title and starts
 * getCatSellerList. That method sends one Retrofit request and fills the RecyclerView with a
 * BuyerCatItemsAdapter, or shows an empty-list message. The floating button goes straight to
 * BuyerPlaceOrderFragment. The location button first opens MapsActivity with request code 1 and
 * goes there only when the map returns RESULT_OK. Each path casts the host to
 * BuyerDashboardActivity, so the fragment must be attached to that activity.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldetor.android.navi_mumbai_bazzar.Adapter.BuyerCatItemsAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.CatSellerListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.MapsActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyerCatItemsFragment extends Fragment {
    public static final String TAG = "BuyerCatItemsFragment";
    BuyerCatItemsAdapter buyerCatItemsAdapter;
    Context mContext;
    /**
     * Session values start as empty strings; setUpViews overwrites userID, cat_id, cat_name,
     * userrole and user_token before the request reads them.
     */
    String userID = "", username = "", userphone = "", useremail = "", userimage = "", userrole = "", user_token = "",
            cat_id = "", cat_name = "";
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_getLocation)
    Button btnGetLocation;

    private MySharedPreference mySharedPreference;
    private int request_code;
    View view;
    private CatSellerListModel modelRes;
    String user_image, user_Log_id;

    /**
     * Holds the rows handed to the adapter; each successful response replaces it with a new list,
     * so rows from an earlier load are not kept.
     */
    private ArrayList<CatSellerListModel.XSellerListEntity> al_cat_list = new ArrayList<>();

    public BuyerCatItemsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_buyer_cat_items, container, false);
        // mContext is needed before binding because setUpViews starts a request that uses it for
        // the network check and the progress dialog.
        mContext = getActivity();
        // Binding must happen before setUpViews, because getCatSellerList and its callbacks write
        // to rvData, tvError and llMain.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    /**
     * Runs once per onCreateView, so every time the view is recreated the session values are read
     * again and a new seller request is sent.
     */
    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        cat_id = mySharedPreference.getMyString("cat_name");
        cat_name = mySharedPreference.getMyString("cat_id");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle(cat_name);
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Lets this fragment take part in the host's options menu while the up arrow is shown.
        setHasOptionsMenu(true);
        getCatSellerList();
    }


    /**
     * Sends userID, user_token and cat_id to getCatSellerListModel asynchronously; Retrofit on
     * Android delivers onResponse and onFailure on the main thread, so the callbacks can touch
     * views directly.
     */
    private void getCatSellerList() {
        Log.d(TAG, "getCategories: userID " + userID);
        Log.d(TAG, "getCategories: user_token " + user_token);
        Log.d(TAG, "getCategories: cat_id " + cat_id);

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            apiWebservices.getCatSellerListModel(userID, user_token, cat_id).enqueue(new Callback<CatSellerListModel>() {
                @Override
                public void onResponse(Call<CatSellerListModel> call, Response<CatSellerListModel> response) {
                    // The progress dialog is hidden before the isAdded check, so it is dismissed
                    // even when the fragment has been detached while the request was in flight.
                    CustomProgress.hideprogress();
                    // Once detached, views and getString are no longer usable, so the response is
                    // dropped.
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // HTTP 200 is parsed as a result, 306 opens the profile popup on the host, and
                    // any other code is passed to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelRes = response.body();
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            // Only an x-status of "1" is treated as success; any other value shows
                            // the server message in a snackbar and leaves the list unchanged.
                            if (modelRes.getXSts().equals("1")) {
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);
                                // Every returned seller is copied into al_cat_list; for example,
                                // three sellers give three rows. A new adapter and layout manager
                                // are set on each load, and an empty list shows the no-seller text
                                // instead.
                                if (modelRes.getXSellerList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXSellerList().size(); i++) {
                                        al_cat_list.add(modelRes.getXSellerList().get(i));
                                    }
                                    buyerCatItemsAdapter = new BuyerCatItemsAdapter(mContext, al_cat_list, BuyerCatItemsFragment.this);
                                    rvData.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvData.setAdapter(buyerCatItemsAdapter);
                                } else {
                                    NoDataAvailable();
                                }

                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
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
                public void onFailure(Call<CatSellerListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            // Without a network no request is sent; the snackbar reports the missing connection.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * Swaps the list for the error text, the reverse of what a successful non-empty load does.
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("" + getString(R.string.NoSellerAvailable));
    }

    /**
     * Both buttons share one handler, which chooses the action from the clicked view's id.
     */
    @OnClick({R.id.fab, R.id.btn_getLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getLocation:
                mapIntentActivity();
                break;
            // Clearing the back stack before changeFragment leaves the place-order screen without
            // this list below it.
            case R.id.fab:
                ((BuyerDashboardActivity) getActivity()).clearBackStack();
                ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerPlaceOrderFragment(), "BuyerPlaceOrderFragment");
                break;
        }
    }


    /**
     * The extra "maps" = "seller" is read by MapsActivity; request code 1 is the value
     * onActivityResult checks.
     */
    public void mapIntentActivity() {
        Intent mapIntent = new Intent(mContext, MapsActivity.class);
        mapIntent.putExtra("maps", "seller");
        startActivityForResult(mapIntent, 1);

    }

    /**
     * Only request code 1 with RESULT_OK moves on to BuyerPlaceOrderFragment; a cancelled map, or
     * any other code, leaves this screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: result code " + requestCode);
        Log.d(TAG, "onActivityResult: result code " + resultCode);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "onActivityResult: ");
                ((BuyerDashboardActivity) getActivity()).clearBackStack();
                ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerPlaceOrderFragment(), "BuyerPlaceOrderFragment");
            }
        }


    }

}
