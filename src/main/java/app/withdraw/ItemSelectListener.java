package app.withdraw;

/**
 * Callback for the choice of a withdraw token from a list.
 */
public interface ItemSelectListener {
    void onSelect(WithdrawToken token);
}
