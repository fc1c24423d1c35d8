/*
 * Starts the splash in a fresh app, follows the activity it opens to the onboarding screen and
 * checks that the onboarding pager's adapter holds three pages.
 */
package com.talrevo.alvaren;

import androidx.viewpager.widget.ViewPager;

import com.talrevo.alvaren.activities.GetStartedActivity;
import com.talrevo.alvaren.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A new user starting the app lands on the onboarding pager. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    @Test
    public void newUserIsShownTheThreeOnboardingPages() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // follow fails unless the splash started the onboarding screen.
        GetStartedActivity onboarding = follow(GetStartedActivity.class);
        ViewPager pager = onboarding.findViewById(AppResources.ViewIds.getStartedPager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
