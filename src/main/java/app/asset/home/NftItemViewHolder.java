/*
 * Binds one NFT market entry to a list row: the image slot, name, creator line, listed price, like
 * count and an action button that reads Cancel, List or Buy depending on ownership and listing
 * state. Row views are found through Lazy fields built in the constructor and read by the getters.
 * Every bind sets visibility, text and click listeners again, because a recycled row may still
 * show another item's values.
 */
package app.asset.home;

import d.b0.c.l;
import static r.g.a.k.O2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import app.ui.liquidity.FormatUtils;
import app.util.CommonUtils;

import com.caverock.androidsvg.SVGImageView;

import kotlin.Lazy;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class NftItemViewHolder extends BaseViewHolder<L2NFTMarketWrapperWithAccount> {
    public static final int DEFAULT_INDEX = 0;

    public final AssetL2NFTFragment fragment;
    public final View contentView;
    /**
     * Pixel size of the dp_24 dimension, used as the corner radius when a bitmap image is loaded.
     */
    public final int imageSizePx;

    /**
     * Each Lazy wraps a lookup from ImageViewLazy, SvgViewLazy or TextViewLazy, and the lookup's
     * index decides which view id it finds.
     */
    public final Lazy ivImg;
    public final Lazy ivSvg;
    public final Lazy vBuy;
    public final Lazy ivLike;
    public final Lazy tvLikeCnt;

    public final Lazy tvName;
    public final Lazy tvCreator;
    public final Lazy tvPrice;

    /**
     * Each getter reads its Lazy and casts the value; the cast matches the view type the chosen
     * lookup index returns.
     */
    public final ImageView getIvLike() {
        Object value = ivLike.getValue();
        l.d(value, "<get-ivLike>(...)");
        return (ImageView) value;
    }

    public final SVGImageView getIvSvg() {
        Object value = this.ivSvg.getValue();
        l.d(value, "<get-ivSvg>(...)");
        return (SVGImageView) value;
    }

    /**
     * The button is typed as a TextView because its lookup, TextViewLazy index 0, finds v_buy.
     */
    public final TextView getVBuy() {
        Object value = vBuy.getValue();
        l.d(value, "<get-tvBuy>(...)");
        return (TextView) value;
    }

    public final ImageView getIvImg() {
        Object value = this.ivImg.getValue();
        l.d(value, "<get-ivImg>(...)");
        return (ImageView) value;
    }

    @Override
    public void bind(L2NFTMarketWrapperWithAccount nft, View view) {
        l.e(nft, "item");
        l.e(view, "view");
        NftMetaInfo metaInfo = nft.getMetaInfo();
        NftL2Info l2 = nft.getL2Info();

        // img stays null when the meta info has no media, which sends control to the
        // default-picture branch below.
        NftImg img = null;
        if (metaInfo.getMedia() != null) {
            img = metaInfo.getMedia().getImg();
        }
        if (img != null) {
            NftImg img2 = metaInfo.getMedia().getImg();
            // Switches on the type's ordinal: 0 loads the value as a bitmap source, 1 parses it as
            // SVG markup, and any other ordinal shows the default picture.
            switch (img2.getType().ordinal()) {
                case 0:
                    getIvImg().setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps both image views in the layout, so
                    // switching between bitmap and SVG does not shift the row.
                    getIvSvg().setVisibility(View.INVISIBLE);
                    // Glide shows the loading drawable while fetching and the default drawable if
                    // the load fails.
                    com.bumptech.glide.Glide.with(getIvImg())
                            .load(img2.getValue())
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(imageSizePx))
                            .error(R.drawable.ic_nft_default)
                            .placeholder(R.drawable.ic_nft_loading)
                            .into(getIvImg());
                    break;
                case 1:
                    getIvImg().setVisibility(View.INVISIBLE);
                    getIvSvg().setVisibility(View.VISIBLE);
                    try {
                        // The value is handed to getFromString, so it is read as the SVG text
                        // itself rather than as a path.
                        getIvSvg().setSVG(com.caverock.androidsvg.SVG.getFromString(img2.getValue()));
                    } catch (com.caverock.androidsvg.SVGParseException e) {
                        getIvImg().setImageResource(R.drawable.ic_nft_default);
                    }
                    break;
                default:
                    getIvImg().setVisibility(View.VISIBLE);
                    getIvSvg().setVisibility(View.INVISIBLE);
                    // Clearing the target cancels a Glide load still running for the item this row
                    // showed before, so it cannot later overwrite the default picture.
                    com.bumptech.glide.Glide.with(getIvImg()).clear(getIvImg());
                    getIvImg().setImageResource(R.drawable.ic_nft_default);
                    break;
            }
        } else {
            getIvImg().setVisibility(View.VISIBLE);
            getIvSvg().setVisibility(View.INVISIBLE);
            com.bumptech.glide.Glide.with(getIvImg()).clear(getIvImg());
            getIvImg().setImageResource(R.drawable.ic_nft_default);
        }
        Object value = tvName.getValue();
        l.d(value, "<get-tvNFTName>(...)");
        ((TextView) value).setText(nft.getRenderName());
        Object value2 = tvCreator.getValue();
        l.d(value2, "<get-tvCreator>(...)");
        TextView creatorView = (TextView) value2;
        StringBuilder stringBuilder = new StringBuilder();
        // Both branches start with the localized creator label and a space; the result of q
        // decides whether the creator name or the creator field follows.
        if (!d.g0.g.q(l2.getCreatorName())) {
            stringBuilder.append(fragment.requireActivity().getString(R.string.creator_colon));
            stringBuilder.append(' ');
            stringBuilder.append(l2.getCreatorName());
        } else {
            stringBuilder.append(fragment.requireActivity().getString(R.string.creator_colon));
            stringBuilder.append(' ');
            stringBuilder.append(l2.getCreator());
        }
        creatorView.setText(stringBuilder.toString());
        Object value3 = tvPrice.getValue();
        l.d(value3, "<get-tvPrice>(...)");
        ((TextView) value3).setVisibility(l2.isApproved() ? View.VISIBLE : View.INVISIBLE);
        String approvedTokenAmount = "";
        if (l2.isApproved()) {
            // A null result falls back to zero, so an unreadable amount divides to 0.
            BigDecimal bigDecimal = d.g0.g.R(l2.getApprovedTokenAmount());
            if (bigDecimal == null) {
                bigDecimal = BigDecimal.ZERO;
            }
            // Divides by 0.975 at the approve token's decimal count, or 18 when there is no token,
            // rounding half down; for example 9.75 becomes 10 at that scale before formatting.
            bigDecimal = bigDecimal
                    .divide(new BigDecimal("0.975"),
                            nft.getApproveToken() == null ? 18 : nft.getApproveToken().getDecimals(), RoundingMode.HALF_DOWN);
            l.d(bigDecimal, "l2Info.approvedTokenAmou…                        )");
            approvedTokenAmount = FormatUtils.formatDecimalDefaults(bigDecimal, 6, null, 2);
        }
        Object value4 = tvPrice.getValue();
        l.d(value4, "<get-tvPrice>(...)");
        StringBuilder priceBuilder = CommonUtils.newBuilderStringChar(approvedTokenAmount, ' ');
        TokenWithPrice approveToken = nft.getApproveToken();
        // A missing token or symbol leaves the symbol empty, so only the amount part is shown.
        String symbol = "";
        if (approveToken != null && approveToken.getSymbol() != null) {
            symbol = approveToken.getSymbol();
        }
        ((TextView) value4).setText(String.valueOf(priceBuilder.append(symbol)));
        // isStar picks the filled orange heart, otherwise the hollow one; the count beside it
        // comes from getStar.
        if (nft.getL2Info().isStar()) {
            getIvLike().setImageResource(R.drawable.ic_heart_orange);
        } else {
            getIvLike().setImageResource(R.drawable.ic_heart_hallow);
        }

        Object value5 = tvLikeCnt.getValue();
        l.d(value5, "<get-tvLikeCnt>(...)");
        ((TextView) value5).setText(String.valueOf(nft.getL2Info().getStar()));

        // The like listener is rebuilt on each bind so a tap acts on the item shown now, not on
        // one from a recycled row.
        getIvLike().setOnClickListener(new NftFavoriteClickListener(nft, fragment));
        Account account = nft.getAccount();
        // The row counts as owned only when the entry has an account with an address that h
        // matches against the L2 owner, with true as its third argument.
        boolean owned = account != null && account.getAddress() != null
                && d.g0.g.h(account.getAddress(), nft.getL2Info().getOwner(), true);
        // Four cases: owned and approved shows Cancel with an offer listener; owned and not
        // approved shows List; not owned and not approved hides the button; not owned and approved
        // shows Buy.
        if (owned) {
            getVBuy().setVisibility(View.VISIBLE);
            if (nft.getL2Info().isApproved()) {
                TextView textView = getVBuy();
                textView.setText(fragment.requireActivity().getString(R.string.cancel));
                getVBuy().setOnClickListener(new NftOfferClickListener(nft, fragment));
            } else {
                TextView textView = getVBuy();
                textView.setText(fragment.requireActivity().getString(R.string.list));
                getVBuy().setOnClickListener(new NftListingClickListener(nft, fragment));
            }
        } else if (!nft.getL2Info().isApproved()) {
            getVBuy().setVisibility(View.INVISIBLE);
            // The no-op listener replaces any listener left from an earlier item, so a tap on the
            // hidden button does nothing.
            getVBuy().setOnClickListener(NoOpClickListener.INSTANCE);
        } else {
            getVBuy().setVisibility(View.VISIBLE);
            getVBuy().setText(fragment.requireActivity().getString(R.string.buy));
            getVBuy().setOnClickListener(new NftItemClickListener(nft, fragment));
        }
        // A tap anywhere else on the row goes to the detail listener for this entry.
        view.setOnClickListener(new NftDetailClickListener(fragment, nft));
    }

    public NftItemViewHolder(AssetL2NFTFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.contentView = view;
        l.d(contentView, "contentView");
        // Lookup indexes must match the switches in ImageViewLazy and TextViewLazy: text 3 is
        // tv_name, 1 tv_creator, 4 tv_price, 0 v_buy and 2 tv_like_cnt; image 0 is iv_img and 1
        // iv_like.
        this.ivImg = O2(new ImageViewLazy(0, contentView));
        this.ivSvg = O2(new SvgViewLazy(contentView));
        this.tvName = O2(new TextViewLazy(3, contentView));
        this.tvCreator = O2(new TextViewLazy(1, contentView));
        this.tvPrice = O2(new TextViewLazy(4, contentView));
        this.vBuy = O2(new TextViewLazy(0, contentView));
        this.ivLike = O2(new ImageViewLazy(1, contentView));
        this.tvLikeCnt = O2(new TextViewLazy(2, contentView));
        // Read once per holder from the fragment's activity resources and reused by every bind.
        this.imageSizePx = fragment.requireActivity().getResources().getDimensionPixelSize(R.dimen.dp_24);
    }
}
