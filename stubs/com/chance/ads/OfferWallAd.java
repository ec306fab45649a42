/*
 * Stand-in for Chance's offer wall: it holds the balance of points in memory, spendPoints takes
 * from it, and earnPoints, which tests and runs call, credits a completed offer.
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

    public boolean spendPoints(float amount) {
        if (amount <= 0 || amount > points) {
            return false;
        }
        points -= amount;
        return true;
    }

    public void earnPoints(int amount) {
        points += amount;
    }
}
