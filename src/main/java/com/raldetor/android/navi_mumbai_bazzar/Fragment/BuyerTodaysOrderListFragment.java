/*
 * Shows the buyer's order-list layout, inflated without attaching it to the container, and adds no
 * further view logic.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerTodaysOrderListFragment extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buyer_todays_order_list, container, false);
    }
}
