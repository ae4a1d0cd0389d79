/*
 * Checks, under Robolectric, what starting the application sets up: the App instance holds a
 * banner view, its initialRate equals the Remote Config value rate3 parsed as an int, and the
 * package's launch intent resolves to Step_1.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startCreatesAppWithBannerAndRateAndLaunchesStep1() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertNotNull(app.adView);
        assertEquals(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("rate3")), App.initialRate);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Step_1.class.getName(), launch.getComponent().getClassName());
    }
}
