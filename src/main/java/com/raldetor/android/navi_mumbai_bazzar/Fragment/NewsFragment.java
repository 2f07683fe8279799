/*
 * Fetches the news list for the stored user and shows it in a RecyclerView, or shows an error text
 * when there is none. onCreateView binds the views; then setUpViews reads the user id, token and
 * role from shared preferences, sets the action bar by role and starts getNewsListWS. That method
 * sends an asynchronous Retrofit call. Its callback either fills alNewsList and attaches a
 * NewsListAdapter, or shows the no-data message, or passes a non-200 code to SessionUtils. Both
 * callbacks stop once the fragment is detached, because they touch views and resources.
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

import com.raldetor.android.navi_mumbai_bazzar.Adapter.NewsListAdapter;
import com.raldetor.android.navi_mumbai_bazzar.Model.NewsModelRes;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiWebservices;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomNetwork;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomProgress;
import com.raldetor.android.navi_mumbai_bazzar.Utils.CustomSnackBar;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.Utils.SessionUtils;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {

    public static final String TAG = "NewsFragment";

    Context mContext;
    private MySharedPreference mySharedPreference;

    /**
     * Holds the HTTP status of the latest response, which is compared against 200.
     */
    private int request_code;
    private NewsModelRes newsModelRes;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    NewsListAdapter newsListAdapter;
    String userId = "";
    String userToken = "";
    String userrole = "";
    String sell_id = "";
    String sell_name = "";
    String cat_id = "";
    String expt_date;
    String desc = "";
    /**
     * Replaced with a fresh list on each successful response, so each adapter gets a list that
     * earlier loads did not build.
     */
    private ArrayList<NewsModelRes.XCityListEntity> alNewsList = new ArrayList<>();

    View view;

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_news, viewGroup, false);
        mContext = getActivity();
        //        ButterKnife
        ButterKnife.bind(this, view);
        // Called after binding because the network callback it starts writes to rvData, tvError
        // and llMain.
        setUpViews();
        return view;
    }


    private void setUpViews() {
        mContext = getActivity();

        //        My SharedPreference
        mySharedPreference = new MySharedPreference(mContext);
        userId = mySharedPreference.getMyString("UserId");
        userToken = mySharedPreference.getMyString("User Token");
        userrole = mySharedPreference.getMyString("UserRole");
        // Same role rule as the action bar elsewhere: "CUST" needs a BuyerDashboardActivity host
        // and "DBOY" a SellerDashboardActivity host. Any other role skips the title but still
        // loads the news.
        if (userrole.equals("CUST")) {
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar()
                    .setTitle("News ");
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        } else if (userrole.equals("DBOY")) {
            ((SellerDashboardActivity) getActivity()).getSupportActionBar()
                    .setTitle("News ");
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }

        getNewsListWS();

    }

    private void getNewsListWS() {
        // When offline, no request is made and only a no-internet snackbar is shown on llMain.
        if (CustomNetwork.isNetworkAvailable(mContext)) {
            //        Show Progress
            CustomProgress.showProgress(mContext);

            ApiWebservices apiService = ApiHelperClass.getClient().create(ApiWebservices.class);
            // The request carries the stored user id and token read in setUpViews.
            final Call<NewsModelRes> newsListCall = apiService.getNewsListRes(userId, userToken);

            newsListCall.enqueue(new Callback<NewsModelRes>() {
                @Override
                public void onResponse(Call<NewsModelRes> call, Response<NewsModelRes> response) {
                    //        Hide Progress
                    CustomProgress.hideprogress();
                    // Once the fragment is detached, getString and the bound views can no longer
                    // be relied on, so the response is dropped.
                    if (!isAdded()) return;
                    request_code = response.code();
                    Log.d(TAG, "onResponse: request_code " + request_code);
                    if (request_code == 200) {
                        newsModelRes = response.body();
                        // A null body on a 200 response leaves the screen as it was.
                        if (newsModelRes != null) {
                            Log.d(TAG, "onResponse: " + newsModelRes.getXMsg());
                            Log.d(TAG, "onResponse: " + newsModelRes.getXSts());
                            // Only status "1" counts as success; any other status shows the
                            // no-news message.
                            if (newsModelRes.getXSts().equals("1")) {
                                alNewsList = new ArrayList<>();
                                // Entries are copied one by one. For example, a response with
                                // three entries gives a list of size 3, makes rvData visible and
                                // hides tvError.
                                for (int i = 0; i < newsModelRes.getXCityList().size(); i++) {
                                    alNewsList.add(newsModelRes.getXCityList().get(i));
                                }
                                if (alNewsList.size() > 0) {

                                    rvData.setVisibility(View.VISIBLE);
                                    tvError.setVisibility(View.GONE);

                                    //        Set adapter
                                    newsListAdapter = new NewsListAdapter(mContext,
                                            alNewsList, NewsFragment.this);
                                    // A new layout manager and adapter are set on every successful
                                    // load, replacing any earlier ones.
                                    rvData.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvData.setAdapter(newsListAdapter);
                                } else {
                                    NoDataAvailable();
                                }
                            } else {
                                NoDataAvailable();
                            }
                        }
                    } else {
                        // Any code other than 200, including other success codes such as 201,
                        // skips the list entirely and goes to SessionUtils.statusCheck.
                        SessionUtils.statusCheck(llMain, mContext, request_code);
                        Log.d(TAG, "onResponse: image delete " + request_code);
                    }
                }

                @Override
                public void onFailure(Call<NewsModelRes> call, Throwable t) {
                    //        Hide Progress
                    CustomProgress.hideprogress();
                    if (!isAdded()) return;
                    Log.d(TAG, "onFailure: " + t.toString());
                    // Retrofit calls onFailure for network errors and for responses it cannot
                    // process, so either case shows the fetch-failed snackbar.
                    CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.failedfetchdata));
                }
            });
        } else {
            //        Hide Progress
            CustomProgress.hideprogress();
            CustomSnackBar.showErrorSnackbar(llMain, mContext, "" + getString(R.string.NOINTERNET));
        }
    }

    /**
     * Used by both the empty-list path and the non-"1" status path. It hides the list and shows
     * the no-news string in its place.
     */
    private void NoDataAvailable() {
        rvData.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText("" + getString(R.string.NonewsAvailable));
    }


}
