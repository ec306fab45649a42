/* Stand-in for Umeng's analytics bridge: it sends nothing and only logs under "umeng". */
package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
    public static void init(Context context) {
        Log.i("umeng", "init " + context.getPackageName());
    }
}
