/*
 * Click handler that asks the hosting activity to go back, but only when that activity is a
 * LauncherNavigator; inside any other activity the click does nothing.
 */
package app.nft.ui;

import android.view.View;

import app.home.LauncherNavigator;

public final /* synthetic */ class BackClickListener implements View.OnClickListener {
                public final  /* synthetic */ NftContainerFragment fragment;

                public BackClickListener(NftContainerFragment NFTContainerFragment) {
                    this.fragment = NFTContainerFragment;
                }

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    NftContainerFragment NFTContainerFragment = this.fragment;
                    int i = NftContainerFragment.DEFAULT_TAB;
                    d.b0.c.l.e(NFTContainerFragment, "this$0");
                    LauncherNavigator launcherNavigator = null;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so a click arriving after detach fails here instead of being
                    // ignored.
                    if (NFTContainerFragment.requireActivity() instanceof LauncherNavigator) {
                        launcherNavigator = (LauncherNavigator) NFTContainerFragment.requireActivity();
                    }
                    if (launcherNavigator != null) {
                        launcherNavigator.goBack();
                    }
                }
            }
