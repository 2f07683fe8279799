/*
 * Seller home screen that shows only the categories the seller has chosen. onCreateView binds
 * views, reads the user id and token from shared preferences, clears four stored seller and
 * category keys, and requests the full category list. The callback keeps entries flagged "Y" and
 * shows them in a two-column grid via SellerCategoriesAdapter. If none remain, tvError shows the
 * no-categories text instead. Both callbacks hide the progress indicator and then return early
 * once the fragment is detached.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.SellerCategoriesAdapter;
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
 * The host must be a SellerDashboardActivity, since setUpViews and the 306 branch cast
 * getActivity() to it.
 */
public class SellerHomeFragment extends Fragment {


    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;


    @BindView(R.id.ll_main)
    LinearLayout llMain;


    private int request_code;
    private MySharedPreference mySharedPreference;


    String userID, userphone, useremail, userrole, user_token;



    public static final String TAG = "TAG";
    private SellerCategoryListModel modelRes;
    private SellerCategoriesAdapter sellerCategoriesAdapter;



    String user_image, user_Log_id, username, userimage;


    /**
     * Holds only the selected categories; it is replaced, not cleared, on each successful
     * response.
     */
    private ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list = new ArrayList<>();


    View view;

    Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_seller_home, container, false);
        mContext = getActivity();

        // Bound before setUpViews because the offline branch writes to llMain immediately.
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
        // Four stored keys are reset to empty strings each time this view is built, so values
        // written by earlier screens don't carry past this point.
        mySharedPreference.insertString("seller name", "");
        mySharedPreference.insertString("seller id", "");
        mySharedPreference.insertString("cat_name", "");
        mySharedPreference.insertString("cat_id", "");

        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Categories");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);

        getCategories();
    }

    private void getCategories() {
        Log.d(TAG, "getCategories: userID " + userID);

        if (CustomNetwork.isNetworkAvailable(mContext)) {

            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            apiWebservices.getSelerCatListModel(userID, user_token).enqueue(new Callback<SellerCategoryListModel>() {
                @Override
                public void onResponse(Call<SellerCategoryListModel> call, Response<SellerCategoryListModel> response) {
                    CustomProgress.hideprogress();
                    // Stops if the fragment is no longer attached. getString and getActivity below
                    // need a host, and getString throws on a detached fragment.
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Only 200 is parsed; 306 opens the activity's profile popup, and other codes
                    // go to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelRes = response.body();
                        if (modelRes != null) {

                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());

                            if (modelRes.getXSts().equals("1")) {

                                // Fresh list per response, so a reload does not add entries twice.
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);
                                // An empty server list shows the no-categories message too.
                                if (modelRes.getXMenuList().size() > 0) {

                                    // only categories the seller has selected
                                    for (int i = 0; i < modelRes.getXMenuList().size(); i++) {
                                        // Exact match on "Y": flags Y, N, Y keep two of three, and
                                        // "y" or any other value is dropped.
                                        if (modelRes.getXMenuList().get(i).getXScat().equals("Y"))
                                            al_cat_list.add(modelRes.getXMenuList().get(i));
                                    }

                                    // The server sent categories but none were flagged, which
                                    // shows the same message as an empty list.
                                    if (al_cat_list.size() > 0) {
                                        sellerCategoriesAdapter = new SellerCategoriesAdapter(mContext, al_cat_list, SellerHomeFragment.this);
                                        // Two columns: five kept categories give three rows, the
                                        // last one half full.
                                        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        rvData.setAdapter(sellerCategoriesAdapter);
                                    } else {
                                        NoDataAvailable();
                                    }

                                } else {
                                    NoDataAvailable();
                                }

                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }
                        }

                    }
                    else if(request_code == 306){
                        ((SellerDashboardActivity)getActivity()).openProfilePopup();
                    }

                    else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<SellerCategoryListModel> call, Throwable t) {
                    CustomProgress.hideprogress();
                    // Same detach guard as onResponse, placed after hideprogress so that call
                    // still runs when the fragment has gone.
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
     * Swaps the grid for tvError with the no-categories string. A status other than "1" does not
     * reach this; it shows a snackbar instead.
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("" + getString(R.string.NoCategoriesAvailable));
    }
}
