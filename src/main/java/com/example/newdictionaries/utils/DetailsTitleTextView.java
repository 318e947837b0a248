/*
 * A view built only from code that inflates the details title layout into itself and shows the
 * given title text in its tv_title label.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newdictionaries.R;

public class DetailsTitleTextView extends LinearLayout {
    public DetailsTitleTextView(Context context, String title) {
        super(context);
        init(context,title);
    }

    private void init(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.details_title_layout,this);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);
    }
}
