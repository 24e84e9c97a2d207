/*
 * Binds an L2NFTMarketWrapperWithAccount to a hot-auction row. The NFT picture goes either to a
 * Glide-filled ImageView or to an SVGImageView fed parsed SVG text, and the unused view is made
 * INVISIBLE. Next come the owner avatar, render name and creator name. Then the avatar and the
 * whole row get listeners that hand this item to the NftRecommendFragment.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

import app.ui.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import kotlin.Lazy;

public final class HotAuctionViewHolder extends BaseViewHolder<L2NFTMarketWrapperWithAccount>
{

    public final View contentView;
    public final NftRecommendFragment callbacks;
    public final Lazy imgView;
    public final Lazy svgView;
    public final Lazy avatarView;
    public final Lazy nameView;
    public final Lazy descView;

    public final SVGImageView getSvgView()
    {
        Object obj = svgView.getValue();
        d.b0.c.l.d(obj, "<get-ivSvg>(...)");
        return (SVGImageView)obj;
    }

    public final ImageView getImgView()
    {
        Object obj = imgView.getValue();
        d.b0.c.l.d(obj, "<get-ivImg>(...)");
        return (ImageView)obj;
    }

    @Override
    public void bind(L2NFTMarketWrapperWithAccount item, View view)
    {
        d.b0.c.l.e(item, "item");
        d.b0.c.l.e(view, "view");
        NftMetaInfo nftmetainfo = item.getMetaInfo();
        NftL2Info nftl2info = item.getL2Info();
        NftMedia media = nftmetainfo.getMedia();
        // A null media, or a media without img, takes the last branch, which shows ic_nft_default
        // in the raster view.
        if((media == null ? null : media.getImg()) != null) {
            NftImg img = nftmetainfo.getMedia().getImg();
            // The branch is chosen by enum ordinal, so reordering that enum changes the branch.
            // Ordinal 0 loads img.getValue() through Glide, and ordinal 1 parses the same value as
            // SVG text.
            int ordinal = img.getType().ordinal();
            if(ordinal == 0) {
                getImgView().setVisibility(0);
                // INVISIBLE (4) hides the unused view but keeps its layout space.
                getSvgView().setVisibility(4);
                Glide.with(getImgView()).load(img.getValue()).error(R.drawable.ic_nft_default)
                .placeholder(R.drawable.ic_nft_loading).into(getImgView());
            } else if(ordinal == 1) {
                getImgView().setVisibility(4);
                getSvgView().setVisibility(0);
                try {
                    getSvgView().setSVG(SVG.getFromString(img.getValue()));
                } catch (SVGParseException e) {
                    // SVG text that cannot be parsed shows the default drawable instead of failing
                    // the bind.
                    getSvgView().setImageResource(R.drawable.ic_nft_default);
                }
            } else {
                getImgView().setVisibility(0);
                getSvgView().setVisibility(4);
                // Clearing cancels any Glide load still pending from an earlier item in this
                // recycled view, which could otherwise overwrite the default drawable.
                Glide.with(getImgView()).clear(getImgView());
                getImgView().setImageResource(R.drawable.ic_nft_default);
            }
        } else {
            getImgView().setVisibility(0);
            getSvgView().setVisibility(4);
            Glide.with(getImgView()).clear(getImgView());
            getImgView().setImageResource(R.drawable.ic_nft_default);
        }
        Object avatar = avatarView.getValue();
        d.b0.c.l.d(avatar, "<get-ivAvatar>(...)");
        // The avatar is tied to the fragment's lifecycle, cropped to a circle, and shows ic_avatar
        // while loading.
        Glide.with(callbacks).load(item.getL2Info().getOwnerAvatar()).placeholder(R.drawable.ic_avatar).circleCrop().into((ImageView) avatar);
        Object name = nameView.getValue();
        d.b0.c.l.d(name, "<get-tvNFTName>(...)");
        ((TextView)name).setText(item.getRenderName());
        Object desc = descView.getValue();
        d.b0.c.l.d(desc, "<get-tvNFTDesc>(...)");
        ((TextView)desc).setText(nftl2info.getCreatorName());
        Object avatarClickTarget = avatarView.getValue();
        d.b0.c.l.d(avatarClickTarget, "<get-ivAvatar>(...)");
        ((ImageView)avatarClickTarget).setOnClickListener(new OpenOwnerClickListener(callbacks, item));
        view.setOnClickListener(new OpenItemOnClickListener(callbacks, item));
    }

    @Override
    public void onItemRecycled(View view)
    {
        d.b0.c.l.e(view, "itemView");
    }

    public HotAuctionViewHolder(View view, NftRecommendFragment nftrecommendfragment)
    {
        super(view);
        contentView = view;
        callbacks = nftrecommendfragment;
        d.b0.c.l.d(view, "contentView");
        // Image kind 1 is iv_nft and kind 0 is iv_avatar. Text kind 1 is tv_nft_name and kind 0 is
        // tv_nft_desc.
        imgView = r.g.a.k.O2(new HotImageLookup(1, view));
        svgView = r.g.a.k.O2(new SvgImageLookup(view));
        avatarView = r.g.a.k.O2(new HotImageLookup(0, view));
        nameView = r.g.a.k.O2(new HotTextLookup(1, view));
        descView = r.g.a.k.O2(new HotTextLookup(0, view));
    }
}
