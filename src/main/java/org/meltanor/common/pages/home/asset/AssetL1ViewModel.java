/*
 * Builds the live data behind a page of L1 assets for the current account. A state holder seeded
 * with Loading and the repository's asset stream both feed one mediator. That merged Resource is
 * mapped into list rows tagged with the chain name. Separately, the account state is mapped to an
 * address and then to a title. All streams are wired once in the constructor, and the mapped ones
 * compute only while something observes them.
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
import app.common.core.pages.home.asset.AssetL1DataObserver;
import app.common.core.pages.home.asset.AssetL1StateObserver;
import app.common.core.pages.home.asset.AssetListItem;
import app.common.core.util.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.meltanor.common.database.Account;
import org.meltanor.walletv3.R;

public final class AssetL1ViewModel extends ViewModel {

    public final Context appContext;
    public final AssetRepository assetRepository;
    public final AccountRepository accountRepository;

    public final LiveData<String> address;

    public final LiveData<String> title;
    public final MutableLiveData<Resource<AssetsData>> assetsState;
    public final LiveData<Resource<AssetsData>> assetData;
    public final LiveData<Resource<AssetsData>> combinedAssets;
    public final LiveData<Account> account;
    public final LiveData<Resource<List<AssetListItem>>> listItems;

    public AssetL1ViewModel(Context context, AssetRepository assetRepo, AccountRepository accountRepo) {
        appContext = context;
        assetRepository = assetRepo;
        accountRepository = accountRepo;

        // assetsState holds Loading before any observer attaches, so the mediator's state source
        // has a defined first value.
        assetsState = new MutableLiveData<>();
        assetsState.setValue(Resource.Loading.INSTANCE);
        // The load is bound to viewModelScope, which is cancelled when this ViewModel is cleared.
        assetData = assetRepo.loadL1Assets(ViewModelKt.getViewModelScope(this), 30);

        LiveData<String> acc = Transformations.map(accountRepo.getAccountState(), state -> state.accountInfo.address);
        address = acc;
        // The title is the address, one space, then the localized L1 label, and it is rebuilt
        // whenever the account state yields a new address.
        title = Transformations.map(acc, a -> a + ' ' + appContext.getString(R.string.l1_assets));
        account = accountRepo.getCurrentAccount();

        MediatorLiveData<Resource<AssetsData>> combine = new MediatorLiveData<>();
        combine.addSource(assetsState, new AssetL1StateObserver(combine));
        combine.addSource(assetData, new AssetL1DataObserver(combine));
        combinedAssets = combine;

        // A Success becomes one AssetListItem per asset, in the same order, each carrying the name
        // of the chain's enum constant. Loading and Error are returned as the same object under an
        // unchecked cast, and any other Resource type throws.
        listItems = Transformations.map(combinedAssets, input -> {
            if (input instanceof Resource.Success) {
                Iterable<AssetItem> assets = ((Resource.Success<AssetsData>)input).data.assets;
                String chainName = ((Resource.Success<AssetsData>) input).data.chain.name();
                List<AssetListItem> newList = new ArrayList<>();
                for (AssetItem item: assets) {
                    newList.add(new AssetListItem(item, chainName));
                }
                return new Resource.Success<>(newList);
            } else if (input instanceof Resource.Loading) {
                return (Resource<List<AssetListItem>>) (Resource<?>) input;
            } else if (input instanceof Resource.Error) {
                return (Resource<List<AssetListItem>>) (Resource<?>) input;
            }
            throw new NoWhenBranchMatchedException();
        });
    }
}
