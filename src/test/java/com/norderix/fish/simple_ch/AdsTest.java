package com.norderix.fish.simple_ch;

import static org.junit.Assert.assertEquals;

import a.b.c.OWManager;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The ads and offer walls that the game asks for, and the points that come back to it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<fish> controller;
    private fish game;

    @Before
    public void launch() throws Exception {
        controller = Game.launch();
        game = controller.get();
        // Launch already logs entries such as the Umeng init, so clearing the log leaves only what
        // each test causes.
        ShadowLog.clear();
    }

    @Test
    public void youmiSpotAndOfferWallShow() {
        game.showYoumiInterstitialAd();
        game.showYoumiSplashAd();
        game.showYoumiJiFenWallAd();
        game.showYoumiRecommandAd();
        Game.idle();
        // Interstitial and splash both give a spot, and the points-wall and recommend calls both
        // open the offer wall, so there are four entries in call order.
        assertEquals(List.of("spot", "spot", "offer wall", "offer wall"), Game.log("youmi"));
    }

    @Test
    public void chanceAdsShowWithTheirPlacements() {
        game.showChuKongInterstitialAd();
        game.showChuKongSplashAd();
        game.showChuKongRecommandAd();
        game.showChuKongJiFenWallAd();
        Game.idle();
        assertEquals(List.of("InterstitialAd 861712496nl3ss1", "InterstitialAd 861712496nl3ss1",
                "MoreGameAd 861712496nnxh4w", "OfferWallAd 861712496nnxh5z"), Game.log("chance"));
    }

    @Test
    public void afterDestroyNothingShowsAndTheGameGoesOn() {
        // After destroy the show calls are still made, and the test expects each of them to return
        // without throwing and to log nothing.
        controller.destroy();
        game.showYoumiInterstitialAd();
        game.showYoumiJiFenWallAd();
        game.showChuKongRecommandAd();
        Game.idle();
        assertEquals(List.of(), Game.log("youmi"));
        assertEquals(List.of(), Game.log("chance"));
    }

    @Test
    public void youmiPointsAreSpentWholeAndOnlyThenReachTheGame() {
        OWManager.getInstance(game).earnPoints(30);
        // The first update spends the 30 whole, leaving 0. The second update finds 0, and
        // spendPoints(0) fails, so the game hears of 30 only once.
        game.updateYoumiJiFenWallScore();
        Game.idle();
        game.updateYoumiJiFenWallScore();
        Game.idle();
        assertEquals(0, OWManager.getInstance(game).queryPoints());
        assertEquals(List.of("nativeSendJiFenWallScore 30"), Game.log("cocos2dcpp"));
    }

    @Test
    public void chancePointsAreSpentWholeAndOnlyThenReachTheGame() {
        // The same holds without idling between updates: 12 is spent to 0 on the first update, and
        // the second update has nothing to spend.
        game.adOfferWallChance.earnPoints(12);
        game.updateChuKongJiFenWallScore();
        game.updateChuKongJiFenWallScore();
        Game.idle();
        assertEquals(0, game.adOfferWallChance.queryPoints(), 0);
        assertEquals(List.of("nativeSendJiFenWallScore 12"), Game.log("cocos2dcpp"));
    }
}
