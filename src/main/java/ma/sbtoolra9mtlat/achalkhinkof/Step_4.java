/*
 * Fourth screen records whether the device is rooted. The user can tap Root or No_Root, or tap
 * Scan_Now, which asks the RootBeer library. Every path stores "1" for rooted or "0" for not
 * rooted at index 2 of ApplicationAdapter and then calls enable, so Next to Step_5 works only
 * after one of them has run. The two choice images act as a toggle: the chosen one is faded and
 * made unclickable, and the other is restored. Interstitial and banner handling match the other
 * steps.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.scottyab.rootbeer.RootBeer;

import java.util.Timer;
import java.util.TimerTask;

public class Step_4 extends AppCompatActivity {

    ImageView with_root;
    ImageView no_root;

    RootBeer rootBeer;



    InterstitialAd mInterstitialAd;



    ImageView next;

    /**
     * Set by both manual choices; Scan_Now leaves it as it was.
     */
    Boolean clicked = false;

    /**
     * Boxed and null until a choice or scan sets it to 1 or 0.
     */
    Integer is_rooted;



    App app;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_4);

        with_root = (ImageView) findViewById(R.id.Root);
        no_root = (ImageView) findViewById(R.id.No_Root);
        next = (ImageView) findViewById(R.id.next);
        // Disabled until Root, No_Root or Scan_Now calls enable.
        next.setEnabled(false);

        // Created once per screen and reused by every Scan_Now tap.
        rootBeer = new RootBeer(this);

        String testValue2 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        byte[] decodeValue2 = Base64.decode(testValue2,Base64.DEFAULT);
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);

        app = (App)getApplication();

        app.loadAd(layAd);

        showCaseView();
    }

    public void Root(View view)
    {
        // Fades to 0.30 here, against 0.5 in No_Root and Scan_Now, so a manual Root pick looks
        // more faded.
        with_root.setAlpha(0.30f);
        no_root.setAlpha(1f);
        clicked = true;
        is_rooted = 1;
        // The chosen image stops taking taps, while the other stays clickable so the user can
        // switch.
        with_root.setClickable(false);
        no_root.setClickable(true);
        enable();
        // Step_7 parses index 2 with Integer.parseInt, so only integer strings may be written here.
        ApplicationAdapter.store(2,String.valueOf(is_rooted));
    }


    public void No_Root(View view)
    {
        no_root.setAlpha(0.5f);
        with_root.setAlpha(1f);
        clicked = true;
        is_rooted = 0;
        no_root.setClickable(false);
        with_root.setClickable(true);
        enable();
        ApplicationAdapter.store(2,String.valueOf(is_rooted));
    }


    /**
     * The scan runs synchronously before the spinner appears; its result replaces any manual choice
     * at index 2.
     */
    public void Scan_Now(View view)
    {
        // Both branches open the same spinner, and the result is stored right away without waiting
        // for the dialog to close. Clickability of the two images is left untouched.
        if(rootBeer.isRooted())
        {
            spinner_animation();
            is_rooted = 1;
            with_root.setAlpha(0.5f);
            no_root.setAlpha(1f);
            ApplicationAdapter.store(2,String.valueOf(is_rooted));
            //SU is available
        }

        else {
            spinner_animation();
            is_rooted = 0;
            no_root.setAlpha(0.5f);
            with_root.setAlpha(1f);
            ApplicationAdapter.store(2,String.valueOf(is_rooted));
            //SU isn't found
        }
        // Runs after either branch, so a scan alone unlocks Next.
        enable();
    }


    public void Next(View view)
    {
        Intent intent = new Intent(this,Step_5.class);
        startActivity(intent);
    }

    public void Previous(View view)
    {
        onBackPressed();
    }

    private void enable()
    {
        // Enabling plus full alpha is the only way next becomes usable on this screen.
        next.setEnabled(true);
        next.setAlpha(1f);
    }

    private void spinner_animation()
    {
        final ProgressDialog dialog = new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_DARK);

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("Processing");
        dialog.setMessage("Please wait...");
        // Not cancelable, so neither the back key nor a touch closes it; only the timer task does.
        dialog.setCancelable(false);
        dialog.show();

        final Timer timer = new Timer();
        // The task fires once, 5 * 1000 = 5000 ms after scheduling, on the Timer's own background
        // thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss(); // when the task runs, close the dialog
                timer.cancel(); // also stop the timer thread
            }
        }, 5 * 1000);
    }

    private void showInterstitial()
    {
        // isLoaded keeps show() from being called before the ad is ready.
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }


    @Override
    protected void onResume() {
        // Moves the shared banner back into this screen's container when returning from a later
        // step.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }

    public void showCaseView()
    {
        // Points the overlay at Scan_Now rather than the manual choices.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.Scan_Now, this))
                .withMaterialShowcase()
                .setContentTitle("Is your phone rooted?")
                .setContentText("To complete this processed we suggest to click on Scan now button to let it decide if your phone is rooted or not!")
                .hideOnTouchOutside()
                .build();
    }
}
