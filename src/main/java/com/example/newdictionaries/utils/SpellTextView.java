/*
 * A row view that shows a SpellModel's title in tv_pinyin and, when tapped, passes that model's
 * html value to a UrlListener.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.ben.SpellModel;

public class SpellTextView extends LinearLayout {
    public SpellTextView(Context context, SpellModel text, UrlListener listener) {
        super(context);
        init(context,text,listener);
    }

    private void init(Context context, final SpellModel text, final UrlListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.spell_texview_layout,this);
        TextView tv_pinyin = view.findViewById(R.id.tv_pinyin);
        tv_pinyin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so callers must pass a non-null
                // UrlListener.
                listener.onClick(text.html);
            }
        });
        tv_pinyin.setText(text.title);
    }

    public interface UrlListener{
         void onClick(String url);
    }
}
