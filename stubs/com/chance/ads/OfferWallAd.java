/*
 * Stand-in for Chance's offer wall: it holds the balance of points in memory, and earnPoints,
 * which tests and runs call, credits a completed offer.
 */
package com.chance.ads;

import android.content.Context;

public class OfferWallAd extends FloatAd {
    private float points;

    public OfferWallAd(Context context) {
    }

    public float queryPoints() {
        return points;
    }

    public void earnPoints(int amount) {
        points += amount;
    }
}
