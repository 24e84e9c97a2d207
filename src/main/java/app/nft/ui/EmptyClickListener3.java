/*
 * Shared, stateless click listener. Its onClick only reads NftRecordsFragment.Companion and makes
 * no other call.
 */
package app.nft.ui;

import android.view.View;

public final class EmptyClickListener3 implements View.OnClickListener {
    public static final EmptyClickListener3 INSTANCE = new EmptyClickListener3();

    @Override
    public final void onClick(View v) {
        NftRecordsFragment.Launcher launcher = NftRecordsFragment.Companion;
    }
}
