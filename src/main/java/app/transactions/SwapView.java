/*
 * Callback contract for a selected time range, given as a start and an end long.
 */
package app.transactions;

public interface SwapView {

    void onRangeSelected(long startTime, long endTime);
}
