/*
 * Holds the home page's L1 asset list as a chain of LiveData values, all wired up once in the
 * constructor. A MutableLiveData seeded with Loading and the repository's account-state stream
 * both feed one MediatorLiveData. That merged state is paired with the hide-assets setting, and
 * AssetItemsMapper turns each pair into the list of AssetViewItem values the page shows. The
 * account name, title and account come from AccountRepository next to this chain.
 */
package org.meltanor.walletv3.pages.home.asset;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.AppStateRepository;
import app.repository.AssetRepository;
import app.repository.LayerBalance;
import app.asset.home.AssetViewItem;
import app.asset.home.LiveDataForwardObserver;
import app.asset.home.ViewModelStateForwarder;
import app.channel.utils.AccountPagePair;
import app.channel.utils.LeadingPairObserver;
import app.channel.utils.TrailingPairObserver;
import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import q.k.b.f;

/**
 * View model of the L1 asset list on the home page.
 */
public final class AssetL1ViewModel extends ViewModel {

    public final Context context;
    public final AssetRepository assetRepository;
    public final AccountRepository accountRepository;
    public final AppStateRepository appStateRepository;

    /**
     * Comes from the settings store's data flow, which asLiveData converts to LiveData.
     * HideAssetsMapper then reduces each settings value to its isHideAssets flag.
     */
    public final LiveData<Boolean> isHideAssets;

    /**
     * Local input to the merged state, paired with assetDataSource below; the constructor seeds it
     * with Loading.
     */
    public final MutableLiveData<Result2<LayerBalance>> assetStateSource;
    public final LiveData<Result2<LayerBalance>> assetDataSource;
    public final LiveData<Result2<LayerBalance>> mergedAssetState;

    public final LiveData<AccountPagePair<Result2<LayerBalance>, Boolean>> assetStateWithHide;

    public final LiveData<String> accountName;
    public final LiveData<String> accountTitle;
    public final LiveData<Account> account;
    public final LiveData<Result2<List<AssetViewItem>>> assetItems;


    public AssetL1ViewModel(Context context, AssetRepository assetRepo, AccountRepository accountRepo, AppStateRepository appStateRepo) {
        this.context = context;
        this.assetRepository = assetRepo;
        this.accountRepository = accountRepo;
        this.appStateRepository = appStateRepo;

        this.isHideAssets = f.H(FlowLiveDataConversions.asLiveData(appStateRepo.getSettingsStore().getData(), f.C(this).getCoroutineContext()), new HideAssetsMapper<>());

        this.assetStateSource = new MutableLiveData<>();
        // Gives the mediator a Loading value to receive from this source, even before the
        // repository stream emits anything.
        this.assetStateSource.setValue(Result2.Loading.INSTANCE);

        this.assetDataSource = assetRepo.observeAccountState(f.C(this), 30);

        this.accountName = f.H(accountRepo.observeChain(), new AccountStateMapper<>());
        // Builds the title by passing the account name and a space to X. The localized l1_assets
        // string is then appended to what X returns.
        LiveData map = f.H(this.accountName, new Function() {
            @Override // q.c.a.c.a
            public final Object apply(Object obj) {
                return r.a.a.a.a.X((String) obj, ' ').append(AssetL1ViewModel.this.context.getString(R.string.l1_assets)).toString();
            }
        });
        this.accountTitle = map;
        this.account = accountRepo.observeAccount();

        // Values from assetStateSource go through ViewModelStateForwarder and values from
        // assetDataSource go through LiveDataForwardObserver. Each observer is given this mediator
        // to write into.
        final MediatorLiveData<Result2<LayerBalance>> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(this.assetStateSource, new ViewModelStateForwarder(mediatorLiveData));
        mediatorLiveData.addSource(this.assetDataSource, new LiveDataForwardObserver(mediatorLiveData));
        this.mergedAssetState = mediatorLiveData;
        // Pairs the merged asset state with the hide-assets flag
        LiveData s1 = this.mergedAssetState;
        LiveData s2 = this.isHideAssets;
        // Each side's observer also gets the other source and this mediator. This lets a change to
        // either the asset state or the hide flag produce a new AccountPagePair.
        final MediatorLiveData<AccountPagePair<Result2<LayerBalance>, Boolean>> mediatorLiveData2 = new MediatorLiveData<>();
        mediatorLiveData2.addSource(s1, new LeadingPairObserver(s2, mediatorLiveData2));
        mediatorLiveData2.addSource(s2, new TrailingPairObserver(s1, mediatorLiveData2));
        this.assetStateWithHide = mediatorLiveData2;
        // AssetItemsMapper turns each pair into a Result2 holding the AssetViewItem list, passing
        // Loading and Failure through unchanged.
        LiveData map2 = f.H(this.assetStateWithHide, new AssetItemsMapper<>());
        this.assetItems = map2;
    }
}
