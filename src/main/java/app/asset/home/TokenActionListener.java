/*
 * Single-method callback that receives an AssetL1Fragment when a token action happens.
 */
package app.asset.home;

public interface TokenActionListener {
    void onTokenAction(AssetL1Fragment assetL1Fragment);
}
