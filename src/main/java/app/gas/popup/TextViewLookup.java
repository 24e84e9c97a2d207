/*
 * Lazy factory used by HomeAccountPanel for its four text views. The panel creates one per view,
 * and the index chooses which id is searched in the panel's content view.
 */
package app.gas.popup;

import android.widget.TextView;

import org.meltanor.walletv3.R;

// Lazily finds one of the panel's text views, selected by index
public final class TextViewLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    /**
     * The HomeAccountPanel whose content view is searched; typed Object and cast on use.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        // Index map: 0 account address, 1 account name, 2 layer 1 button, 3 layer 2 button.
        switch (this.index) {
            case 0:
                return (TextView) HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.tv_account_address);
            case 1:
                return (TextView) HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.tv_account_name);
            case 2:
                return (TextView) HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.tv_l1_account);
            case 3:
                return (TextView) HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.tv_l2_account);
            default:
                throw null;
        }
    }

    public TextViewLookup(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }
}
