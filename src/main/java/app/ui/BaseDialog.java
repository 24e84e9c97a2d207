/*
 * DialogFragment base whose content comes from a layout resource and a setup function. onCreate
 * sets the style before any view exists, and onCreateView then inflates the layout and passes the
 * root view and the dialog itself to the function, which fills texts and attaches listeners.
 * Subclasses supply only the layout and the setup function.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;

public class BaseDialog extends androidx.fragment.app.DialogFragment {
    public final int layoutRes;
    public final kotlin.jvm.functions.Function2<View, androidx.fragment.app.DialogFragment, kotlin.Unit> setupViews;

    public BaseDialog(final int layoutRes, final kotlin.jvm.functions.Function2<? super View, ? super androidx.fragment.app.DialogFragment, kotlin.Unit> setupViews) {
        d.b0.c.l.e(setupViews, "setupViews");
        this.layoutRes = layoutRes;
        this.setupViews = (kotlin.jvm.functions.Function2<View, androidx.fragment.app.DialogFragment, kotlin.Unit>) setupViews;
    }

    /**
     * The constructor that the fragment manager calls to recreate a shown dialog after a restore.
     * The layout and wiring are not saved, so onCreate closes the recreated dialog.
     */
    public BaseDialog() {
        this(R.layout.dialog_apk_upgrade, (view, dialog) -> kotlin.Unit.INSTANCE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, themed with ZKSDialog; setStyle takes effect
        // only when called before the dialog is created, which is why it runs here.
        this.setStyle(1, R.style.ZKSDialog);
        if (savedInstanceState != null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        d.b0.c.l.e(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        final View inflate = inflater.inflate(this.layoutRes, container, false);
        d.b0.c.l.d(inflate, "rootView");
        // The setup function runs before the view is returned, so the texts and listeners are in
        // place the first time the dialog is drawn.
        this.setupViews.invoke(inflate, this);
        return inflate;
    }
}
