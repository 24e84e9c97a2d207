/*
 * Token popup variant that passes the activity and dismiss callback up to BaseTokenPopup and keeps
 * an enabled flag plus the activity's application context.
 */
package app.gas.popup;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextPopup extends BaseTokenPopup {
    public final boolean enabled;
    public final Context appContext;

    public AppContextPopup(Activity activity, boolean enabled, Function0<Unit> onDismiss) {
        super(activity, onDismiss);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.enabled = enabled;
        // The application context lives for the whole process, unlike the activity. A null result
        // makes the check below throw.
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        this.appContext = applicationContext;
    }
}
