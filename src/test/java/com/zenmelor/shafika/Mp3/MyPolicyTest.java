/*
 * Robolectric tests call MyPolicy.showPolicy on a real activity and inspect the most recent
 * AlertDialog. The helpers show the dialog, click a button, run the main looper, and return the
 * next intent the activity started. The tests check the title and message, and that a back press
 * leaves the dialog open. The positive button closes it without launching anything, and the
 * negative button sends a view intent for the policy page.
 */
package com.zenmelor.shafika.Mp3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPolicyTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AlertDialog show() {
        MyPolicy.showPolicy(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent click(int which) {
        show().getButton(which).performClick();
        // Idling runs the queued click handling before the started-activity check.
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no activity was started, which two tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsPolicyThatBackPressDoesNotClose() {
        AlertDialog dialog = show();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.privacy_policy_text), shadowOf(dialog).getMessage().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void continueClosesAndOpensNothing() {
        assertNull(click(AlertDialog.BUTTON_POSITIVE));
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void visitOpensPolicyUrl() {
        Intent i = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.com/privacy", i.getDataString());
        // assertEquals on the whole flag set means NEW_TASK must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
    }

    @Test
    public void visitWithNoAppDoesNothing() {
        // With activity checking on, an intent that no app can handle cannot start, so the
        // negative button must leave nothing recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(click(AlertDialog.BUTTON_NEGATIVE));
    }
}
