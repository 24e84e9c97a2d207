package app.nft.ui;

import app.ui.loadlist.BaseFragment;

/**
 * The recommendations page ({@link NftRecommendFragment}, beneath its Hilt base) under the name
 * that its rows' detail listeners give it.
 */
public abstract class NftMarketItemsFragment extends BaseFragment {
}
