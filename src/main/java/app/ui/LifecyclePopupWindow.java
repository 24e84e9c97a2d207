package app.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that is also a LifecycleOwner, so lifecycle-aware observers can be scoped to the
 * time it is on screen. Both four-argument show methods move the registry to RESUMED after the
 * window is shown. dismiss moves it to DESTROYED before the window is removed, which lets
 * observers bound to this owner, such as LiveData observers, detach themselves.
 */
public final class LifecyclePopupWindow extends PopupWindow implements androidx.lifecycle.LifecycleOwner {
    public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);

    public LifecyclePopupWindow(View view, int i, int i2, boolean z2) {
        super(view, i, i2, z2);
        d.b0.c.l.e(view, "contentView");
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        this.lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
        super.dismiss();
    }

    @Override // q.s.w_2
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, i2, i3);
        this.lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int i, int i2, int i3) {
        super.showAtLocation(view, i, i2, i3);
        this.lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
    }
}
