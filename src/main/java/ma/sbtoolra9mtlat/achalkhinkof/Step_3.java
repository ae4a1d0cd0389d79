/*
 * Third screen: the user picks Application or Game. The choice is shown in the disclaimer text and
 * stored at index 1 of ApplicationAdapter, which Step_7 later reads back with list.get(1). Next
 * starts disabled, and only the App and Game handlers enable it, so Step_4 cannot be opened until
 * a choice is made. Picking again overwrites index 1, so the last tap wins. The interstitial and
 * shared-banner handling match the other step screens.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Step_3 extends AppCompatActivity {

    TextView tv;

    ImageView next;

    InterstitialAd mInterstitialAd;

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_3);

        tv = (TextView) findViewById(R.id.disclaimer);
        next = (ImageView) findViewById(R.id.next);

        // Stays disabled until App or Game runs; both set it enabled and fully opaque.
        next.setEnabled(false);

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


    /**
     * Writes "Application" to both the TextView and index 1; tapping Game afterwards replaces it
     * with "Game".
     */
    public void App(View view)
    {
        // slide_in_left here and fade_in in Game give each choice a different animation.
        tv.startAnimation(AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left));
        next.setAlpha(1f);
        next.setEnabled(true);
        tv.setText("Application");
        // Throws IndexOutOfBoundsException unless the list already holds at least one entry.
        ApplicationAdapter.store(1,"Application");
    }


    public void Game(View view)
    {
        tv.startAnimation(AnimationUtils.loadAnimation(this,android.R.anim.fade_in));
        next.setAlpha(1f);
        next.setEnabled(true);
        tv.setText("Game");
        // Same slot as App, so App then Game leaves "Game" stored.
        ApplicationAdapter.store(1,"Game");
    }


    /**
     * Reachable only after a choice has enabled the next view.
     */
    public void next(View view)
    {
        Intent intent = new Intent(this,Step_4.class);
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
        // Moves the shared banner back into this screen's container when returning from a later
        // step.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }

    // ShowCaseView
    public void showCaseView()
    {
        // Points the overlay at the App choice, because picking a type is required to proceed.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.App, this))
                .withMaterialShowcase()
                .setContentTitle("Application type?")
                .setContentText("To continue you must mention the type of application")
                .hideOnTouchOutside()
                .build();
    }
}
