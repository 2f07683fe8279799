/*
 * Provides ten rows inflated from the seller review row layout. onBindViewHolder writes nothing,
 * so each row shows only what the layout itself contains. There is no constructor, so the context
 * is taken from the parent when a holder is created.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerReviewAdapter extends RecyclerView.Adapter<BuyerReviewAdapter.MyHolder> {
    Context mContext;
    View view;
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent view because nothing else supplies one.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_seller_review_adapter, parent, false);
        return new BuyerReviewAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A constant count: exactly ten rows, whatever the data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
