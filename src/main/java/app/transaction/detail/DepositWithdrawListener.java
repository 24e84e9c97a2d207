/*
 * Callback contract that takes a SwapRecordFragment when a deposit or withdraw entry is clicked.
 */
package app.transaction.detail;

public interface DepositWithdrawListener {
    void onDepositWithdrawClick(SwapRecordFragment fragment);
}
