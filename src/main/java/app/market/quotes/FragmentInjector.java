package app.market.quotes;

/**
 * Injects the dependencies of a {@link FavoriteQuotesFragment}.
 */
public interface FragmentInjector {
	/**
	 * Called at most once per fragment, guarded by BaseListFragment's injected flag.
	 */
	void inject(FavoriteQuotesFragment fragment);
}
