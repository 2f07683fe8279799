package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldetor.android.navi_mumbai_bazzar.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class AboutUsFragment extends Fragment {

    public static final String TAG = "AboutUsFragment";

    public AboutUsFragment() {
        // Required empty public constructor
    }

    /**
     * Shows only the static about-us layout. attachToRoot is false because the fragment manager
     * adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

}
