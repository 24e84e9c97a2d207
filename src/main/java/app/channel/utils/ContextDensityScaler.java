/*
 * Turns dp into pixels by multiplying by the display density of the held Context's resources, so
 * 16 dp at density 2.0 gives 32 px.
 */
package app.channel.utils;

import android.content.Context;

public final class ContextDensityScaler implements GraphicHelper {
    public final Context context;

    public ContextDensityScaler(Context context) {
        this.context = context;
    }

    @Override
    public float dpToPx(float dp) {
        return dp * this.context.getResources().getDisplayMetrics().density;
    }
}
