/*
 * Installs two packages in Robolectric's package manager, opens Step_1, reads each row's label
 * through the adapter and taps the Chess row. It then checks that the tap writes Chess at index 0
 * of the shared answer list and starts Step_2.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Step1Test {

    @Test
    public void listsInstalledApplicationsAndTapStoresNameAndOpensStep2() {
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        // The list is static and outlives a single test, so it starts empty here; store(0, ...) on
        // an empty list adds instead of sets.
        ApplicationAdapter.list = new ArrayList<>();

        Step_1 step = Robolectric.buildActivity(Step_1.class).setup().get();
        ListView applications = (ListView) step.findViewById(R.id.applications);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < step.adapter.getCount(); i++) {
            names.add(String.valueOf(((TextView) step.adapter.getView(i, null, applications)).getText()));
        }
        // The emulated device may list other applications too, so the check asks only that both
        // names are present, and the click uses the index found for Chess.
        assertTrue(names.toString(), names.contains("Notes") && names.contains("Chess"));

        int chess = names.indexOf("Chess");
        // With a null view, performItemClick still calls the OnItemClickListener with the given
        // position.
        applications.performItemClick(null, chess, chess);

        assertEquals("Chess", ApplicationAdapter.list.get(0));
        assertEquals(Step_2.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel when it is set, so getName yields this label without
        // any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
