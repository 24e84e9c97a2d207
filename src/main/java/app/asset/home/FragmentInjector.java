/*
 * Injection entry point: WalletHiltBaseFragment casts its generated component to this type and
 * passes itself once.
 */
package app.asset.home;

public interface FragmentInjector {
    void inject(AssetL2ContainerFragment fragment);
}
