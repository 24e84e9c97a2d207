/*
 * Fragment that shows one user's NFT collection in a two-column grid with pull-to-refresh and a
 * load-state placeholder. The constructor prepares lazily created parts: a view model scoped to
 * this fragment's store, three dialogs (buy, swap fee, cancel listing) each given its own
 * CollectListTxHashHandler for this fragment, and the grid adapter with four
 * NftCollectClickHandler instances numbered 0 to 3. onViewReady binds the views, attaches layout,
 * decoration, adapter and refresh listener, subscribes the observers, then passes user and mode to
 * the view model and calls reload(true). showCommitSuccessPopup shows the commit-success popup at
 * the bottom of the root view.
 */
package app.nft.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.GraphicHelper;
import app.gas.popup.ApproveHelper;
import app.nft.attribute.BuyNftDialog;
import app.nft.attribute.CancelListNftDialog2;
import app.nft.attribute.SwapFeeFragment;
import app.nft.detail.attr.AttributeAdapter;
import app.nft.detail.attr.GridSpacingDecoration;
import app.ui.popup.slippage.PopupCloseClickListener;
import app.ui.popup.slippage.PopupCloseClickListener2;
import app.ui.popup.slippage.PopupDismissListener;
import app.util.CommonUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

import unnamed.NftCollectClickHandler;

