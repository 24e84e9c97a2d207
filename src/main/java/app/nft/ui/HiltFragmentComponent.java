package app.nft.ui;

/**
 * Injects the my-collections screen (its Hilt base calls injectFragment, the component implements
 * inject).
 */
public interface HiltFragmentComponent {
    void inject(MyCollectionsFragment myCollectionsFragment);

    /**
     * Only forwards to inject, so both names inject the fragment the same way.
     */
    default void injectFragment(MyCollectionsFragment myCollectionsFragment) {
        inject(myCollectionsFragment);
    }
}
