/*
 * Tests SplashActivity's routing both ways. With an empty login table it must start
 * AskChoiceActivity and finish. With one saved row it must start WebActivity carrying that row's
 * ID, password and URL.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // The app's start: the launcher activity goes on to the login type.
    @Test
    public void withoutSavedLoginAsksLoginType() {
        // Routing happens in onCreate, so the next intent is already recorded once setup returns.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AskChoiceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLoginOpensPortal() {
        // Inserted before the splash is created, since it reads the database only in onCreate.
        new DatabaseHelper(RuntimeEnvironment.getApplication())
                .InsertData("st01", "secret", BuildConfig.STUDENT_LOGIN_URL, "", "", "", "", "");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st01", next.getStringExtra("UserID"));
        assertEquals("secret", next.getStringExtra("Password"));
        assertEquals(BuildConfig.STUDENT_LOGIN_URL, next.getStringExtra("Url"));
    }
}
