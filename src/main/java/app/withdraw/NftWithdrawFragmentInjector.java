package app.withdraw;

/**
 * Injector of the NFT withdraw screen: its Hilt base (InjectableFragment) casts its component to
 * this and calls it once.
 */
public interface NftWithdrawFragmentInjector {
    /**
     * Sets the fragment's injected fields in place. The fragment must not read them before this
     * call.
     */
    void inject(NftWithdrawFragment fragment);
}
