/*
 * Lists the buyer's orders in a single vertical list and can cancel an order. Setup mirrors the
 * category screen: bind the views, read the user id and token from MySharedPreference, set the
 * action bar title, then call getMyOrders, whose Retrofit callback fills the list, shows an empty
 * message, or reports errors. cancelOrderWS is public, so code that holds this fragment can call
 * it with an order id; when it succeeds it reloads the list with getMyOrders. Every callback hides
 * the progress and then returns early if the fragment is no longer added, so no view or resource
 * work happens after detachment.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.BuyerMyOrderAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.BuyerOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */


public class BuyerMyOrderFragment extends Fragment {

    public static final String TAG = "BuyerMyOrderFragment";
    Context mContext;
    View view;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Read in setUpViews and sent with both the order-list and the cancel requests.
     */
    String userID, user_token;
    /**
     * Parsed body of the latest order-list reply.
     */
    private BuyerOrderLIstModel modelRes;

    private MySharedPreference mySharedPreference;
    private int request_code;
    /**
     * Order entries from the last successful load; a new list replaces it on each load.
     */
    private ArrayList<BuyerOrderLIstModel.XOrdListEntity> al_cat_list = new ArrayList<>();
    BuyerMyOrderAdapter buyerMyOrderAdapter;


    /**
     * Parsed body of the latest cancel reply; only its status field is checked.
     */
    private CommonModelWithouSpace modelCancelRes;

    public BuyerMyOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_buyer_history, container, false);
        mContext = getActivity();
        // Binding comes before setUpViews because the requests it starts write to the bound views.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        user_token = mySharedPreference.getMyString("User Token");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("My Orders");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // No menu callbacks are overridden here, so menu and up-arrow selections are left to the
        // host activity.
        setHasOptionsMenu(true);

        getMyOrders();
    }

    /**
     * Fetches the order list; it is called once from setup and again after each successful cancel.
     */
    private void getMyOrders() {
        Log.d(TAG, "getCategories: userID " + userID);

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<BuyerOrderLIstModel> call = apiWebservices.getBuyerOrderListModel(userID, user_token);
            call.enqueue(new Callback<BuyerOrderLIstModel>() {
                @Override
                public void onResponse(Call<BuyerOrderLIstModel> call, Response<BuyerOrderLIstModel> response) {
                    // The spinner is hidden even when the fragment has detached, and only after
                    // that does the isAdded check return.
                    CustomProgress.hideprogress();
                    // Returning here avoids touching the bound views, and calling getString, which
                    // needs an attached fragment, after the user has left the screen.
                    if (!isAdded()) return;

                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // 200 is parsed, 306 opens the profile popup, and any other code goes to
                    // SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelRes = response.body();
                        // A null body changes nothing beyond hiding progress.
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            // Only a status of "1" counts as success; otherwise the server's
                            // message is shown.
                            if (modelRes.getXSts().equals("1")) {
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);
                                // For example, 3 orders become 3 rows in the vertical list; an
                                // empty list switches to the no-orders text.
                                if (modelRes.getXOrdList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXOrdList().size(); i++) {
                                        al_cat_list.add(modelRes.getXOrdList().get(i));
                                    }
                                    // The adapter receives this fragment, which gives it a
                                    // reference through which cancelOrderWS can be reached.
                                    buyerMyOrderAdapter = new BuyerMyOrderAdapter(mContext, al_cat_list, BuyerMyOrderFragment.this);
                                    rvData.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvData.setAdapter(buyerMyOrderAdapter);
                                } else {
                                    NoDataAvailable();
                                }
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }
                        }
                    } else {
                        if (request_code == 306) {
                            ((BuyerDashboardActivity) getActivity()).openProfilePopup();
                        } else {
                            SessionUtils.statusCheck(llMain, mContext, request_code);
                            Log.d(TAG, "onResponse: image delete " + request_code);

                        }
                    }
                }

                @Override
                public void onFailure(Call<BuyerOrderLIstModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    // Same guard as onResponse: progress is always hidden, but nothing else runs
                    // on a detached fragment.
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            // Offline, no request is sent and only the no-internet snackbar appears.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Reverses the success branch's visibility and shows the no-orders message in tvError.
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(getString(R.string.NoOrderAvailable) + "");
    }


    /**
     * Sends a cancel request for orderId with the stored user id and token and the fixed code "C";
     * on success it refreshes the list.
     */
    public void cancelOrderWS(String orderId) {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<CommonModelWithouSpace> call = apiWebservices.getCancelOrderRes(userID, user_token, "C", orderId);
            call.enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {
                    // The cancel spinner is dismissed here, so the reload started below can show
                    // its own spinner without nesting.
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;

                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // Unlike getMyOrders there is no 306 branch: every non-200 code goes straight
                    // to statusCheck.
                    if (request_code == 200) {
                        modelCancelRes = response.body();
                        if (modelCancelRes != null) {
                            // Success shows a fixed confirmation and reloads the list; any other
                            // status shows a fixed failure text rather than a server message.
                            if (modelCancelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessordercancel) + "");
                                // The list is fetched again, so the visible orders come from the
                                // server's state after the cancel.
                                getMyOrders();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoordercancel) + "");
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
                    // Only a still-attached fragment shows the failure snackbar.
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            // Without a connection the cancel is not attempted.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }


}
