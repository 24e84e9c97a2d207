/*
 * Sets the click listeners of three action areas of an AssetL2ERC20Fragment each time the observed
 * Account changes. With a null account, the transfer and mining areas get listeners that only run
 * the fragment's onRefresh callback, and the get-paid area gets a PaymentNoAccountClickListener.
 * With an account, transfer and mining get listeners holding that account, and get-paid gets a
 * PaymentClickListener. Each notification replaces the earlier listeners, since a View keeps one
 * click listener at a time.
 */
package app.asset.home;

import android.view.View;
import androidx.lifecycle.Observer;

import org.meltanor.walletv3.database.Account;

public final  class  AccountObserver implements Observer {
    
    public final AssetL2ERC20Fragment fragment;
    
    public AccountObserver(AssetL2ERC20Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onChanged (final Object account) {
        AssetL2ERC20Fragment fragment = this.fragment;
        Account              account2 = (Account) account;
        
        d.b0.c.l.e(fragment, "this$0");
        
        // Null means no account is available, so none of the listeners set in this branch receives
        // an account.
        if (account2 == null) {
            View areaTransfer = fragment.areaTransfer;
            
            if (areaTransfer == null) {
                d.b0.c.l.l("areaTransfer");
                // If control gets past l, throw null raises a NullPointerException, so no listener
                // is ever set on a missing view.
                throw null;
            }
            
            areaTransfer.setOnClickListener(new NavigateClickListenerB(fragment));
            
            View areaGetPaid = fragment.areaGetPaid;
            
            if (areaGetPaid == null) {
                d.b0.c.l.l("areaGetPaid");
                throw null;
            }
            
            areaGetPaid.setOnClickListener(new PaymentNoAccountClickListener(fragment));
            
            View areaMining = fragment.areaMining;
            
            if (areaMining == null) {
                d.b0.c.l.l("areaMining");
                throw null;
            }
            
            areaMining.setOnClickListener(new NavigateClickListener(fragment));
        }
        else {
            View areaTransfer = fragment.areaTransfer;
            
            if (areaTransfer == null) {
                d.b0.c.l.l("areaTransfer");
                throw null;
            }
            
            // The account captured here is the value from this notification; a later change builds
            // new listeners rather than updating these.
            areaTransfer.setOnClickListener(new AccountSelectClickListener(fragment, account2));
            
            View areaGetPaid = fragment.areaGetPaid;
            
            if (areaGetPaid == null) {
                d.b0.c.l.l("areaGetPaid");
                throw null;
            }
            
            areaGetPaid.setOnClickListener(new PaymentClickListener(fragment));
            
            View areaMining = fragment.areaMining;
            
            if (areaMining == null) {
                d.b0.c.l.l("areaMining");
                throw null;
            }
            
            areaMining.setOnClickListener(new MiningClickListener(fragment, account2));
        }
    }
}
