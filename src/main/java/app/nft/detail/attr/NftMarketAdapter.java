package app.nft.detail.attr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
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
 * The market's NFT cards (gallery market, recommendations' trend list, a collection's NFTs): the
 * image, name, description, price and likes, and one action by who looks at it. The owner lists an
 * unlisted NFT (onSellClick) or cancels its listing (onListClick), anyone else buys a listed one
 * (onBuyClick); the heart likes it (onLikeClick). Without an account each action runs onNoAccount.
 */
public final class NftMarketAdapter extends BaseListAdapter<L2NFTMarketWrapperWithAccount> {
    public final Context context;
    public final Function1<L2NFTMarketWrapperWithAccount, Unit> onLikeClick;
    public final Function1<L2NFTMarketWrapperWithAccount, Unit> onBuyClick;
    public final Function1<L2NFTMarketWrapperWithAccount, Unit> onSellClick;
    public final Function1<L2NFTMarketWrapperWithAccount, Unit> onListClick;
    public final Function0<Unit> onNoAccount;

    public NftMarketAdapter(Context context, Function1<? super L2NFTMarketWrapperWithAccount, Unit> onLikeClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, Unit> onBuyClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, Unit> onSellClick,
                            Function1<? super L2NFTMarketWrapperWithAccount, Unit> onListClick,
                            Function0<Unit> onNoAccount) {
        super(context);
        this.context = context;
        this.onLikeClick = (Function1<L2NFTMarketWrapperWithAccount, Unit>) onLikeClick;
        this.onBuyClick = (Function1<L2NFTMarketWrapperWithAccount, Unit>) onBuyClick;
        this.onSellClick = (Function1<L2NFTMarketWrapperWithAccount, Unit>) onSellClick;
        this.onListClick = (Function1<L2NFTMarketWrapperWithAccount, Unit>) onListClick;
        this.onNoAccount = onNoAccount;
    }

    @Override
    public BaseViewHolder<L2NFTMarketWrapperWithAccount> onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_nft_market, parent, false));
    }

    public final class ViewHolder extends BaseViewHolder<L2NFTMarketWrapperWithAccount> {
        public final Lazy ivAvatar;
        public final Lazy ivNft;
        public final Lazy ivLike;
        public final Lazy vLike;
        public final Lazy tvName;
        public final Lazy tvDesc;
        public final Lazy tvPrice;
        public final Lazy tvValue;
        public final Lazy tvLikeCount;
        public final Lazy vBuy;

        public ViewHolder(View view) {
            super(view);
            ivAvatar = LazyKt.lazy(new ImageViewFinder(0, view));
            ivNft = LazyKt.lazy(new ImageViewFinder(1, view));
            ivLike = LazyKt.lazy(new ImageViewFinder(2, view));
            vLike = LazyKt.lazy(new LikeViewFinder(view));
            vBuy = LazyKt.lazy(new TextViewFinder(0, view));
            tvValue = LazyKt.lazy(new TextViewFinder(1, view));
            tvLikeCount = LazyKt.lazy(new TextViewFinder(2, view));
            tvDesc = LazyKt.lazy(new TextViewFinder(3, view));
            tvName = LazyKt.lazy(new TextViewFinder(4, view));
            tvPrice = LazyKt.lazy(new TextViewFinder(5, view));
        }

        @Override
        public void bind(L2NFTMarketWrapperWithAccount item, View view) {
            NftL2Info info = item.getL2Info();
            NftImg image = item.getMetaInfo().getMedia() == null ? null : item.getMetaInfo().getMedia().getImg();
            Glide.with(view).load(image != null && image.getType() == NftImgType.HTTP ? image.getValue() : null)
                .error(R.drawable.ic_nft_default).into((ImageView) ivNft.getValue());
            Glide.with(view).load(info.getOwnerAvatar()).error(R.drawable.ic_avatar).into((ImageView) ivAvatar.getValue());
            ((TextView) tvName.getValue()).setText(item.getRenderName());
            ((TextView) tvDesc.getValue()).setText(item.getMetaInfo().getMedia() == null ? "" : item.getMetaInfo().getMedia().getDescription());
            // a listed NFT shows its price in the listing's token and that price in dollars
            boolean listed = info.isApproved() && item.getApproveToken() != null;
            ((TextView) tvPrice.getValue()).setText(listed ? info.getApprovedTokenAmount() + " " + item.getApproveToken().getSymbol() : "");
            ((TextView) tvValue.getValue()).setText(listed ? "$" + info.getApprovedTokenValue() : "");
            ((TextView) tvLikeCount.getValue()).setText(String.valueOf(info.getStar()));
            ((ImageView) ivLike.getValue()).setImageResource(info.isStar() ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected);
            ((View) vLike.getValue()).setOnClickListener(v -> {
                if (item.getAccount() != null) {
                    onLikeClick.invoke(item);
                } else {
                    onNoAccount.invoke();
                }
            });
            TextView button = (TextView) vBuy.getValue();
            boolean own = item.getAccount() != null && item.getAccount().getAddress().equalsIgnoreCase(info.getOwner());
            button.setVisibility(own || listed ? View.VISIBLE : View.GONE);
            if (own) {
                button.setText(listed ? R.string.nft_card_cancel_listing : R.string.nft_card_sell);
                button.setOnClickListener(listed ? new ListClickListener(item, NftMarketAdapter.this) : new SellClickListener(item, NftMarketAdapter.this));
            } else {
                button.setText(R.string.nft_card_buy);
                button.setOnClickListener(new BuyClickListener(item, NftMarketAdapter.this));
            }
        }
    }
}
