/*
 * Connects the three text fields of a NewsListAdapter.MyHolder to views in an inflated row, and
 * clears them again on unbind. Each lookup requires the id to exist with a TextView-compatible
 * type. Each instance can be unbound only once; a second call throws because the target is already
 * null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class NewsListAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MyHolder target;

  @UiThread
  public NewsListAdapter$MyHolder_ViewBinding(NewsListAdapter.MyHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the row or is not a TextView.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textServiceDec = Utils.findRequiredViewAsType(source, R.id.textServiceDec, "field 'textServiceDec'", TextView.class);
    target.textServiceDate = Utils.findRequiredViewAsType(source, R.id.textServiceDate, "field 'textServiceDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.MyHolder target = this.target;
    // A null target means unbind already ran for this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textServiceDec = null;
    target.textServiceDate = null;
  }
}
