/* Stand-in for Youmi's interstitial ("spot") ads: no network; a show only logs under "youmi". */
package a.b.c;

import android.content.Context;
import android.util.Log;

public class DynamicSdkManager {
    private static DynamicSdkManager instance;
    private boolean ready;

    public static synchronized DynamicSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicSdkManager();
        }
        return instance;
    }

    public void initNormalAd() {
        ready = true;
    }

    public void showSpot(Context context) {
        if (ready) {
            Log.i("youmi", "spot");
        }
    }

    public void onAppDestroy() {
        ready = false;
    }
}
