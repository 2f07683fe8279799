/*
 * Shows the seller's accepted orders in a list and lets the seller cancel an order, mark it
 * delivered, or accept its payment through web service calls. When the view is created, the views
 * are bound, the user id, role, token and category are read from shared preferences, the action
 * bar is set up, and the orders are fetched. Each request checks the network, shows a progress
 * indicator and hides it in its callback. A successful cancel, deliver or accept calls getOrders
 * again, so the list reflects the server. The adapter receives this fragment, and the fragment's
 * public callDialog, cancelDeliverOrderWS and acceptOrderWS methods are the entry points for
 * per-order actions.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.app.AlertDialog;
import android.content.Context;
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

import com.raldetor.android.navi_mumbai_bazzar.Adapter.AcceptedOrderListAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.AccpetedOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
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

public class AcceptedOrdersFragment extends Fragment {

    public static final String TAG = "AcceptedOrdersFragment";
    String user_Log_id, user_image;
    /**
     * Only userID, cat_id, userrole and user_token are filled, in setUpViews; userID and
     * user_token go with every request made here.
     */
    String userID = "", username = "", userphone = "", useremail = "", userimage = "", userrole = "", user_token = "", cat_id = "";
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Replaced by a new list on each successful fetch, so rows from a previous load never pile up.
     */
    private ArrayList<AccpetedOrderLIstModel.XSellerAcceptedListEntity> al_cat_list = new ArrayList<>();
    /**
     * Shared by all three callbacks and holds the HTTP status of whichever response arrived last.
     */
    private int request_code;
    private AccpetedOrderLIstModel modelRes;
    /**
     * Reused for both the cancel/deliver response and the accept-payment response.
     */
    private CommonModelWithouSpace modelCancelRes;
    private AcceptedOrderListAdapter acceptedOrderListAdapter;
    Context mContext;
    private MySharedPreference mySharedPreference;
    View view;

    public AcceptedOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_accepted_orders, container, false);
        mContext = getActivity();

        // Binding must happen before setUpViews, because the offline branch of getOrders shows a
        // snackbar on llMain at once.
        ButterKnife.bind(this, view);


        setUpViews();

        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        cat_id = mySharedPreference.getMyString("cat_name");
        userrole = mySharedPreference.getMyString("UserRole");
        // The preference keys must match the keys used when they were stored, including the space
        // in "User Token".
        user_token = mySharedPreference.getMyString("User Token");

        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Accepted Orders");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        getOrders();

    }

    /**
     * Fetches the accepted orders for userID and, depending on the outcome, fills the list, shows
     * the empty message or shows an error.
     */
    private void getOrders() {
        Log.d(TAG, "getCategories: userID " + userID);
        Log.d(TAG, "getCategories: cat_id " + cat_id);
        // When offline, no request is sent; hiding the progress indicator here is harmless even
        // though it was never shown.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiService = ApiHelperClass.getClient()
                    .create(ApiWebservices.class);
            apiService.getAcceptedOrdersModel(userID, user_token).enqueue(new Callback<AccpetedOrderLIstModel>() {
                @Override
                public void onResponse(Call<AccpetedOrderLIstModel> call, Response<AccpetedOrderLIstModel> response) {

                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Only a 200 response has its body read; 306 opens the host's profile popup,
                    // and every other status goes to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelRes = response.body();
                        // A null body leaves the current list and views as they were, with no
                        // message.
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            // An x-status of "1" counts as success; any other value shows the
                            // server's own message in an error snackbar.
                            if (modelRes.getXSts().equals("1")) {
                                al_cat_list = new ArrayList<>();
                                // The list is made visible first, then NoDataAvailable hides it
                                // again when there are no orders.
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);
                                if (modelRes.getXSellerAcceptedList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXSellerAcceptedList().size(); i++) {
                                        al_cat_list.add(modelRes.getXSellerAcceptedList().get(i));
                                    }
                                    // A new adapter and layout manager are set on every successful
                                    // load instead of updating the existing adapter.
                                    acceptedOrderListAdapter = new AcceptedOrderListAdapter(mContext, al_cat_list, AcceptedOrdersFragment.this);
                                    rvData.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvData.setAdapter(acceptedOrderListAdapter);
                                } else {
                                    NoDataAvailable();
                                }
                            } else {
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
                public void onFailure(Call<AccpetedOrderLIstModel> call, Throwable t) {
                    // Called for network or parsing failures, not for HTTP error statuses, which
                    // arrive in onResponse.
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
     * Swaps the list for the error text, which reads as "no orders available".
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("" + getString(R.string.NoorderAvailable));
    }

    /**
     * Shows a dialog with cancel and deliver buttons for the order ids; each button dismisses the
     * dialog and then calls cancelDeliverOrderWS with "C" or "D".
     */
    public void callDialog(final String ids) {


        LayoutInflater factory = LayoutInflater.from(mContext);
        // Inflated with no parent because the dialog supplies the container when setView is
        // applied.
        final View deleteDialogView = factory.inflate(
                R.layout.canel_deliver_dialog, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(deleteDialogView);
        Button btnCancel = deleteDialogView.findViewById(R.id.btnCancel);
        Button btndeliver = deleteDialogView.findViewById(R.id.btndeliver);
        alertDialogBuilder
                .setCancelable(true)
                .setTitle("Order");

        // The dialog is created before the listeners are attached so that both listeners can
        // capture alertD and dismiss it.
        final AlertDialog alertD = alertDialogBuilder.create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertD.dismiss();
                cancelDeliverOrderWS(ids, "C");

            }
        });

        btndeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertD.dismiss();
                cancelDeliverOrderWS(ids, "D");

            }
        });


        alertD.show();
    }

    /**
     * Sends the cancel or deliver status for the order ids; sts "C" and "D" get their own success
     * and failure messages, while any other value still sends the request and reloads on success
     * but shows no snackbar.
     */
    public void cancelDeliverOrderWS(String ids, String sts) {

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiService = ApiHelperClass.getClient()
                    .create(ApiWebservices.class);
            apiService.getCanclDelverOrderRes(userID, user_token, sts, ids).enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {

                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Unlike getOrders there is no 306 branch, so that status goes to
                    // SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelCancelRes = response.body();
                        if (modelCancelRes != null) {

                            if (modelCancelRes.getXsts().equals("1")) {
                                if (sts.equals("C")) {
                                    CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessordercancel));
                                } else if (sts.equals("D")) {
                                    CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessorderdeliver));
                                }
                                // Reloading after success makes the changed order's new state
                                // appear in the list.
                                getOrders();
                            } else {
                                if (sts.equals("C")) {
                                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoordercancel));
                                } else if (sts.equals("D")) {
                                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoorderdeliver));
                                }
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

    /**
     * Sends status "A" with the order ids and passes value through unchanged as the last argument;
     * success shows the accept-payment message and reloads the orders.
     */
    public void acceptOrderWS(String ids, String value) {

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiService = ApiHelperClass.getClient()
                    .create(ApiWebservices.class);
            apiService.getAcceptOrderRes(userID, user_token, "A", ids, value).enqueue(new Callback<CommonModelWithouSpace>() {
                @Override
                public void onResponse(Call<CommonModelWithouSpace> call, Response<CommonModelWithouSpace> response) {

                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        modelCancelRes = response.body();
                        if (modelCancelRes != null) {

                            // Any x-status other than "1" shows the generic accept-payment failure
                            // text rather than the server's message.
                            if (modelCancelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, getString(R.string.sucessorderacept_payment));
                                getOrders();
                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedtoorderaceptpayment));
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
