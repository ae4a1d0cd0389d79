package ma.sbtoolra9mtlat.achalkhinkof;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Step 8 screen: the disclaimer must be approved before Next is enabled, and the first press of
 * Next shows a one-time dialog before Download opens.
 */
public class Step_8 extends AppCompatActivity{
    /*Here variable we declare :*/
    AlertDialog.Builder alert;
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    boolean dialogShown;
    ImageView approve , next;
    TextView disclaimer;
    InterstitialAd mInterstitialAd;
    Boolean click = false,back = false;
    App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_8); /*Here we display step_8.xml*/
        // This must come after setContentView, because the showcase finds its target by the id
        // R.id.approve in this layout.
        showCaseView();
        alert = new AlertDialog.Builder(this);
        /**
         * The message depends on App.initialRate: when it is 1 the user
         * is asked to rate us.
         */
        if(App.initialRate == 1){
            alert.setTitle("Rate Us:");
            // This needs ApplicationAdapter.list to hold at least one entry, or get(0) throws
            // IndexOutOfBoundsException.
            alert.setMessage("The patch for " + ApplicationAdapter.list.get(0) + " is ready ! to download it please put a Review... \n note: Rate isn't necessary");
        }else {
            alert.setTitle("Remember:");
            alert.setMessage("Remember this is just a simulator!");
        }

        /**
         * Here we create shared preferences to track if is this dialog
         * displayed before or not
         */
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        // The default of false means the dialog is shown on the first run, until the flag is saved
        // by the dialog's Next button.
        dialogShown = settings.getBoolean("dialogShown", false);

        approve = (ImageView) findViewById(R.id.approve);
        next = (ImageView) findViewById(R.id.right_arrow);
        disclaimer = (TextView) findViewById(R.id.disclaimer);

        /*Here we display the disclaimer from values/strings/approve on disclaimer text view*/
        disclaimer.setText(Html.fromHtml(getString(R.string.approve)));
        disclaimer.setMovementMethod(new ScrollingMovementMethod()); /*here is scroll*/

        next.setEnabled(false);  /*the next button is unavailable until approve is clicked.*/

        /*Here we prepare the Google Admob interstitial*/
        String testValue2 ="Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzQyMDkzNzMyMjg=";
        // The Base64 text is decoded into the ad unit id passed on the next lines.
        byte[] decodeValue2 = Base64.decode(testValue2, Base64.DEFAULT);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(new String(decodeValue2));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The interstitial shows as soon as it finishes loading, so it can appear at any
                // moment while this screen is open.
                showInterstitial(); // to display the ad.
            }
        });

        /**
         * Now we load Google admob banner, we use here App Class to
         * create ads
         */
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);
    }

    public void approve(View view) /*this is the click button approve*/
    {
        // Each press toggles the state: the first press enables Next at full opacity, the second
        // disables it and dims it to 0.3.
        if(!click) /*if not clicked before*/
        {
            /*this happen when press approve button the first time*/
            click = true;
            approve.setImageResource(R.drawable.approve_checked);
            next.setEnabled(true);
            next.setAlpha(1f);
        }
        else
        {
            /*this happen when press approve button the second time*/
            click = false;
            approve.setImageResource(R.drawable.approve_unchecked);
            next.setEnabled(false);
            next.setAlpha(0.3f);
        }
    }
    public void previous(View view) /*this function happen when press the previous button*/
    {
        onBackPressed();
    }
    public void next(View view) /*this function happen when press the next button*/
    {
        /*this happen only when press the button next, the first time.*/
        if(!dialogShown)
        {
            /*we use the Dialog Box to ask if he want Download & Rate us possible*/
            alert.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // This tells onResume to open Download automatically when the user returns
                    // from the store.
                    back = true;
                    dialogShown = true;
                    // This saves the dialog as shown, so later launches skip it and go straight to
                    // Download.
                    editor.putBoolean("dialogShown", true);
                    editor.apply();
                    editor.commit();
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Intent goToNextActivity = new Intent(Step_8.this, Download.class);
                    try {
                        // When initialRate is 1 the store page opens; otherwise Download opens
                        // directly.
                        if(App.initialRate == 1){
                            startActivity(goToMarket);   //if possible open it here
                        }else {
                            startActivity(goToNextActivity);
                        }

                    } catch (ActivityNotFoundException e) {
                        back = true;
                        editor.putBoolean("dialogShown", true); //if not save as visited setting
                        editor.apply();
                        editor.commit();
                        if(App.initialRate == 1) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }else {
                            startActivity(goToNextActivity);
                        }
                    }
                    dialog.dismiss();
                }
            });
            alert.create();
            alert.show();
        }
        else
        {
            /*we use this method to launch Download*/
            Intent intent = new Intent(this, Download.class);
            startActivity(intent);
        }
    }

    private void showInterstitial() {
        /* if Interstitial ad is loaded than show the ad.*/
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onResume() {
        /*Here we load ad banner again*/
        LinearLayout layAd = (LinearLayout) findViewById(R.id.layad);
        app = (App)getApplication();
        app.loadAd(layAd);

        /*when app return from store and ready to download go automatic to Download class*/
        if(App.initialRate == 1 && back == true){
            back = false;
            Intent intent = new Intent(this, Download.class);
            startActivity(intent);
        }

        super.onResume();
    }

    /**
     * This is Tips and tricks by showcaseview
     */
    public void showCaseView(){
        // This is dismissed by any touch outside the highlighted approve button.
        new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.approve, this))
                .withMaterialShowcase()
                .setContentTitle("Step 8:")
                .setContentText("Before you continue, you should learn Terms and conditions(this is not the official SBTOOl disclaimer (just an example))")
                .hideOnTouchOutside()
                .build();
    }
}
