package org.meltanor.walletv3.pages.home.asset;

import app.chain.Chain;

import q.c.a.c.a;

/**
 * The label comes from the chain, not from the stored Account.
 */
public final class AccountStateMapper<I, O> implements a {
    @Override // q.c.a.c.a
    public final Object apply(Object obj) {
        return ((Chain) obj).info.name;
    }
}
