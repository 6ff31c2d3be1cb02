package be.solririx.voetbal.kalender;

import com.google.android.gms.ads.a_2;

/**
 * Makes the banner visible when its callback fires; showAd creates it as GONE.
 */
class AdLoadedListener
        extends a_2 {
    final AdBannerHelper banner;
    final com.google.android.gms.ads.f adView;

    AdLoadedListener(AdBannerHelper banner, com.google.android.gms.ads.f adView) {
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void a() {
        this.adView.setVisibility(0);
        super.a();
    }
}
