/*
 * Single-method callback that receives the ERC20 fragment it concerns.
 */
package app.asset.home;

import androidx.annotation.NonNull;

public interface AssetSelectListener {

    void onSelected(@NonNull AssetL2ERC20Fragment fragment);

}
