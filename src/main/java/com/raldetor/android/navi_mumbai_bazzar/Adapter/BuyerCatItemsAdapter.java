/*
 * Lists the sellers of one category for a buyer, one row per seller, showing name, mobile and
 * "address , district". Each row has three tap targets. The status strip saves the seller's id and
 * name to shared preferences and switches the dashboard to the place-order screen. The map label
 * hands off to the owning fragment, and the row body opens a seller-detail dialog. The preference
 * helper and the category label are set up in onCreateViewHolder and then used by taps and the
 * dialog, so they depend on RecyclerView creating a holder before any binding.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerCatItemsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerPlaceOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.CatSellerListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;

import java.util.ArrayList;

public class BuyerCatItemsAdapter extends RecyclerView.Adapter<BuyerCatItemsAdapter.MyHolder> {
    private static final String TAG="TAG";
    Context mContext;
    /**
     * Kept by reference from the caller, not copied; getItemCount and every tap read it live by
     * position.
     */
    ArrayList<CatSellerListModel.XSellerListEntity> al_cat_list;
    /**
     * Null until the first holder is created; the click handlers dereference it, which works only
     * because a holder always exists before a row can be tapped.
     */
    private MySharedPreference mySharedPreference;
    /**
     * Holds whatever is stored under the "cat_id" key when holders are made; BuyerHomeAdapter
     * writes the tapped category's name under that key, so the dialog shows a name here.
     */
    String cat_name;
    /**
     * Used only to start the map flow from a row's map label.
     */
    BuyerCatItemsFragment buyerCatItemsFragment;

    public BuyerCatItemsAdapter(Context mContext, ArrayList<CatSellerListModel.XSellerListEntity> al_cat_list, BuyerCatItemsFragment buyerCatItemsFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
        this.buyerCatItemsFragment = buyerCatItemsFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_buyer_cat_item_adapter, parent, false);
        // Runs for every new holder, so the helper is replaced and cat_name is reread each time;
        // the dialog shows the value read for the most recently created holder.
        mySharedPreference= new MySharedPreference(mContext);
        cat_name=mySharedPreference.getMyString("cat_id");
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.textName.setText(al_cat_list.get(position).getXSname());
        holder.textContact.setText(al_cat_list.get(position).getxSmob());
        // For address "Sector 5" and district "Thane" the label reads "Sector 5 , Thane".
        holder.textaddress.setText(al_cat_list.get(position).getXSaddr()+" , "+al_cat_list.get(position).getXSdistnm());
        // The status label is fixed text, not taken from the seller model.
        holder.textStatus.setText("Order Now");


        holder.llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the adapter was built with the dashboard activity as
                // context, because both actions call that activity's fragment methods.
                if (mContext instanceof BuyerDashboardActivity) {
                    String sellerId=al_cat_list.get(position).getXUid();
                    String sellerName=al_cat_list.get(position).getXSname();
                    Log.d(TAG, "onClick: id "+sellerId);
                    Log.d(TAG, "onClick: nm "+sellerName);
                    // The keys contain spaces ("seller id", "seller name"), so readers must use
                    // these exact spellings; they are written before the back stack is cleared and
                    // the place-order screen is created.
                    mySharedPreference.insertString("seller id",sellerId);
                    mySharedPreference.insertString("seller name",sellerName);
                    ((BuyerDashboardActivity) mContext).clearBackStack();
                    ((BuyerDashboardActivity) mContext).changeFragment(new BuyerPlaceOrderFragment(), "BuyerPlaceOrderFragment");

                }
            }
        });


        holder.textViewmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BuyerDashboardActivity) {
                    // No seller data is passed; the fragment decides what the map shows.
                    buyerCatItemsFragment.mapIntentActivity();
                }

            }
        });

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BuyerDashboardActivity) {
                    String sellerNm= al_cat_list.get(position).getXSname();
                    String sellerMob=al_cat_list.get(position).getxSmob();
                    String sellerAddr= al_cat_list.get(position).getXSaddr();
                    String sellerDist=al_cat_list.get(position).getXSdistnm();
                    // The shop address comes from a separate model field, distinct from the
                    // address and district shown in the row.
                    String sellerShopAddr=al_cat_list.get(position).getXlladdr();
                    openPopUP( sellerNm,
                             sellerMob,
                            sellerAddr,sellerDist,sellerShopAddr);
                }
            }
        });
    }

    /**
     * Inflates the dialog layout with no parent because the AlertDialog supplies its own
     * container, fills five labels, and shows it with a single "Ok" button that cancels; being
     * cancelable, back or an outside tap also closes it.
     */
    private void openPopUP(String sNm, String sMob, String sAddr, String sDist, String sShopAddr) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.seller_detail_popup_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(dialogView);
        TextView textViewName=dialogView.findViewById(R.id.textViewName);
        TextView textViewMobile=dialogView.findViewById(R.id.textViewMobile);
        TextView textViewAddress=dialogView.findViewById(R.id.textViewAddress);
        TextView textViewshopAddress=dialogView.findViewById(R.id.textViewshopAddress);
        TextView textViewCat=dialogView.findViewById(R.id.textViewCat);

        textViewName.setText(sNm);
        textViewMobile.setText(sMob);
        // Same "address , district" format as the row label.
        textViewAddress.setText(sAddr+" , "+sDist);
        textViewshopAddress.setText(sShopAddr);
        // Uses the adapter-wide cat_name, not a value from the tapped seller.
        textViewCat.setText(cat_name);

        dialogBuilder.setCancelable(true).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.setTitle("Seller Detail ");
        alert.show();
    }

    @Override
    public int getItemCount() {
        // One row per seller; an empty list shows no rows.
        return al_cat_list.size();
    }

    /**
     * Fields are package-visible because the generated binding class assigns them directly;
     * ButterKnife.bind fills them all when the holder is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textContact)
        TextView textContact;
        @BindView(R.id.textaddress)
        TextView textaddress;
        @BindView(R.id.textViewmap)
        TextView textViewmap;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.textStatus)
        TextView textStatus;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
