/*
 * Observer that treats each Integer as a string resource ID and shows that string in the
 * DepositFragment's tipsText.
 */
package app.deposit.flow;

public final class DescriptionTextObserver implements androidx.lifecycle.Observer {
    public final DepositFragment fragment;

    @Override
    public final void onChanged(Object o) {
        DepositFragment fragment = this.fragment;
        Integer it = (Integer) o;
        // A null value fails at intValue with NullPointerException, and an ID with no string
        // resource makes getString throw.
        fragment.tipsText.setText(fragment.getString(it.intValue()));
    }

    public DescriptionTextObserver(DepositFragment fragment) {
        this.fragment = fragment;
    }
}
