/*
 * Stand-in for the LitePal library (not served by any registry here): the application class
 * that hands LitePal its Context when the app starts.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
