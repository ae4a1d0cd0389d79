/*
 * Sixth screen shows the Android version, built as text by getAndroidVersion, and stores the same
 * text at index 4 of ApplicationAdapter for Step_7. It reads only Build fields and needs no user
 * input. Next opens Step_7, and previous goes back. The store runs on every creation, so the value
 * is rewritten each time this screen is built. Interstitial and shared-banner handling match the
 * other steps.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Step_6 extends AppCompatActivity {

    TextView phone_version;


    InterstitialAd mInterstitialAd;

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_6);


        phone_version = (TextView) findViewById(R.id.disclaimer);
        phone_version.setText(getAndroidVersion());

        // Calls getAndroidVersion again instead of reading the TextView; both calls give the same
        // text because Build values do not change while running.
        ApplicationAdapter.store(4,getAndroidVersion());


        String testValue2 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        byte[] decodeValue2 = Base64.decode(testValue2,Base64.DEFAULT);
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded shows the interstitial as soon as loading finishes.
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

    /**
     * Joins API level and release name, e.g. SDK_INT 28 with RELEASE "9" gives "Android SDK: 28
     * (9)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release +")";
    }


    public void next(View view)
    {
        // Step_7 reads indexes 0 to 4, and index 4 is already stored by the time this runs.
        Intent intent = new Intent(this,Step_7.class);
        startActivity(intent);
    }


    public void previous(View view)
    {
        onBackPressed();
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
        // Pulls the shared banner back from the screen that held it last.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }

    public void showCaseView()
    {
        // Targets right_arrow, where Step_2 and Step_5 target next.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.right_arrow, this))
                .withMaterialShowcase()
                .setContentTitle("Phone Version")
                .setContentText("The original application will detect automatically your phone version just press next to continue")
                .hideOnTouchOutside()
                .build();
    }

}
