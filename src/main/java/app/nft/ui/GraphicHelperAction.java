package app.nft.ui;

import android.view.View;

import app.wallet.core.pages.popup.AccountPopup;
import app.wallet.core.repository.AccountRepository;
import app.channel.utils.GraphicHelper;

/**
 * Opens the account popup on the fragment's root view, sized from 360 dp, with a no-op action.
 */
public final class GraphicHelperAction extends d.b0.c.m_2 implements d.b0.b.a {
                public final  /* synthetic */ NFTGalleryMarketFragment fragment;

                public GraphicHelperAction(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
                    super(0);
                    this.fragment = nFTGalleryMarketFragment;
                }

                @Override // d.b0.b.a
                public Object b() {
                    NFTGalleryMarketFragment NFTGalleryMarketFragment = this.fragment;
                    int i = NFTGalleryMarketFragment.DEFAULT_FLAG;
                    View uiElement = NFTGalleryMarketFragment.rootView;
                    // With no root view, the action silently does nothing.
                    if (uiElement != null) {
                        q.p.b.r_2 D0 = NFTGalleryMarketFragment.D0();
                        d.b0.c.l.d(D0, "requireActivity()");
                        AccountRepository accountRepository = NFTGalleryMarketFragment.getViewModel().accountRepository;
                        GraphicHelper graphicHelper = NFTGalleryMarketFragment.graphicHelper;
                        // Reached only if graphicHelper was never set, and this branch always
                        // throws.
                        if (graphicHelper == null) {
                            d.b0.c.l.l("graphicHelper");
                            throw null;
                        }
                        // The (int) cast truncates the pixel value and drops any fraction.
                        AccountPopup.show(D0, uiElement, accountRepository, (int) graphicHelper.dpToPx(360.0f), NoOpAction.INSTANCE);
                    }
                    return d.v_2.a;
                }
            }
