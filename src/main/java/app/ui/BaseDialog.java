package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;

/**
 * A dialog whose layout and view wiring are injected. setupViews receives the inflated root
 * together with this dialog.
 */
public class BaseDialog extends q.p.b.l {
    public final int layoutRes;
    public final d.b0.b.p_2<View, q.p.b.l, d.v_2> setupViews;

    public BaseDialog(final int layoutRes, final d.b0.b.p_2<? super View, ? super q.p.b.l, d.v_2> setupViews) {
        d.b0.c.l.e(setupViews, "setupViews");
        this.layoutRes = layoutRes;
        this.setupViews = (d.b0.b.p_2<View, q.p.b.l, d.v_2>) setupViews;
    }

    @Override
    public void b0(final Bundle savedInstanceState) {
        super.b0(savedInstanceState);
        // Passes 1 as the first argument, where SignMessageDialog passes 0.
        this.U0(1, R.style.ZKSDialog);
    }

    @Override
    public View e0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        d.b0.c.l.e(inflater, "inflater");
        // The view is inflated without attaching it to container. setupViews runs on every
        // inflation, before the root is returned.
        final View inflate = inflater.inflate(this.layoutRes, container, false);
        d.b0.c.l.d(inflate, "rootView");
        this.setupViews.k(inflate, this);
        return inflate;
    }
}
