/*
 * Injection contract that InjectableFragment needs its generated component object to implement so
 * it can inject TransContainerFragment.
 */
package app.transactions;

public interface FragmentInjector {

    void inject(TransContainerFragment fragment);
}
