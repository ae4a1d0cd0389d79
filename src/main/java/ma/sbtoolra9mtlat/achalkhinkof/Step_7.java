/*
 * Final summary screen: it reads the five answers the earlier steps stored in
 * ApplicationAdapter.list, at indexes 0 to 4, and shows each in its own TextView. The rooted flag
 * is turned into the text "Root" or "No root". Each index must already hold a value when onCreate
 * runs. Next opens Step_8, and previous returns to Step_6. Interstitial and shared-banner handling
 * match the other steps.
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

public class Step_7 extends AppCompatActivity {

    TextView app_name;
    TextView rooted;
    TextView phone_version;
    TextView phone_name;
    TextView app_type;


    InterstitialAd mInterstitialAd;

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_7);


        app_name = (TextView) findViewById(R.id.disclaimer);
        rooted = (TextView) findViewById(R.id.rooted);
        phone_version = (TextView) findViewById(R.id.phone_version);
        phone_name = (TextView) findViewById(R.id.phone_name);
        app_type = (TextView) findViewById(R.id.app_type);


        // Each get returns the answer that its step stored last.
        app_name.setText(ApplicationAdapter.list.get(0));
        // Index 1 is "Application" or "Game", as written by Step_3.
        app_type.setText(ApplicationAdapter.list.get(1));
        // Index 2 holds "0" or "1" from Step_4; "0" gives "No root", any other integer gives
        // "Root", and a non-numeric string throws NumberFormatException.
        if(Integer.parseInt(ApplicationAdapter.list.get(2))==0)
            rooted.setText("No root");

        else
            rooted.setText("Root");

        // Index 3 is the maker from Step_5; index 4 is the version text from Step_6, e.g. "Android
        // SDK: 28 (9)".
        phone_name.setText(ApplicationAdapter.list.get(3));
        phone_version.setText(ApplicationAdapter.list.get(4));

        String testValue2 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        byte[] decodeValue2 = Base64.decode(testValue2,Base64.DEFAULT);
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // onAdLoaded shows the interstitial as soon as it loads, on top of the summary.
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


        showCaseView();

    }


    public void next(View view)
    {
        // Step_8 is opened on top, so previous there returns to this summary.
        Intent intent = new Intent(this,Step_8.class);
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
        // Pulls the shared banner back from whichever screen held it last, e.g. Step_8 after
        // pressing back.
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
        super.onResume();
    }

    public void showCaseView() {
        // Targets right_arrow; a touch anywhere dismisses the overlay.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.right_arrow, this))
                .withMaterialShowcase()
                .setContentTitle("Step 7:")
                .setContentText("Press Next to continue")
                .hideOnTouchOutside()
                .build();
    }
}
