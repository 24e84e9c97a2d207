/*
 * Single-method callback that receives an AssetL2NFTFragment when an account is selected.
 */
package app.asset.home;

public interface AccountPickListener {
    void onAccountSelected(AssetL2NFTFragment assetL2NFTFragment);
}
