/*
 * Robolectric tests for the login-type screen. They check that each radio button leads to
 * LoginActivity with its own Choice code, that Continue without a selection shows a prompt and
 * starts nothing, and that Back asks before closing.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AskChoiceActivityTest {

    /**
     * Builds a fresh activity for each call so two choices in one test never share a selection; it
     * also requires that the screen finishes after Continue and returns the intent it started.
     */
    private Intent choose(int radioButton) {
        AskChoiceActivity activity = Robolectric.setupActivity(AskChoiceActivity.class);
        ((RadioButton) activity.findViewById(radioButton)).performClick();
        activity.findViewById(R.id.Continue_button).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachLoginTypeOpensLoginWithItsChoice() {
        // The yes button stands for student and must send "S"; the no button sends "M".
        Intent student = choose(R.id.yes_radio_button);
        assertEquals(LoginActivity.class.getName(), student.getComponent().getClassName());
        assertEquals("S", student.getStringExtra("Choice"));

        assertEquals("M", choose(R.id.no_radio_button).getStringExtra("Choice"));
    }

    @Test
    public void continueWithoutChoiceAsksForIt() {
        AskChoiceActivity activity = Robolectric.setupActivity(AskChoiceActivity.class);
        activity.findViewById(R.id.Continue_button).performClick();

        assertEquals("Please select login type.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A null next intent shows that no screen was started while the prompt is up.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksToCloseAndYesCloses() {
        AskChoiceActivity activity = Robolectric.setupActivity(AskChoiceActivity.class);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close this app?.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the main looper is
        // drained before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
