package ma.sbtoolra9mtlat.achalkhinkof;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Last screen: simulates the download of the patch for the application at index 0 of the shared
 * list, filling the bar over five seconds.
 */
public class Download extends AppCompatActivity {

    TextView disclaimer;

    ProgressBar progress;

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download);

        // Throws if Step_1 stored nothing, so index 0 must be set before this screen starts.
        final String name = ApplicationAdapter.list.get(0);
        disclaimer = (TextView) findViewById(R.id.disclaimer);
        progress = (ProgressBar) findViewById(R.id.progress);
        disclaimer.setText("Downloading the patch for " + name + "...");

        // 5 * 1000 ms in all, one step of the bar every 50 ms, as long as Step_4's spinner.
        new CountDownTimer(5 * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed ms over 50: after 2 s, millisUntilFinished is about 3000, giving (5000 -
                // 3000) / 50 = 40.
                progress.setProgress((int) ((5 * 1000 - millisUntilFinished) / 50));
            }

            @Override
            public void onFinish() {
                // The last tick can leave the bar short, so the finish fills it whatever its max.
                progress.setProgress(progress.getMax());
                disclaimer.setText("The patch for " + name + " is downloaded!");
            }
        }.start();


        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);

        app = (App)getApplication();

        app.loadAd(layAd);
    }


    @Override
    protected void onResume() {
        // Takes the shared banner back when this screen is shown again after another screen took
        // it.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }
}
