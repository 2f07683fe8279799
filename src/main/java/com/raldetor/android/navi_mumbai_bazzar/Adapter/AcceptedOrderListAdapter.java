/*
 * Shows a seller's accepted orders in a RecyclerView, one row per entry of al_cat_list, and routes
 * taps on a row to dialogs or to the owning fragment. onCreateViewHolder inflates a row and binds
 * its views through MyHolder. onBindViewHolder copies the entry's values into adapter fields,
 * fills the row and attaches four click listeners. A price tap on an accepted order opens
 * acceptPaymentPopup, which hands the typed amount to the fragment's acceptOrderWS. A tap on the
 * subscribe area calls the fragment's callDialog, and a tap on the order body shows a detail
 * dialog.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.AcceptedOrdersFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.AccpetedOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.ImageUtil;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;
import com.raldetor.android.navi_mumbai_bazzar.activity.ImageViewActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import java.util.ArrayList;

public class AcceptedOrderListAdapter extends RecyclerView.Adapter<AcceptedOrderListAdapter.MyHolder> {
    Context mContext;
    AcceptedOrdersFragment acceptedOrdersFragment;
    ArrayList<AccpetedOrderLIstModel.XSellerAcceptedListEntity> al_cat_list;
    /**
     * These are scratch values shared by every row: each bind and several click handlers overwrite
     * them with the entry they are handling, and the dialogs read from them.
     */
    String imgpath, p_id, pstatus, p_cat, p_mob, p_dec, p_add, p_date, p_name, p__price, p_img;

    private static final String TAG = "TAG";
    private MySharedPreference mySharedPreference;

    public AcceptedOrderListAdapter(Context mContext, ArrayList<AccpetedOrderLIstModel.XSellerAcceptedListEntity> al_cat_list, AcceptedOrdersFragment acceptedOrdersFragment) {
        this.mContext = mContext;
        this.al_cat_list = al_cat_list;
        this.acceptedOrdersFragment = acceptedOrdersFragment;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_buyer_my_order_adapter, parent, false);
        // The preference helper is created here, not in the constructor, and replaced on every
        // holder creation; onBindViewHolder relies on it existing, which holds because a holder is
        // always created before it is bound.
        mySharedPreference = new MySharedPreference(mContext);


        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // imgpath is a base path kept in preferences under "Menu image path". It is joined with
        // the entry's image name to load the thumbnail and is also passed to ImageViewActivity.
        imgpath = mySharedPreference.getMyString("Menu image path");
        p_id = al_cat_list.get(position).getXOrdid();
        p_name = al_cat_list.get(position).getXCunm();
        p_img = al_cat_list.get(position).getXOrdimg();
        p_date = al_cat_list.get(position).getXOrdexpdate();
        p_dec = al_cat_list.get(position).getXOrdinfo();
        p_mob = al_cat_list.get(position).getXCumob();
        p_add = al_cat_list.get(position).getXCuaddr();
        pstatus = al_cat_list.get(position).getXOrdsts();
        p_cat = al_cat_list.get(position).getXMcat();
        p__price = al_cat_list.get(position).getxOrdamt();


        Log.d(TAG, "onBindViewHolder: p_name "+p_name);
        Log.d(TAG, "onBindViewHolder: p_date "+p_date);
        Log.d(TAG, "onBindViewHolder: p_dec "+p_dec);
        Log.d(TAG, "onBindViewHolder: pstatus "+pstatus);


        // Status codes map to the label in textCancel: P is Pending, D Delivered, A Accepted, C
        // Canceled. Any other code leaves textCancel unchanged. Only A also colors the price text,
        // using the same color as its label.
        if (pstatus.equals("P")) {
            holder.textCancel.setTextColor(Color.parseColor("#FF5722"));
            holder.textCancel.setText("Pending");
        } else if (pstatus.equals("D")) {
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Delivered");
        } else if (pstatus.equals("A")) {
            holder.textCatprice.setTextColor(Color.parseColor("#FF5722"));
            holder.textCancel.setTextColor(Color.parseColor("#FF5722"));
            holder.textCancel.setText("Accepted");
        } else if (pstatus.equals("C")) {
            holder.textCancel.setTextColor(Color.parseColor("#282828"));
            holder.textCancel.setText("Canceled");
        }

        // The amount string picks one of three texts. For "250.00" the row shows "Total Bill = Rs
        // 250.00". For "0.00" it shows the prompt "Add Total Bill". For "" it shows nothing. All
        // three underline the text. A null amount throws NullPointerException at the first equals.
        if(!p__price.equals("") && !p__price.equals("0.00")){
            holder.textCatprice.setText("Total Bill = Rs "+p__price);
            holder.textCatprice.setPaintFlags(holder.textCatprice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }else if(p__price.equals("0.00")){
            holder.textCatprice.setText("Add Total Bill");
            holder.textCatprice.setPaintFlags(holder.textCatprice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }else {
            holder.textCatprice.setText("");
            holder.textCatprice.setPaintFlags(holder.textCatprice.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        }

        holder.textCatName.setText(p_cat);
        holder.textName.setText(p_name);
        holder.textServiceName.setText(p_mob);
        holder.textServiceDec.setText(p_dec);
        holder.textServiceAdd.setText(p_add);
        holder.textServicePrice.setText(p_date);

        // The handler reads the entry again at the captured position instead of using the values
        // set during binding, because by the time of the tap the shared fields may hold another
        // row's data. Only status A opens the bill dialog; P and every other status do nothing.
        holder.textCatprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p_id = al_cat_list.get(position).getXOrdid();
                p_name = al_cat_list.get(position).getXCunm();
                pstatus = al_cat_list.get(position).getXOrdsts();
                Log.d(TAG, "onClick: p_id "+p_id);
                if (pstatus.equals("P")) {

                } else if (pstatus.equals("A")) {
                    acceptPaymentPopup(p_id);
                }
            }
        });

        // The image source is the base path followed by the entry's image name, e.g. base "img/"
        // and name "a.jpg" give "img/a.jpg".
        ImageUtil.loadImage(mContext, imgpath + p_img, holder.ivImg);

        // As with the price tap, only status A does anything: the tapped entry's order id goes to
        // the fragment's callDialog.
        holder.rlSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pstatus = al_cat_list.get(position).getXOrdsts();
                if (pstatus.equals("P")) {

                } else if (pstatus.equals("A")) {
                    String orderID = al_cat_list.get(position).getXOrdid();
                    acceptedOrdersFragment.callDialog(orderID);
                }
            }
        });

        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full image view opens only when the adapter was built with a
                // SellerDashboardActivity context. It passes the image name and base path as
                // separate "image" and "path" extras.
                if (mContext instanceof SellerDashboardActivity) {
                    p_img = al_cat_list.get(position).getXOrdimg();
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("image", p_img);
                    intent.putExtra("path", imgpath);
                    mContext.startActivity(intent);
                }
            }
        });

        // The shared fields are refreshed from the tapped entry before openPopUP, because
        // openPopUP reads p_mob from the field rather than from a parameter.
        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p_id = al_cat_list.get(position).getXOrdid();
                p_name = al_cat_list.get(position).getXCunm();
                p_img = al_cat_list.get(position).getXOrdimg();
                p_date = al_cat_list.get(position).getXOrdexpdate();
                p_dec = al_cat_list.get(position).getXOrdinfo();
                p_add = al_cat_list.get(position).getXCuaddr();
                p_mob = al_cat_list.get(position).getXCumob();
                pstatus = al_cat_list.get(position).getXOrdsts();
                p_cat = al_cat_list.get(position).getXMcat();

                openPopUP(p_id, p_name, p_img, p_date, p_dec, p_add, pstatus, p_cat);


            }
        });

    }

    /**
     * Collects a bill amount for order ids. The name shown is p_name, which the tapped row's
     * click handler sets before calling this.
     */
    private void acceptPaymentPopup(final String ids) {
        // The dialog is not cancelable, so it closes only through Cancel or through Accept bill
        // with a non-empty amount. The EditText named textViewMobile is where the amount is typed.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogView = inflater.inflate(R.layout.image_payment_accept_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(dialogView);

        TextView textViewName = dialogView.findViewById(R.id.textViewName);
        final EditText textViewMobile = dialogView.findViewById(R.id.textViewMobile);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btndeliver = dialogView.findViewById(R.id.btndeliver);
        btndeliver.setText("Accept bill");

        textViewName.setText(p_name);


        dialogBuilder.setCancelable(false);
        final AlertDialog alertD = dialogBuilder.create();
        alertD.setTitle("Add Total bill ");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });

        btndeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String p_price = textViewMobile.getText().toString();
                // Empty input shows an error on the field and keeps the dialog open. Any other
                // text, including non-numeric text, is passed on as typed.
                if (p_price.equals("")) {
                    textViewMobile.setError(mContext.getString(R.string.plese_enter_bill_amount));
                    textViewMobile.requestFocus();
                } else {
                    // The dialog is dismissed before the fragment's acceptOrderWS receives the
                    // order id and the typed amount.
                    alertD.dismiss();
                    acceptedOrdersFragment.acceptOrderWS(ids,p_price);
                }
            }
        });
        alertD.show();
    }

    /**
     * Fills a detail dialog from the given values, except the mobile number, which comes from the
     * field p_mob. The llOrder handler sets that field just before calling this.
     */
    private void openPopUP(String p_id, String p_name, String p_img, String p_date, String p_dec, String p_add, String pstatus, String p_cat) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogView = inflater.inflate(R.layout.image_popup_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(dialogView);
        TextView textViewName = dialogView.findViewById(R.id.textViewName);
        TextView textViewMobile = dialogView.findViewById(R.id.textViewMobile);
        TextView textViewAddress = dialogView.findViewById(R.id.textViewAddress);
        TextView textViewCat = dialogView.findViewById(R.id.textViewCat);
        TextView textViewReq = dialogView.findViewById(R.id.textViewReq);
        TextView textViewdate = dialogView.findViewById(R.id.textViewdate);
        EditText et_textViewReq = dialogView.findViewById(R.id.et_textViewReq);
        textViewdate.setText(p_date);

        textViewName.setText(p_name);
        textViewMobile.setText(p_mob);
        textViewAddress.setText(p_add);
        textViewCat.setText(p_cat);
        textViewReq.setText(p_dec);
        // The description is set both in the read-only text and in the editable field. Nothing in
        // this method reads the edited text back.
        et_textViewReq.setText(p_dec);

        if (pstatus.equals("P")) {

        } else if (pstatus.equals("D")) {

        } else if (pstatus.equals("A")) {

        } else if (pstatus.equals("C")) {

        }

        // This dialog can be dismissed by back or an outside tap as well as by its single Ok
        // button, which just cancels it.
        dialogBuilder.setCancelable(true)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialogBuilder.create();
        alert.setTitle("Order Detail ");
        alert.show();

    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list itself, not a copy, so the count is read from that
        // list on every call.
        return al_cat_list.size();
    }

    /**
     * Holds the row views of one list item. Its fields are package-visible and annotated so that
     * ButterKnife.bind can assign them through AcceptedOrderListAdapter$MyHolder_ViewBinding.
     */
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

        public MyHolder(View itemView) {
            super(itemView);

            // Binding runs in the constructor, so every annotated field is set before
            // onBindViewHolder uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
