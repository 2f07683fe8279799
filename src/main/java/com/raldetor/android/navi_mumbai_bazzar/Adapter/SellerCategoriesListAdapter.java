/*
 * Shows one CheckBox row per menu category and gathers the ids of the ticked ones into a list that
 * it hands to SellerCategoriesFragment through setArrayData. Binding adds the id of each category
 * whose XScat flag is Y. Every later tick or untick edits the list and passes it on again. The
 * list belongs to the adapter and outlives any one holder, so a recycled row without the flag
 * takes its checked state from the list and not from what the view showed before.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerCategoriesFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;

import java.util.ArrayList;

public class SellerCategoriesListAdapter extends RecyclerView.Adapter<SellerCategoriesListAdapter.MyHolder> {

    Context mContext;
    MySharedPreference mySharedPreference;
    /**
     * Held by reference from the constructor; getItemCount and every bind read it directly, so it
     * must not be null.
     */
    ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list;
  SellerCategoriesFragment sellerCategoriesFragment;
    /**
     * Ticked category ids in the order they were added, shared by every row.
     */
    private ArrayList<String> alIdList = new ArrayList<>();
    private static final String TAG = "TAG";

    public SellerCategoriesListAdapter(Context mContext, ArrayList<SellerCategoryListModel.XMenuListEntity> al_cat_list, SellerCategoriesFragment sellerCategoriesFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
      this.sellerCategoriesFragment = sellerCategoriesFragment;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the area list; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_seller_categories, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {



        holder.cbName.setText(al_cat_list.get(position).getXMcname());

        // A category whose XScat flag is "Y" starts checked, and its id is added once and sent to
        // the fragment at bind time. Any other row shows whether its id is selected. The old
        // listener is dropped first, so setting the box fires nothing. A null flag throws here.
        holder.cbName.setOnCheckedChangeListener(null);
        if (al_cat_list.get(position).getXScat().equals("Y")){

            holder.cbName.setChecked(true);

            if (!alIdList.contains(al_cat_list.get(position).getXMcid())) {
                alIdList.add(al_cat_list.get(position).getXMcid());
            }
            sellerCategoriesFragment.setArrayData(alIdList);
        } else {
            holder.cbName.setChecked(alIdList.contains(al_cat_list.get(position).getXMcid()));
        }

        // position is fixed at bind time and the listener is swapped on the holder's next bind, so
        // the captured value matches the row it was set for.
        holder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    // Appends with no contains check, so an id can appear more than once; the
                    // untick branch below removes all copies.
                    alIdList.add(al_cat_list.get(position).getXMcid());
                }else {
                    if (alIdList.size() > 0){

                        String value = al_cat_list.get(position).getXMcid();
                        // i-- after a remove re-tests the same index, because removing shifts
                        // later entries left. For example, [x, y, x] with id x removes index 0,
                        // then finds y at index 0, then removes the x at index 1, leaving [y].
                        for (int i = 0; i < alIdList.size(); i++) {
                            if (alIdList.get(i).equals(value.toString())){
                                alIdList.remove(i--);
                            }
                        }
                    }
                }
              // The fragment gets the updated list after every change, even when an untick removed
              // nothing.
              sellerCategoriesFragment.setArrayData(alIdList);
              Log.d(TAG, "onCheckedChanged: al_cat_list "+alIdList.toString());
            }
        });
    }
    @Override
    public int getItemCount() {
        return al_cat_list.size();
    }


    /**
     * ButterKnife.bind fills cbName through the generated binding class for this holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_name)
        CheckBox cbName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
