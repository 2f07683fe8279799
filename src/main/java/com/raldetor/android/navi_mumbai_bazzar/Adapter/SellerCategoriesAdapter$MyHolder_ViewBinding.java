/*
 * Fills the holder's two fields from the row view: textName with the TextView whose id is
 * textName, and cvMain with the CardView whose id is cv_main. Each lookup fails if the view is
 * missing or has the wrong type. unbind sets both fields to null and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class SellerCategoriesAdapter$MyHolder_ViewBinding implements Unbinder {
  private SellerCategoriesAdapter.MyHolder target;

  public SellerCategoriesAdapter$MyHolder_ViewBinding(SellerCategoriesAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);
  }

  @Override
  public void unbind() {
    SellerCategoriesAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.cvMain = null;
  }
}
