/*
 * Passes an Account, together with the AssetL2NFTFragment's host activity, to
 * ReceivePaymentFragment.Companion.launch and then returns Unit.
 */
package app.asset.home;

import app.ui.account.ReceivePaymentFragment;

import org.meltanor.walletv3.database.Account;

public final  class  AccountDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Account, kotlin.Unit> {
    
    public final AssetL2NFTFragment  fragment;
    
    public AccountDialogAction(AssetL2NFTFragment fragment) {
        // super(1) gives this Lambda an arity of one, matching the single argument of Function1.
        super(1);
        
        this.fragment = fragment;
    }
    
    @Override
    public kotlin.Unit invoke(Account o) {
        Account account = (Account) o;
        
        d.b0.c.l.e(account, "account");
        
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while the fragment is attached.
        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
        
        d.b0.c.l.d(requireActivity, "requireActivity()");
        
        ReceivePaymentFragment.Companion.launch(requireActivity, account);
        
        return kotlin.Unit.INSTANCE;
    }
}
