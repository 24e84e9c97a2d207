/*
 * Binds one FeeItem row of the NFT withdraw list. The constructor looks up its views once. bind
 * fills them from the item's NFT data and installs a click listener that selects that NFT. The
 * thumbnail comes from Glide, from parsed SVG text, or from a fixed drawable, depending on the
 * image type.
 */
package app.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class NftViewHolder extends BaseViewHolder<FeeItem> {
    public final TextView addressText;
    public final ImageView checkedIcon;
    public final View contentView;
    public final TextView creatorText;
    public final NftWithdrawFragment fragment;
    public final TextView nameText;
    public final SVGImageView thumbnail;

    public NftViewHolder(View contentView, NftWithdrawFragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        // Each lookup is null-checked and cast, so a missing id or a view of the wrong class makes
        // construction fail.
        View imgView = contentView.findViewById(R.id.iv_img);
        Intrinsics.checkNotNullExpressionValue(imgView, "contentView.findViewById(R.id.iv_img)");
        this.thumbnail = (SVGImageView) imgView;
        View nameView = contentView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "contentView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) nameView;
        View creatorView = contentView.findViewById(R.id.tv_creator);
        Intrinsics.checkNotNullExpressionValue(creatorView, "contentView.findViewById(R.id.tv_creator)");
        this.creatorText = (TextView) creatorView;
        View addressView = contentView.findViewById(R.id.tv_address);
        Intrinsics.checkNotNullExpressionValue(addressView, "contentView.findViewById(R.id.tv_address)");
        this.addressText = (TextView) addressView;
        View checkedView = contentView.findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(checkedView, "contentView.findViewById(R.id.iv_checked)");
        this.checkedIcon = (ImageView) checkedView;
    }

    
    /**
     * Only null-checks its argument, since every view lookup already happened in the constructor.
     */
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void bind(FeeItem nFTFeeQuote, View view) {
        Intrinsics.checkNotNullParameter(nFTFeeQuote, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        NftL2Info l2Info = nFTFeeQuote.nftWrapper.getL2Info();
        NftMetaInfo metaInfo = nFTFeeQuote.nftWrapper.getMetaInfo();
        boolean z = false;
        // When the media or its image is missing, no branch runs and the thumbnail keeps what it
        // showed before.
        if ((metaInfo.getMedia() == null ? null : metaInfo.getMedia().getImg()) != null) {
            NftImg img = metaInfo.getMedia().getImg();
            // The ordinal follows the declaration order of the image type's enum. Ordinal 0 loads
            // img.getValue() with Glide, showing the loading drawable meanwhile and the NFT
            // default on error. Ordinal 1 parses the value as SVG text. Any other ordinal shows
            // the token default icon.
            int ordinal = img.getType().ordinal();
            if (ordinal == 0) {
                Glide.with(this.thumbnail).load(img.getValue()).error(R.drawable.ic_nft_default)
                        .placeholder(R.drawable.ic_nft_loading).into(this.thumbnail);
            } else if (ordinal != 1) {
                this.thumbnail.setImageResource(R.drawable.ic_token_default);
            } else {
                try {
                    // A malformed SVG string falls back to the NFT default drawable.
                    this.thumbnail.setSVG(SVG.getFromString(img.getValue()));
                } catch (SVGParseException e) {
                    this.thumbnail.setImageResource(R.drawable.ic_nft_default);
                }
            }
        }
        TextView textView = this.nameText;
        String name = metaInfo.getMedia() == null ? null : metaInfo.getMedia().getName();
        // The media name wins. Otherwise the label is built from the contract name, or from the
        // contract address when that is null, plus the token id. For example, contract name
        // "Punks" and id 7 give "Punks #{7}".
        textView.setText(name == null ? metaInfo.getContractName() != null ? metaInfo.getContractName() + " #{" + metaInfo.getTokenId() + '}' : metaInfo.getContractAddress() + " #{" + metaInfo.getTokenId() : name);
        if (!d.g0.g.q(l2Info.getCreator())) {
            this.creatorText.setVisibility(0);
            this.creatorText.setText(this.fragment.requireActivity().getString(R.string.creator_colon) + ' ' + l2Info.getCreator());
        } else {
            // Visibility 4 (INVISIBLE) keeps the creator line's space in the layout.
            this.creatorText.setVisibility(4);
        }
        this.addressText.setText(this.fragment.requireActivity().getString(R.string.contract_address_colon) + ' ' + l2Info.getContractAddress());
        ImageView imageView = this.checkedIcon;
        if (!nFTFeeQuote.selected) {
            z = true;
        }
        imageView.setVisibility(z ? 4 : 0);
        // A fresh listener is set on every bind because recycled rows show different items, and
        // each listener must capture its own item.
        view.setOnClickListener(new SelectNftClickListener(this.fragment, nFTFeeQuote));
    }
}
