/*
 * Drives the splash screen under Robolectric through a first start: the panel shows and nothing
 * launches until the user answers, both links open the agreement screen, and agreeing opens the
 * home screen and finishes the splash. A second splash built afterwards then launches the home
 * screen by itself, so the first agree must leave something that a new activity reads.
 */
package com.example.newdictionaries;

import com.example.newdictionaries.activity.AgreementActivity;
import com.example.newdictionaries.activity.MainActivity;
import com.example.newdictionaries.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement panel on the first start, its links, and later starts that skip it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsPanelAndAgreeOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.layouttt).isShown());
        // No intent is queued yet, so the splash does not move on before the user answers.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.xieyi).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the check after the
        // second link sees only the intent that link started.
        assertEquals(AgreementActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.yinsi).performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash.findViewById(R.id.tv_right).performClick();
        Screens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // A later start goes straight on to the home screen.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
