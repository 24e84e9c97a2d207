/*
 * Injection entry point that takes a ChangePasswordFragment. BaseFormFragment calls it once, on
 * first attach.
 */
package app.ui.account;

public interface FragmentInjector {
    void inject(ChangePasswordFragment changePasswordFragment);
}
