/*
 * Drives Step_8 with all five answers seeded. The approve control toggles the next arrow. The
 * first press of next shows a dialog chosen by App.initialRate before Download opens, and a stored
 * dialogShown flag skips the dialog.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Step8Test {

    @Before
    public void chooseApp() {
        // Index 0 is the app's name, which the rating message quotes; the other entries fill the
        // list to its five answers.
        ApplicationAdapter.list = new ArrayList<>(Arrays.asList("Notes", "Game", "0", "Acme", "-"));
    }

    private static ActivityController<Step_8> approvedStep8() {
        // After setup the activity is resumed; one click on approve enables next, as
        // approveTogglesNext shows.
        ActivityController<Step_8> controller = Robolectric.buildActivity(Step_8.class).setup();
        controller.get().findViewById(R.id.approve).performClick();
        return controller;
    }

    private static String dialogText(Dialog dialog, int id) {
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    private static String started(Step_8 step) {
        // Idles first, so that work a click posted to the main looper has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(step).getNextStartedActivity();
        // The store intent has no component, only its market URI, so the URI is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void approveTogglesNext() {
        Step_8 step = Robolectric.buildActivity(Step_8.class).setup().get();
        View next = step.findViewById(R.id.right_arrow);
        assertFalse(next.isEnabled());

        step.findViewById(R.id.approve).performClick();
        assertTrue(next.isEnabled());
        // The alpha mirrors the state: 1 when enabled and 0.3 when disabled, the latter compared
        // with a small tolerance for float rounding.
        assertEquals(1f, next.getAlpha(), 0f);

        step.findViewById(R.id.approve).performClick();
        assertFalse(next.isEnabled());
        assertEquals(0.3f, next.getAlpha(), 0.001f);
    }

    @Test
    public void firstNextRemindsThenOpensDownload() {
        // initialRate is static, so each dialog test sets it: 0 leads to the reminder dialog, 1 to
        // the rating dialog.
        App.initialRate = 0;
        Step_8 step = approvedStep8().get();

        step.findViewById(R.id.right_arrow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remember:", dialogText(dialog, android.support.v7.appcompat.R.id.alertTitle));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Download.class.getName(), started(step));
        // The flag is stored in Step_8's preferences file, and the last test shows that it makes
        // the next press skip the dialog.
        assertTrue(step.getSharedPreferences(Step_8.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("dialogShown", false));
    }

    @Test
    public void firstNextAsksToRateThenBackFromStoreOpensDownload() {
        App.initialRate = 1;
        ActivityController<Step_8> controller = approvedStep8();
        Step_8 step = controller.get();

        step.findViewById(R.id.right_arrow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us:", dialogText(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertTrue(dialogText(dialog, android.R.id.message).contains("The patch for Notes is ready"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + step.getPackageName(), started(step));

        // Pausing and resuming stands for coming back from the store; the resume is what opens
        // Download.
        controller.pause().resume();
        assertEquals(Download.class.getName(), started(step));
    }

    @Test
    public void nextOpensDownloadAtOnceOnceDialogWasShown() {
        // commit writes synchronously, so the flag is already stored when Step_8 is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(Step_8.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("dialogShown", true).commit();
        Step_8 step = approvedStep8().get();

        step.findViewById(R.id.right_arrow).performClick();

        // Robolectric resets its dialog state between tests, so null here means this test showed
        // no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Download.class.getName(), started(step));
    }
}
