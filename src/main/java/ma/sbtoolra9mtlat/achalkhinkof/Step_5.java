/*
 * Fifth screen shows the device maker from Build.MANUFACTURER and stores it at index 3 of
 * ApplicationAdapter for Step_7's summary. The user only confirms with Next, which opens Step_6,
 * or goes back. The store runs in onCreate, so each new instance of this screen rewrites the
 * value, even if the user then leaves with previous. Interstitial and shared-banner handling match
 * the other steps.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Context;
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

public class Step_5 extends AppCompatActivity {

    TextView phone_name;

    Context context;

    InterstitialAd mInterstitialAd;


    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_5);


        phone_name = (TextView) findViewById(R.id.disclaimer);

        // Build.MANUFACTURER is a constant string reported by the device build and needs no
        // permission to read.
        phone_name.setText(Build.MANUFACTURER);
        // The value is read back from the TextView, so it equals Build.MANUFACTURER. Storing at
        // index 3 needs at least three entries already, otherwise IndexOutOfBoundsException.
        ApplicationAdapter.store(3,String.valueOf(phone_name.getText()));

        String testValue2 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        byte[] decodeValue2 = Base64.decode(testValue2,Base64.DEFAULT);
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded shows the interstitial as soon as it finishes loading, with no user action.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });


        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);

        // The cast works only because App is this process's Application class.
        app = (App)getApplication();

        // On first launch both onCreate and onResume attach the banner; the second call detaches
        // it from this same container and re-adds it.
        app.loadAd(layAd);

        showCaseView();

    }


    public void previous(View view)
    {
        onBackPressed();
    }

    public void next(View view)
    {
        // Each tap pushes a new Step_6; its previous button returns here.
        Intent intent = new Intent(this,Step_6.class);
        startActivity(intent);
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
        // Points the overlay at next, since there is nothing to choose on this screen.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.next, this))
                .withMaterialShowcase()
                .setContentTitle("Phone Brand")
                .setContentText("The original application will detect your phone Brand just press next to continue")
                .hideOnTouchOutside()
                .build();
    }
}
