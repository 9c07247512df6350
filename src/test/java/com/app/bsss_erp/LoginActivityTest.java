/*
 * Tests LoginActivity by filling its two fields and clicking the login button on a freshly built
 * activity with Choice "S". Each test then checks the saved login rows, the activity that was
 * started and any field errors. The tests cover success, empty fields and lost connection. The
 * database assertions rely on each test starting with no saved login.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * setup() runs the activity through creation so the click listener is attached before the
     * button is clicked; Choice "S" makes the expected URL the student one.
     */
    private LoginActivity login(String userID, String password) {
        Intent intent = new Intent().putExtra("Choice", "S");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editUserID)).setText(userID);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        activity.findViewById(R.id.cirLoginButton).performClick();
        return activity;
    }

    /**
     * Number of saved login rows; try-with-resources closes the cursor.
     */
    private int savedLogins(Context context) {
        try (Cursor cursor = new DatabaseHelper(context).Getdata()) {
            return cursor.getCount();
        }
    }

    @Test
    public void loginSavesItAndOpensPortal() {
        LoginActivity activity = login("st01", "secret");

        // The stored row holds the ID, the password and the URL chosen from "S".
        try (Cursor cursor = new DatabaseHelper(activity).Getdata()) {
            assertTrue(cursor.moveToFirst());
            assertEquals("st01", cursor.getString(cursor.getColumnIndexOrThrow("UserId")));
            assertEquals("secret", cursor.getString(cursor.getColumnIndexOrThrow("Password")));
            assertEquals(BuildConfig.STUDENT_LOGIN_URL, cursor.getString(cursor.getColumnIndexOrThrow("url")));
        }
        // The same three values are passed on to WebActivity as extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st01", next.getStringExtra("UserID"));
        assertEquals("secret", next.getStringExtra("Password"));
        assertEquals(BuildConfig.STUDENT_LOGIN_URL, next.getStringExtra("Url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirErrorAndGoNoFurther() {
        // An empty ID stops at the first check; "st01" with an empty password passes it and stops
        // at the second.
        LoginActivity noUser = login("", "secret");
        assertEquals(noUser.getString(R.string.invalid_username),
                ((EditText) noUser.findViewById(R.id.editUserID)).getError().toString());

        LoginActivity noPassword = login("st01", "");
        assertEquals(noPassword.getString(R.string.invalid_password),
                ((EditText) noPassword.findViewById(R.id.editTextPassword)).getError().toString());

        assertNull(shadowOf(noUser).getNextStartedActivity());
        assertNull(shadowOf(noPassword).getNextStartedActivity());
        // Both attempts run in the same application and share one database, so a single zero count
        // covers both.
        assertEquals(0, savedLogins(noUser));
    }

    @Test
    public void withoutConnectionSaysSoAndSavesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Marks the default network inactive, which the test expects the connection check to
        // report as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);

        LoginActivity activity = login("st01", "secret");

        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("No internet connection"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The screen stays open so the user can retry once back online.
        assertFalse(activity.isFinishing());
        assertEquals(0, savedLogins(activity));
    }
}
