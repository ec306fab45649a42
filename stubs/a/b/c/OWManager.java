/*
 * Stand-in for Youmi's offer wall: no network; a show only logs under "youmi". It holds the
 * balance of points in memory, and earnPoints, which tests and runs call, credits a completed offer.
 */
package a.b.c;

import a.b.c.listener.IPointsListener;
import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class OWManager {
    private static OWManager instance;
    private final List<IPointsListener> listeners = new ArrayList<>();
    private boolean ready;
    private int points;

    public static synchronized OWManager getInstance(Context context) {
        if (instance == null) {
            instance = new OWManager();
        }
        return instance;
    }

    public void initOfferWall() {
        ready = true;
    }

    public void releaseOfferWall() {
        ready = false;
    }

    public void showOfferWallActivity() {
        if (ready) {
            Log.i("youmi", "offer wall");
        }
    }

    public void registerPointsChangeListener(IPointsListener listener) {
        listeners.add(listener);
    }

    public void unRegisterPointsChangeListener(IPointsListener listener) {
        listeners.remove(listener);
    }

    public int queryPoints() {
        return points;
    }

    public boolean spendPoints(int amount) {
        if (amount <= 0 || amount > points) {
            return false;
        }
        change(-amount);
        return true;
    }

    public void earnPoints(int amount) {
        change(amount);
    }

    private void change(int amount) {
        points += amount;
        for (IPointsListener listener : listeners) {
            listener.onPointBalanceChange(points);
        }
    }
}
