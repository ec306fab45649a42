/* Stand-in for Youmi's SDK set-up: no network; it only logs under "youmi". */
package a.b.c;

import android.content.Context;
import android.util.Log;

public class CommonManager {
    private static CommonManager instance;

    public static synchronized CommonManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommonManager();
        }
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
        Log.i("youmi", "init " + appId + " test mode " + testMode);
    }

    public void setUserDataCollect(boolean collect) {
        Log.i("youmi", "user data collect " + collect);
    }
}
