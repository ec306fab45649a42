/*
 * Drives fish's static entry points as the native side would: purchase results through mHandler,
 * exiting the process, the leave dialog, URLs opened from another thread and the device ID.
 * Results are read from Robolectric's dialog, toast and started-activity shadows and from the
 * "cocos2dcpp" log of native calls.
 */
package com.norderix.fish.simple_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import java.security.Permission;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the player sees and what reaches the game: purchases, leaving, web pages, the device. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private fish game;

    @Before
    public void launch() throws Exception {
        game = Game.launch().get();
        ShadowLog.clear();
    }

    @Test
    public void purchaseResultClosesTheWaitAndTellsTheGameOfSuccessOrFailure() {
        Set<String> toasts = new HashSet<>();
        // "other" is a result that is neither true nor false. Each pass installs a fresh dialog as
        // the waiting dialog and sends the result with message code 0.
        for (String result : new String[] {"true", "false", "other"}) {
            Dialog waiting = new Dialog(game);
            waiting.show();
            fish.mWaitingDialog = waiting;
            fish.mHandler.obtainMessage(0, result).sendToTarget();
            Game.idle();
            assertFalse(waiting.isShowing());
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        // The field is static, so the test clears it to keep this dialog out of later tests.
        fish.mWaitingDialog = null;
        // Three distinct texts mean that each result gives its own toast.
        assertEquals(3, toasts.size());
        // Across all three results the native side hears only once: buy success with -1, then hide
        // waiting.
        assertEquals(List.of("nativeBuySuccess -1", "nativeHideWaitingLayer"), Game.log("cocos2dcpp"));
    }

    @Test
    public void exitApplicationEndsTheProcess() {
        // checkPermission allows everything, including removing this manager in the finally block,
        // while checkExit turns System.exit into an exception carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            game.exitApplication();
            // exitApplication must return normally; the exit with status 0 comes only when the
            // main looper runs the work it posted.
            assertEquals("exit 0", assertThrows(SecurityException.class, Game::idle).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void leavingSavesOnlyWhenConfirmed() {
        fish.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog without any native call.
        assertEquals(List.of(), Game.log("cocos2dcpp"));

        fish.exitGame();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertEquals(List.of("nativeSaveDataAndExit"), Game.log("cocos2dcpp"));
    }

    @Test
    public void openURLOpensEachAddressThatTheGameGives() throws InterruptedException {
        // The calls come from another thread, and join waits for both of them, so the idle that
        // follows runs whatever they posted.
        Thread gameThread = new Thread(() -> {
            fish.openURL("http://first.example/");
            fish.openURL("http://second.example/");
        });
        gameThread.start();
        gameThread.join();
        Game.idle();
        // The most recently started activity comes first.
        for (String address : new String[] {"http://second.example/", "http://first.example/"}) {
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(address, intent.getDataString());
        }
    }

    @Test
    public void deviceIdAndActivityComeFromTheRunningGame() {
        // Robolectric's TelephonyManager shadow supplies the ID that getIMEI must return.
        shadowOf(game.getSystemService(TelephonyManager.class)).setDeviceId("867530900000001");
        assertEquals("867530900000001", fish.getIMEI());
        assertSame(game, fish.getActivity());
    }
}
