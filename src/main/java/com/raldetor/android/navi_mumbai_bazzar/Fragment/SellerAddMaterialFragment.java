/*
 * Inflates the seller add-material layout and returns it without binding views or reading any
 * state.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerAddMaterialFragment extends Fragment {


    /**
     * The empty public constructor lets the framework recreate the fragment when restoring state.
     */
    public SellerAddMaterialFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_seller_add_material, container, false);
    }

}
