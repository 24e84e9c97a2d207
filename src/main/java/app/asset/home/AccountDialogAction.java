package app.asset.home;

import app.ui.account.ReceivePaymentFragment;

import org.meltanor.walletv3.database.Account;

/**
 * Called with an Account. It opens ReceivePaymentFragment for that account from the fragment's
 * activity.
 */
public final  class  AccountDialogAction extends d.b0.c.m_2 implements d.b0.b.l {
    
    public final AssetL2NFTFragment  fragment;
    
    public AccountDialogAction(AssetL2NFTFragment fragment) {
        super(1);
        
        this.fragment = fragment;
    }
    
    @Override
    public Object f (final Object o) {
        // A non-Account argument fails this cast with ClassCastException.
        Account account = (Account) o;
        
        d.b0.c.l.e(account, "account");
        
        q.p.b.r_2 requireActivity = fragment.D0();
        
        d.b0.c.l.d(requireActivity, "requireActivity()");
        
        ReceivePaymentFragment.Companion.launch(requireActivity, account);
        
        return d.v_2.a;
    }
}
