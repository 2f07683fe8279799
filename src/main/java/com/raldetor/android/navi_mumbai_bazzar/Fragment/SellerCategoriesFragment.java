/*
 * Lets a seller pick categories. On view creation it reads the user id and token from shared
 * preferences, requests the category list, and fills a two-column grid through
 * SellerCategoriesListAdapter. Chosen ids arrive as a list through setArrayData, which flattens
 * them into catListId. The submit button refuses an empty value and otherwise posts it with
 * updateProfileWS, which on a status "1" reply clears the back stack and shows SellerHomeFragment.
 * Both requests share request_code and report problems in snackbars anchored on llMain.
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

import com.raldetor.android.navi_mumbai_bazzar.Adapter.SellerCategoriesListAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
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

/**
 * Views are bound in onCreateView. The host must be a SellerDashboardActivity, because setUpViews
 * and the callbacks cast getActivity() to it.
 */
public class SellerCategoriesFragment extends Fragment {


    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linLayFooterControls)
    LinearLayout linLayFooterControls;


    /**
     * Last HTTP status seen by either request; each callback overwrites it before branching on it.
     */
    private int request_code;
    private MySharedPreference mySharedPreference;


    String userID, userphone, useremail, userrole, user_token;
    public static final String TAG = "SellerLicenceFragment";
    /**
     * Body of the latest 200 category-list response; it stays null until one arrives.
     */
    private SellerCategoryListModel modelRes;
    private SellerCategoriesListAdapter sellerCategoriesListAdapter;
    /**
     * Comma-joined selected ids. It stays empty until setArrayData runs, and the submit handler
     * reads empty as nothing chosen.
     */
    String catListId = "";


    String user_image, user_Log_id, username, userimage;

    private UpdateProfileModel profileupdateModelRes;


    /**
     * Categories shown in the grid; rebuilt from scratch on each successful response.
     */
    ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list = new ArrayList<>();


    View view;

    Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_seller_categories, container, false);
        mContext = getActivity();
        // Binding must come before setUpViews: the offline branch of getCategories writes a
        // snackbar to llMain at once, and the callbacks use rvData and llMain.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
        // userID and user_token read here are sent with both requests in this class.
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");

        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Categories");
        ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);

        // Runs on every onCreateView, so coming back to this fragment from the back stack fetches
        // the list again.
        getCategories();
    }


    private void getCategories() {
        Log.d(TAG, "getCategories: userID " + userID);

        // With no connection no request is built; the else branch only shows the offline snackbar.
        if (CustomNetwork.isNetworkAvailable(mContext)) {

            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            apiWebservices.getSelerCatListModel(userID, user_token).enqueue(new Callback<SellerCategoryListModel>() {
                @Override
                public void onResponse(Call<SellerCategoryListModel> call, Response<SellerCategoryListModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    // Only 200 is parsed; 306 hands off to the activity's profile popup, and every
                    // other code goes to SessionUtils.statusCheck. A 200 with a null body shows
                    // nothing.
                    if (request_code == 200) {
                        modelRes = response.body();
                        if (modelRes != null) {

                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());

                            // Status "1" is the success value; any other status shows the server's
                            // own message in an error snackbar.
                            if (modelRes.getXSts().equals("1")) {

                                // A new list per response, so reloading never stacks entries onto
                                // the old ones.
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                // An empty server list only hides the grid.
                                if (modelRes.getXMenuList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXMenuList().size(); i++) {
                                        al_cat_list.add(modelRes.getXMenuList().get(i));
                                    }

                                    // Every entry goes to the adapter unfiltered, unlike
                                    // SellerHomeFragment, which keeps only ones flagged "Y".
                                    // setArrayData is public and nothing in this class calls it;
                                    // the adapter is the one object here given a reference to the
                                    // fragment.
                                    sellerCategoriesListAdapter = new SellerCategoriesListAdapter(mContext, al_cat_list, SellerCategoriesFragment.this);
                                    // Two columns: six categories make three rows.
                                    rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    rvData.setAdapter(sellerCategoriesListAdapter);
                                } else {
                                    rvData.setVisibility(View.GONE);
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
                    // Retrofit calls this for transport errors or a response it could not convert,
                    // so only the generic fetch-failure text is shown.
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
     * Turns the selected ids into a comma-separated string. For example, ["3", "7", "12"] prints
     * as "[3, 7, 12]" and becomes "3,7,12". All spaces are removed, including any inside an id. An
     * empty list gives "", so submitting with nothing ticked asks for a category.
     */
    public void setArrayData(ArrayList<String> alIdList) {
        catListId = alIdList.toString()
                .replace(" ", "")
                .replace("[", "")
                .replace("]", "")
                .trim();

        Log.d(TAG, "setArrayData: CustomerListId data " + catListId);
    }

    /**
     * Both the footer layout and the submit button route here, told apart by view id.
     */
    @OnClick({R.id.linLayFooterControls, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linLayFooterControls:

                break;
            case R.id.btn_submit:
                // The check is on the stored string, so only what setArrayData last stored decides
                // whether the update is sent.
                if (catListId.equals("")) {
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.please_select_category));
                } else {
                    updateProfileWS();
                }
                break;
        }
    }

    /**
     * Sends the joined ids with the user id and token. Unlike getCategories, it shows the progress
     * indicator itself before enqueuing. It has no 306 branch, so that code goes to
     * SessionUtils.statusCheck with the rest.
     */
    private void updateProfileWS() {

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            // catListId is sent as built, e.g. "3,7,12".
            apiWebservices.getUpdateCatModel(userID, user_token, catListId).enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    CustomProgress.hideprogress();
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        profileupdateModelRes = response.body();
                        if (profileupdateModelRes != null) {


                            Log.d(TAG, "onResponse: updateProfileWS msg " + profileupdateModelRes.getXmsg());
                            Log.d(TAG, "onResponse: updateProfileWS sts" + profileupdateModelRes.getXsts());
                            Log.d(TAG, "onResponse: updateProfileWS id " + profileupdateModelRes.getXsid());

                            // On status "1" the success snackbar is shown. Then clearBackStack
                            // runs before changeFragment swaps in SellerHomeFragment, which
                            // fetches the category list again.
                            if (profileupdateModelRes.getXsts().equals("1")) {

                                CustomSnackBar.showSucessSnackbar(llMain, mContext, "Categories added sucessfull");
                                ((SellerDashboardActivity) getActivity()).clearBackStack();
                                ((SellerDashboardActivity) getActivity()).changeFragment(new SellerHomeFragment(), "TAG");
                            } else {
                                CustomProgress.hideprogress();
                                CustomSnackBar.showErrorSnackbar(llMain, mContext, "failed to add categories");
                            }

                        }

                    } else {
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    // Hiding progress first means the indicator shown before enqueue is dismissed
                    // on failure too.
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
