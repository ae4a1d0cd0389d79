package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Launcher screen: lists the installed applications; a tap stores the chosen name at index 0 of
 * the shared list and opens Step_2.
 */
public class Step_1 extends AppCompatActivity {

    ApplicationAdapter adapter;

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_1);

        adapter = new ApplicationAdapter(this,
                getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA));
        ListView applications = (ListView) findViewById(R.id.applications);
        applications.setAdapter(adapter);
        applications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Overwrites only index 0. Answers that later steps stored stay until those steps
                // run again.
                ApplicationAdapter.store(0, adapter.getName(position));
                startActivity(new Intent(Step_1.this, Step_2.class));
            }
        });


        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);

        app = (App)getApplication();

        app.loadAd(layAd);
    }


    @Override
    protected void onResume() {
        // Re-attaches the shared banner, which the later steps move into their own layouts.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }
}
