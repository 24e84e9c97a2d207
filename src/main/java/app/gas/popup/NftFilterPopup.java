/*
 * Bottom-sheet popup for choosing NFT market filters: a sort order, a fee token and a collection.
 * The constructor inflates the layout, configures the PopupWindow and looks up the sort and token
 * chips, while the collections RecyclerView and its adapter are created lazily on first use.
 * filter() redraws the whole sheet from an NFTMarketFilter. It resets every chip, highlights the
 * matching sort and token chip, and gives the adapter a fresh collection list with an "all" entry
 * in front. draft holds the filter being edited, and ResetFilterClickListener replaces it and
 * redraws.
 */
package app.gas.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.AccountPagePair;
import app.nft.ui.NFTMarketFilter;
import app.ui.BaseItemAdapter;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.data.nft.NFTCollection;

public final class NftFilterPopup {
    public boolean expanded;
    public final Activity activity;
    /**
     * Tokens whose ids filter.token is matched against; the matched token's symbol chooses the
     * highlighted token chip.
     */
    public final List<TokenWithPrice> feeTokens;
    public final List<NFTCollection> recommendCollections;
    public final Function1<NFTMarketFilter, Unit> onCommit;
    public final Function0<Unit> onDismiss;
    public final Context context;
    public final View popupView;
    public final PopupWindow window;
    public final ImageView closeButton;
    public final TextView timeDescView;
    public final TextView timeAscView;
    public final TextView trendDescView;
    public final TextView trendAscView;
    public final TextView tokenAllView;
    public final TextView tokenZksView;
    public final TextView tokenEthView;
    public final TextView tokenUsdtView;
    public final TextView tokenWbtcView;
    public final Lazy collectionsList;
    public final Button resetButton;
    public final Button applyButton;
    public final List<TextView> sortViews;
    public final List<TextView> tokenViews;
    /**
     * Filter being edited in the sheet; it starts with token id 0 and is replaced on reset.
     */
    public NFTMarketFilter draft;
    public final Lazy adapter;

    /**
     * Both applyFilter and updateFilter only redraw through filter(); neither one changes draft.
     */
    public final void applyFilter(NFTMarketFilter filter) {
        filter(filter);
    }

    public final void updateFilter(NFTMarketFilter filter) {
        filter(filter);
    }

    /**
     * Rendering holds no selection state: every call first clears all chips, so a chip highlighted
     * by an earlier call never stays highlighted.
     */
    public final void filter(NFTMarketFilter filter) {
        // reset first
        for (TextView view : sortViews) {
            view.setBackgroundResource(R.drawable.bg_rect_edge_gray_r10);
            view.setTextColor(context.getColor(R.color.text_v2_black));
        }
        for (TextView view : this.tokenViews) {
            view.setBackgroundResource(R.drawable.bg_rect_edge_gray_r10);
            view.setTextColor(context.getColor(R.color.text_v2_black));
        }
        TextView selectedSortView;
        // Four combinations map to chips: time/desc, time/asc, star/desc and star/asc. Anything
        // else, such as sortBy "price" or a null sort, falls back to the time-descending chip, the
        // same chip as time/desc.
        if (!Objects.equals(filter.sortBy, "time") || !Objects.equals(filter.sort, "desc")) {
            if (Objects.equals(filter.sortBy, "time") && Objects.equals(filter.sort, "asc")) {
                selectedSortView = this.timeAscView;
            } else if (Objects.equals(filter.sortBy, "star") && Objects.equals(filter.sort, "desc")) {
                selectedSortView = trendDescView;
            } else if (Objects.equals(filter.sortBy, "star") && Objects.equals(filter.sort, "asc")) {
                selectedSortView = trendAscView;
            } else {
                selectedSortView = timeDescView;
            }
        } else {
            selectedSortView = timeDescView;
        }
        highlightSelected(selectedSortView);
        // find the fee token the filter points at
        Iterator<TokenWithPrice> iterator = feeTokens.iterator();
        Object match;
        // Linear search by id. If no fee token has filter.token as its id, the loop exits with
        // match set to null.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (((TokenWithPrice) match).getId() != filter.token);
        TokenWithPrice token = (TokenWithPrice) match;
        // The symbol comparison ignores case, so "ETH" selects the eth chip. A missing token, or a
        // symbol other than zks, eth, usdt or wbtc, highlights the all chip.
        highlightSelected(StringsKt.equals(token == null ? null : token.getSymbol(), "zks", true) ? this.tokenZksView
                : StringsKt.equals(token == null ? null : token.getSymbol(), "eth", true) ? tokenEthView
                : StringsKt.equals(token == null ? null : token.getSymbol(), "usdt", true) ? tokenUsdtView
                : StringsKt.equals(token == null ? null : token.getSymbol(), "wbtc", true) ? tokenWbtcView : tokenAllView);
        // toMutableList copies recommendCollections, so inserting the all entry below leaves the
        // caller's list unchanged.
        List collections = CollectionsKt.toMutableList(recommendCollections);
        String allLabel = activity.getString(R.string.all);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Synthetic collection labelled with the localized all string, with zero or empty values
        // in its other fields.
        NFTCollection allCollection = new NFTCollection(0L, "", allLabel, "", "", "", emptyList, "", 0L, "", 0, "", 0, 0);
        ArrayList collectionList = (ArrayList) collections;
        // the "all" entry always comes first
        collectionList.add(0, allCollection);
        int capacity = collections.size();
        ArrayList items = new ArrayList<>(capacity);
        for (NFTCollection collection : (ArrayList<NFTCollection>) collectionList) {
            // Rows whose uuid equals filter.collectionId are marked selected, and the adapter
            // receives these collection/flag pairs.
            Boolean selected = Objects.equals(collection.getUuid(), filter.collectionId);
            items.add(new AccountPagePair(collection, selected));
        }
        // Reading adapter.getValue() here creates the CollectionAdapter on the first filter() call
        // if nothing has used it earlier.
        BaseItemAdapter.setItems((BaseItemAdapter) adapter.getValue(), items, null, 2, null);
    }

