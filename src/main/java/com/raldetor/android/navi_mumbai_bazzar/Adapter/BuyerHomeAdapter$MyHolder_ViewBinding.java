/*
 * Connects the name label and card of one BuyerHomeAdapter row to its holder's fields, and nulls
 * both when unbind is called once.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class BuyerHomeAdapter$MyHolder_ViewBinding implements Unbinder {
  private BuyerHomeAdapter.MyHolder target;

  public BuyerHomeAdapter$MyHolder_ViewBinding(BuyerHomeAdapter.MyHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);
  }

  @Override
  public void unbind() {
    BuyerHomeAdapter.MyHolder target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.cvMain = null;
  }
}
