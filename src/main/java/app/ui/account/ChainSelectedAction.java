/*
 * Callback for a chosen Chain: it stores the chain as PwdSetupFragment's defaults and writes the
 * chain's display name into tvChain.
 */
package app.ui.account;

import android.widget.TextView;

import app.chain.Chain;

public final class ChainSelectedAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final PwdSetupFragment fragment;

    @Override
    public Object f(Object obj) {
        Chain chain = (Chain) obj;
        d.b0.c.l.e(chain, "chain");
        // The chain is stored before the view check, so it is kept even when tvChain is not bound.
        this.fragment.defaults = chain;
        TextView textView = this.fragment.tvChain;
        // A null tvChain means the view is not bound, and the method then ends through the tvChain
        // branch instead of returning.
        if (textView != null) {
            textView.setText(chain.info.displayName);
            return d.v_2.a;
        }
        d.b0.c.l.l("tvChain");
        throw null;
    }

    public ChainSelectedAction(PwdSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
