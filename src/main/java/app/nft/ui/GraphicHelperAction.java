/*
 * Opens the account popup, anchored to the gallery market fragment's root view. It uses the view
 * model's account repository, a width of 360 dp converted to pixels by graphicHelper, and
 * NoOpAction as the callback. When the root view is null, nothing is shown and invoke simply
 * returns Unit.
 */
package app.nft.ui;

import android.view.View;

import app.gas.popup.AccountPopup;
import app.repository.AccountRepository;
import app.channel.utils.GraphicHelper;

public final class GraphicHelperAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
                public final  /* synthetic */ NFTGalleryMarketFragment fragment;

                public GraphicHelperAction(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
                    super(0);
                    this.fragment = nFTGalleryMarketFragment;
                }

                @Override // d.b0.b.a
                public kotlin.Unit invoke() {
                    NFTGalleryMarketFragment NFTGalleryMarketFragment = this.fragment;
                    int i = NFTGalleryMarketFragment.DEFAULT_FLAG;
                    View uiElement = NFTGalleryMarketFragment.getRootView();
                    if (uiElement != null) {
                        // requireActivity throws when the fragment is detached, so this action
                        // must run while the fragment is attached.
                        android.app.Activity D0 = NFTGalleryMarketFragment.requireActivity();
                        d.b0.c.l.d(D0, "requireActivity()");
                        AccountRepository accountRepository = NFTGalleryMarketFragment.getViewModel().accountRepository;
                        GraphicHelper graphicHelper = NFTGalleryMarketFragment.graphicHelper;
                        // If graphicHelper is still unset here, l is called with the field name
                        // and invoke ends with a NullPointerException from throw null.
                        if (graphicHelper == null) {
                            d.b0.c.l.l("graphicHelper");
                            throw null;
                        }
                        // The cast truncates the pixel value, so a fractional result such as
                        // 1012.5 becomes 1012.
                        AccountPopup.show(D0, uiElement, accountRepository, (int) graphicHelper.dpToPx(360.0f), NoOpAction.INSTANCE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
