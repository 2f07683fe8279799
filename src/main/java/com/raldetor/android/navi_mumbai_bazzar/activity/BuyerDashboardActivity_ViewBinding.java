/*
 * Wires the dashboard activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view and passes that view to the
 * two-argument constructor. That constructor looks up six views by id and assigns each one to a
 * field on the target. unbind may be called only once; it drops the target and nulls the same six
 * fields.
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

public class BuyerDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fields, and set to null there, which is how a second call is
     * detected.
     */
    private BuyerDashboardActivity target;

    @UiThread
    public BuyerDashboardActivity_ViewBinding(BuyerDashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyerDashboardActivity_ViewBinding(BuyerDashboardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in the error.
        target.ivTootgle = Utils.findRequiredViewAsType(source, R.id.iv_tootgle, "field 'ivTootgle'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerDashboardActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTootgle = null;
        target.toolbar = null;
        target.container = null;
        target.navView = null;
        target.drawerLayout = null;
        target.llMain = null;
    }
}
