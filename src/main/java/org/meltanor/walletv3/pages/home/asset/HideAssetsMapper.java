/*
 * Reads the hide-assets choice from AppConfSettings and returns it boxed as a Boolean for
 * LiveData.
 */
package org.meltanor.walletv3.pages.home.asset;

import org.meltanor.walletv3.repository.AppConfSettings;

import androidx.arch.core.util.Function;

public final class HideAssetsMapper<I, O> implements Function {
    @Override // q.c.a.c.a
    public final Object apply(Object obj) {
        return Boolean.valueOf(((AppConfSettings) obj).isHideAssets());
    }
}
