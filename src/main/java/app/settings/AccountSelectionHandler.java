package app.settings;

import android.view.View;

/**
 * Hides the mask that AddClickListener shows before opening the account picker.
 */
public final class AccountSelectionHandler extends d.b0.c.m_2 implements d.b0.b.a {
    public final AccountManagementFragment this$0;

    public AccountSelectionHandler(AccountManagementFragment accountManagementFragment) {
        super(0);
        this.this$0 = accountManagementFragment;
    }

    @Override
    public Object b() {
        View view = this.this$0.maskView;
        if (view != null) {
            // INVISIBLE (4) hides the mask but keeps its layout space.
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
