/*
 * A consent panel that shows the layouttt block until the user agrees, and records agreement in a
 * private SharedPreferences boolean "FIRST" that is true until then. Tapping either agreement link
 * opens AgreementActivity and clears the flag. Tapping tv_right calls doConfirm, hides the block
 * and clears the flag. When the view is built after an earlier agreement, the block starts hidden
 * and setListener delivers doConfirm at once.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.AgreementActivity;

public class ExitEditorDialog extends LinearLayout {


    public ExitEditorDialog(Context context) {
        super(context);
        init(context,null);
    }

    public ExitEditorDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ExitEditorDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Set in init during construction, so setListener can read it at any later time.
     */
    SharedPreferences setting;

    private void init(final Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.exit_dialog_layout,this);
        setting =  context.getSharedPreferences("AppNAME", Context.MODE_PRIVATE);

        // The default of true means that with no saved value the panel is shown.
        boolean flag = setting.getBoolean("FIRST", true);
        if (flag) {
            findViewById(R.id.layouttt).setVisibility(VISIBLE);
        } else {
            if (listener != null) {
                listener.doConfirm();
            }
            findViewById(R.id.layouttt).setVisibility(GONE);
        }

        OnClickListener agreement = new OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,AgreementActivity.class));
                // commit writes the flag synchronously; a link tap counts as agreement but neither
                // hides the panel nor calls doConfirm.
                setting.edit().putBoolean("FIRST", false).commit();
            }
        };
        view.findViewById(R.id.xieyi).setOnClickListener(agreement);
        view.findViewById(R.id.yinsi).setOnClickListener(agreement);

        view.findViewById(R.id.tv_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null)
                    listener.doConfirm();
                findViewById(R.id.layouttt).setVisibility(GONE);
                // The flag is cleared after doConfirm runs, so code inside doConfirm still reads
                // "FIRST" as true.
                setting.edit().putBoolean("FIRST", false).commit();
            }
        });

    }

    public ClickListener getListener() {
        return listener;
    }

    /**
     * The constructor runs before any listener is set, so an agreement given on an earlier start
     * is delivered here.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
        if (listener != null && !setting.getBoolean("FIRST", true)) {
            listener.doConfirm();
        }
    }

    /**
     * Assigning this public field directly skips the immediate doConfirm that setListener
     * performs.
     */
    public ClickListener listener;

    public interface ClickListener {
        void doConfirm();
    }
}
