package app.ui;

import android.view.View;

public final class SignConfirmClickListener implements View.OnClickListener {
    public final SignMessageDialog owner;
    public SignConfirmClickListener(SignMessageDialog owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(owner, "this$0");
        owner.Q0(false, false);
        final q.p.b.r_2 activity = owner.q();
        if (activity != null) {
            // The outcome goes to SignResultHandler, and NoOpAction fills the other callback.
            owner.authHelper.authenticate(activity, owner.password, new SignResultHandler(owner), NoOpAction.instance);
        }
    }
}
