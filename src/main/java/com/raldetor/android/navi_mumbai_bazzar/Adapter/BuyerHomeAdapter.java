/*
 * Shows the buyer's category list as tappable cards. Each card shows the category's name. Tapping
 * a card writes the category's name and id to shared preferences, clears the dashboard's back
 * stack and opens the category-items screen. The preference helper is created in
 * onCreateViewHolder and used by the click handler, so taps rely on a holder having been created
 * first.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerCatItemsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.CategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;

import java.util.ArrayList;

public class BuyerHomeAdapter extends RecyclerView.Adapter<BuyerHomeAdapter.MyHolder> {
    Context mContext;
    ArrayList<CategoryListModel.XMenuListEntity> al_cat_list;
    BuyerHomeFragment buyerHomeFragment;
    /**
     * Null until the first holder is created; only the click handler uses it.
     */
    MySharedPreference mySharedPreference;
    /**
     * The fragment reference is stored but not used by any shown method.
     */
    public BuyerHomeAdapter(Context mContext, ArrayList<CategoryListModel.XMenuListEntity> al_cat_list, BuyerHomeFragment buyerHomeFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
        this.buyerHomeFragment = buyerHomeFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_buyer_home_adapter, parent, false);
        // Recreated for every new holder; each instance is kept only until the next holder
        // replaces it.
        mySharedPreference= new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.textName.setText(al_cat_list.get(position).getXMcname());
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BuyerDashboardActivity) {
                String cat_id =al_cat_list.get(position).getXMcid();
                String cat_name =al_cat_list.get(position).getXMcname();
                // The category name goes under key "cat_id" and the id under "cat_name";
                // BuyerCatItemsAdapter reads "cat_id" and shows it as the category in its seller
                // dialog.
                mySharedPreference.insertString("cat_id",cat_name);
                mySharedPreference.insertString("cat_name",cat_id);
                ((BuyerDashboardActivity) mContext).clearBackStack();
                ((BuyerDashboardActivity) mContext).changeFragment(new BuyerCatItemsFragment(), "BuyerCatItemsFragment");
             }
            }
        });
    }


    @Override
    public int getItemCount() {
        // One card per category; an empty list shows nothing.
        return al_cat_list.size();
    }

    /**
     * ButterKnife fills textName and cvMain when the holder is constructed; the fields stay
     * package-visible so the generated binding can assign them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.cv_main)
        CardView cvMain;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
