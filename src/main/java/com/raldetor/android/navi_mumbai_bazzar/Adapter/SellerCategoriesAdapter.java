/*
 * Lists menu categories as tappable cards. A tap stores the category in shared preferences, clears
 * the dashboard's back stack, then opens SellerbyerListFragment through the activity. The
 * preference helper is created along with the holders and read by the click listeners. A tap does
 * nothing when the context is not a SellerDashboardActivity.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerHomeFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerbyerListFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.util.ArrayList;

public class SellerCategoriesAdapter extends RecyclerView.Adapter<SellerCategoriesAdapter.MyHolder> {

    Context mContext;
    private MySharedPreference mySharedPreference;
    ArrayList<SellerCategoryListModel.XMenuListEntity > al_cat_list;
    SellerHomeFragment sellerHomeFragment;

    public SellerCategoriesAdapter(Context mContext, ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list, SellerHomeFragment sellerHomeFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
        this.sellerHomeFragment = sellerHomeFragment;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_buyer_home_adapter, parent, false);
        // Created here rather than in the constructor, so it exists before any card can be bound
        // and clicked; each new holder replaces it with a fresh helper on the same context.
        mySharedPreference = new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.textName.setText(al_cat_list.get(position).getXMcname());
        // The listener captures this bind's position and reads the entry at that index when the
        // card is tapped.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a SellerDashboardActivity context can take the casts below; any other
                // context leaves the tap with no effect.
                if (mContext instanceof SellerDashboardActivity) {

                    String cid = al_cat_list.get(position).getXMcid();
                    String cname = al_cat_list.get(position).getXMcname();

                    // The category name goes under the key cat_id and the id under cat_name, so
                    // anything reading these keys gets them in that pairing.
                    mySharedPreference.insertString("cat_id",cname);
                    mySharedPreference.insertString("cat_name",cid);
                    ((SellerDashboardActivity) mContext).clearBackStack();

                    ((SellerDashboardActivity) mContext).changeFragment(new SellerbyerListFragment() , "SellerbyerListFragment");
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        // One card per entry in the caller's list, which is held by reference and must not be
        // null.
        return al_cat_list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.cv_main)
        CardView cvMain;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
