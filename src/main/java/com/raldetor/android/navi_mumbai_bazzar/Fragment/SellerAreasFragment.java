/*
 * Lists the areas of the seller's city in a two-column grid and sends the chosen ones back to the
 * server. setUpViews reads the user id, token and city from MySharedPreference, titles the action
 * bar and starts getSellerArea, whose asynchronous callback fills a SellerAreaAdapter that is
 * handed this fragment. Selected ids reach setArrayData, which keeps them in catListId; the submit
 * button checks that string and calls updateProfileWS, which posts it and on success clears the
 * back stack and shows a fresh instance of this fragment. The host must be
 * SellerDashboardActivity, since both the setup and the callbacks cast getActivity to it.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.SellerAreaAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.UpdateProfileModel;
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

public class SellerAreasFragment extends Fragment {
    public static final String TAG = "SellerAreasFragment";

    View view;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    Context mContext;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linLayFooterControls)
    LinearLayout linLayFooterControls;

    MySharedPreference mySharedPreference;
    /**
     * Of these, setUpViews fills userID, userphone, useremail, userrole and user_token; userID and
     * user_token go with both requests.
     */
    String userID, user_Log_id, username, useremail, userphone, userrole, user_token, userimage, user_image;

    /**
     * Holds the HTTP status of whichever request answered last; both callbacks write it before
     * branching on it.
     */
    private int request_code;
    private AreaListModelRes modelRes;
    private UpdateProfileModel profileupdateModelRes;
    private SellerAreaAdapter sellerAreaAdapter;

    String city_id = "";
    /**
     * Rebuilt as a new list on each successful fetch, so the adapter only sees the areas of the
     * latest response.
     */
    private ArrayList<AreaListModelRes.XAreaListEntity> al_cat_list = new ArrayList<>();
    /**
     * Comma-joined selected ids from setArrayData; it starts empty, so tapping submit before
     * anything is selected shows the select-area message instead of calling the server.
     */
    private String catListId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_seller_areas, container, false);
        mContext = getActivity();
        // Binding has to come before setUpViews, because the fetch callbacks write to rvData and
        // show snackbars on llMain.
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
        // The value stored under "User City" decides which areas getSellerArea asks for; the
        // request goes out with whatever getMyString returns for that key.
        city_id = mySharedPreference.getMyString("User City");
        user_token = mySharedPreference.getMyString("User Token");

        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Areas");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registers the fragment for options-menu callbacks, alongside the up arrow enabled above.
        setHasOptionsMenu(true);
        Log.d(TAG, "setUpViews: city_id " + city_id);
        // Called last so the request carries the id, token and city just read.
        getSellerArea();
    }

    private void getSellerArea() {
        // Without a connection no request is made; hideprogress is still called, then a
        // no-internet snackbar appears.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            //on internet present
            ApiWebservices apiInterface = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call call = apiInterface.getSellerAreasModel(userID, user_token, city_id);
            call.enqueue(new Callback<AreaListModelRes>() {
                @Override
                public void onResponse(Call<AreaListModelRes> call, Response<AreaListModelRes> response) {
                    CustomProgress.hideprogress();
                    // The status is checked before the body: 200 is parsed, 306 opens the
                    // dashboard's profile popup, and every other code goes to
                    // SessionUtils.statusCheck.
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    if (request_code == 200) {
                        modelRes = response.body();
                        // A 200 with no body is dropped without any message; the progress was
                        // already hidden above.
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());

                            // Only the string "1" counts as success; any other status shows the
                            // server's own message and leaves the grid as it was.
                            if (modelRes.getXSts().equals("1")) {

                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                // An empty area list hides the grid and sets no adapter, so
                                // nothing is left to select.
                                if (modelRes.getXAreaList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXAreaList().size(); i++) {
                                        al_cat_list.add(modelRes.getXAreaList().get(i));
                                    }

                                    // A new adapter is built for each fetch, with this fragment
                                    // passed in as the receiver of setArrayData.
                                    sellerAreaAdapter = new SellerAreaAdapter(mContext, al_cat_list, SellerAreasFragment.this);
                                    rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    // Keeping as many cached views as there are areas (say 12
                                    // areas, 12 views) stops RecyclerView from rebinding
                                    // off-screen rows when they scroll back.
                                    rvData.setItemViewCacheSize(al_cat_list.size());
                                    rvData.setAdapter(sellerAreaAdapter);

                                } else {
                                    rvData.setVisibility(View.GONE);
                                }


                            } else {
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, modelRes.getXMsg());
                            }
                        }

                    } else if (request_code == 306) {
                        ((SellerDashboardActivity) getActivity()).openProfilePopup();
                    } else {
                        //other response code
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<AreaListModelRes> call, Throwable t) {
                    // Reached when the call could not complete, for example on a network error or
                    // an unreadable body; only a generic fetch-failed message is shown.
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
     * Called with the selected ids. ArrayList.toString gives "[12, 7]"; removing spaces and
     * brackets leaves "12,7". An empty list gives "", so submitting with nothing ticked asks for an
     * area.
     */
    public void setArrayData(ArrayList<String> alIdList) {

        // list to single sting

        catListId = alIdList.toString()
                .replace(" ", "")
                .replace("[", "")
                .replace("]", "").trim();
        Log.d(TAG, "setArrayData: CustomerListId data " + catListId);
    }

    /**
     * Both ids route here, but the switch only has a case for btn_submit, so taps on the footer
     * layout do nothing.
     */
    @OnClick({R.id.btn_submit, R.id.linLayFooterControls})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Empty means nothing is ticked.
                if (catListId.equals("")) {
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_area));
                } else {
                    updateProfileWS();
                }
                break;
        }
    }

    private void updateProfileWS() {
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            //on internet present
            ApiWebservices apiInterface = ApiHelperClass.getClient().create(ApiWebservices.class);
            // Sends the joined ids, e.g. "12,7" for two selected areas, together with the user id
            // and token.
            Call call = apiInterface.getUpdateAreaModel(userID, user_token, catListId);
            call.enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // Unlike getSellerArea there is no 306 branch here: any non-200 code, 306
                    // included, goes to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        profileupdateModelRes = response.body();
                        if (profileupdateModelRes != null) {
                            Log.d(TAG, "onResponse: updateProfileWS msg " + profileupdateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: updateProfileWS sts" + profileupdateModelRes.getXsts());
                            Log.d(TAG, "onResponse: updateProfileWS id " + profileupdateModelRes.getXsid());

                            // On success the back stack is emptied and a new SellerAreasFragment
                            // replaces this one, whose onCreateView fetches the area list again.
                            if (profileupdateModelRes.getXsts().equals("1")) {
                                CustomSnackBar.showSucessSnackbar(llMain, mContext, "Areas added sucessfull");
                                ((SellerDashboardActivity) getActivity()).clearBackStack();
                                ((SellerDashboardActivity) getActivity()).changeFragment(new SellerAreasFragment(), "SellerAreasFragment");

                            } else {
                                CustomProgress.hideprogress();
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, "failed to add areas");
                            }
                        }

                    } else {
                        //other response code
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
}
