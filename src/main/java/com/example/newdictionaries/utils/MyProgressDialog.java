/*
 * A dialog in the app's dialog style whose only content is a spinning ProgressBar, used while
 * loading.
 */
package com.example.newdictionaries.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.example.newdictionaries.R;

/**
 * A spinner shown while a page loads.
 */
public class MyProgressDialog extends Dialog {
    public MyProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(new ProgressBar(context));
    }
}
