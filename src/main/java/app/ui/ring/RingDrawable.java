/*
 * Drawable that paints a full ring in the start colour and, over it, a progress arc whose colour
 * sweeps from the mid colour toward the end colour. The ring fits the smaller half-dimension of
 * the bounds and is inset by half the stroke, so the stroke stays inside. Progress is a fraction
 * read on each draw. One arc Paint is cached per center point, and alpha and colour-filter changes
 * go to the base paint and to every cached paint.
 */
package app.ui.ring;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RingDrawable extends Drawable {

    public final int startColor;

    public final int midColor;

    public final int endColor;

    public final float strokeWidth;

    /**
     * Fraction of the circle to fill, read by draw; 0.25 gives a 90-degree arc. Assigning it does
     * not call invalidateSelf.
     */
    public double progress;

    public final Paint paint;

    // Gradient paints cached per center point
    public final Map<String, Paint> paintCache;

    public RingDrawable(int startColor, int midColor, int endColor, float strokeWidth) {
        this.startColor = startColor;
        this.midColor = midColor;
        this.endColor = endColor;
        this.strokeWidth = strokeWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(startColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        paintCache = new LinkedHashMap<>();
    }

    @Override
    public void draw(Canvas canvas) {
        double sweepAngle = 360 * progress;
        // Gradient stops place mid at 0, end at progress, and start from progress onward. With
        // progress 0.25, the arc shades from mid to end over its 90 degrees and ends before the
        // start colour begins.
        int[] colors = new int[]{midColor, endColor, startColor};
        float[] positions = new float[]{0, (float) progress, (float) progress};

        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        // Radius is the smaller center offset; for bounds 200x100 at the origin, cx is 100 and cy
        // is 50, so the radius is 50.
        float radius = cx > cy ? cy : cx;

        float leftX = cx - radius;
        float topY = cy - radius;
        float rightX = cx + radius;
        float bottomY = cy + radius;

        // Inset by half the stroke because the stroke is centred on the path; the base circle
        // below uses radius minus the same half width for the same reason.
        RectF rectF = new RectF(leftX + strokeWidth / 2, topY + strokeWidth / 2, rightX - strokeWidth / 2, bottomY - strokeWidth / 2);

        // The Paint is reused per center, but the shader is rebuilt on every draw because the
        // gradient stops depend on the current progress.
        String key = cx + "_" + cy;
        Paint sweepPaint = paintCache.get(key);
        if (sweepPaint == null) {
            sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sweepPaint.setStrokeWidth(strokeWidth);
            sweepPaint.setStyle(Paint.Style.STROKE);
            paintCache.put(key, sweepPaint);
        }
        Shader shader = new SweepGradient(cx, cy, colors, positions);
        sweepPaint.setShader(shader);

        canvas.drawCircle(cx, cy, radius - strokeWidth / 2, paint);
        canvas.drawArc(rectF, 0, (float) sweepAngle, false, sweepPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        for (Paint cachePaint : paintCache.values()) {
            cachePaint.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        for (Paint cachePaint : paintCache.values()) {
            cachePaint.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the areas inside and outside the ring are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
