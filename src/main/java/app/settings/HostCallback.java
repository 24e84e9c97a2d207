/*
 * Single-method callback that receives an AboutUsFragment through onHostReady.
 */
package app.settings;

public interface HostCallback {
    void onHostReady(AboutUsFragment aboutUsFragment);
}