    public NftFilterPopup(Activity activity, List<TokenWithPrice> feeTokens, List<NFTCollection> recommendCollections,
            Function1<? super NFTMarketFilter, Unit> onCommit, Function0<Unit> onDismiss) {
        this.activity = activity;
        this.feeTokens = feeTokens;
        this.recommendCollections = recommendCollections;
        this.onCommit = (Function1<NFTMarketFilter, Unit>) onCommit;
        this.onDismiss = onDismiss;
        // The application context is used only to resolve colors in filter() and
        // highlightSelected().
        context = activity.getApplicationContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_filter_nft_market, null);
        popupView = view;
        // The window spans the full width and wraps its content height.
        PopupWindow popupWindow = CommonUtils.createPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // sheet can dismiss it. The dismiss listener receives this popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
        popupWindow.setOnDismissListener(new NftFilterPopupDismissListener(this));
        window = popupWindow;
        closeButton = (ImageView) popupView.findViewById(R.id.iv_close);
        timeDescView = (TextView) popupView.findViewById(R.id.tv_time_desc);
        timeAscView = (TextView) popupView.findViewById(R.id.tv_time_asc);
        trendDescView = (TextView) popupView.findViewById(R.id.tv_trend_desc);
        trendAscView = (TextView) popupView.findViewById(R.id.tv_trend_asc);
        tokenAllView = (TextView) popupView.findViewById(R.id.tv_token_all);
        tokenZksView = (TextView) popupView.findViewById(R.id.tv_token_zks);
        tokenEthView = (TextView) popupView.findViewById(R.id.tv_token_eth);
        tokenUsdtView = (TextView) popupView.findViewById(R.id.tv_token_usdt);
        tokenWbtcView = (TextView) popupView.findViewById(R.id.tv_token_wbtc);
        final class CollectionsListInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (RecyclerView) NftFilterPopup.this.popupView.findViewById(R.id.rv_collections);
            }

            public CollectionsListInitializer() {
                super(0);
            }
        }
        // The RecyclerView is looked up on the first getCollectionsList() call rather than in the
        // constructor.
        collectionsList = kotlin.LazyKt.lazy(new CollectionsListInitializer());
        resetButton = (Button) popupView.findViewById(R.id.btn_reset);
        applyButton = (Button) popupView.findViewById(R.id.btn_apply);
        // Sort and token chips are grouped so filter() can reset each group in one loop; the
        // highlighted chips are picked from these same views.
        sortViews = CollectionsKt.listOf(new TextView[]{timeDescView, timeAscView, trendDescView, trendAscView});
        tokenViews = CollectionsKt.listOf(new TextView[]{tokenAllView, tokenZksView, tokenEthView, tokenUsdtView, tokenWbtcView});
        draft = new NFTMarketFilter(0L, null, null, null, 15);
        final class AdapterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NftFilterPopup popup = NftFilterPopup.this;
                Activity hostActivity = popup.activity;
                return new CollectionAdapter(popup, hostActivity);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        // CollectionAdapter receives this popup and its activity, and is built lazily like the
        // RecyclerView.
        adapter = kotlin.LazyKt.lazy(new AdapterInitializer());
    }

    public final RecyclerView getCollectionsList() {
        Object value = collectionsList.getValue();
        return (RecyclerView) value;
    }

    /**
     * Selected style: an orange rounded background and orange text, undone by the gray/black reset
     * at the start of filter().
     */
    public final void highlightSelected(TextView view) {
        view.setBackgroundResource(R.drawable.bg_orange_with_edge_r10);
        view.setTextColor(context.getColor(R.color.text_orange));
    }
}
