/*
 * Sets up the mobile ads SDK once per process, builds a single banner AdView that every step
 * screen borrows, and starts a Remote Config fetch. Each activity casts getApplication() to App
 * and calls loadAd with its own container. That moves the one banner into that container, so it
 * shows in only one screen at a time. fetch hands back initialRate as it stands at the moment of
 * the call. The integer parsed from the "rate3" key reaches the static field later, when the fetch
 * completes successfully.
 */
package ma.sbtoolra9mtlat.achalkhinkof;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class App extends Application {

    /**
     * One banner shared by every screen; it is built in onCreate, which runs before any activity
     * can call loadAd or pause.
     */
    AdView adView;

    /**
     * Static so every screen sees the same value; assigned from fetch's return in onCreate and
     * again by the fetch callback.
     */
    public static int initialRate;

    @Override
    public void onCreate() {
        super.onCreate();
        String testValue = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzfjEyNTU5MDY4Mjg=";
        String testValue1 = "Y2EtYXBwLXB1Yi05ODAxMzI1NzY2MTA5MzUzLzI3MzI2NDAwMjI=";
        // Both ids are kept as Base64 text, decoded to bytes and turned into Strings with the
        // platform default charset.
        byte[] decodeValue = Base64.decode(testValue,Base64.DEFAULT);
        byte[] decodeValue1 = Base64.decode(testValue1,Base64.DEFAULT);
        MobileAds.initialize(getApplicationContext(),  new String(decodeValue));
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId( new String(decodeValue1));
        AdRequest adRequest  = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The fetch completes asynchronously, so this assigns whatever initialRate holds right
        // now; a successful fetch overwrites it later from the callback.
        initialRate = App.fetch();
    }

    public void loadAd(LinearLayout layAd)
    {
        // A View can have only one parent, so the banner is detached from the previous screen's
        // container first; adding it while still attached throws IllegalStateException.
        if(adView.getParent()!=null)
        {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        layAd.addView(adView);
    }

    public void pause()
    {
        adView.pause();
    }

    public static int fetch()
    {
        final FirebaseRemoteConfig mFirebaseRemoteConfig;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // set in-app defaults
        mFirebaseRemoteConfig.setDefaults(R.xml.remote);


            // cached parameter values older than cacheExpiration seconds are fetched again
            // from the Remote Config service
            int cacheExpiration = 3600;
            // Both branches use 3600 seconds, so developer mode leaves the cache window at one
            // hour.
            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled())
                cacheExpiration = 3600;


            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                mFirebaseRemoteConfig.activateFetched();
                                // activateFetched makes the fetched values visible before "rate3"
                                // is read; "5" parses to 5, a non-integer string throws
                                // NumberFormatException.
                                initialRate = Integer.parseInt(mFirebaseRemoteConfig.getString("rate3"));
                            }
                        }
                    });

        return initialRate;
    }


}
