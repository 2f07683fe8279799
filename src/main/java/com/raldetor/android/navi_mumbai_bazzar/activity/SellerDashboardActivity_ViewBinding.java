/*
 * Fills six view fields of the seller dashboard from its layout and nulls them in unbind(). There
 * are no click bindings, so no views are kept here and unbind() has nothing to detach.
 */
package com.raldetor.android.navi_mumbai_bazzar.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.raldetor.android.navi_mumbai_bazzar.R;

/**
 * Binds the seller dashboard's view fields to views in its layout, and unbind() clears them
 * again. Every view is required, so a missing id fails at bind time.
 */
public class SellerDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second call sees that null and throws.
     */
    private SellerDashboardActivity target;

    @UiThread
    public SellerDashboardActivity_ViewBinding(SellerDashboardActivity target) {
        // The decor view is the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerDashboardActivity_ViewBinding(SellerDashboardActivity target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.ivTootgle = Utils.findRequiredViewAsType(source, R.id.iv_tootgle, "field 'ivTootgle'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerDashboardActivity target = this.target;
        // unbind() may run once; a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.navView = null;
        target.toolbar = null;
        target.container = null;
        target.ivTootgle = null;
        target.llMain = null;
    }
}
