/*
 * Each test seeds the static answer list with exactly the answers the earlier steps would have
 * stored, then builds the step. It checks the step's text, what it stores and at which index, and
 * which activity its next control starts. The last test follows the single shared banner view as
 * screens are paused and resumed.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.scottyab.rootbeer.RootBeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Step_2 to Step_7, each started with the answers of the earlier steps in ApplicationAdapter.list. */
@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    /**
     * The answers are copied into a fresh ArrayList because a list from Arrays.asList has a fixed
     * size, and store's add branch would throw UnsupportedOperationException on it.
     */
    private static <T extends Activity> T start(Class<T> step, String... answers) {
        ApplicationAdapter.list = new ArrayList<>(Arrays.asList(answers));
        return Robolectric.buildActivity(step).setup().get();
    }

    private static String text(Activity step, int id) {
        return String.valueOf(((TextView) step.findViewById(id)).getText());
    }

    private static void assertOpens(Class<?> expected, Activity step, int id) {
        step.findViewById(id).performClick();
        // getNextStartedActivity returns and consumes the next recorded start; if the click
        // started nothing it gives null, and this line fails with a NullPointerException.
        assertEquals(expected.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void step2ShowsChosenAppAndNextOpensStep3() {
        Step_2 step = start(Step_2.class, "Notes");

        assertEquals("Notes", text(step, R.id.disclaimer));
        assertOpens(Step_3.class, step, R.id.next);
    }

    @Test
    public void step3EnablesNextOnlyOnceTypeIsChosen() {
        Step_3 step = start(Step_3.class, "Notes");
        View next = step.findViewById(R.id.next);
        assertFalse(next.isEnabled());

        step.findViewById(R.id.App).performClick();

        assertTrue(next.isEnabled());
        assertEquals("Application", text(step, R.id.disclaimer));
        assertEquals(Arrays.asList("Notes", "Application"), ApplicationAdapter.list);
        assertOpens(Step_4.class, step, R.id.next);

        step.Game(null);
        // Calling Game after App shows that a second choice overwrites index 1 through store's set
        // branch instead of appending.
        assertEquals(Arrays.asList("Notes", "Game"), ApplicationAdapter.list);
    }

    @Test
    public void step4StoresRootByHandOrByScan() throws InterruptedException {
        Step_4 step = start(Step_4.class, "Notes", "Game");
        View next = step.findViewById(R.id.next);
        assertFalse(next.isEnabled());

        step.findViewById(R.id.Root).performClick();
        // Index 2 holds root as the string 1 or 0.
        assertEquals("1", ApplicationAdapter.list.get(2));
        assertTrue(next.isEnabled());

        step.findViewById(R.id.No_Root).performClick();
        assertEquals("0", ApplicationAdapter.list.get(2));

        step.findViewById(R.id.Scan_Now).performClick();
        // The scan's result depends on RootBeer's checks on the emulated device, so the expected
        // value comes from the same library instead of being fixed.
        assertEquals(new RootBeer(step).isRooted() ? "1" : "0", ApplicationAdapter.list.get(2));
        // Three answers on one step still leave three entries: once the list has grown to three,
        // each store at index 2 sets instead of adding.
        assertEquals(3, ApplicationAdapter.list.size());
        assertOpens(Step_5.class, step, R.id.next);

        // The spinner closes itself after five seconds, from its timer's thread.
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The timer runs in real time, so the test sleeps; each idle lets the main looper run what
        // was queued meanwhile, and 100 rounds of 100 ms allow about ten seconds.
        for (int i = 0; i < 100 && spinner.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(spinner.isShowing());
    }

    @Test
    public void step5StoresBrand() {
        Step_5 step = start(Step_5.class, "Notes", "Game", "0");

        // Build.MANUFACTURER is whatever Robolectric reports for the emulated device, so it is
        // read here and not written out.
        assertEquals(Build.MANUFACTURER, text(step, R.id.disclaimer));
        assertEquals(Build.MANUFACTURER, ApplicationAdapter.list.get(3));
        assertOpens(Step_6.class, step, R.id.next);
    }

    @Test
    public void step6StoresAndroidVersion() {
        Step_6 step = start(Step_6.class, "Notes", "Game", "0", "Acme");
        // The expected text is built the same way from the emulated SDK level and release.
        String version = "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";

        assertEquals(version, text(step, R.id.disclaimer));
        assertEquals(version, ApplicationAdapter.list.get(4));
        // Step_6 moves on through right_arrow, not through next.
        assertOpens(Step_7.class, step, R.id.right_arrow);
    }

    @Test
    public void step7ShowsTheFiveAnswers() {
        Step_7 step = start(Step_7.class, "Notes", "Game", "0", "Acme", "Android SDK: 35 (15)");

        assertEquals("Notes", text(step, R.id.disclaimer));
        assertEquals("Game", text(step, R.id.app_type));
        // A root answer of 0 is shown as No root; the last line checks that 1 is shown as Root.
        assertEquals("No root", text(step, R.id.rooted));
        assertEquals("Acme", text(step, R.id.phone_name));
        assertEquals("Android SDK: 35 (15)", text(step, R.id.phone_version));
        assertOpens(Step_8.class, step, R.id.right_arrow);

        assertEquals("Root", text(start(Step_7.class, "Notes", "Game", "1", "Acme", "-"), R.id.rooted));
    }

    @Test
    public void bannerMovesIntoTheResumedScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        ApplicationAdapter.list = new ArrayList<>(Arrays.asList("Notes"));
        ActivityController<Step_2> step2 = Robolectric.buildActivity(Step_2.class).setup();
        // The banner is one view held by App; after setup it sits in Step_2's layad container.
        assertSame(step2.get().findViewById(R.id.layad), app.adView.getParent());

        // Step_2 is paused before Step_3 is built, as when one screen opens the next; once Step_3
        // is resumed, the banner is in its container.
        step2.pause();
        Step_3 step3 = Robolectric.buildActivity(Step_3.class).setup().get();
        assertSame(step3.findViewById(R.id.layad), app.adView.getParent());

        // Resuming Step_2 brings the banner back; a view has at most one parent, so it has left
        // Step_3's container.
        step2.resume();
        assertSame(step2.get().findViewById(R.id.layad), app.adView.getParent());
    }
}
