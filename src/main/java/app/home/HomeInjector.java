package app.home;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

/**
 * Supplies the dependencies of a MeltaNorHomeActivity in one call.
 */
public interface HomeInjector {
    void inject(MeltaNorHomeActivity activity);
}
