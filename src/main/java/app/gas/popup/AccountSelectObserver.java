/*
 * Reacts to a change of the current account by passing the popup's lifecycle scope, m.a.q0.b and a
 * new RenderAccountsAction to u1. The action gets the repository, a chain id and the adapter, so
 * the list can be rebuilt for that chain.
 */
package app.gas.popup;

import androidx.lifecycle.Observer;

import java.util.Objects;

import org.meltanor.walletv3.database.Account;

import app.chain.Chain;
import app.repository.AccountRepository;
import app.ui.BaseListAdapter;
import app.ui.LifecyclePopupWindow;
import d.b0.c.l;

public final class AccountSelectObserver implements Observer {
    public final LifecyclePopupWindow popup;
    public final AccountRepository accountRepo;
    public final BaseListAdapter adapter;

    public AccountSelectObserver(LifecyclePopupWindow popup, AccountRepository accountRepo, BaseListAdapter adapter) {
        this.popup = popup;
        this.accountRepo = accountRepo;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object it) {
        LifecyclePopupWindow popup = this.popup;
        AccountRepository accountRepo = this.accountRepo;
        BaseListAdapter adapter = this.adapter;

        l.e(popup, "$popup");
        l.e(accountRepo, "$accountRepo");
        l.e(adapter, "$adapter");
        Account account = (Account) it;
        Objects.requireNonNull(Chain.Companion);
        long defaultChainId = Chain.defaultChain.chainId;
        // The scope comes from the popup's own lifecycle, which cancels it when that lifecycle is
        // destroyed; the observer holds no scope of its own.
        d.a.a.a.w0.m.n1.c.u1(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(popup),
                m.a.q0.b,
                0,
                new RenderAccountsAction(accountRepo,
                        account != null ? account.getChainId() : defaultChainId, adapter),
                2,
                null);
    }
}
