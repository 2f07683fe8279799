/*
 * Supplies a RecyclerView with ten rows of a fixed review layout. onCreateViewHolder takes its
 * context from the parent and inflates the row. onBindViewHolder leaves each row as inflated, so
 * all rows look alike and no data source is needed.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerReviewAdapter extends RecyclerView.Adapter<SellerReviewAdapter.MyHolder> {

    Context mContext;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on each creation, which is why the adapter needs no constructor
        // arguments.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_seller_review_adapter,parent,false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
