/*
 * Binds each market entry to an item_nft_market row. Each ViewHolder wraps its ten views in
 * lazies, so every view is looked up on the first bind that reads it and reused for later items.
 * On each bind the holder chooses the SVG or the bitmap image, derives the listed price from the
 * approved amount, shows the like state, and picks the single action from whether the current
 * account owns the NFT and whether it is listed. Every listener except the shared no-op one is
 * built with the item and this adapter, whose public callback fields hold the screen's actions.
 */
package app.nft.detail.attr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import app.ui.liquidity.AmountFormatter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftImgType;

/**
 * The NFT market list: one row per NFT with its image, name, listed price and likes, and the one
 * action its state allows the viewing account: buy a listing of someone else's, list one of its
 * own, or cancel its own listing. The screens hand in, in this order, the like toggle
 * ({@code onTransferClick}), buy, list and cancel-listing actions, and what to do without an
 * account.
 */
public class NftMarketAdapter extends BaseListAdapter<L2NFTMarketWrapperWithAccount> {
    public final Context context;
    public final Function1<? super L2NFTMarketWrapperWithAccount, ?> onTransferClick;
    public final Function1<? super L2NFTMarketWrapperWithAccount, ?> onBuyClick;
    public final Function1<? super L2NFTMarketWrapperWithAccount, ?> onListClick;
    public final Function1<? super L2NFTMarketWrapperWithAccount, ?> onSellClick;
    public final Function0<?> onNoAccount;

    public NftMarketAdapter(Context context,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onTransferClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onBuyClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onListClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, ?> onSellClick,
                            Function0<?> onNoAccount) {
        super(context);
        this.context = context;
        this.onTransferClick = onTransferClick;
        this.onBuyClick = onBuyClick;
        this.onListClick = onListClick;
        this.onSellClick = onSellClick;
        this.onNoAccount = onNoAccount;
    }

