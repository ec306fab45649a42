package com.norderix.fish.simple_ch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the launcher does, and reads what reached the stand-ins. */
final class Game {
    /**
     * Resolved through the package manager, so this follows the manifest's launcher entry, not a
     * class named in the test.
     */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<fish> launch() throws ClassNotFoundException {
        Intent intent = launcherIntent();
        // Throws ClassNotFoundException if the manifest names a missing class. Throws
        // ClassCastException if it names a non-Activity.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is unchecked. A launcher other than fish fails only where get() is assigned to
        // a fish.
        return (ActivityController<fish>) Robolectric.buildActivity(activity, intent).setup();
    }

    /** Runs what the game posted to the main thread. */
    static void idle() {
        // Runs only tasks already due on the main looper. Later-delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached the stand-ins logging under this tag. */
    static List<String> log(String tag) {
        // Messages in the order they were logged, without the level or tag.
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.toList());
    }
}
