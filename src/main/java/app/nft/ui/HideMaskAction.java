/*
 * Hides the mint fragment's vMask view while it keeps its layout space.
 */
package app.nft.ui;

import android.view.View;

public final class HideMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
        public final  /* synthetic */ NFTMintFragment fragment;

        public HideMaskAction(NFTMintFragment nFTMintFragment) {
            super(0);
            this.fragment = nFTMintFragment;
        }

        @Override // d.b0.b.a
        public Object b() {
            View view = this.fragment.vMask;
            if (view != null) {
                // 4 is View.INVISIBLE, not GONE, so the layout does not shift.
                view.setVisibility(4);
                return d.v_2.a;
            }
            // A null vMask ends in a NullPointerException instead of a return.
            d.b0.c.l.l("vMask");
            throw null;
        }
    }
