/*
 * Implemented by the component that HiltFragmentBaseD.inject casts to; setup receives the
 * TokenSettingsFragment being injected.
 */
package app.settings;

public interface TokenSettingsCallback {
    void setup(TokenSettingsFragment tokenSettingsFragment);
}
