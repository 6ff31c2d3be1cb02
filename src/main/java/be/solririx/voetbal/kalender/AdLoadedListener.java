/*
 * Makes the banner AdView visible once its ad has loaded, undoing the GONE state that
 * AdBannerHelper.showAd sets before it requests the ad.
 */
package be.solririx.voetbal.kalender;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadedListener
        extends AdListener {
    final AdBannerHelper banner;
    final AdView adView;

    AdLoadedListener(AdBannerHelper banner, AdView adView) {
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
