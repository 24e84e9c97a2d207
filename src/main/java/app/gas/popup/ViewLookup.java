/*
 * Lazy factory shared by HomeAccountPanel's view delegates; the index decides both what it returns
 * and how target is cast.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.LayoutInflater;

import org.meltanor.walletv3.R;

// Lazily inflates the panel content (index 4) or finds one of its areas (indices 0-3)
public final class ViewLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    /**
     * An Activity for index 4, which inflates popup_home_settings with no parent; a
     * HomeAccountPanel for 0 to 3, whose content view is searched.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        // Indices 0 to 3 read the panel's content view, so they depend on the index 4 delegate,
        // which getContentView reads first.
        switch (this.index) {
            case 0:
                return HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.area_account);
            case 1:
                return HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.area_create_import);
            case 2:
                return HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.area_deposit);
            case 3:
                return HomeAccountPanel.getContentView((HomeAccountPanel) this.target).findViewById(R.id.area_withdraw);
            case 4:
                return LayoutInflater.from((Activity) this.target).inflate(R.layout.popup_home_settings, null);
            default:
                throw null;
        }
    }

    public ViewLookup(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }
}
