/*
 * Builds the live data behind the L2 token asset list for the current account. A Loading-seeded
 * state holder and the helper's asset stream are merged by a mediator. That result is mapped to
 * rows, dropping small balances unless the asset is the chain's own token from static info or a
 * token the chain info lists as added. The address and the current account come from the account
 * repository.
 */
package org.meltanor.common.pages.home.asset;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.common.core.data.AccountRepository;
import app.common.core.data.AssetItem;
import app.common.core.data.AssetRepository;
import app.common.core.data.AssetsData;
import app.common.core.data.StaticInfoRepository;
import app.common.core.data.TokenAsset;
import app.common.core.pages.home.asset.AssetERC20ListItem;
import app.common.core.pages.home.asset.AssetL2DataObserver;
import app.common.core.pages.home.asset.AssetL2StateObserver;
import app.common.core.pages.transactions.shared.LiveDataHelper;
import app.common.core.util.resource.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.meltanor.common.database.Account;
import org.meltanor.walletv3.R;

public final class AssetL2ERC20ViewModel extends ViewModel {
    public final Context appContext;
    public final AssetRepository assetRepository;
    public final AccountRepository accountRepository;
    public final StaticInfoRepository staticInfoRepository;

    public final MutableLiveData<Resource<AssetsData>> assetsState;
    public final LiveData<Resource<AssetsData>> assetData;
    public final LiveData<Resource<AssetsData>> combinedAssets;
    public final LiveData<String> address;
    public final LiveData<Resource<List<AssetERC20ListItem>>> listItems;

    public final LiveData<Account> account;

    public AssetL2ERC20ViewModel(Context context, AssetRepository assetRepo, AccountRepository accountRepo, StaticInfoRepository staticInfoRepo) {
        appContext = context;
        assetRepository = assetRepo;
        accountRepository = accountRepo;
        staticInfoRepository = staticInfoRepo;

        // assetsState holds Loading before any observer attaches, giving the mediator's state
        // source a defined first value.
        assetsState = new MutableLiveData<>();
        ((MutableLiveData<Resource<AssetsData>>) this.assetsState).setValue(Resource.Loading.INSTANCE);
        // default-argument variant: mask 2 keeps the default of the second parameter
        assetData = LiveDataHelper.loadAssets(assetRepo, ViewModelKt.getViewModelScope(this), 0, 2, null);

        // The address follows the repository's account state, so each new state emits a new
        // address.
        address = Transformations.map(accountRepo.getAccountState(), state -> state.accountInfo.address);
        // the mapped title is not kept
        Transformations.map(address, a -> a + ' ' + appContext.getString(R.string.l2_assets));
        account = accountRepo.getCurrentAccount();

        MediatorLiveData<Resource<AssetsData>> combine = new MediatorLiveData<>();
        combine.addSource(assetsState, new AssetL2StateObserver(combine));
        combine.addSource(assetData, new AssetL2DataObserver(combine));
        combinedAssets = combine;

        listItems = Transformations.map(combinedAssets, input -> {
            if (input instanceof Resource.Success) {
                Iterable<AssetItem> assets = ((Resource.Success<AssetsData>)input).data.assets;
                String chainName = ((Resource.Success<AssetsData>) input).data.chain.name();
                // Added token ids are turned into a set once per emission, so each membership
                // check in the loop is a hash lookup.
                Set<Long> tokenSet = CollectionsKt.toSet(
                        ((Resource.Success<AssetsData>)input).data.chainInfo.getAddedTokens()
                );
                List<AssetItem> assetList = new ArrayList<>();
                for (AssetItem a: assets) {
                    // An asset is kept when its balance is at least 1. compareTo ignores scale, so
                    // 1.00 counts. Below 1, only a TokenAsset can still be kept, and every other
                    // asset kind is dropped.
                    boolean b = a.getBalance().compareTo(BigDecimal.ONE) >= 0;
                    if (!b && a instanceof TokenAsset) {
                        // A low-balance token survives if its id equals the id of the token that
                        // static info returns for this chain id, or if its id is in the added set.
                        // For example, balance 0.5 with id 12 and added {12} is kept, while 0.5
                        // with id 13 and added {12} is dropped unless 13 is the chain's token. The
                        // static info lookup repeats for each such token.
                        boolean isETH = ((TokenAsset)a).token.getId() == staticInfoRepository.getStaticInfo()
                                .getTokenByChain(((Resource.Success<AssetsData>) input).data.chain.chainId).getId();
                        b = isETH || tokenSet.contains(((TokenAsset)a).token.getId());
                    }
                    if (b) {
                        assetList.add(a);
                    }
                }
                // Survivors keep their original order, and each is wrapped with the chain's enum
                // constant name.
                List<AssetERC20ListItem> newList = new ArrayList<>();
                for (AssetItem item: assetList) {
                    newList.add(new AssetERC20ListItem(item, chainName));
                }
                return new Resource.Success<>(newList);
            } else if (input instanceof Resource.Loading) {
                // Loading and Error are returned as the same object, re-typed by an unchecked
                // cast, and any other Resource type throws below.
                return (Resource<List<AssetERC20ListItem>>) (Resource<?>) input;
            } else if (input instanceof Resource.Error) {
                return (Resource<List<AssetERC20ListItem>>) (Resource<?>) input;
            }
            throw new NoWhenBranchMatchedException();
        });
    }
}
