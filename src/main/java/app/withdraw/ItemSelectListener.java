package app.withdraw;

/**
 * Injector of the classic withdraw screen (its Hilt base hands itself to it).
 */
public interface ItemSelectListener {
    void onSelect(ClassicWithdrawFragment fragment);
}
