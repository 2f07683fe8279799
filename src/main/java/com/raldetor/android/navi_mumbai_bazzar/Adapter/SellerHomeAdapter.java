/*
 * Lists a seller's incoming orders in a RecyclerView, one row per entry of the given list, and
 * lets the seller open the order image, read order details and accept pending orders.
 * onCreateViewHolder inflates a row and creates the preference helper. onBindViewHolder reads an
 * image base path from it, copies the entry into the shared p_* fields, fills the row and sets the
 * click listeners. Tapping the status of a pending order asks for confirmation, then passes the
 * order id to the fragment's acceptOrderWS. Tapping the row opens a details dialog, and tapping
 * the image starts ImageViewActivity from a SellerDashboardActivity.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.SellerbyerListFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.OrderByuerListModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.ImageViewActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.util.ArrayList;

public class SellerHomeAdapter extends RecyclerView.Adapter<SellerHomeAdapter.MyHolder> {

    Context mContext;
    SellerbyerListFragment sellerbyerListFragment;
    /**
     * Shared by every row, so each bind or click overwrites them; after binding they hold the last
     * bound row, which is why the listeners reload them from al_cat_list before use.
     */
    String pstatus, p_id, p_name, p_img, p_date, p_phone, p_addr, p_mob, p_dec, p_cat;
    private static final String TAG = "TAG";
    String imgpath;

    /**
     * Starts empty but is replaced on every bind by the entry's amount, which must not be null
     * because equals is called on it below.
     */
    String p_price = "";
    private MySharedPreference mySharedPreference;
    /**
     * Kept by reference from the constructor, so getItemCount and every listener see the caller's
     * current list contents.
     */
    ArrayList<OrderByuerListModel.XSellerOrderListEntity>al_cat_list;

    public SellerHomeAdapter(Context context, ArrayList<OrderByuerListModel.XSellerOrderListEntity> alCatList, SellerbyerListFragment sellerhistoryFragment) {
        this.mContext = context;
        this.al_cat_list = alCatList;
        this.sellerbyerListFragment = sellerhistoryFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_seller_history_adpater, parent, false);
        // Set here because onBindViewHolder reads it, and a holder is always created before it is
        // bound; each new holder replaces the instance.
        mySharedPreference = new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // Read again on every bind; the value is joined directly to the entry's image name below,
        // with no separator added.
        imgpath = mySharedPreference.getMyString("Menu image path");

        p_id = al_cat_list.get(position).getXOrdid();
        p_name = al_cat_list.get(position).getXCunm();
        p_mob = al_cat_list.get(position).getXCumob();
        p_img = al_cat_list.get(position).getXOrdimg();
        p_date = al_cat_list.get(position).getXOrdexpdate();
        p_addr = al_cat_list.get(position).getXCuaddr();
        p_dec = al_cat_list.get(position).getXOrdinfo();
        pstatus = al_cat_list.get(position).getXOrdsts();
        p_cat = al_cat_list.get(position).getXMcat();
        p_price = al_cat_list.get(position).getxOrdamt();

        Log.d(TAG, "onBindViewHolder: p_name " + p_name);
        Log.d(TAG, "onBindViewHolder: p_date " + p_date);
        Log.d(TAG, "onBindViewHolder: p_phone " + p_mob);
        Log.d(TAG, "onBindViewHolder: p_dec " + p_dec);
        Log.d(TAG, "onBindViewHolder: pstatus " + pstatus);

        holder.textCatName.setText(p_cat);
        holder.textName.setText(p_name);
        holder.textServiceName.setText(p_mob);
        holder.textServicePrice.setText(p_date);
        holder.textServiceAdd.setText(p_addr);
        holder.textServiceDec.setText(p_dec);
        // The full image address is the stored base path immediately followed by the order's image
        // name.
        ImageUtil.loadImage(mContext, imgpath + p_img, holder.ivImg);

        // Status codes map to the button text: P shows an orange "Accept", while D, A and C show
        // dark status words. Any other code leaves the text and color the recycled row had, and a
        // null status throws.
        if (pstatus.equals("P")) { //P=Pending,
            holder.textCancel.setTextColor(Color.parseColor("#FF5722"));
            holder.textCancel.setText("Accept");
        } else if (pstatus.equals("D")) {   ///D=Deliver
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Delivered");
        } else if (pstatus.equals("A")) {  //A=Accept
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Accepted");
        } else if (pstatus.equals("C")) { //C-> CANCEL
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Canceled");
        }

        // An amount of "250" shows "Rs 250"; an empty amount clears the text so a recycled row
        // does not keep the previous order's price.
        if (!p_price.equals("")) {
            holder.textCatprice.setText("Rs "+p_price);
        } else {
            holder.textCatprice.setText("");
        }

        // The listener keeps the position from bind time and reads the status again when clicked,
        // so only an order that is still "P" opens the confirmation dialog.
        holder.textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pstatus = al_cat_list.get(position).getXOrdsts();
                if (pstatus.equals("P")) {
                    p_id = al_cat_list.get(position).getXOrdid();
                    Log.d(TAG, "onClick: p_id " + p_id);
                    acceptpopyp(position);
                }
            }
        });

        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only does something when the adapter's context is a
                // SellerDashboardActivity; the image name and base path go as separate "image" and
                // "path" extras.
                if (mContext instanceof SellerDashboardActivity) {
                    p_img = al_cat_list.get(position).getXOrdimg();
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("image", p_img);
                    intent.putExtra("path", imgpath);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloaded from the clicked position because the shared fields may hold a later
                // row. openPopUP reads the mobile number from p_mob rather than a parameter, so
                // that field must be set here too.
                p_id = al_cat_list.get(position).getXOrdid();
                p_name = al_cat_list.get(position).getXCunm();
                p_img = al_cat_list.get(position).getXOrdimg();
                p_date = al_cat_list.get(position).getXOrdexpdate();
                p_dec = al_cat_list.get(position).getXOrdinfo();
                p_addr = al_cat_list.get(position).getXCuaddr();
                p_mob = al_cat_list.get(position).getXCumob();
                pstatus = al_cat_list.get(position).getXOrdsts();
                p_cat = al_cat_list.get(position).getXMcat();

                openPopUP(p_id, p_name, p_img, p_date, p_dec, p_addr, pstatus, p_cat);
            }
        });
    }

    /**
     * Asks for a bill amount before accepting an order, showing the customer name from p_name,
     * i.e. whichever row last set it. Done with an empty field shows an error and keeps the dialog
     * open. Otherwise it dismisses and sends the id and typed amount to acceptOrderWS.
     */
    private void acceptPaymentPopup(String ids) {    //Dialog Box
        View promptsView = LayoutInflater.from(mContext).inflate(R.layout.image_payment_accept_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptsView);

        //image payemt_accept_dialog
        TextView textViewName = promptsView.findViewById(R.id.textViewName);
        EditText textViewMobile= promptsView.findViewById(R.id.textViewMobile);
        Button buttonCancel = promptsView.findViewById(R.id.btnCancel);
        TextView buttonDone = promptsView.findViewById(R.id.btndeliver);

        textViewName.setText(p_name);

        // Not cancelable, so only Cancel or a Done with some text closes the dialog.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertD = alertDialogBuilder.create();

        alertD.setTitle("Accept order ");

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String billAmount = textViewMobile.getText().toString();
                // Only an empty string is rejected; input made of spaces passes through to the
                // fragment as the amount.
                if (billAmount.equals("")) {
                    textViewMobile.setError(mContext.getString(R.string.plese_enter_bill_amount));
                    textViewMobile.requestFocus();
                } else {
                    alertD.dismiss();
                    sellerbyerListFragment.acceptOrderWS(ids, billAmount);
                }
            }
        });
        alertD.show();
    }

    /**
     * Shows one order's date, name, address, category and request text. The mobile number comes
     * from the shared p_mob field, and the request text goes into both a label and an editable
     * field.
     */
    private void openPopUP(String id, String name, String img, String date, String req, String addr, String status, String cat) {
        View promptsView = LayoutInflater.from(mContext).inflate(R.layout.image_popup_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptsView);

        //image popup dailog
        TextView textViewName = promptsView.findViewById(R.id.textViewName);
        TextView textViewMobile = promptsView.findViewById(R.id.textViewMobile);
        TextView textViewAddess = promptsView.findViewById(R.id.textViewAddress);
        TextView textViewCat = promptsView.findViewById(R.id.textViewCat);
        TextView textViewReq = promptsView.findViewById(R.id.textViewReq);
        TextView textViewdate = promptsView.findViewById(R.id.textViewdate);
        EditText et_textViewReq = promptsView.findViewById(R.id.et_textViewReq);

        textViewdate.setText(date);
        textViewName.setText(name);
        textViewMobile.setText(p_mob);
        textViewAddess.setText(addr);
        textViewCat.setText(cat);
        textViewReq.setText(req);
        et_textViewReq.setText(req);

        if (status.equals("P")) {
        } else if (status.equals("D")) { //D=>Delivered
        } else if (status.equals("A")) { //A=Accepted
        } else if (status.equals("C")) {//C=>cancel
        }

        // Back or the Ok button only closes the dialog; nothing is sent or changed.
        alertDialogBuilder
                .setCancelable(true)
                .setNegativeButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("Order Detail ");
        // show it
        alertDialog.show();
    }

    /**
     * Confirms acceptance of the order at position. On Yes it reads the order id from the list at
     * that moment and calls acceptOrderWS with the fixed amount "0.00". No cancels, and back
     * cannot close the dialog because it is not cancelable.
     */
    private void acceptpopyp(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Accept Order");
        builder.setMessage("Are you sure you want Accept this order ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final String ids = al_cat_list.get(position).getXOrdid();
                        sellerbyerListFragment.acceptOrderWS(ids, "0.00");
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return al_cat_list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textCatprice)
        TextView textCatprice;
        @BindView(R.id.textCatName)
        TextView textCatName;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textServiceName)
        TextView textServiceName;
        @BindView(R.id.textServicePrice)
        TextView textServicePrice;
        @BindView(R.id.textServiceAdd)
        TextView textServiceAdd;
        @BindView(R.id.textServiceDec)
        TextView textServiceDec;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;
        @BindView(R.id.textCancel)
        TextView textCancel;
        @BindView(R.id.rl_subscribe)
        RelativeLayout rlSubscribe;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a row layout missing any of these ids
            // makes construction throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
