package app.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that keeps its own lifecycle state: RESUMED after either show call and DESTROYED on
 * dismiss.
 */
public final class LifecyclePopupWindow extends PopupWindow implements q.s.w_2 {
    public final q.s.x_2 lifecycleRegistry = new q.s.x_2(this);

    public LifecyclePopupWindow(View view, int i, int i2, boolean z2) {
        super(view, i, i2, z2);
        d.b0.c.l.e(view, "contentView");
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        this.lifecycleRegistry.e("setCurrentState");
        // DESTROYED is set before super.dismiss(), so observers stop while the window is still up.
        this.lifecycleRegistry.h(q.s.q_2.b_2.DESTROYED);
        super.dismiss();
    }

    @Override // q.s.w_2
    public q.s.q_2 d() {
        return this.lifecycleRegistry;
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, i2, i3);
        // RESUMED is set only after the window has been shown.
        this.lifecycleRegistry.e("setCurrentState");
        this.lifecycleRegistry.h(q.s.q_2.b_2.RESUMED);
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int i, int i2, int i3) {
        super.showAtLocation(view, i, i2, i3);
        this.lifecycleRegistry.e("setCurrentState");
        this.lifecycleRegistry.h(q.s.q_2.b_2.RESUMED);
    }
}
