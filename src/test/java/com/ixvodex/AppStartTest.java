/*
 * Checks under Robolectric that the running application is an IxvoDexApplication and that
 * LoginActivity, once set up, shows its Facebook button.
 */
package com.ixvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvodex.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLoginScreenWithItsButton() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IxvoDexApplication);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the tasks that setup posted to the main looper before the button's visibility is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.facebookButton).getVisibility());
    }
}
