/*
 * Maps an account id to the result of getAccount on the view model's AccountRepository, with one
 * lookup for each input value.
 */
package app.settings;

import app.repository.AccountRepository;

import org.meltanor.walletv3.pages.settings.AccountManagementViewModel;

public final class AccountLookupFunction implements q.c.a.c.a {
    public final AccountManagementViewModel this$0;

    public AccountLookupFunction(AccountManagementViewModel accountManagementViewModel) {
        this.this$0 = accountManagementViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        AccountManagementViewModel accountManagementViewModel = this.this$0;
        // The input is cast to Long, so any other type throws ClassCastException before the
        // repository is called.
        Long l = (Long) obj;
        d.b0.c.l.e(accountManagementViewModel, "this$0");
        AccountRepository accountRepository = accountManagementViewModel.accountRepository;
        d.b0.c.l.d(l, "it");
        return accountRepository.getAccount(l);
    }
}
