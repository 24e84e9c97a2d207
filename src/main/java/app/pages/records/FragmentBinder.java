package app.pages.records;

import app.wallet.v3.ui.records.TokenL2Fragment;

/**
 * Single-method callback that receives a TokenL2Fragment to bind its layout.
 */
public interface FragmentBinder {
    void bindLayout(TokenL2Fragment fragment);
}
