/*
 * Turns each emitted Account into its address string and hands it to l on the held addressData
 * object, using an empty string when the account or its address is null, so the receiver never
 * gets null.
 */
package app.withdraw;

import org.meltanor.walletv3.database.Account;

public final class AccountAddressObserver2 implements q.s.g0 {
    public final q.s.d0 addressData;

    public AccountAddressObserver2(q.s.d0 addressData) {
        this.addressData = addressData;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mutableLiveData = this.addressData;
        Account account = (Account) obj;
        String str = "";
        if (account != null) {
            String address = account.getAddress();
            if (address != null) {
                str = address;
            }
        }
        mutableLiveData.l(str);
    }
}
