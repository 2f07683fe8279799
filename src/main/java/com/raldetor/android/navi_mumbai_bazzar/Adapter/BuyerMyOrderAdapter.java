/*
 * Shows a buyer's orders in a RecyclerView and handles taps on each row. onBindViewHolder reads
 * one order entry and writes its category, price, seller name, mobile number, description, address
 * and expiry date into the row. It turns the status code into a label and loads the order image
 * from a base path kept in shared preferences plus the entry's image name. Taps take three paths.
 * A tap on rl_subscribe for a pending order asks for confirmation, then passes the order id to the
 * fragment's cancelOrderWS. A tap on the image opens ImageViewActivity. A tap on ll_order opens a
 * details dialog. The p_* string fields are shared scratch state that every bind and tap
 * overwrites.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.BuyerMyOrderFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.BuyerOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.ImageViewActivity;

import java.util.ArrayList;

public class BuyerMyOrderAdapter extends RecyclerView.Adapter<BuyerMyOrderAdapter.MyHolder> {
    Context mContext;
    BuyerMyOrderFragment buyerMyOrderFragment;
    private MySharedPreference mySharedPreference;
    /**
     * The list is held by reference, exactly as the caller passed it. getItemCount and every bind
     * and tap read it directly, so a change to it shows only once the RecyclerView is told to
     * refresh.
     */
    ArrayList<BuyerOrderLIstModel.XOrdListEntity> al_cat_list;
    /**
     * These scratch values are rewritten on every bind and every ll_order tap, so they hold
     * whichever row touched them last. openPopUP reads p_mob from here rather than from a
     * parameter.
     */
    String pstatus, p_id, p_name, p_img, p_date, p_dec, p_add, p_mob,p_price, imgpath, p_cat;
    private static final String TAG = "TAG";

    public BuyerMyOrderAdapter(Context mContext, ArrayList<BuyerOrderLIstModel.XOrdListEntity> al_cat_list, BuyerMyOrderFragment buyerMyOrderFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
        this.buyerMyOrderFragment = buyerMyOrderFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_buyer_my_order_adapter, parent, false);
        // The preference helper is created here, and onBindViewHolder relies on it. This works
        // because RecyclerView always creates a holder before binding one.
        mySharedPreference = new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Base path for order images, read under the key "Menu image path". It is joined to the
        // entry's image name for loadImage and sent unchanged to the image viewer.
        imgpath = mySharedPreference.getMyString("Menu image path");
        p_id = al_cat_list.get(position).getXOrdid();
        p_name = al_cat_list.get(position).getXSelname();
        p_img = al_cat_list.get(position).getXOrdimg();
        p_date = al_cat_list.get(position).getXExpdate();
        p_dec = al_cat_list.get(position).getXOrdinfo();
        p_add = al_cat_list.get(position).getXSaddr();
        p_mob = al_cat_list.get(position).getXSmobno();
        pstatus = al_cat_list.get(position).getXOrdsts();
        p_cat = al_cat_list.get(position).getXMcat();
        p_price = al_cat_list.get(position).getxOrdamtg();

        Log.d(TAG, "onBindViewHolder: p_id "+p_id);
        Log.d(TAG, "onBindViewHolder: pstatus "+pstatus);
        // Status code mapping: P shows "Cancel" in its own color, the only state a tap acts on. D
        // shows "Completed", A "Accepted" and C "Canceled". Any other code leaves whatever text
        // and color the recycled row already had.
        if (pstatus.equals("P")) {
            holder.textCancel.setTextColor(Color.parseColor("#FF5722"));
            holder.textCancel.setText("Cancel");
        }else if(pstatus.equals("D")){
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Completed");
        }else if(pstatus.equals("A")){
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Accepted");
        }else if(pstatus.equals("C")){
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Canceled");
        }
        // An empty price shows a blank label; any other value gets an "Rs " prefix, so "250"
        // becomes "Rs 250". Calling equals means p_price must not be null.
        if (!p_price.equals("")) {
            holder.textCatprice.setText("Rs " + p_price);
        }else {
            holder.textCatprice.setText("");
        }
        holder.textCatName.setText(p_cat);
        holder.textName.setText(p_name);
        // textServiceName receives the seller mobile number, and textServicePrice receives the
        // expiry date.
        holder.textServiceName.setText(p_mob);
        holder.textServiceDec.setText(p_dec);
        holder.textServiceAdd.setText(p_add);
        holder.textServicePrice.setText(p_date);

        // Plain concatenation with no separator added. A base "…/img/" and the name "a.jpg" give
        // "…/img/a.jpg", so the stored path must already end with any separator it needs.
        ImageUtil.loadImage(mContext, imgpath + p_img, holder.ivImg);

        holder.rlSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is read again from the list at tap time. The pstatus field may by
                // then hold another row's value from a later bind.
                pstatus = al_cat_list.get(position).getXOrdsts();
                // Only pending orders react. For any other status the tap does nothing.
                if (pstatus.equals("P")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Cancel Order");
                    // setCancelable(false) means the dialog closes only through Yes or No.
                    alertDialogBuilder.setMessage("Are you sure you want cancel this order ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // This local p_id shadows the field, so the id comes straight from the
                            // list when Yes is pressed. The fragment's cancelOrderWS then does the
                            // cancelling.
                            String p_id = al_cat_list.get(position).getXOrdid();
                            buyerMyOrderFragment.cancelOrderWS(p_id);
                        }
                    })

                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });

        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens only when the adapter's context is BuyerDashboardActivity; in
                // any other context the tap is ignored. The image name and the base path go as
                // separate "image" and "path" extras.
                if (mContext instanceof BuyerDashboardActivity) {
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
                // Reloads the scratch fields from the tapped row (all except the price) before
                // opening the dialog. p_mob has to be refreshed here because openPopUP reads that
                // field directly.
                p_id = al_cat_list.get(position).getXOrdid();
                p_name = al_cat_list.get(position).getXSelname();
                p_img = al_cat_list.get(position).getXOrdimg();
                p_date = al_cat_list.get(position).getXExpdate();
                p_dec = al_cat_list.get(position).getXOrdinfo();
                p_add = al_cat_list.get(position).getXSaddr();
                p_mob = al_cat_list.get(position).getXSmobno();
                pstatus = al_cat_list.get(position).getXOrdsts();
                p_cat = al_cat_list.get(position).getXMcat();
                openPopUP(p_id, p_name, p_img, p_date, p_dec, p_add, pstatus,p_cat);
            }
        });

    }

    // Shows the order details in a dialog
    private void openPopUP(String p_id, String p_name, String p_img, String p_date, String p_dec, String p_add, String pstatus, String p_cat) {
        // The parent is null because the dialog supplies its own container once setView is called.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.image_popup_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);

        TextView tvName = dialogView.findViewById(R.id.textViewName);
        TextView textViewMobile = dialogView.findViewById(R.id.textViewMobile);
        TextView tvAddress = dialogView.findViewById(R.id.textViewAddress);
        TextView tvCat = dialogView.findViewById(R.id.textViewCat);
        TextView tvReq = dialogView.findViewById(R.id.textViewReq);
        TextView tvDate = dialogView.findViewById(R.id.textViewdate);
        EditText et_tvReq = dialogView.findViewById(R.id.et_textViewReq);

        tvDate.setText(p_date);
        tvName.setText(p_name);
        textViewMobile.setText(p_mob);
        tvAddress.setText(p_add);
        tvCat.setText(p_cat);
        tvReq.setText(p_dec);
        // The same description goes into both the read-only tvReq and the editable et_tvReq.
        et_tvReq.setText(p_dec);

        if (pstatus.equals("P")) {

        } else if (pstatus.equals("D")) {

        } else if (pstatus.equals("A")) {

        } else if (pstatus.equals("C")) {

        }

        // Cancelable, so back or an outside tap dismisses the dialog as well as Ok.
        builder.setCancelable(true)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        // The title is set on the built dialog rather than on the builder, which works because it
        // happens before show.
        alert.setTitle("Order Detail ");
        alert.show();
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return al_cat_list.size();
    }

    /**
     * Row views are filled in by ButterKnife.bind from the ids in these annotations. Each id has
     * to exist in row_buyer_my_order_adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.textCatprice)
        TextView textCatprice;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // bind fills every annotated field from itemView. A missing id or a wrong widget type
            // throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
