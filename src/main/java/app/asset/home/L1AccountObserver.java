/*
 * Sets the click listeners of the receive and transfer areas of an AssetL1Fragment each time the
 * observed Account changes. With no account, receive gets a ReceiveNoAccountClickListener and
 * transfer a TransferClickListener, which only runs the fragment's onGuideShown callback. With an
 * account, both areas get listeners that carry that account. Each notification replaces the
 * earlier listeners on both areas.
 */
package app.asset.home;

import android.view.View;
import androidx.lifecycle.Observer;

import org.meltanor.walletv3.database.Account;

public final  class  L1AccountObserver implements Observer {
    
    public final AssetL1Fragment  fragment;
    
    public L1AccountObserver(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onChanged (final Object account) {
        AssetL1Fragment fragment = this.fragment;
        Account         account2 = (Account) account;
        
        d.b0.c.l.e(fragment, "this$0");
        
        // Null means no account is available, so the listeners set in this branch hold only the
        // fragment.
        if (account2 == null) {
            View receiveArea = fragment.receiveArea;
            
            if (receiveArea == null) {
                d.b0.c.l.l("areaReceive");
                // If control gets past l, throw null raises a NullPointerException before any
                // listener is set on this area.
                throw null;
            }
            
            receiveArea.setOnClickListener(new ReceiveNoAccountClickListener(fragment));
            
            View transferArea = fragment.transferArea;
            
            if (transferArea == null) {
                d.b0.c.l.l("areaTransfer");
                throw null;
            }
            
            transferArea.setOnClickListener(new TransferClickListener(fragment));
        }
        else {
            View receiveArea = fragment.receiveArea;
            
            if (receiveArea == null) {
                d.b0.c.l.l("areaReceive");
                throw null;
            }
            
            receiveArea.setOnClickListener(new ReceiveClickListener(fragment, account2));
            
            View transferArea = fragment.transferArea;
            
            if (transferArea == null) {
                d.b0.c.l.l("areaTransfer");
                throw null;
            }
            
            transferArea.setOnClickListener(new AccountClickListener(fragment, account2));
        }
    }
}
