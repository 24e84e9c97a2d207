/*
 * Click listener with no effect. DepositStateObserver installs the shared INF instance on the max
 * label after a failure.
 */
package app.deposit.flow;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INF = new NoOpClickListener();
    @Override
    public final void onClick(View v) {
        int i = EcoDepositFragment.INITIAL_FLAG;
    }
}
