/*
 * Binds one recommended NFT row: the media image type picks a Glide-loaded picture, an inline SVG
 * or the default NFT drawable. It then sets the display name and installs a click listener that
 * carries the fragment and the item. The three child views are read through Lazy fields that hold
 * the finder functions.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import com.caverock.androidsvg.SVGImageView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public final class NftViewHolder extends BaseViewHolder<L2NFTMarketWrapperWithAccount> {
    public final NftRecommendFragment owner;
    public final View contentView;
    public final Lazy ivImgLazy;
    public final Lazy ivSvgLazy;
    public final Lazy tvNameLazy;

    @Override
    public void bind(L2NFTMarketWrapperWithAccount wrapper, View view) {
        Intrinsics.checkNotNullParameter(wrapper, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        NftMetaInfo metaInfo = wrapper.getMetaInfo();
        wrapper.getL2Info();
        NftMedia media = metaInfo.getMedia();
        // Missing media and a missing img both take the default-drawable branch.
        if ((media == null ? null : media.getImg()) != null) {
            NftImg img = metaInfo.getMedia().getImg();
            // Branches on the enum ordinal: 0 loads img.getValue() with Glide, 1 parses it as SVG
            // markup, and any other value shows the default. Reordering the enum constants changes
            // which branch runs.
            int ordinal = img.getType().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    this.getIvImg().setVisibility(View.VISIBLE);
                    // The unused view is made INVISIBLE rather than GONE, so it keeps its layout
                    // space.
                    this.getIvSvg().setVisibility(View.INVISIBLE);
                    // Clearing cancels any Glide request left from an earlier bind of this
                    // recycled holder, so it cannot later replace the default drawable.
                    Glide.with(this.getIvImg()).clear(this.getIvImg());
                    this.getIvImg().setImageResource(R.drawable.ic_nft_default);
                } else {
                    this.getIvImg().setVisibility(View.INVISIBLE);
                    this.getIvSvg().setVisibility(View.VISIBLE);
                    try {
                        this.getIvSvg().setSVG(SVG.getFromString(img.getValue()));
                    } catch (SVGParseException e) {
                        this.getIvSvg().setImageResource(R.drawable.ic_nft_default);
                    }
                }
            } else {
                this.getIvImg().setVisibility(View.VISIBLE);
                this.getIvSvg().setVisibility(View.INVISIBLE);
                // ic_nft_loading shows while loading, and ic_nft_default replaces it if loading
                // fails.
                Glide.with(this.getIvImg()).load(img.getValue()).error(R.drawable.ic_nft_default).placeholder(R.drawable.ic_nft_loading).into(this.getIvImg());
            }
        } else {
            this.getIvImg().setVisibility(View.VISIBLE);
            this.getIvSvg().setVisibility(View.INVISIBLE);
            Glide.with(this.getIvImg()).clear(this.getIvImg());
            this.getIvImg().setImageResource(R.drawable.ic_nft_default);
        }
        Object value = this.tvNameLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-tvNFTName>(...)");
        ((TextView) value).setText(wrapper.getRenderName());
        NftRecommendFragment fragment = this.owner;
        // Set on every bind, so a click refers to the item this recycled row shows now.
        view.setOnClickListener(new ItemDetailClickListener2(fragment, wrapper));
    }

    /**
     * Throws NullPointerException if the layout has no iv_nft_svg view.
     */
    public final SVGImageView getIvSvg() {
        Object value = this.ivSvgLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-ivSvg>(...)");
        return (SVGImageView) value;
    }

    public final ImageView getIvImg() {
        Object value = this.ivImgLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-ivImg>(...)");
        return (ImageView) value;
    }

    @Override
    public void onItemRecycled(View view) {
        // Nothing is released here, because the next bind clears or replaces the images itself.
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public NftViewHolder(View view, NftRecommendFragment nftRecommendFragment) {
        super(view);
        this.contentView = view;
        this.owner = nftRecommendFragment;
        View contentView = this.contentView;
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        this.ivImgLazy = r.g.a.k.O2(new ImageViewFinder(contentView));
        View contentView2 = this.contentView;
        Intrinsics.checkNotNullExpressionValue(contentView2, "contentView");
        this.ivSvgLazy = r.g.a.k.O2(new SvgViewFinder(contentView2));
        View contentView3 = this.contentView;
        Intrinsics.checkNotNullExpressionValue(contentView3, "contentView");
        this.tvNameLazy = r.g.a.k.O2(new NameViewFinder(contentView3));
    }
}