    @Override
    public BaseViewHolder<L2NFTMarketWrapperWithAccount> onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row view itself; the parent is
        // passed so the row's layout params are read.
        return new ViewHolder(inflater.inflate(R.layout.item_nft_market, parent, false));
    }

    public final class ViewHolder extends BaseViewHolder<L2NFTMarketWrapperWithAccount> {
        /**
         * Each lazy runs its finder against this row's view only once; the views are typed as
         * Object and cast where bind uses them.
         */
        private final Lazy<Object> ivNft;
        private final Lazy<Object> ivLike;
        private final Lazy<Object> ivSvg;
        private final Lazy<Object> vLike;
        private final Lazy<Object> vBuy;
        private final Lazy<Object> tvDescPrice;
        private final Lazy<Object> tvLikeCnt;
        private final Lazy<Object> tvDesc;
        private final Lazy<Object> tvName;
        private final Lazy<Object> tvPrice;

        public ViewHolder(View view) {
            super(view);
            ivNft = LazyKt.lazy(new ImageViewFinder(1, view));
            ivLike = LazyKt.lazy(new ImageViewFinder(2, view));
            ivSvg = LazyKt.lazy(new SvgImageViewFinder(view));
            vLike = LazyKt.lazy(new LikeViewFinder(view));
            vBuy = LazyKt.lazy(new TextViewFinder(0, view));
            tvDescPrice = LazyKt.lazy(new TextViewFinder(1, view));
            tvLikeCnt = LazyKt.lazy(new TextViewFinder(2, view));
            tvDesc = LazyKt.lazy(new TextViewFinder(3, view));
            tvName = LazyKt.lazy(new TextViewFinder(4, view));
            tvPrice = LazyKt.lazy(new TextViewFinder(5, view));
        }

        @Override
        public void bind(L2NFTMarketWrapperWithAccount item, View view) {
            NftL2Info l2 = item.getL2Info();
            ImageView image = (ImageView) ivNft.getValue();
            SVGImageView svg = (SVGImageView) ivSvg.getValue();
            // Media is optional: with no media, or media without an image, img stays null, and the
            // bitmap branch below handles it.
            NftImg img = item.getMetaInfo().getMedia() == null ? null : item.getMetaInfo().getMedia().getImg();
            boolean isSvg = img != null && img.getType() == NftImgType.SVG;
            // Both visibilities are set on every bind because a recycled holder may still show the
            // other view from its previous item; INVISIBLE keeps the hidden view's space in the
            // layout.
            image.setVisibility(isSvg ? View.INVISIBLE : View.VISIBLE);
            svg.setVisibility(isSvg ? View.VISIBLE : View.INVISIBLE);
            if (isSvg) {
                try {
                    // A string that fails to parse lands in the catch, which falls back to the
                    // bitmap view with the default drawable; clearing Glide first stops a load
                    // still pending from an earlier bind from replacing that drawable.
                    svg.setSVG(SVG.getFromString(img.getValue()));
                } catch (Exception e) {
                    svg.setVisibility(View.INVISIBLE);
                    image.setVisibility(View.VISIBLE);
                    Glide.with(image).clear(image);
                    image.setImageResource(R.drawable.ic_nft_default);
                }
            } else {
                // Shows the loading drawable while the image value loads and the default drawable
                // if the load fails.
                Glide.with(context).load(img == null ? null : img.getValue())
                        .placeholder(R.drawable.ic_nft_loading).error(R.drawable.ic_nft_default).into(image);
            }
            view.setOnClickListener(new GlobalIdCopyClickListener(NftMarketAdapter.this, item));
            ((TextView) tvName.getValue()).setText(item.getRenderName());
            String description = item.getMetaInfo().getMedia() == null ? null : item.getMetaInfo().getMedia().getDescription();
            ((TextView) tvDesc.getValue()).setText(description == null ? "" : description);

            // a listing's price: the approved amount is 97.5% of it
            int priceVisibility = l2.isApproved() ? View.VISIBLE : View.INVISIBLE;
            ((TextView) tvDescPrice.getValue()).setVisibility(priceVisibility);
            TextView price = (TextView) tvPrice.getValue();
            price.setVisibility(priceVisibility);
            // An approved listing with no approve token keeps the price view visible but empty.
            // Example: an approved amount of 9.75 with 6 decimals gives 9.75 / 0.975 = 10.000000,
            // shown as the formatter's 6-place text plus the symbol; with 0 decimals, 1 / 0.975 =
            // 1.0256 rounds to 1.
            if (l2.isApproved() && item.getApproveToken() != null) {
                BigDecimal approved = new BigDecimal(l2.getApprovedTokenAmount());
                BigDecimal listed = approved.divide(new BigDecimal("0.975"), item.getApproveToken().getDecimals(), RoundingMode.HALF_DOWN);
                price.setText(AmountFormatter.formatDecimal(listed, 6, RoundingMode.HALF_UP) + " " + item.getApproveToken().getSymbol());
            } else {
                price.setText("");
            }

            ((ImageView) ivLike.getValue()).setImageResource(l2.isStar() ? R.drawable.ic_heart_orange : R.drawable.ic_heart_hallow);
            ((TextView) tvLikeCnt.getValue()).setText(String.valueOf(l2.getStar()));
            ((View) vLike.getValue()).setOnClickListener(new TransferClickListener(item, NftMarketAdapter.this));

            TextView action = (TextView) vBuy.getValue();
            // Addresses compare ignoring case; with no account, mine is false, so the row can only
            // offer buy or nothing.
            boolean mine = item.getAccount() != null && item.getAccount().getAddress().equalsIgnoreCase(l2.getOwner());
            action.setVisibility(View.VISIBLE);
            // The own-and-listed case is tested first so an own listing offers cancel rather than
            // buy or list.
            if (mine && l2.isApproved()) {
                action.setText(R.string.nft_cancel_listing);
                action.setOnClickListener(new SellClickListener(item, NftMarketAdapter.this));
            } else if (mine) {
                action.setText(R.string.nft_list);
                action.setOnClickListener(new ListClickListener(item, NftMarketAdapter.this));
            } else if (l2.isApproved()) {
                action.setText(R.string.nft_buy);
                action.setOnClickListener(new BuyClickListener(item, NftMarketAdapter.this));
            } else {
                action.setVisibility(View.INVISIBLE);
                // Every branch sets a listener, so a recycled row never keeps the previous item's
                // action.
                action.setOnClickListener(NoOpClickListener.instance);
            }
        }
    }
}
