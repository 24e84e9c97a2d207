/*
 * Holds the home page's L2 token list as LiveData wired up in the constructor, in the same shape
 * as the L1 list. It is fed by the repository's sync-state stream and adds a filtering step. A
 * Loading-seeded MutableLiveData and the sync stream merge into one MediatorLiveData, which is
 * paired with the hide-assets setting. The final mapping drops small balances except the chain's
 * native token and tokens the user added, then wraps each kept balance in an Erc20ViewItem.
 * staticInfoRepository supplies the native token used by that filter.
 */
package org.meltanor.walletv3.pages.home.asset;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.AppStateRepository;
import app.repository.AssetRepository;
import app.repository.Balance;
import app.repository.BalanceInfo;
import app.repository.LayerBalance;
import app.repository.TokenBalance;
import app.asset.home.Erc20ViewItem;
import app.asset.home.LoadStateForwarder;
import app.asset.home.StateForwarder;
import app.channel.utils.AccountPagePair;
import app.channel.utils.LeadingPairObserver;
import app.channel.utils.TrailingPairObserver;
import app.channel.utils.result.Result2;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.NoWhenBranchMatchedException;
import d.x.i;
import q.k.b.f;

import r.g.a.k;

/**
 * View model of the L2 ERC20 asset list on the home page.
 */
public final class AssetL2ERC20ViewModel extends ViewModel {

    public final Context context;
    public final AssetRepository assetRepository;
    public final AccountRepository accountRepository;
    /**
     * Its create() is called for each token balance worth less than one, to look up the native
     * token id of the balance's chain.
     */
    public final BalanceInfo staticInfoRepository;
    public final AppStateRepository appStateRepository;

    public final LiveData<Boolean> isHideAssets;

    /**
     * Local input seeded with Loading, merged with erc20AssetDataSource into mergedAssetState.
     */
    public final MutableLiveData<Result2<LayerBalance>> assetStateSource;
    public final LiveData<Result2<LayerBalance>> erc20AssetDataSource;
    public final LiveData<Result2<LayerBalance>> mergedAssetState;

    public final LiveData<AccountPagePair<Result2<LayerBalance>, Boolean>> assetStateWithHide;

    public final LiveData<String> accountName;
    public final LiveData<Account> account;
    public final LiveData<Result2<List<Erc20ViewItem>>> erc20AssetItems;



