/*
 * Shows a web page inside the fragment. On view creation it binds the WebView and reads the stored
 * user details from shared preferences. It then titles the host activity's action bar according to
 * the stored role and loads a page whose address is built from the API base URL plus a string
 * resource. The role decides which dashboard activity the host is cast to, so the fragment has to
 * be hosted by the matching activity.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Retrofit.ApiHelperClass;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

public class ManogatFragment extends Fragment  {
    public static final String TAG = "ManogatFragment";

    @BindView(R.id.webview)
    WebView webview;

    Context mContext;
    private MySharedPreference mySharedPreference;
    String userId;
    String userToken;
    String userEmail;
    String userName;
    String userNumber;
    String userrole;
    View view;

    String feedback;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout used is fragment_terms_condition, which must contain a view with id webview
        // or the binding fails.
        view = layoutInflater.inflate(R.layout.fragment_terms_condition, viewGroup, false);
        mContext = getActivity();

        //       Butter Knife
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        mContext = getActivity();

        //        My SharedPreference
        mySharedPreference = new MySharedPreference(mContext);
        userId = mySharedPreference.getMyString("UserId");
        userToken = mySharedPreference.getMyString("User Token");

        userEmail = mySharedPreference.getMyString("UserEmail");
        userName = mySharedPreference.getMyString("Username");
        userNumber = mySharedPreference.getMyString("UserPhone");

        userrole = mySharedPreference.getMyString("UserRole");

        // A "CUST" role casts the host to BuyerDashboardActivity and a "DBOY" role casts it to
        // SellerDashboardActivity. A mismatched host throws ClassCastException. Any other role
        // leaves the action bar untouched but still loads the page.
        if (userrole.equals("CUST")) {

            ((BuyerDashboardActivity) getActivity()).getSupportActionBar()
                    .setTitle("Manogat ");
            ((BuyerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // This lets the fragment take part in options-menu callbacks, which is where the up
            // button enabled just above is delivered.
            setHasOptionsMenu(true);
        } else if (userrole.equals("DBOY")) {

            ((SellerDashboardActivity) getActivity()).getSupportActionBar()
                    .setTitle("Manogat");
            ((SellerDashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }

        webview.getSettings().setJavaScriptEnabled(true);
        // The manogat_url string is appended directly to BASE_URL with no separator added, so the
        // two together must form the full address.
        webview.loadUrl(ApiHelperClass.BASE_URL + getString(R.string.manogat_url));
    }


}
