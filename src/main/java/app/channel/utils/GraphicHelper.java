/*
 * One-method abstraction for turning a dp length into pixels.
 */
package app.channel.utils;

public interface GraphicHelper {
    float dpToPx(float dp);
}
