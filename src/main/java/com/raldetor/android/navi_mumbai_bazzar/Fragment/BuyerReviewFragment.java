/*
 * Inflates the buyer review layout and binds its list, error text and root layout through
 * ButterKnife. It then stores the host activity as the context and builds a preference helper from
 * it.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Adapter.BuyerReviewAdapter;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;

public class BuyerReviewFragment extends Fragment {
    private View view;
    Context mContext;
    MySharedPreference mySharedPreference;

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    BuyerReviewAdapter buyerReviewAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_buyer_review, container, false);
        // Binding runs before setUpViews so the view fields are already set when setup runs; the
        // Unbinder that bind returns is not kept.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached to its activity.
        mContext = getActivity();
        mySharedPreference = new MySharedPreference(mContext);
    }

}
