/*
 * Second screen of a step-by-step wizard. It shows the entry stored at index 0 of
 * ApplicationAdapter.list and points the user at the Next button with a showcase overlay. Next
 * opens Step_3, and previous goes back. Each visit builds its own interstitial, which shows itself
 * as soon as it loads. The shared banner from App moves into this screen's layad container on
 * create and again on every resume.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Intent;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class Step_2 extends AppCompatActivity {


    InterstitialAd mInterstitialAd;

    App app;

    FirebaseRemoteConfig mFirebaseRemoteConfig;

    int initialRate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_2);


        TextView tv = (TextView) findViewById(R.id.disclaimer);
        // Expects index 0 to hold an entry before this screen opens.
        tv.setText(ApplicationAdapter.list.get(0));

        // ShowCaseView Library
        showCaseView();

        String testValue2 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        byte[] decodeValue2 = Base64.decode(testValue2,Base64.DEFAULT);
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded shows the interstitial the moment loading finishes, without any user action.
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

        app.loadAd(layAd);


    }


    public void previous(View view)
    {
        onBackPressed();
    }


    public void next(View view)
    {
        // Each tap starts a new Step_3 on top of this one; previous there returns here.
        Intent intent = new Intent(this,Step_3.class);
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
        // Re-attaching on resume pulls the shared banner back from whichever screen held it last,
        // e.g. returning here from Step_3 moves it out of Step_3's container.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }

    public void showCaseView()
    {
        // Highlights R.id.next; hideOnTouchOutside lets a touch anywhere dismiss the overlay.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.next, this))
                .setStyle(R.style.CustomShowcaseTheme)
                .withMaterialShowcase()
                .setContentTitle("Next or previous?")
                .setContentText("You can press previous to change an application or to continue just press Next Button")
                .hideOnTouchOutside()
                .build();
    }
}
