/*
 * Turns a Chain into the name stored in its info, giving the account name for the L2 token list.
 */
package org.meltanor.walletv3.pages.home.asset;

import app.chain.Chain;

import androidx.arch.core.util.Function;

public final class Erc20AccountStateMapper<I, O> implements Function {
    @Override // q.c.a.c.a
    public final Object apply(Object obj) {
        return ((Chain) obj).info.name;
    }
}
