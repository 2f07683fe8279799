/*
 * Stand-in for com.toptoche.searchablespinner:searchablespinnerlibrary's SearchableSpinner, which
 * no reachable registry serves. It is a plain Spinner (no search dialog): the app only uses the
 * Spinner API on it (setAdapter, setSelection, setOnItemSelectedListener), and layouts inflate it
 * through the (Context, AttributeSet) constructor.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
