/* Stand-in for Chance's more-games ad: a destroyed ad neither loads nor shows. */
package com.chance.ads;

import android.content.Context;

public class MoreGameAd extends FloatAd {
    private boolean destroyed;

    public MoreGameAd(Context context) {
    }

    @Override
    public void loadAd(AdRequest request) {
        if (!destroyed) {
            super.loadAd(request);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
