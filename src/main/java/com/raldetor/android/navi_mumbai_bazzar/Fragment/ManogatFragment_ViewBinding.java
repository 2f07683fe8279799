/*
 * Binds the Manogat fragment's WebView from an inflated layout and clears it again on unbind. A
 * missing view or a view that isn't a WebView fails at bind time, and a second unbind throws.
 */
package com.raldetor.android.navi_mumbai_bazzar.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldetor.android.navi_mumbai_bazzar.R;

public class ManogatFragment_ViewBinding implements Unbinder {
    private ManogatFragment target;

    public ManogatFragment_ViewBinding(ManogatFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        ManogatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
