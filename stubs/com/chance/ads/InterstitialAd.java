/* Stand-in for Chance's interstitial ad: shown by its placement ID, with no load. */
package com.chance.ads;

import android.app.Activity;
import android.content.Context;
import com.chance.exception.PBException;

public class InterstitialAd extends FloatAd {
    private String placementID;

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
    }

    public void showFloatView(Activity activity) throws PBException {
        show(placementID != null, placementID);
    }
}
