/* Base of the stand-ins for Chance's ads: no network; a loaded ad shows by logging under "chance". */
package com.chance.ads;

import android.app.Activity;
import android.util.Log;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;

abstract class FloatAd {
    static final int NO_AD = 1;
    AdListener listener;
    boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onReceiveAd();
        }
    }

    public void showFloatView(Activity activity, double scale, String placementID) throws PBException {
        show(loaded, placementID);
    }

    void show(boolean ready, String placementID) throws PBException {
        if (!ready) {
            throw new PBException(NO_AD, "no " + getClass().getSimpleName() + " to show");
        }
        Log.i("chance", getClass().getSimpleName() + " " + placementID);
        if (listener != null) {
            listener.onPresentScreen();
        }
    }
}
