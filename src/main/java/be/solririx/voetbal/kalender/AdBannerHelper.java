/*
 * Places an AdMob banner at the end of the activity's root LinearLayout and passes pause and
 * resume on to it. showAd does nothing when the "admobid" meta-data is missing or empty; otherwise
 * it adds a hidden AdView with id 1, which AdLoadedListener makes visible once an ad has loaded.
 * onAdPause and onAdResume find the banner again by that id, and an exception there is only
 * printed.
 */
package be.solririx.voetbal.kalender;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import be.solririx.voetbal.engine.AdBannerBase;
import be.solririx.voetbal.engine.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBannerHelper extends AdBannerBase {

    @Override
    public void onAdPause(Activity activity) {
        try {
            View view = activity.findViewById(R.id.root);
            if (view instanceof LinearLayout) {
                // Id 1 is the value showAd gives the banner, so this lookup finds the view it
                // added.
                AdView adView = (AdView) ((LinearLayout) view).findViewById(1);
                adView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdEvent(Activity activity, int teamId) {
        // The teamId argument plays no part; each call runs showAd.
        showAd(activity);
    }

    @Override
    public void onAdResume(Activity activity) {
        try {
            View view = activity.findViewById(R.id.root);
            if (view instanceof LinearLayout) {
                AdView adView = (AdView) ((LinearLayout) view).findViewById(1);
                adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAd(Activity activity) {
        String admobId = AppUtils.readMetaData(activity, "admobid");
        if ((admobId == null) || (admobId.length() == 0)) {
            return;
        }

        View view = activity.findViewById(R.id.root);
        if ((view instanceof LinearLayout)) {
            LinearLayout rootLayout = (LinearLayout) view;
            AdView adView = new AdView(activity);
            adView.setId(1);
            adView.setAdUnitId(admobId);
            adView.setAdSize(AdSize.BANNER);
            rootLayout.addView(adView);
            adView.setAdListener(new AdLoadedListener(this, adView));
            adView.setVisibility(View.GONE);
            adView.loadAd(new AdRequest.Builder().addKeyword(activity.getString(R.string.admob_keyword)).build());
        }
    }
}