    public AssetL2ERC20ViewModel(
            Context context,
            AssetRepository assetRepo,
            AccountRepository accountRepo,
            BalanceInfo staticInfoRepo,
            AppStateRepository appStateRepo
    ) {
        this.context = context;
        this.assetRepository = assetRepo;
        this.accountRepository = accountRepo;
        this.staticInfoRepository = staticInfoRepo;
        this.appStateRepository = appStateRepo;

        this.isHideAssets = f.H(FlowLiveDataConversions.asLiveData(appStateRepo.getSettingsStore().getData(), f.C(this).getCoroutineContext()), new HideErc20AssetsMapper<>());

        this.assetStateSource = new MutableLiveData<>();
        this.assetStateSource.setValue(Result2.Loading.INSTANCE);

        this.erc20AssetDataSource = assetRepo.observeSyncState(f.C(this), 30);
        this.accountName = f.H(accountRepo.observeChain(), new Erc20AccountStateMapper<>());
        // Passes the account name and a space to X, then appends the localized l2_assets string to
        // the result.
        f.H(this.accountName, new Function() {
            @Override // q.c.a.c.a
            public final Object apply(Object obj) {
                return r.a.a.a.a.X((String) obj, ' ').append(AssetL2ERC20ViewModel.this.context.getString(R.string.l2_assets)).toString();
            }
        });
        this.account = accountRepo.observeAccount();

        // The local state arrives through StateForwarder and the sync stream through
        // LoadStateForwarder. Both observers write into this mediator.
        final MediatorLiveData<Result2<LayerBalance>> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(this.assetStateSource, new StateForwarder(mediatorLiveData));
        mediatorLiveData.addSource(this.erc20AssetDataSource, new LoadStateForwarder(mediatorLiveData));
        this.mergedAssetState = mediatorLiveData;
        // Pairs the merged asset state with the hide-assets flag
        LiveData s1 = this.mergedAssetState;
        LiveData s2 = this.isHideAssets;
        // Each observer holds the other source, so either an asset state change or a hide flag
        // change can yield a new pair.
        final MediatorLiveData<AccountPagePair<Result2<LayerBalance>, Boolean>> mediatorLiveData2 = new MediatorLiveData<>();
        mediatorLiveData2.addSource(s1, new LeadingPairObserver(s2, mediatorLiveData2));
        mediatorLiveData2.addSource(s2, new TrailingPairObserver(s1, mediatorLiveData2));
        this.assetStateWithHide = mediatorLiveData2;
        // Handles Loading, Failure and unknown states the way AssetItemsMapper does. A Success,
        // however, is filtered before each kept balance becomes an Erc20ViewItem.
        LiveData map2 = f.H(this.assetStateWithHide, new Function() {
            @Override // q.c.a.c.a
            public final Object apply(Object obj) {
                AccountPagePair accountPagePair = (AccountPagePair) obj;
                Result2 state = (Result2) accountPagePair.first;
                if (state instanceof Result2.Success) {
                    Result2.Success success = (Result2.Success) state;
                    // The result of i.k0 over the account's added tokens is held as a Set. Its
                    // contains check is made for each token balance worth less than one.
                    Set addedTokens = i.k0(((LayerBalance) success.data).account.getAddedTokens());
                    Iterable balances = ((LayerBalance) success.data).balances;
                    String sourceName = ((LayerBalance) success.data).chain.name();
                    ArrayList arrayList = new ArrayList();
                    // Keeps balances worth at least one, the chain's default token and the tokens the user added
                    for (Object t : balances) {
                        Balance it2 = (Balance) t;
                        // Keeps any balance with a fiat value of one or more, whatever its type.
                        // For example, 1.00 compares as 0 and is kept, while 0.99 gives -1 and
                        // falls through.
                        if (it2.getFiatValue().compareTo(BigDecimal.ONE) >= 0) {
                            arrayList.add(t);
                        } else if (it2 instanceof TokenBalance) {
                            TokenBalance tokenBalance = (TokenBalance) it2;
                            long id = tokenBalance.token.getId();
                            AssetL2ERC20ViewModel assetL2ERC20ViewModel = AssetL2ERC20ViewModel.this;
                            boolean keep = true;
                            // Drops the token only when its id is neither the chain's native token
                            // id nor in the added set. The native token and user-added tokens
                            // therefore stay listed even at zero value.
                            if (id != assetL2ERC20ViewModel.staticInfoRepository.create().getNativeToken(((LayerBalance) success.data).chain.chainId).getId() && !addedTokens.contains(tokenBalance.token.getId())) {
                                keep = false;
                            }
                            if (keep) {
                                arrayList.add(t);
                            }
                        }
                    }
                    // Second pass wraps each kept balance, in its original order, with the chain
                    // name and the paired hide flag.
                    ArrayList arrayList2 = new ArrayList(k.O(arrayList, 10));
                    for (Balance it3 : (ArrayList<Balance>) arrayList) {
                        arrayList2.add(new Erc20ViewItem(it3, sourceName, (Boolean) accountPagePair.second));
                    }
                    // The filtered list replaces the state; Loading and Failure reach the return
                    // unchanged.
                    state = new Result2.Success<>(arrayList2);
                } else if (!(state instanceof Result2.Loading) && !(state instanceof Result2.Failure)) {
                    // Any other Result2 subtype raises NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return state;
            }
        });
        this.erc20AssetItems = map2;
    }
}
