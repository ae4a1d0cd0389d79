/*
 * Runs Download with the chosen app name seeded in the shared answer list and follows the download
 * from start to end: the text names the app, the bar starts short of its maximum, and after five
 * seconds the bar is full and the finished message shows.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadsThePatchForTheChosenApp() {
        // The list is static, so it is replaced here; Download reads index 0 as the app's name.
        ApplicationAdapter.list = new ArrayList<>(Arrays.asList("Notes"));
        Download download = Robolectric.buildActivity(Download.class).setup().get();
        TextView disclaimer = (TextView) download.findViewById(R.id.disclaimer);
        ProgressBar progress = (ProgressBar) download.findViewById(R.id.progress);
        assertTrue(disclaimer.getText().toString().contains("Notes"));
        assertTrue(progress.getProgress() < progress.getMax());

        // idleFor advances the main looper's clock by five seconds, so the CountDownTimer reaches
        // onFinish without the test waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(progress.getMax(), progress.getProgress());
        assertEquals("The patch for Notes is downloaded!", disclaimer.getText().toString());
    }
}