public final class NftCollectListFragment extends HiltSimpleFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Forwarded to the view model's setUserAddress before the first reload.
     */
    public final String user;

    /**
     * Forwarded unchanged to setPageIndex before the first reload.
     */
    public final int mode;

    /**
     * Must be assigned before any dialog is first created, since getAuthPopupHelper throws while
     * it is null.
     */
    public ApproveHelper authPopupHelper;

    public GraphicHelper graphicHelper;

    /**
     * These view fields are bound in onViewReady, and LoadStateObserver4 reads them directly, so
     * they must be set before the observers are registered.
     */
    public RecyclerView recyclerList;

    public SmartRefreshLayout refreshLayout;

    public View loadStateArea;

    public ImageView loadStateIcon;

    public TextView loadStateText;

    /**
     * Kotlin Lazy values are built on first getValue(), so the constructor touches neither the
     * activity nor the view model.
     */
    public final kotlin.Lazy<NFTCollectListViewModel> viewModel;

    public final kotlin.Lazy<BuyNftDialog> buyDialog;

    public final kotlin.Lazy<SwapFeeFragment> swapFeeDialog;

    public final kotlin.Lazy<CancelListNftDialog2> cancelListDialog;

    public final kotlin.Lazy<AttributeAdapter> listAdapter;

    public NftCollectListFragment(String user, int mode) {
        super();
        d.b0.c.l.e(user, "user");
        this.user = user;
        this.mode = mode;
        NftCollectListFragment viewModelOwner = this;
        // The model is keyed to its class and to this fragment's own ViewModelStore, so each
        // fragment instance gets its own model.
        this.viewModel = q.k.b.f.r(this, d.b0.c.z_2.a(NFTCollectListViewModel.class), viewModelOwner::getViewModelStore, null);
        NftCollectListFragment ownedAdapterOwner = this;
        // Each dialog takes repositories and wallet from the view model plus its own
        // CollectListTxHashHandler; building one before authPopupHelper is set throws.
        this.buyDialog = r.g.a.k.O2(() -> new BuyNftDialog(ownedAdapterOwner.getAuthPopupHelper(), ownedAdapterOwner.getViewModel().assetRepository, ownedAdapterOwner.getViewModel().wallet, ownedAdapterOwner.getViewModel().commonRepository, new CollectListTxHashHandler(ownedAdapterOwner)));
        NftCollectListFragment favoriteAdapterOwner = this;
        this.swapFeeDialog = r.g.a.k.O2(() -> new SwapFeeFragment(favoriteAdapterOwner.getAuthPopupHelper(), favoriteAdapterOwner.getViewModel().wallet, favoriteAdapterOwner.getViewModel().apiService, favoriteAdapterOwner.getViewModel().tokenRepository, new CollectListTxHashHandler(favoriteAdapterOwner)));
        NftCollectListFragment recentAdapterOwner = this;
        this.cancelListDialog = r.g.a.k.O2(() -> new CancelListNftDialog2(recentAdapterOwner.getAuthPopupHelper(), recentAdapterOwner.getViewModel().commonRepository, recentAdapterOwner.getViewModel().assetRepository, recentAdapterOwner.getViewModel().tokenRepository, recentAdapterOwner.getViewModel().wallet, new CollectListTxHashHandler(recentAdapterOwner)));
        NftCollectListFragment listAdapterOwner = this;
        this.listAdapter = r.g.a.k.O2(() -> {
            androidx.fragment.app.FragmentActivity requireActivity = listAdapterOwner.requireActivity();
            d.b0.c.l.d(requireActivity, "requireActivity()");
            // requireActivity throws when the fragment is not attached, so the adapter can be
            // built only while attached; the four handlers share this fragment and differ only in
            // their first argument.
            return new AttributeAdapter(requireActivity, new NftCollectClickHandler(0, listAdapterOwner), new NftCollectClickHandler(1, listAdapterOwner), new NftCollectClickHandler(2, listAdapterOwner), new NftCollectClickHandler(3, listAdapterOwner), UnitSupplierA.instance);
        });
    }

    public final AttributeAdapter getListAdapter() {
        return (AttributeAdapter) listAdapter.getValue();
    }

    /**
     * Throws rather than returning null when the helper has not been assigned.
     */
    public final ApproveHelper getAuthPopupHelper() {
        ApproveHelper approveHelper = this.authPopupHelper;
        if (approveHelper != null) {
            return approveHelper;
        } else {
            d.b0.c.l.l("authPopupHelper");
            throw null;
        }
    }

    public final NFTCollectListViewModel getViewModel() {
        return (NFTCollectListViewModel) viewModel.getValue();
    }

    @Override
    public int getLayoutRes() {
        return org.meltanor.walletv3.R.layout.fragment_nft_collect_list;
    }

    /**
     * Inflates popup_commit_success, finds its confirm and close views, wraps it in a popup and
     * shows it; needs an attached activity and a set rootView.
     */
    public static final void showCommitSuccessPopup(NftCollectListFragment fragment) {
        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
        d.b0.c.l.d(requireActivity, "requireActivity()");
        UnitSupplierA onDismiss = UnitSupplierA.instance;
        d.b0.c.l.e(requireActivity, "activity");
        d.b0.c.l.e(onDismiss, "onDismiss");
        View contentView = LayoutInflater.from(requireActivity).inflate(org.meltanor.walletv3.R.layout.popup_commit_success, null);
        Button confirmButton = (Button) contentView.findViewById(org.meltanor.walletv3.R.id.btn_confirm);
        d.b0.c.l.d(confirmButton, "contentView.findViewById(R.id.btn_confirm)");
        ImageView closeIcon = (ImageView) contentView.findViewById(org.meltanor.walletv3.R.id.iv_close);
        d.b0.c.l.d(closeIcon, "contentView.findViewById(R.id.iv_close)");
        PopupWindow popup = CommonUtils.createPopupWindow(contentView, -1, -2, true, true);
        // A transparent background together with outside touch lets taps outside the popup dismiss
        // it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setAnimationStyle(org.meltanor.walletv3.R.style.ZKSPopup_Bottom);
        // Dismissal runs UnitSupplierA.instance through PopupDismissListener, and the confirm
        // button and close icon each get a listener bound to the popup.
        popup.setOnDismissListener(new PopupDismissListener(onDismiss));
        confirmButton.setOnClickListener(new PopupCloseClickListener(popup));
        closeIcon.setOnClickListener(new PopupCloseClickListener2(popup));
        // 80 is Gravity.BOTTOM, so the popup appears along the bottom edge of the root view's
        // window.
        popup.showAtLocation(fragment.rootView, 80, 0, 0);
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        // The icon and text are looked up inside the load-state area, not the whole view, so the
        // area must be bound first.
        this.refreshLayout = (SmartRefreshLayout) CommonUtils.findViewChecked(view, "view", org.meltanor.walletv3.R.id.v_refresh, "view.findViewById(R.id.v_refresh)");
        View findViewById = view.findViewById(org.meltanor.walletv3.R.id.rv_list);
        d.b0.c.l.d(findViewById, "view.findViewById(R.id.rv_list)");
        this.recyclerList = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(org.meltanor.walletv3.R.id.area_load_state);
        d.b0.c.l.d(findViewById2, "view.findViewById(R.id.area_load_state)");
        this.loadStateArea = findViewById2;
        if (findViewById2 != null) {
            View findViewById3 = findViewById2.findViewById(org.meltanor.walletv3.R.id.iv_load_state);
            d.b0.c.l.d(findViewById3, "areaLoadState.findViewById(R.id.iv_load_state)");
            this.loadStateIcon = (ImageView) findViewById3;
            View view2 = this.loadStateArea;
            if (view2 != null) {
                View findViewById4 = view2.findViewById(org.meltanor.walletv3.R.id.tv_load_state);
                d.b0.c.l.d(findViewById4, "areaLoadState.findViewById(R.id.tv_load_state)");
                this.loadStateText = (TextView) findViewById4;
                androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
                // Two columns per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity, 2);
                RecyclerView recyclerView = this.recyclerList;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(gridLayoutManager);
                    RecyclerView recyclerView2 = this.recyclerList;
                    if (recyclerView2 != null) {
                        Context applicationContext = requireActivity().getApplicationContext();
                        d.b0.c.l.d(applicationContext, "requireActivity().applicationContext");
                        recyclerView2.addItemDecoration(new GridSpacingDecoration(applicationContext));
                        RecyclerView recyclerView3 = this.recyclerList;
                        if (recyclerView3 != null) {
                            // Reading getListAdapter here creates the adapter, which needs the
                            // activity at this point.
                            recyclerView3.setAdapter(getListAdapter());
                            RecyclerView recyclerView4 = this.recyclerList;
                            if (recyclerView4 != null) {
                                // Waits for the load-more job (LoadMoreScrollListener, NftLoadMoreCoroutine read the view model under other names):
                                // recyclerView4.addOnScrollListener(new LoadMoreScrollListener(gridLayoutManager, this));
                                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                                if (smartRefreshLayout != null) {
                                    // Pull-to-refresh is handled by a CollectListRefreshListener
                                    // bound to this fragment.
                                    smartRefreshLayout.setOnRefreshListener(new CollectListRefreshListener(this));
                                    // LoadingStateObserver reads the list's views under other names; LoadStateObserver4 shows the loading state:
                                    // getViewModel().loadingStateView.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
                                    getViewModel().getEmptyStateView().observe(getViewLifecycleOwner(), new RefreshStateObserver(this));
                                    // LoadStateObserver4 drives grid and placeholder from
                                    // collectionsWithAccount, relying on the views bound above.
                                    getViewModel().getCollectionsWithAccount().observe(getViewLifecycleOwner(), new LoadStateObserver4(this));
                                    NFTCollectListViewModel model = getViewModel();
                                    String user2 = this.user;
                                    int mode2 = this.mode;
                                    boolean isRefresh = true;
                                    d.b0.c.l.e(user2, "user");
                                    // User and mode are set before reload(true), so the first
                                    // request sees them.
                                    model.setUserAddress(user2);
                                    model.setPageIndex(mode2);
                                    model.reload(isRefresh);
                                    return;
                                }
                                d.b0.c.l.l("vRefresh");
                                throw null;
                            }
                            d.b0.c.l.l("rvList");
                            throw null;
                        }
                        d.b0.c.l.l("rvList");
                        throw null;
                    }
                    d.b0.c.l.l("rvList");
                    throw null;
                }
                d.b0.c.l.l("rvList");
                throw null;
            }
            d.b0.c.l.l("areaLoadState");
            throw null;
        }
        d.b0.c.l.l("areaLoadState");
        throw null;
    }
}
