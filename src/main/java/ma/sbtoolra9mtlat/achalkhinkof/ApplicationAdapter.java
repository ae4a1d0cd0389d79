package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the installed applications on Step_1, one row each with its name, and holds the answers
 * that the wizard carries from screen to screen: index 0 the app's name, 1 its type, 2 root "1" or
 * "0", 3 the phone's brand, 4 its Android version.
 */
public class ApplicationAdapter extends ArrayAdapter<ApplicationInfo> {

    /**
     * Static, so the answers outlive each screen and every step shares them. Tests replace the
     * list before starting a step.
     */
    public static List<String> list = new ArrayList<>();

    PackageManager packageManager;

    public ApplicationAdapter(Context context, List<ApplicationInfo> applications)
    {
        super(context, android.R.layout.simple_list_item_1, applications);
        packageManager = context.getPackageManager();
    }

    public String getName(int position)
    {
        // loadLabel falls back to the package name when the app has no label.
        return String.valueOf(getItem(position).loadLabel(packageManager));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 gives a bare TextView. The app's name replaces the ApplicationInfo
        // text ArrayAdapter would show.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getName(position));
        return row;
    }

    /** Stores an answer at its index, replacing the one already there when the step is answered again. */
    public static void store(int index, String answer)
    {
        // An index above size() throws IndexOutOfBoundsException, so answers must come in order:
        // with two stored, store(2, …) appends and store(1, …) replaces.
        if (index < list.size()) list.set(index, answer); else list.add(index, answer);
    }
}
