/*
 * Single-method callback that receives an AddTokenFragment through onAddTokenFragmentReady.
 */
package app.settings;

public interface AddTokenCallback {
    void onAddTokenFragmentReady(AddTokenFragment addTokenFragment);
}
