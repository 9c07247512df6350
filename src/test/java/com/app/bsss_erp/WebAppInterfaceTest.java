/*
 * Tests the page's logOut bridge. The test saves a login row and creates a file in the cache
 * directory, then calls logOut on the "Android" interface. logOut must delete the file, empty the
 * login table and start SplashActivity.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {

    @Test
    public void pageLogOutClearsLoginAndCacheThenAsksLoginType() throws Exception {
        WebActivity activity = WebActivityTest.openPortal();
        // Gives logOut a saved login to remove.
        new DatabaseHelper(activity).InsertData("st01", "secret", BuildConfig.STUDENT_LOGIN_URL, "", "", "", "", "");
        File cached = new File(activity.getCacheDir(), "page.cache");
        assertTrue(cached.createNewFile());
        WebView webView = activity.findViewById(R.id.dwebview);

        ((WebAppInterface) shadowOf(webView).getJavascriptInterface("Android")).logOut();

        assertFalse(cached.exists());
        try (Cursor cursor = new DatabaseHelper(activity).Getdata()) {
            assertEquals(0, cursor.getCount());
        }
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Starting the splash from the intent logOut produced shows that the cleared table now
        // routes to the login-type screen.
        SplashActivity started = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(AskChoiceActivity.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());
    }
}
