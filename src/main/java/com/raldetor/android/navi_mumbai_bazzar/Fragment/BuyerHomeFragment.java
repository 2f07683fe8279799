/*
 * Shows the buyer's product categories in a two-column grid and offers a button that opens the
 * order-placing screen. When its view is created it binds the views with ButterKnife, reads the
 * user id and token from MySharedPreference, blanks two stored selection keys, sets up the action
 * bar and starts getCategories. That Retrofit call's callback fills the grid, shows an empty-list
 * message, or reports the problem by snackbar, by SessionUtils.statusCheck, or, for status 306,
 * through the host's profile popup. The code casts getActivity() to BuyerDashboardActivity in
 * several places, so the host activity must be of that type.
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
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldetor.android.navi_mumbai_bazzar.Adapter.BuyerHomeAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.CategoryListModel;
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
public class BuyerHomeFragment extends Fragment {

    public static final String TAG = "TAG";
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    Context mContext;
    private View view;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * setUpViews fills userID, userphone, useremail, userrole and user_token from preferences;
     * only userID and user_token are sent with the category request.
     */
    String username, userimage, user_Log_id, useremail, userphone, userrole, user_image, userID, user_token;
    /**
     * Parsed body of the latest category response; it is overwritten by each 200 reply.
     */
    private CategoryListModel modelRes;

    private MySharedPreference mySharedPreference;
    private int request_code;
    /**
     * Replaced with a new list on every successful load rather than cleared, so an adapter built
     * earlier keeps the list object it was given.
     */
    ArrayList<CategoryListModel.XMenuListEntity> al_cat_list = new ArrayList<>();
    /**
     * Rebuilt for each non-empty result and set on the RecyclerView together with a fresh layout
     * manager.
     */
    BuyerHomeAdapter buyerHomeAdapter;

    public BuyerHomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buyer_home, container, false);
        mContext = getActivity();
        // Binding must come before setUpViews, because the request callback it starts writes to
        // rvData, tvError and llMain.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();
        // These preference reads must run before getCategories, which sends userID and user_token.
        mySharedPreference = new MySharedPreference(mContext);
        userID = mySharedPreference.getMyString("UserId");
        userphone = mySharedPreference.getMyString("UserPhone");
        useremail = mySharedPreference.getMyString("UserEmail");
        userrole = mySharedPreference.getMyString("UserRole");
        user_token = mySharedPreference.getMyString("User Token");

        // Each time this view is built, the stored category name and seller id are overwritten
        // with empty strings.
        mySharedPreference.insertString("cat_name", "");
        mySharedPreference.insertString("seller id", "");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setTitle("Categories");
        ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Lets this fragment take part in the options menu; it overrides no menu callbacks here,
        // so selections, including the up arrow enabled above, are left to the host activity.
        setHasOptionsMenu(true);

        getCategories();
    }

    /**
     * Loads categories asynchronously and updates the views from the callback; only connectivity
     * is checked before sending.
     */
    private void getCategories() {
        Log.d(TAG, "getCategories: userID " + userID);

        if (CustomNetwork.isNetworkAvailable(mContext)) {
            CustomProgress.showProgress(mContext);
            // A new ApiWebservices proxy is built from ApiHelperClass's client on every call.
            ApiWebservices apiWebservices = ApiHelperClass.getClient().create(ApiWebservices.class);
            Call<CategoryListModel> call = apiWebservices.getCategoriesRes(userID, user_token);
            call.enqueue(new Callback<CategoryListModel>() {
                @Override
                public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                    // Progress is hidden before any branching, so the spinner is dismissed for
                    // every status code.
                    CustomProgress.hideprogress();

                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);

                    // A 200 reply is parsed; 306 opens the profile popup; any other code is passed
                    // to SessionUtils.statusCheck.
                    if (request_code == 200) {
                        modelRes = response.body();
                        // A null body only hides the progress, leaving the list and the error text
                        // as they were.
                        if (modelRes != null) {
                            Log.d(TAG, "onResponse: " + modelRes.getXSts());
                            Log.d(TAG, "onResponse: " + modelRes.getXMsg());
                            // The body's own status must be "1" for success; any other value shows
                            // the server's message in a snackbar.
                            if (modelRes.getXSts().equals("1")) {
                                al_cat_list = new ArrayList<>();
                                rvData.setVisibility(View.VISIBLE);
                                tvError.setVisibility(View.GONE);
                                // For example, 5 categories are copied one by one into the new
                                // list and shown in 3 rows of the 2-column grid; 0 categories
                                // switch to the empty message instead.
                                if (modelRes.getXMenuList().size() > 0) {
                                    for (int i = 0; i < modelRes.getXMenuList().size(); i++) {
                                        al_cat_list.add(modelRes.getXMenuList().get(i));
                                    }
                                    // The adapter receives this fragment as well as the context
                                    // and list.
                                    buyerHomeAdapter = new BuyerHomeAdapter(mContext, al_cat_list, BuyerHomeFragment.this);
                                    rvData.setLayoutManager(new GridLayoutManager(mContext, 2));//load 2 column
                                    rvData.setAdapter(buyerHomeAdapter);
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
                public void onFailure(Call<CategoryListModel> call, Throwable t) {
                    // Network or parsing failures show a generic fetch-failed message rather than
                    // the throwable's text.
                    CustomProgress.hideprogress();
                    Log.d(TAG, "onFailure: " + t.toString());
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.failedfetchdata) + "");
                }
            });
        } else {
            // Without a connection no request is made, so only the no-internet snackbar appears.
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, getString(R.string.NOINTERNET) + "");
        }
    }

    /**
     * Undoes the visibility set in the success branch: the list is hidden and tvError shows the
     * no-categories text.
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(getString(R.string.NoCategoriesAvailable) + "");
    }

    @OnClick({R.id.ll_main, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A click on the root layout falls into this case and does nothing.
            case R.id.ll_main:
                break;
            // The back stack is cleared first; then BuyerPlaceOrderFragment is shown under the tag
            // "BuyerPlaceOrderFragment".
            case R.id.fab:
                ((BuyerDashboardActivity) getActivity()).clearBackStack();
                ((BuyerDashboardActivity) getActivity()).changeFragment(new BuyerPlaceOrderFragment(), "BuyerPlaceOrderFragment");
                break;
        }
    }
}
