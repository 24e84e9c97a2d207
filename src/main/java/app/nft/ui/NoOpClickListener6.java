package app.nft.ui;

import android.view.View;

/**
 * Shared click listener instance whose onClick ignores every click.
 */
public final class NoOpClickListener6 implements View.OnClickListener {
    public static final NoOpClickListener6 INSTANCE = new NoOpClickListener6();

    @Override
    public final void onClick(View view) {
    }
}
