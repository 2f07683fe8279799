/*
 * Provides ten rows inflated from the material list row layout, and binds no data into them. The
 * context is taken from the parent when a holder is created. Each creation replaces the stored
 * preference helper with a new one.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;

public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.MyHolder> {
    Context mContext;
    MySharedPreference mySharedPreference;
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_material_list,parent,false);
        mySharedPreference = new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, whatever the data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
