/*
 * Stand-in for Chance's interstitial ad: shown by its placement ID once loaded; after
 * donotReloadAfterClose, each showing closes at once and needs a fresh load.
 */
package com.chance.ads;

import android.app.Activity;
import android.content.Context;
import com.chance.exception.PBException;

public class InterstitialAd extends FloatAd {
    private String placementID;
    private boolean reloadAfterClose = true;

    public InterstitialAd(Context context) {
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public void setCloseMode(int mode) {
    }

    public void setDisplayTime(int seconds) {
    }

    public void donotReloadAfterClose() {
        reloadAfterClose = false;
    }

    public void showFloatView(Activity activity) throws PBException {
        show(loaded, placementID);
        loaded = reloadAfterClose;
    }
}
