/*
 * Callback contract that takes a LiquidityRecordFragment when an item is clicked.
 */
package app.transaction.detail;

public interface AddRemoveListener {
    void onItemClick(LiquidityRecordFragment fragment);
}
