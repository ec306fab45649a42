/* Stand-in for Youmi's points listener: told each new balance of the offer wall. */
package a.b.c.listener;

public interface IPointsListener {
    void onPointBalanceChange(int pointBalance);
}
