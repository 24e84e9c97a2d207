/*
 * Wires the wallet app's object graph for Hilt: AppComponent keeps one memoized provider per
 * application-wide service, and ServiceProvider.get() builds each service by an integer id,
 * pulling its dependencies from other providers only when asked. Network services come from six
 * Retrofit instances that share one OkHttp client and its MeltaNorCommonInterceptor, and
 * repositories sit on top of the database and those services. Activity-retained, activity,
 * fragment and ViewModel components hang below it, are made through builders, and read
 * AppComponent's singletons directly. ViewModels are built per request by index and exposed to
 * Hilt through a name-keyed map and a matching name set. The AppComponent constructor must finish
 * before any get() runs, because providers read the component's fields lazily.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.chain.AccountGenerator;
import app.chain.GasEstimator;
import app.chain.GasEstimatorImpl;
import app.chain.WalletCreatorImpl;
import app.chain.Web3ServiceRepository;
import app.chain.Web3TransactionService;
import app.nft.media.repository.NftMediaRepository;
import app.nft.media.repository.NftMediaRepositoryImpl;
import app.nft.media.NftMediaParser;
import app.nft.media.TokenUriParser;
import app.ui.locale.LocaleActivity;
import app.locale.LocaleManager;
import app.locale.LocaleManagerImpl;
import app.network.MeltaNorCommonInterceptor;
import app.json.JsonConfigDefault;
import app.json.JsonConfigLenient;
import app.json.JsonConfigRelaxed;
import app.json.JsonConfigStrict;
import app.network.ApiUrl;
import app.network.service.IpfsService;
import app.callback.PinataApi;
import app.callback.ImageUploadApi;
import app.callback.UpgradeService;
import app.callback.WalletService;
import app.callback.TransRecordApi;
import app.repository.AccountRepository;
import app.repository.AccountRepositoryImpl;
import app.repository.AppStateRepository;
import app.repository.AppStateRepositoryImpl;
import app.repository.AssetRepository;
import app.repository.AssetRepositoryImpl;
import app.repository.BalanceInfo;
import app.repository.CommonRepository;
import app.repository.CommonRepositoryImpl;
import app.repository.DefaultTokenProviderFactory;
import app.repository.NftRepository;
import app.repository.NftRepositoryImpl;
import app.repository.PriceRepository;
import app.repository.TokenDynamicRepositoryImpl;
import app.repository.TokenRepository;
import app.repository.StaticTokenRepository;
import app.repository.TokenRepositoryImpl;
import app.repository.TokenStaticLocalRepository;
import app.repository.TokenStaticRemoteRepository;
import app.repository.TokenStaticRepositoryImpl;
import app.repository.TransRecordRepositoryImpl;
import app.repository.TransactionRepository;
import app.tabs.EventEmitter;
import app.tabs.EventRegister;
import app.tabs.TabSelector;
import app.tabs.TabStore;
import app.tabs.TabStoreImpl;
import app.tabs.TxRepositoryImpl;
import app.tabs.UuidActions;
import app.tabs.UuidRepository;
import app.tabs.UuidRepositoryImpl;
import app.transaction.component.TxComponentExecutor;
import app.transaction.component.MeltaNorTxWalletImpl;
import app.ui.account.AccountDetailFragment;
import app.ui.account.ChangePasswordFragment;
import app.ui.account.ImportPrivateKeyFragment;
import app.ui.account.MnemonicBackupFragment;
import app.ui.account.MnemonicGenerateFragment;
import app.ui.account.MnemonicImportFragment;
import app.ui.account.MnemonicVerificationV2Fragment;
import app.ui.account.PaymentCodeEntryFragment;
import app.ui.account.PaymentCodeGenerateFragment;
import app.ui.account.ReceivePaymentFragment;
import app.asset.home.AssetL1Fragment;
import app.asset.home.AssetL2ContainerFragment;
import app.asset.home.AssetL2ERC20Fragment;
import app.asset.home.AssetL2NFTFragment;
import app.nft.ui.AllCollectionsFragment;
import app.nft.ui.EditCollectionFragment;
import app.nft.ui.MyCollectionsFragment;
import app.nft.ui.NFTGalleryHomeFragment;
import app.nft.ui.NFTGalleryMarketFragment;
import app.nft.ui.NFTMintFragment;
import app.nft.ui.NFTTabRecordsFragment;
import app.nft.ui.NftCollectListFragment;
import app.nft.ui.NftCollectionCreateFragment;
import app.nft.ui.NftCollectionFragment2;
import app.nft.ui.NftContainerFragment;
import app.nft.ui.NftRecordsFragment;
import app.nft.ui.NftMyFragment;
import app.nft.ui.NftProfileFragment;
import app.nft.ui.NftRecommendFragment;
import app.gas.popup.ApproveHelper;
import app.gas.popup.AuthPopupHelperImpl;
import app.pages.records.TokenTransRecordFragment;
import app.pages.records.TokenTransRecordFragment2;
import app.settings.AboutUsFragment;
import app.settings.AccountManagementFragment;
import app.settings.AddTokenFragment;
import app.settings.TokenSettingsFragment;
import app.transactions.TransContainerFragment;
import app.deposit.flow.ClassicDepositFragment;
import app.deposit.flow.DepositFragment;
import app.deposit.flow.DepositNftFragment;
import app.deposit.flow.EcoDepositFragment;
import app.ui.liquidity.AddLiquidityFragment;
import app.ui.liquidity.LiquidityFragment;
import app.ui.liquidity.RemoveLiquidityFragment;
import app.market.quotes.FavoriteQuotesFragment;
import app.market.quotes.QuotesContainerFragment;
import app.market.quotes.QuotesFragment;
import app.transaction.detail.LiquidityRecordFragment;
import app.transaction.detail.NftRecordFragment;
import app.transaction.detail.SwapRecordFragment;
import app.transaction.detail.TransDetailFragment;
import app.transaction.detail.TransNftDetailFragment;
import app.swap.ui.SwapFragment;
import app.transfer.ui.TransferL1Fragment;
import app.transfer.ui.TransferL2Fragment;
import app.transfer.ui.TransferNftL2Fragment;
import app.transaction.view.TransRecordMapper;
import app.transaction.view.TransViewConverter;
import app.withdraw.ClassicWithdrawFragment;
import app.withdraw.FastWithdrawFragment;
import app.withdraw.NftWithdrawFragment;
import app.channel.utils.ChannelHelper;
import app.channel.utils.ChannelHelperImpl;
import app.channel.utils.ContextDensityScaler;
import app.channel.utils.DeviceInfoHelper;
import app.channel.utils.DeviceInfoHelperImpl;
import app.channel.utils.GraphicHelper;
import app.channel.utils.NaviUrlHandler;
import app.channel.utils.UpgradeHelper;
import app.channel.utils.UpgradeHelperImpl;
import app.channel.utils.UrlLauncher;

import d.b0.c.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.meltanor.walletv3.activity.ApkInstallActivity;
import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;
import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity;
import org.meltanor.walletv3.app.ZksApplication;
import org.meltanor.walletv3.app.data.TransRecord;
import org.meltanor.walletv3.database.AppDatabase;
import org.meltanor.walletv3.pages.home.SplashActivity;
import org.meltanor.walletv3.pages.home.ZKSpaceLauncherActivity;
import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;
import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel;
import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel;
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel;
import org.meltanor.walletv3.pages.home.discovery.DiscoveryViewModel;
import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel;
import org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel;
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;
import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel;
// Waits for NFTMarketViewModel (not in the build yet):
// import org.meltanor.walletv3.pages.nft.NFTMarketViewModel;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;
import org.meltanor.walletv3.pages.nft.NFTProfileViewModel;
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;
import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel;
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;
import org.meltanor.walletv3.pages.settings.AccountManagementViewModel;
import org.meltanor.walletv3.pages.settings.AddTokenViewModel;
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel;
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel;
import org.meltanor.walletv3.pages.transactions.records.LiquidityRecordListViewModel;
import org.meltanor.walletv3.pages.transactions.records.NftRecordListViewModel;
import org.meltanor.walletv3.pages.transactions.records.SwapRecordListViewModel;
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;
import org.meltanor.walletv3.webview.ZKSDAppActivity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import di.hilt.generated.injectors.MeltaNorApplicationGlobal_GeneratedInjector;
import org.meltanor.walletv3.app.MeltaNorApplicationGlobal;

import r.g.a.k;

/**
 * Application-wide root of the graph. It owns every singleton provider and the
 * ApplicationContextModule, and it leads to the lower scopes through retainedComponentBuilder().
 * Everything below it holds a reference back to this instance rather than copies of its services.
 */
public final class AppComponent extends SingletonComponents {
    /**
     * Handed to retained-component builders. It always refers to this object, so passing it or
     * this gives the same component.
     */
    public final AppComponent selfComponent = this;

    /**
     * The only outside input. Each case and view model that needs a Context passes it to k.q3, and
     * the database case assigns that result to a Context.
     */
    public final ApplicationContextModule applicationContextModule;

    public Provider<AppStateRepositoryImpl> appStateRepositoryImplProvider;
    /**
     * Read by LocaleManagerImpl, ChannelHelperImpl, DeviceInfoHelperImpl, two asset view models,
     * the home, splash and launcher activities, TokenSettingsFragment and AboutUsFragment. All of
     * them share one AppStateRepositoryImpl.
     */
    public Provider<AppStateRepository> appStateRepositoryProvider;

    public Provider<LocaleManagerImpl> localeManagerImplProvider;
    /**
     * The LocaleManagerImpl from id 0. The interceptor at id 9, ZksApplication and
     * getLocaleHelper() all receive this same instance.
     */
    public Provider<LocaleManager> localeManagerProvider;

    public Provider<ContextDensityScaler> contextDensityScalerProvider;

    /**
     * ContextDensityScaler typed as GraphicHelper. UpgradeHelperImpl at id 12 reads it, and so do
     * several activities and fragments.
     */
    public Provider<GraphicHelper> graphicHelperProvider;

    public Provider<NaviUrlHandler> naviUrlHandlerProvider;
    /**
     * NaviUrlHandler from id 3, typed as UrlLauncher. It has no dependencies, so getting it builds
     * nothing else.
     */
    public Provider<UrlLauncher> urlLauncherProvider;

    /**
     * Holds at most one database per AppComponent. Id 5 runs the database builder only on the
     * first get(), so every repository that reads this field works on the same database object.
     */
    public Provider<AppDatabase> appDatabaseProvider;

    public Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    /**
     * AccountRepositoryImpl over the shared database. It is read by the transaction, wallet and
     * popup helpers, by nearly every view model and by many fragments, so its constructor shape
     * affects much of the graph.
     */
    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<ChannelHelperImpl> channelHelperImplProvider;

    /**
     * ChannelHelperImpl, read only by the interceptor at id 9.
     */
    public Provider<ChannelHelper> channelHelperProvider;

    public Provider<DeviceInfoHelperImpl> deviceInfoHelperImplProvider;

    /**
     * DeviceInfoHelperImpl, read only by the interceptor at id 9.
     */
    public Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    /**
     * The memoized MeltaNorCommonInterceptor, read only by the OkHttp client at id 8.
     */
    public Provider<Interceptor> okHttpInterceptorProvider;

    /**
     * The single OkHttp client behind all six Retrofit instances (ids 7, 18, 20, 30, 41 and 44).
     * They therefore share its interceptor, timeouts and connection pool.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Retrofit on the v3/1/ path with JsonConfigLenient, read only by id 6.
     */
    public Provider<Retrofit> commonRetrofitProvider;

    /**
     * The UpgradeService proxy. Because it is memoized, retrofit.create() runs once for the life
     * of the component.
     */
    public Provider<UpgradeService> meltaNorCommonServiceProvider;

    public Provider<UpgradeHelperImpl> upgradeHelperImplProvider;

    /**
     * UpgradeHelperImpl, built from the context and the shared GraphicHelper. The home activity
     * and AboutUsFragment read it.
     */
    public Provider<UpgradeHelper> upgradeHelperProvider;

    public Provider<AuthPopupHelperImpl> authPopupHelperImplProvider;

    /**
     * AuthPopupHelperImpl from id 13, typed as ApproveHelper. Many transaction and NFT fragments
     * and ZKSDAppActivity receive this one instance, so any state it keeps is shared across those
     * screens.
     */
    public Provider<ApproveHelper> approveHelperProvider;

    public Provider<WalletCreatorImpl> walletCreatorImplProvider;
    /**
     * WalletCreatorImpl from id 14, typed as AccountGenerator. The mnemonic and private-key
     * fragments read it.
     */
    public Provider<AccountGenerator> accountGeneratorProvider;

    public Provider<Web3TransactionService> web3TransactionServiceProvider;

    /**
     * Web3TransactionService from id 16, built with no arguments. Ids 15, 21, 22, 35 and 42 read
     * it, so the transaction wallet, NFT, media, asset and gas code share one instance.
     */
    public Provider<Web3ServiceRepository> web3ServiceRepositoryProvider;

    /**
     * Root-host Retrofit with JsonConfigRelaxed, read only by id 17.
     */
    public Provider<Retrofit> meltaNorRetrofitProvider;

    /**
     * WalletService. Because it is memoized, every fragment, view model and repository holding it
     * holds the same proxy.
     */
    public Provider<WalletService> walletServiceProvider;

    public Provider<MeltaNorTxWalletImpl> meltaNorTxWalletImplProvider;

    /**
     * MeltaNorTxWalletImpl typed as TxComponentExecutor. Many transaction and NFT view models read
     * it, as do NFTGalleryMarketFragment and NftCollectionFragment2.
     */
    public Provider<TxComponentExecutor> txComponentExecutorProvider;

    /**
     * Retrofit for the IPFS host, read only by id 19.
     */
    public Provider<Retrofit> ipfsRetrofitProvider;

    public Provider<IpfsService> ipfsServiceProvider;

    public Provider<NftMediaParser> nftMediaParserProvider;

    /**
     * NftMediaParser from id 23, typed as TokenUriParser. NftMediaRepositoryImpl and
     * NftRecordListViewModel read it.
     */
    public Provider<TokenUriParser> tokenUriParserProvider;

    public Provider<NftMediaRepositoryImpl> nftMediaRepositoryImplProvider;

    /**
     * NftMediaRepositoryImpl, read only by NftRepositoryImpl at id 21.
     */
    public Provider<NftMediaRepository> nftMediaRepositoryProvider;

    public Provider<TokenStaticRepositoryImpl> tokenStaticRepositoryImplProvider;

    /**
     * TokenStaticRepositoryImpl typed as StaticTokenRepository, read only by TokenRepositoryImpl
     * at id 24.
     */
    public Provider<StaticTokenRepository> tokenRepository2Provider;

    public Provider<TokenDynamicRepositoryImpl> tokenDynamicRepositoryImplProvider;

    /**
     * TokenDynamicRepositoryImpl typed as PriceRepository, read only by TokenRepositoryImpl at id
     * 24.
     */
    public Provider<PriceRepository> priceRepositoryProvider;

    public Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    /**
     * TokenRepositoryImpl, which combines the static and price repositories. The NFT, asset and
     * transaction-record repositories read it, along with many view models and fragments.
     */
    public Provider<TokenRepository> tokenRepositoryProvider;

    public Provider<NftRepositoryImpl> nftRepositoryImplProvider;

    /**
     * NftRepositoryImpl. It is read by the NFT view models, the deposit and withdraw NFT view
     * models, NftCollectionFragment2 and TransNftDetailFragment.
     */
    public Provider<NftRepository> nftRepositoryProvider;

    /**
     * The TabStoreImpl instance. Id 27 derives TabSelector from it, and NFTGalleryHomeFragment
     * receives it directly.
     */
    public Provider<TabStore> tabStoreProvider;

    /**
     * The selector from the shared TabStore. NftRecommendFragment, NFTGalleryMarketFragment and
     * AllCollectionsFragment get a selector tied to the same store that NFTGalleryHomeFragment
     * holds.
     */
    public Provider<TabSelector> tabSelectorProvider;

    /**
     * API-host Retrofit with JsonConfigStrict, read only by id 29.
     */
    public Provider<Retrofit> meltaNorApiRetrofitProvider;

    /**
     * ImageUploadApi. NFTProfileViewModel, EditCollectionFragment and NftCollectionCreateFragment
     * read it.
     */
    public Provider<ImageUploadApi> imageUploadApiProvider;

    /**
     * UuidRepositoryImpl. It is read by id 31, by MyCollectionsViewModel and NFTMintViewModel, and
     * by NftCollectionFragment2.
     */
    public Provider<UuidRepository> uuidRepositoryProvider;
    /**
     * The actions() result of the shared UuidRepositoryImpl. Both are memoized, so actions() runs
     * once per component.
     */
    public Provider<UuidActions> uuidActionsProvider;

    /**
     * TxRepositoryImpl from id 34, typed as EventRegister.
     */
    public Provider<EventRegister> eventRegisterProvider;

    /**
     * The actions() result of that same register. View models and fragments that receive both the
     * emitter and the register get two faces of one object.
     */
    public Provider<EventEmitter> eventEmitterProvider;

    public Provider<DefaultTokenProviderFactory> defaultTokenProviderFactoryProvider;

    /**
     * Read by AssetRepositoryImpl, the transfer, deposit, withdraw, swap, liquidity and token view
     * models, and DepositNftFragment.
     */
    public Provider<BalanceInfo> balanceInfoProvider;

    public Provider<AssetRepositoryImpl> assetRepositoryImplProvider;

    public Provider<AssetRepository> assetRepositoryProvider;

    public Provider<CommonRepositoryImpl> commonRepositoryImplProvider;

    /**
     * CommonRepositoryImpl. It is read by many transaction and NFT view models, by
     * AboutUsFragment, and by the gallery and collection fragments.
     */
    public Provider<CommonRepository> commonRepositoryProvider;

    public Provider<TransRecordMapper> transRecordMapperProvider;

    /**
     * TransRecordMapper from id 38, typed as TransViewConverter and built from the context only.
     * TransRecordRepositoryImpl, the record view models and the two detail fragments read it.
     */
    public Provider<TransViewConverter> transViewConverterProvider;

    /**
     * Retrofit that uses TransRecord.converterFactory instead of a JSON converter, read only by id
     * 40.
     */
    public Provider<Retrofit> meltaNorTransRetrofitProvider;

    /**
     * TransRecordApi. TransRecordRepositoryImpl and the liquidity, swap, NFT and tab record view
     * models read it.
     */
    public Provider<TransRecordApi> transRecordApiProvider;

    public Provider<TransRecordRepositoryImpl> transRecordRepositoryImplProvider;

    /**
     * TransRecordRepositoryImpl typed as TransactionRepository. It is read by the deposit,
     * liquidity, swap, token asset, L1 transfer and NFT record view models.
     */
    public Provider<TransactionRepository> transactionRepositoryProvider;

    public Provider<GasEstimatorImpl> gasEstimatorImplProvider;

    /**
     * GasEstimatorImpl, which needs only Web3ServiceRepository. It is read by DepositNftViewModel,
     * DepositViewModel and TransferL1ViewModel.
     */
    public Provider<GasEstimator> gasEstimatorProvider;

    public Provider<Retrofit> pinataRetrofitProvider;

    /**
     * PinataApi, read only by NFTMintViewModel.
     */
    public Provider<PinataApi> pinataApiProvider;

    /**
     * Builds every raw ServiceProvider and its wrapper, but creates no service. Each provider
     * keeps only this component and an id until its get() is called, so calling get() from inside
     * this constructor, before the fields it reads are set, would hit a null field.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, ConstructorMarker constructorMarker) {
        // Stored first, although ids 1, 2, 5, 10, 11, 12, 13 and 38 read it only when their get()
        // runs.
        this.applicationContextModule = applicationContextModule;
        // Paired fields work as a set. The Impl field keeps the raw ServiceProvider, and the
        // interface field keeps the DoubleCheck.provider(...) result built from it. Every case in
        // ServiceProvider.get() and every inject() reads the interface field. The Impl fields are
        // never read after this constructor. A raw get() builds a new object on each call, so a
        // new consumer should read the interface field too.
        this.appStateRepositoryProvider = (Provider) DoubleCheck.provider(this.appStateRepositoryImplProvider = new ServiceProvider<>(this, 1));
        // LocaleManagerImpl depends on the app-state repository from the line above. Assignment
        // order here does not matter, because id 0 reads that field inside get().
        this.localeManagerProvider = (Provider) DoubleCheck.provider(this.localeManagerImplProvider = new ServiceProvider<>(this, 0));
        this.graphicHelperProvider = (Provider) DoubleCheck.provider(this.contextDensityScalerProvider = new ServiceProvider<>(this, 2));
        this.urlLauncherProvider = (Provider) DoubleCheck.provider(this.naviUrlHandlerProvider = new ServiceProvider<>(this, 3));
        // Raw providers are wrapped in a double-check unless they already are one
        Provider appDatabaseRaw = new ServiceProvider<>(this, 5);
        // The instanceof test only avoids wrapping a provider that is already memoized.
        // ServiceProvider is a final class unrelated to DoubleCheck, so every raw provider built
        // in this constructor takes the wrapping branch.
        this.appDatabaseProvider = !(appDatabaseRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(appDatabaseRaw) : appDatabaseRaw;
        // AccountRepositoryImpl reads the database field set just above, but again only when get()
        // runs.
        this.accountRepositoryProvider = (Provider) DoubleCheck.provider(this.accountRepositoryImplProvider = new ServiceProvider<>(this, 4));
        this.channelHelperProvider = (Provider) DoubleCheck.provider(this.channelHelperImplProvider = new ServiceProvider<>(this, 10));
        this.deviceInfoHelperProvider = (Provider) DoubleCheck.provider(this.deviceInfoHelperImplProvider = new ServiceProvider<>(this, 11));

        Provider okHttpInterceptorRaw = new ServiceProvider<>(this, 9);
        // Memoizing the interceptor also means its locale, channel and device helpers are fetched
        // once, when the client is first built.
        this.okHttpInterceptorProvider = !(okHttpInterceptorRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(okHttpInterceptorRaw) : okHttpInterceptorRaw;

        Provider okHttpClientRaw = new ServiceProvider<>(this, 8);
        // Memoized so all six Retrofit instances share one client. If each read produced a new
        // client, each Retrofit would get its own interceptor instance and connection pool.
        this.okHttpClientProvider = !(okHttpClientRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(okHttpClientRaw) : okHttpClientRaw;

        Provider commonRetrofitRaw = new ServiceProvider<>(this, 7);
        // Keeps one v3/1/ Retrofit. Id 6 reads it once, because id 6 is memoized as well.
        this.commonRetrofitProvider = !(commonRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(commonRetrofitRaw) : commonRetrofitRaw;

        Provider meltaNorCommonServiceRaw = new ServiceProvider<>(this, 6);
        // One UpgradeService proxy, shared by CommonRepositoryImpl, the home activity and
        // AboutUsFragment.
        this.meltaNorCommonServiceProvider = !(meltaNorCommonServiceRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(meltaNorCommonServiceRaw) : meltaNorCommonServiceRaw;

        // UpgradeHelperImpl reads graphicHelperProvider, which is set a few lines above.
        this.upgradeHelperProvider = (Provider) DoubleCheck.provider(this.upgradeHelperImplProvider = new ServiceProvider<>(this, 12));
        // The AuthPopupHelperImpl raw provider is stored on the left, and its memoized wrapper is
        // stored as ApproveHelper.
        this.approveHelperProvider = (Provider) DoubleCheck.provider(this.authPopupHelperImplProvider = new ServiceProvider<>(this, 13));

        // WalletCreatorImpl is built over the memoized account repository, so it shares the
        // database with every other repository.
        this.accountGeneratorProvider = (Provider) DoubleCheck.provider(this.walletCreatorImplProvider = new ServiceProvider<>(this, 14));

        // Web3TransactionService has no dependencies. The wrapper gives every consumer one shared
        // instance.
        this.web3ServiceRepositoryProvider = (Provider) DoubleCheck.provider(this.web3TransactionServiceProvider = new ServiceProvider<>(this, 16));

        Provider meltaNorRetrofitRaw = new ServiceProvider<>(this, 18);
        // The root-host Retrofit. Its first creation builds the shared OkHttp client if no other
        // Retrofit has built it yet.
        this.meltaNorRetrofitProvider = !(meltaNorRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(meltaNorRetrofitRaw) : meltaNorRetrofitRaw;

        Provider walletServiceRaw = new ServiceProvider<>(this, 17);
        // WalletService must be wrapped because ids 21, 25, 26, 35 and 37, many view models and
        // many fragments all read it.
        this.walletServiceProvider = !(walletServiceRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(walletServiceRaw) : walletServiceRaw;

        // MeltaNorTxWalletImpl (id 15) is exposed as TxComponentExecutor. It needs the account
        // repository, Web3ServiceRepository and WalletService, so building it also builds the
        // database and the root-host Retrofit.
        this.txComponentExecutorProvider = (Provider) DoubleCheck.provider(this.meltaNorTxWalletImplProvider = new ServiceProvider<>(this, 15));

        Provider ipfsRetrofitRaw = new ServiceProvider<>(this, 20);
        // The IPFS Retrofit, built on the shared client without a converter factory.
        this.ipfsRetrofitProvider = !(ipfsRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(ipfsRetrofitRaw) : ipfsRetrofitRaw;

        Provider ipfsServiceRaw = new ServiceProvider<>(this, 19);
        // Memoized IpfsService proxy created from the IPFS Retrofit by id 19.
        this.ipfsServiceProvider = !(ipfsServiceRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(ipfsServiceRaw) : ipfsServiceRaw;

        // NftMediaParser is exposed only through the TokenUriParser wrapper.
        this.tokenUriParserProvider = (Provider) DoubleCheck.provider(this.nftMediaParserProvider = new ServiceProvider<>(this, 23));

        // NftMediaRepositoryImpl needs the database, Web3ServiceRepository and TokenUriParser.
        this.nftMediaRepositoryProvider = (Provider) DoubleCheck.provider(this.nftMediaRepositoryImplProvider = new ServiceProvider<>(this, 22));

        // Static token data, built at id 25 from a local and a remote source over the database and
        // WalletService.
        this.tokenRepository2Provider = (Provider) DoubleCheck.provider(this.tokenStaticRepositoryImplProvider = new ServiceProvider<>(this, 25));

        // Price data from TokenDynamicRepositoryImpl, which needs only WalletService.
        this.priceRepositoryProvider = (Provider) DoubleCheck.provider(this.tokenDynamicRepositoryImplProvider = new ServiceProvider<>(this, 26));
        // Id 24 joins the static repository (id 25) and the price repository (id 26) into one
        // TokenRepository.
        this.tokenRepositoryProvider = (Provider) DoubleCheck.provider(this.tokenRepositoryImplProvider = new ServiceProvider<>(this, 24));

        // NftRepositoryImpl has five dependencies. Its first get() can build the database, the
        // root-host chain, the media repository and the token repository.
        this.nftRepositoryProvider = (Provider) DoubleCheck.provider(this.nftRepositoryImplProvider = new ServiceProvider<>(this, 21));

        Provider tabStoreRaw = new ServiceProvider<>(this, 28);
        // One TabStoreImpl per component. TabSelector depends on this being memoized, so that
        // every selector comes from the same store.
        this.tabStoreProvider = !(tabStoreRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(tabStoreRaw) : tabStoreRaw;

        Provider tabSelectorRaw = new ServiceProvider<>(this, 27);
        // The selector wrapper calls selector() once. Later reads return the first result, even if
        // the store would hand out a new selector on each call.
        this.tabSelectorProvider = !(tabSelectorRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(tabSelectorRaw) : tabSelectorRaw;

        Provider meltaNorApiRetrofitRaw = new ServiceProvider<>(this, 30);
        // API-host Retrofit on the shared client, used for image uploads.
        this.meltaNorApiRetrofitProvider = !(meltaNorApiRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(meltaNorApiRetrofitRaw) : meltaNorApiRetrofitRaw;

        Provider imageUploadApiRaw = new ServiceProvider<>(this, 29);
        // ImageUploadApi proxy, created once from the API-host Retrofit.
        this.imageUploadApiProvider = !(imageUploadApiRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(imageUploadApiRaw) : imageUploadApiRaw;

        Provider uuidRepositoryRaw = new ServiceProvider<>(this, 32);
        // One UuidRepositoryImpl per component, shared by the view models and fragments that read
        // it.
        this.uuidRepositoryProvider = !(uuidRepositoryRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(uuidRepositoryRaw) : uuidRepositoryRaw;

        Provider uuidActionsRaw = new ServiceProvider<>(this, 31);
        // UuidActions comes from actions() of the memoized repository, so it stays tied to that
        // one repository.
        this.uuidActionsProvider = !(uuidActionsRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(uuidActionsRaw) : uuidActionsRaw;

        Provider eventRegisterRaw = new ServiceProvider<>(this, 34);
        // One TxRepositoryImpl per component, serving as the event register.
        this.eventRegisterProvider = !(eventRegisterRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(eventRegisterRaw) : eventRegisterRaw;

        Provider eventEmitterRaw = new ServiceProvider<>(this, 33);
        // The emitter comes from actions() of the memoized register. An event sent through it
        // reaches the same object that listeners register with.
        this.eventEmitterProvider = !(eventEmitterRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(eventEmitterRaw) : eventEmitterRaw;

        // DefaultTokenProviderFactory has no dependencies. It is stored as the BalanceInfo
        // wrapper.
        this.balanceInfoProvider = (Provider) DoubleCheck.provider(this.defaultTokenProviderFactoryProvider = new ServiceProvider<>(this, 36));
        // AssetRepositoryImpl reads the BalanceInfo wrapper from the line above.
        this.assetRepositoryProvider = (Provider) DoubleCheck.provider(this.assetRepositoryImplProvider = new ServiceProvider<>(this, 35));

        // CommonRepositoryImpl needs the database, WalletService, UpgradeService and the account
        // repository.
        this.commonRepositoryProvider = (Provider) DoubleCheck.provider(this.commonRepositoryImplProvider = new ServiceProvider<>(this, 37));
        // TransRecordMapper is built only from the context and is exposed as TransViewConverter.
        this.transViewConverterProvider = (Provider) DoubleCheck.provider(this.transRecordMapperProvider = new ServiceProvider<>(this, 38));

        Provider meltaNorTransRetrofitRaw = new ServiceProvider<>(this, 41);
        // Retrofit for transaction records, built on the shared client.
        this.meltaNorTransRetrofitProvider = !(meltaNorTransRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(meltaNorTransRetrofitRaw) : meltaNorTransRetrofitRaw;

        Provider transRecordApiRaw = new ServiceProvider<>(this, 40);
        // TransRecordApi proxy, created once from the trans Retrofit by id 40.
        this.transRecordApiProvider = !(transRecordApiRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(transRecordApiRaw) : transRecordApiRaw;

        // TransRecordRepositoryImpl combines the account repository, TransRecordApi, the
        // converter, the token repository and the database.
        this.transactionRepositoryProvider = (Provider) DoubleCheck.provider(this.transRecordRepositoryImplProvider = new ServiceProvider<>(this, 39));

        // GasEstimatorImpl is built over the shared Web3ServiceRepository.
        this.gasEstimatorProvider = (Provider) DoubleCheck.provider(this.gasEstimatorImplProvider = new ServiceProvider<>(this, 42));

        // The Pinata Retrofit (id 44) is built on the same shared OkHttp client. Requests to the
        // Pinata API therefore also pass through MeltaNorCommonInterceptor and use the same 30000 ms
        // settings as the internal hosts.
        Provider pinataRetrofitRaw = new ServiceProvider<>(this, 44);
        // Memoized so PinataApi is created from one Retrofit instance.
        this.pinataRetrofitProvider = !(pinataRetrofitRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(pinataRetrofitRaw) : pinataRetrofitRaw;

        Provider pinataApiRaw = new ServiceProvider<>(this, 43);
        // Memoized PinataApi proxy. NFTMintViewModel is its only reader.
        this.pinataApiProvider = !(pinataApiRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(pinataApiRaw) : pinataApiRaw;
    }

    /**
     * Fills the application's localeManager field. The first call builds LocaleManagerImpl and,
     * through it, the app-state repository.
     */
    @Override
    public void inject(ZksApplication zksApplication) {
        // The application gets the same LocaleManager instance that the interceptor and
        // getLocaleHelper() hand out.
        zksApplication.localeManager = this.localeManagerProvider.get();
    }

    /**
     * Sets no field on MeltaNorApplicationGlobal.
     */
    @Override
    public void injectMeltaNorApplicationGlobal(MeltaNorApplicationGlobal application) {
    }

    /**
     * Returns the memoized LocaleManagerImpl. Repeated calls return the same object.
     */
    @Override
    public LocaleManager getLocaleHelper() {
        return this.localeManagerProvider.get();
    }

    /**
     * Each call returns a new builder, and each of its build() calls yields a separate
     * ActivityRetainedComponent. All of them share this component's singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // selfComponent is this component, so the builder and everything it creates reach the same
        // singleton providers.
        return new ActivityRetainedComponentBuilder(selfComponent, null);
    }

    /**
     * Switch-based factory in which the id picks what get() builds. Dependencies are read through
     * appComponent's memoized fields, so building one service can build a chain of others. get()
     * itself caches nothing: two get() calls on the same ServiceProvider build two objects. Single
     * instances exist only because the constructor wraps each ServiceProvider in a DoubleCheck.
     */
    public static final class ServiceProvider<T> implements Provider<T> {
        /**
         * Back-reference used by get() to reach the other providers and the context module.
         */
        public final AppComponent appComponent;
        /**
         * Selects the case in get(). It is fixed at construction, and the values in use run from 0
         * to 44.
         */
        public final int id;

        @Override
        public T get() {
            // Ids group by layer. Ids 0 to 3 and 10 to 13 are helpers, 4 to 5 are account and
            // database, 6 to 9 and 17 to 20 are networking, 21 to 26 are NFT and token
            // repositories, 27 to 34 are tab, uuid and event stores, 35 to 42 are asset, common,
            // record and gas code, and 43 to 44 are Pinata.
            switch (this.id) {

                // LocaleManagerImpl over the memoized app-state repository. It is reached first
                // through the interceptor at id 9, or through ZksApplication injection.
                case 0: {
                    return (T) new LocaleManagerImpl(appComponent.appStateRepositoryProvider.get());
                }

                // AppStateRepositoryImpl takes only the context value, so it has no further chain
                // of dependencies.
                case 1: {
                    return (T) new AppStateRepositoryImpl(k.q3(this.appComponent.applicationContextModule));
                }

                // The density scaler needs only the context value.
                case 2: {
                    return (T) new ContextDensityScaler(k.q3(this.appComponent.applicationContextModule));
                }

                // No dependencies, so this case builds no other service.
                case 3: {
                    return (T) new NaviUrlHandler();
                }

                // The account repository's first creation also creates the database, through
                // appDatabaseProvider.
                case 4: {
                    return (T) new AccountRepositoryImpl(appComponent.appDatabaseProvider.get());
                }

                case 5: {
                    Context context = k.q3(this.appComponent.applicationContextModule);
                    l.e(context, "context");
                    // The database is built from the application context under the name db_meltanor.
                    // Repositories at ids 4, 21, 22, 25, 35, 37 and 39 all read it through
                    // appDatabaseProvider.
                    AppDatabase database = q.v.a.y(context, AppDatabase.class, "db_meltanor").build();
                    l.d(database, "databaseBuilder(context,\u20261_2)\n            .build()");
                    return (T) database;
                }

                // The arguments alongside the retrofit instance are name and message strings
                // passed to r.a.a.a.a.q.
                case 6: {
                    // UpgradeService is created from the v3/1/ Retrofit (id 7). It is read by
                    // CommonRepositoryImpl (id 37) and injected into MeltaNorHomeActivity and
                    // AboutUsFragment.
                    return (T) r.a.a.a.a.q(
                            this.appComponent.commonRetrofitProvider.get(),
                            "retrofit",
                            UpgradeService.class,
                            "retrofit.create(UpgradeService::class.java)");
                }

                // The v3/1/ Retrofit. It pairs the shared client with a JSON converter configured
                // by JsonConfigLenient.
                case 7: {
                    // Reading the shared client here forces the interceptor, and with it the
                    // locale, channel and device helpers, into existence on the first network
                    // setup.
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    // Content type given to the converter factory for request bodies it writes.
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = r.a.a.a.a.j0(ApiUrl.inUse("https://mobile.dexwallet.example/v3/1/"));
                    // The JSON configs differ by host. Id 7 uses Lenient, id 18 Relaxed, id 30
                    // Strict and id 44 Default, so the same payload can parse under one service
                    // and fail under another.
                    Converter.Factory aVar2 = KotlinSerializationConverterFactory.create((Json) d.a.a.a.w0.m.n1.c.m(null, JsonConfigLenient.INSTANCE, 1), mediaType);
                    return (T) r.a.a.a.a.k0(builder.converterFactories(), aVar2, builder, okHttpClient, "Builder()\n            .b\u2026ent(okHttpClient).build()");
                }

                // Builds the one OkHttp client that all six Retrofit instances receive.
                case 8: {
                    // The interceptor provider is memoized, so the client always wraps the same
                    // MeltaNorCommonInterceptor.
                    Interceptor cInterceptor = this.appComponent.okHttpInterceptorProvider.get();
                    l.e(cInterceptor, "interceptor");
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    l.e(cInterceptor, "interceptor");
                    // Registered through interceptors(), OkHttp's application-interceptor list. It
                    // runs once per call on every Retrofit built from this client, before OkHttp's
                    // own redirect and retry handling.
                    builder.interceptors().add(cInterceptor);
                    TimeUnit millis = TimeUnit.MILLISECONDS;
                    // 30000 ms is 30 s. Connect, read and write each have their own 30 s limit,
                    // and OkHttp applies the read and write limits to each socket operation, so a
                    // slowly streamed body can take longer than 30 s in total without failing.
                    builder.connectTimeout(30000L, millis);
                    builder.readTimeout(30000L, millis);
                    builder.writeTimeout(30000L, millis);
                    return (T) builder.build();
                }

                // Builds the interceptor from three memoized helpers. If id 0, 1, 10 or 11 has not
                // been built yet, this case builds it.
                case 9: {
                    LocaleManager localeManager = appComponent.localeManagerProvider.get();
                    ChannelHelper channelHelper = appComponent.channelHelperProvider.get();
                    DeviceInfoHelper deviceInfoHelper = appComponent.deviceInfoHelperProvider.get();
                    l.e(localeManager, "localeManager");
                    l.e(channelHelper, "channelHelper");
                    l.e(deviceInfoHelper, "deviceInfoHelper");
                    return (T) new MeltaNorCommonInterceptor(localeManager, channelHelper, deviceInfoHelper);
                }

                // Channel helper, built from the context value and the shared app-state
                // repository.
                case 10: {
                    return (T) new ChannelHelperImpl(
                            k.q3(this.appComponent.applicationContextModule),
                            appComponent.appStateRepositoryProvider.get());
                }

                // Device info helper, built from the context value and the same app-state
                // repository as the channel helper.
                case 11: {
                    return (T) new DeviceInfoHelperImpl(
                            k.q3(this.appComponent.applicationContextModule),
                            appComponent.appStateRepositoryProvider.get());
                }

                // Upgrade helper, built from the context value and the shared GraphicHelper (id
                // 2).
                case 12: {
                    return (T) new UpgradeHelperImpl(k.q3(this.appComponent.applicationContextModule), appComponent.graphicHelperProvider.get());
                }

                // Popup helper, built from the context value and the shared account repository, so
                // its first creation opens the database.
                case 13: {
                    return (T) new AuthPopupHelperImpl(k.q3(this.appComponent.applicationContextModule), appComponent.accountRepositoryProvider.get());
                }

                // The account generator writes through the same account repository that the import
                // and backup fragments receive.
                case 14: {
                    return (T) new WalletCreatorImpl(appComponent.accountRepositoryProvider.get());
                }

                case 15: {
                    // Arguments are the account repository, Web3ServiceRepository and
                    // WalletService, all read through wrapped fields.
                    return (T) new MeltaNorTxWalletImpl(appComponent.accountRepositoryProvider.get(), appComponent.web3ServiceRepositoryProvider.get(), appComponent.walletServiceProvider.get());
                }

                // Built with no arguments, so it opens no database and no network client here.
                case 16: {
                    return (T) new Web3TransactionService();
                }

                // WalletService is created from the root-host Retrofit (id 18). Fragments store it
                // under the names service or nftService.
                case 17: {
                    return (T) r.a.a.a.a.q(this.appComponent.meltaNorRetrofitProvider.get(), "retrofit", WalletService.class, "retrofit.create(WalletService::class.java)");
                }

                case 18: {
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    MediaType mediaType = MediaType.get("application/json");
                    // The root of the same host, with JsonConfigRelaxed. WalletService, built from
                    // this at id 17, is the service most repositories and view models read.
                    Retrofit.Builder builder = r.a.a.a.a.j0(ApiUrl.inUse("https://mobile.dexwallet.example/"));
                    Converter.Factory aVar2 = KotlinSerializationConverterFactory.create((Json) d.a.a.a.w0.m.n1.c.m(null, JsonConfigRelaxed.INSTANCE, 1), mediaType);
                    return (T) r.a.a.a.a.k0(builder.converterFactories(), aVar2, builder, okHttpClient, "Builder()\n            .b\u2026ent(okHttpClient).build()");
                }

                // Creates IpfsService from the IPFS Retrofit.
                case 19: {
                    return (T) r.a.a.a.a.q(this.appComponent.ipfsRetrofitProvider.get(), "retrofit", IpfsService.class, "retrofit.create(IpfsService::class.java)");
                }

                // The IPFS Retrofit sets only the base URL and the client and adds no converter
                // factory. IpfsService bodies therefore go through Retrofit's built-in converters,
                // which handle raw types such as ResponseBody.
                case 20: {
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(ApiUrl.inUse("https://ipfs.dexwallet.example/"));
                    builder.client(okHttpClient);
                    Retrofit build = builder.build();
                    l.d(build, "Builder().baseUrl(BuildC\u2026ent(okHttpClient).build()");
                    return (T) build;
                }

                // NftRepositoryImpl's first creation reaches the database, the root-host Retrofit,
                // the media repository (id 22), Web3 (id 16) and the token repository (id 24).
                case 21: {
                    return (T) new NftRepositoryImpl(appComponent.appDatabaseProvider.get(), appComponent.walletServiceProvider.get(), appComponent.nftMediaRepositoryProvider.get(), appComponent.web3ServiceRepositoryProvider.get(), appComponent.tokenRepositoryProvider.get());
                }

                // The media repository needs the database, Web3 and the TokenUriParser from id 23.
                case 22: {
                    return (T) new NftMediaRepositoryImpl(appComponent.appDatabaseProvider.get(), appComponent.web3ServiceRepositoryProvider.get(), appComponent.tokenUriParserProvider.get());
                }

                // No dependencies. It serves only as TokenUriParser.
                case 23: {
                    return (T) new NftMediaParser();
                }

                // The token repository is built from the static (id 25) and price (id 26)
                // repositories, each read through its wrapper.
                case 24: {
                    return (T) new TokenRepositoryImpl(appComponent.tokenRepository2Provider.get(), appComponent.priceRepositoryProvider.get());
                }

                // The database is passed twice, once inside TokenStaticLocalRepository and once
                // directly. Both reads go through the same wrapper, so they are one object.
                case 25: {
                    return (T) new TokenStaticRepositoryImpl(new TokenStaticLocalRepository(appComponent.appDatabaseProvider.get()), new TokenStaticRemoteRepository(appComponent.walletServiceProvider.get()), appComponent.appDatabaseProvider.get());
                }

                // The price repository reads only WalletService, so building it does not open the
                // database.
                case 26: {
                    return (T) new TokenDynamicRepositoryImpl(appComponent.walletServiceProvider.get());
                }

                // The selector comes from the memoized TabStore. If selector() returns null,
                // requireNonNull throws NullPointerException with the given message instead of
                // handing null to fragments.
                case 27: {
                    TabStore tabStore = appComponent.tabStoreProvider.get();
                    l.e(tabStore, "register");
                    TabSelector tabSelector = tabStore.selector();
                    Objects.requireNonNull(tabSelector, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) tabSelector;
                }

                // A fresh store. Sharing depends on the wrapper around id 28.
                case 28: {
                    return (T) new TabStoreImpl();
                }

                // Creates ImageUploadApi from the API-host Retrofit.
                case 29: {
                    return (T) r.a.a.a.a.q(this.appComponent.meltaNorApiRetrofitProvider.get(), "retrofit", ImageUploadApi.class, "retrofit.create(ImageUploadApi::class.java)");
                }

                // Builds the API-host Retrofit on the shared client with JsonConfigStrict.
                case 30: {
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    MediaType mediaType = MediaType.get("application/json");
                    // The API host with JsonConfigStrict. ImageUploadApi, built from it at id
                    // 29, is exposed as imageUploadApiProvider.
                    Retrofit.Builder builder = r.a.a.a.a.j0(ApiUrl.inUse("https://api.dexwallet.example"));
                    Converter.Factory aVar2 = KotlinSerializationConverterFactory.create((Json) d.a.a.a.w0.m.n1.c.m(null, JsonConfigStrict.INSTANCE, 1), mediaType);
                    return (T) r.a.a.a.a.k0(builder.converterFactories(), aVar2, builder, okHttpClient, "Builder()\n            .b\u2026ent(okHttpClient).build()");
                }

                // Same pattern as id 27: the actions come from the memoized UuidRepository, and a
                // null from actions() throws NullPointerException with the message.
                case 31: {
                    UuidRepository uuidRepository = appComponent.uuidRepositoryProvider.get();
                    l.e(uuidRepository, "register");
                    UuidActions uuidActions = uuidRepository.actions();
                    Objects.requireNonNull(uuidActions, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) uuidActions;
                }

                // A fresh UuidRepositoryImpl. Sharing depends on the wrapper around id 32.
                case 32: {
                    return (T) new UuidRepositoryImpl();
                }

                // The emitter comes from actions() of the TxRepositoryImpl register. A null result
                // throws NullPointerException, so consumers never receive a null emitter.
                case 33: {
                    EventRegister eventRegister = appComponent.eventRegisterProvider.get();
                    l.e(eventRegister, "register");
                    EventEmitter eventEmitter = eventRegister.actions();
                    Objects.requireNonNull(eventEmitter, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) eventEmitter;
                }

                // The event register object. Its wrapper makes one per component, which keeps
                // emitter and register paired.
                case 34: {
                    return (T) new TxRepositoryImpl();
                }

                case 35: {
                    // Besides the database, Web3ServiceRepository, token repository and
                    // WalletService, this needs BalanceInfo. That is DefaultTokenProviderFactory,
                    // built at id 36.
                    return (T) new AssetRepositoryImpl(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.web3ServiceRepositoryProvider.get(),
                            appComponent.tokenRepositoryProvider.get(),
                            appComponent.walletServiceProvider.get(),
                            appComponent.balanceInfoProvider.get());
                }

                // No dependencies.
                case 36: {
                    return (T) new DefaultTokenProviderFactory();
                }

                case 37: {
                    // This is the only case that reads both WalletService (root host) and
                    // UpgradeService (v3/1/ path).
                    return (T) new CommonRepositoryImpl(
                            appComponent.appDatabaseProvider.get(),
                            appComponent.walletServiceProvider.get(),
                            appComponent.meltaNorCommonServiceProvider.get(),
                            appComponent.accountRepositoryProvider.get());
                }

                // Built from the context value only, so the converter does no network or database
                // work at creation.
                case 38: {
                    return (T) new TransRecordMapper(k.q3(this.appComponent.applicationContextModule));
                }

                // Its first creation builds the trans Retrofit and TransRecordApi (ids 40 and 41),
                // the converter (id 38), the token repository and the database, unless they
                // already exist.
                case 39: {
                    return (T) new TransRecordRepositoryImpl(
                            appComponent.accountRepositoryProvider.get(),
                            appComponent.transRecordApiProvider.get(),
                            appComponent.transViewConverterProvider.get(),
                            appComponent.tokenRepositoryProvider.get(),
                            appComponent.appDatabaseProvider.get());
                }

                // Creates TransRecordApi from the trans Retrofit at id 41.
                case 40: {
                    return (T) r.a.a.a.a.q(this.appComponent.meltaNorTransRetrofitProvider.get(), "retrofit", TransRecordApi.class, "retrofit.create(TransRecordApi::class.java)");
                }

                // Builds a Retrofit for the root host that parses with TransRecord's own converter
                // factory, not a kotlinx JSON factory.
                case 41: {
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"));

                    // Touches TransRecord.Companion and throws NullPointerException if it is null,
                    // before converterFactory is read.
                    Objects.requireNonNull(TransRecord.Companion);

                    // This is the only converter factory on this Retrofit, so TransRecordApi
                    // results must be types that factory handles.
                    builder.addConverterFactory(TransRecord.converterFactory);
                    builder.client(okHttpClient);
                    Retrofit build = builder.build();
                    l.d(build, "Builder()\n            .b\u2026ent(okHttpClient).build()");
                    return (T) build;
                }

                // The gas estimator is built over Web3ServiceRepository alone, so it needs no
                // database or network client at creation.
                case 42: {
                    return (T) new GasEstimatorImpl(
                            appComponent.web3ServiceRepositoryProvider.get());
                }

                // Creates PinataApi from the Pinata Retrofit at id 44.
                case 43: {
                    return (T) r.a.a.a.a.q(this.appComponent.pinataRetrofitProvider.get(), "retrofit", PinataApi.class, "retrofit.create(PinataApi::class.java)");
                }

                case 44: {
                    OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
                    l.e(okHttpClient, "okHttpClient");
                    MediaType mediaType = MediaType.get("application/json");
                    Retrofit.Builder builder = r.a.a.a.a.j0(ApiUrl.inUse("https://api.pinata.cloud/"));
                    // Pinata responses are parsed with JsonConfigDefault, unlike the three
                    // internal JSON Retrofit instances.
                    Converter.Factory aVar2 = KotlinSerializationConverterFactory.create((Json) d.a.a.a.w0.m.n1.c.m(null, JsonConfigDefault.INSTANCE, 1), mediaType);
                    return (T) r.a.a.a.a.k0(builder.converterFactories(), aVar2, builder, okHttpClient, "Builder()\n            .b\u2026ent(okHttpClient).build()");
                }

                // Any id without a case throws AssertionError carrying the id. Adding a service
                // means adding a case here and a constructor line that uses the same id.
                default:
                    throw new AssertionError(this.id);
            }
        }

        /**
         * Stores only the component and the id. No service is built until get().
         */
        public ServiceProvider(final AppComponent appComponent, final int n) {
            this.appComponent = appComponent;
            this.id = n;
        }
    }

    /**
     * The scope between application and activity. It holds one lifecycle object and creates
     * ActivityComponentBuilder instances that carry both this component and AppComponent.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponents {
        /**
         * Handed to activity builders as their retained component.
         */
        public final ActivityRetainedComponent selfComponent = this;
        /**
         * The shared application component. Activities and fragments read singletons through it.
         */
        public final AppComponent appComponent;

        /**
         * Raw Provider wrapped in a DoubleCheck in the constructor, so
         * getActivityRetainedLifecycle() returns one object for this component's life.
         */
        public Provider holderProvider;

        public ActivityRetainedComponent(AppComponent appComponent, ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
            // The holder provider receives the component references, but its get() uses neither of
            // them.
            Provider holderRaw = new ActivityRetainedHolderProvider<>(appComponent, this, 0);
            // Same wrapping rule as in AppComponent. The holder is always a fresh provider, so it
            // is always wrapped.
            this.holderProvider = !(holderRaw instanceof DoubleCheck) ? (Provider) DoubleCheck.provider(holderRaw) : holderRaw;
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because holderProvider is a raw Provider. Thanks to the wrapper,
            // every call returns the first lifecycle object made.
            return (dagger.hilt.android.ActivityRetainedLifecycle) this.holderProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call yields a new builder whose activity components share this retained
            // component and AppComponent.
            return new ActivityComponentBuilder(appComponent, selfComponent, null);
        }

        /**
         * Its get() makes a new lifecycle on every call. The enclosing DoubleCheck is what limits
         * it to one per retained component.
         */
        public static final class ActivityRetainedHolderProvider<T> implements Provider<T> {
            @Override
            public T get() {
                // Delegates creation to the lifecycle factory's newInstance().
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }

            public ActivityRetainedHolderProvider(final AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent, final int n) {
            }
        }
    }

    /**
     * Created once per SavedStateHandle through ViewModelComponentBuilder. It holds one provider
     * per Hilt view model and exposes them to Hilt keyed by class name.
     */
    public static final class ViewModelComponent extends ViewModelComponents {
        public final ViewModelComponent selfComponent = this;
        /**
         * View model cases reach every singleton through this reference.
         */
        public final AppComponent appComponent;
        /**
         * Kept by the component but not read by any view model case.
         */
        public final ActivityRetainedComponent activityRetainedComponent;

        /**
         * These providers are not wrapped in DoubleCheck, so each get() constructs a new view
         * model. Retaining that instance across configuration changes is up to the ViewModelStore
         * that asks for it.
         */
        public Provider<AccountManagementViewModel> accountManagementViewModelProvider;
        public Provider<AddLiquidityViewModel1> addLiquidityViewModelProvider;
        public Provider<AddTokenViewModel> addTokenViewModelProvider;
        public Provider<AssetL1ViewModel> assetL1ViewModelProvider;
        public Provider<AssetL2ERC20ViewModel> assetL2ERC20ViewModelProvider;
        public Provider<AssetL2NFTViewModel> assetL2NFTViewModelProvider;
        public Provider<DepositNftViewModel> depositNftViewModelProvider;
        public Provider<DepositViewModel> depositViewModelProvider;
        public Provider<DiscoveryViewModel> discoveryViewModelProvider;
        public Provider<FastWithdrawViewModel> fastWithdrawViewModelProvider;
        public Provider<FavoriteQuotesViewModel> favoriteQuotesViewModelProvider;
        public Provider<LiquidityRecordListViewModel> liquidityRecordListViewModelProvider;
        public Provider<LiquidityViewModel1> liquidityViewModelProvider;
        public Provider<MarketQuotesViewModel> marketQuotesViewModelProvider;
        public Provider<MyCollectionsViewModel> myCollectionsViewModelProvider;
        public Provider<NFTAllCollectionsViewModel> nftAllCollectionsViewModelProvider;
        public Provider<NFTCollectListViewModel> nftCollectListViewModelProvider;
        public Provider<NFTDetailViewModel2> nftDetailViewModelProvider;
        public Provider<NFTGalleryMarketViewModel> nftGalleryMarketViewModelProvider;
        // Waits for NFTMarketViewModel (not in the build yet):
        // public Provider<NFTMarketViewModel> nftMarketViewModelProvider;
        public Provider<NFTMintViewModel> nftMintViewModelProvider;
        public Provider<NFTProfileViewModel> nftProfileViewModelProvider;
        public Provider<NFTRecommendViewModel> nftRecommendViewModelProvider;
        public Provider<NFTTabRecordsViewModel> nftTabRecordsViewModelProvider;
        public Provider<NftRecordListViewModel> nftRecordListViewModelProvider;
        public Provider<RemoveLiquidityViewModel> removeLiquidityViewModelProvider;
        public Provider<SwapRecordListViewModel> swapRecordListViewModelProvider;
        public Provider<SwapViewModel1> swapViewModelProvider;
        public Provider<TokenL1AssetViewModel> tokenL1AssetViewModelProvider;
        public Provider<TokenL2AssetViewModel> tokenL2AssetViewModelProvider;
        public Provider<TransferL1ViewModel> transferL1ViewModelProvider;
        public Provider<TransferL2ViewModel> transferL2ViewModelProvider;
        public Provider<TransferNftL2ViewModel> transferNftL2ViewModelProvider;
        public Provider<WithdrawNftViewModel> withdrawNftViewModelProvider;
        public Provider<WithdrawViewModel> withdrawViewModelProvider;

        /**
         * Creates one provider per index. Each index must match a case in ViewModelProvider.get(),
         * and each view model's name must appear both in getHiltViewModelMap() and in
         * ActivityComponent's name list. None of the view model constructors here receive the
         * SavedStateHandle.
         */
        public ViewModelComponent(final AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent, SavedStateHandle handle, final ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // Index 0 builds AccountManagementViewModel. The indexes follow the alphabetical order
            // of the class names, as do the map keys and the name list.
            this.accountManagementViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.addLiquidityViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 1);
            this.addTokenViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 2);
            this.assetL1ViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 3);
            this.assetL2ERC20ViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 4);
            this.assetL2NFTViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 5);
            this.depositNftViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 6);
            this.depositViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 7);
            this.discoveryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 8);
            this.fastWithdrawViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 9);
            this.favoriteQuotesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 10);
            this.liquidityRecordListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 11);
            this.liquidityViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 12);
            this.marketQuotesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 13);
            this.myCollectionsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 14);
            this.nftAllCollectionsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 15);
            this.nftCollectListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 16);
            this.nftDetailViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 17);
            this.nftGalleryMarketViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 18);
            // this.nftMarketViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 19);
            this.nftMintViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 20);
            this.nftProfileViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 21);
            this.nftRecommendViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 22);
            this.nftTabRecordsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 23);
            this.nftRecordListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 24);
            this.removeLiquidityViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 25);
            this.swapRecordListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 26);
            this.swapViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 27);
            this.tokenL1AssetViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 28);
            this.tokenL2AssetViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 29);
            this.transferL1ViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 30);
            this.transferL2ViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 31);
            this.transferNftL2ViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 32);
            this.withdrawNftViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 33);
            this.withdrawViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 34);
        }

        /**
         * Hilt's factory looks up the requested view model by its fully qualified class name. A
         * key that differs from the class name leaves that view model without a provider.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // A capacity of 35 rounds up to a 64-slot table with a resize threshold of 48, so the
            // 34 entries fit without a rehash.
            Map vmMap = new HashMap<>(35);
            Provider<AccountManagementViewModel> accountManagementViewModelProvider = this.accountManagementViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.settings.AccountManagementViewModel", accountManagementViewModelProvider);
            Provider<AddLiquidityViewModel1> addLiquidityViewModelProvider = this.addLiquidityViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1", addLiquidityViewModelProvider);
            Provider<AddTokenViewModel> addTokenViewModelProvider = this.addTokenViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.settings.AddTokenViewModel", addTokenViewModelProvider);
            Provider<AssetL1ViewModel> assetL1ViewModelProvider = this.assetL1ViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel", assetL1ViewModelProvider);
            Provider<AssetL2ERC20ViewModel> assetL2ERC20ViewModelProvider = this.assetL2ERC20ViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel", assetL2ERC20ViewModelProvider);
            Provider<AssetL2NFTViewModel> assetL2NFTViewModelProvider = this.assetL2NFTViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel", assetL2NFTViewModelProvider);
            Provider<DepositNftViewModel> depositNftViewModelProvider = this.depositNftViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel", depositNftViewModelProvider);
            Provider<DepositViewModel> depositViewModelProvider = this.depositViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel", depositViewModelProvider);
            Provider<DiscoveryViewModel> discoveryViewModelProvider = this.discoveryViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.home.discovery.DiscoveryViewModel", discoveryViewModelProvider);
            Provider<FastWithdrawViewModel> fastWithdrawViewModelProvider = this.fastWithdrawViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel", fastWithdrawViewModelProvider);
            Provider<FavoriteQuotesViewModel> favoriteQuotesViewModelProvider = this.favoriteQuotesViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel", favoriteQuotesViewModelProvider);
            Provider<LiquidityRecordListViewModel> liquidityRecordListViewModelProvider = this.liquidityRecordListViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.records.LiquidityRecordListViewModel", liquidityRecordListViewModelProvider);
            Provider<LiquidityViewModel1> liquidityViewModelProvider = this.liquidityViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1", liquidityViewModelProvider);
            Provider<MarketQuotesViewModel> marketQuotesViewModelProvider = this.marketQuotesViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel", marketQuotesViewModelProvider);
            Provider<MyCollectionsViewModel> myCollectionsViewModelProvider = this.myCollectionsViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.MyCollectionsViewModel", myCollectionsViewModelProvider);
            Provider<NFTAllCollectionsViewModel> nftAllCollectionsViewModelProvider = this.nftAllCollectionsViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel", nftAllCollectionsViewModelProvider);
            Provider<NFTCollectListViewModel> nftCollectListViewModelProvider = this.nftCollectListViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTCollectListViewModel", nftCollectListViewModelProvider);
            Provider<NFTDetailViewModel2> nftDetailViewModelProvider = this.nftDetailViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTDetailViewModel2", nftDetailViewModelProvider);
            Provider<NFTGalleryMarketViewModel> nftGalleryMarketViewModelProvider = this.nftGalleryMarketViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel", nftGalleryMarketViewModelProvider);
            // Waits for NFTMarketViewModel (not in the build yet):
            // Provider<NFTMarketViewModel> nftMarketViewModelProvider = this.nftMarketViewModelProvider;
            // vmMap.put("org.meltanor.walletv3.pages.nft.NFTMarketViewModel", nftMarketViewModelProvider);
            Provider<NFTMintViewModel> nftMintViewModelProvider = this.nftMintViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTMintViewModel", nftMintViewModelProvider);
            Provider<NFTProfileViewModel> nftProfileViewModelProvider = this.nftProfileViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTProfileViewModel", nftProfileViewModelProvider);
            Provider<NFTRecommendViewModel> nftRecommendViewModelProvider = this.nftRecommendViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTRecommendViewModel", nftRecommendViewModelProvider);
            Provider<NFTTabRecordsViewModel> nftTabRecordsViewModelProvider = this.nftTabRecordsViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel", nftTabRecordsViewModelProvider);
            Provider<NftRecordListViewModel> nftRecordListViewModelProvider = this.nftRecordListViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.records.NftRecordListViewModel", nftRecordListViewModelProvider);
            Provider<RemoveLiquidityViewModel> removeLiquidityViewModelProvider = this.removeLiquidityViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel", removeLiquidityViewModelProvider);
            Provider<SwapRecordListViewModel> swapRecordListViewModelProvider = this.swapRecordListViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.records.SwapRecordListViewModel", swapRecordListViewModelProvider);
            Provider<SwapViewModel1> swapViewModelProvider = this.swapViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1", swapViewModelProvider);
            Provider<TokenL1AssetViewModel> tokenL1AssetViewModelProvider = this.tokenL1AssetViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.records.TokenL1AssetViewModel", tokenL1AssetViewModelProvider);
            Provider<TokenL2AssetViewModel> tokenL2AssetViewModelProvider = this.tokenL2AssetViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.records.TokenL2AssetViewModel", tokenL2AssetViewModelProvider);
            Provider<TransferL1ViewModel> transferL1ViewModelProvider = this.transferL1ViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel", transferL1ViewModelProvider);
            Provider<TransferL2ViewModel> transferL2ViewModelProvider = this.transferL2ViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel", transferL2ViewModelProvider);
            Provider<TransferNftL2ViewModel> transferNftL2ViewModelProvider = this.transferNftL2ViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel", transferNftL2ViewModelProvider);
            Provider<WithdrawNftViewModel> withdrawNftViewModelProvider = this.withdrawNftViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel", withdrawNftViewModelProvider);
            Provider<WithdrawViewModel> withdrawViewModelProvider = this.withdrawViewModelProvider;
            vmMap.put("org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel", withdrawViewModelProvider);
            // The map is never empty here, so the method returns an unmodifiable view. Callers
            // cannot add or remove view models through it.
            return vmMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(vmMap);
        }

        /**
         * Switch-based factory for view models. The index chooses the class, and each argument is
         * read from AppComponent's memoized fields at the moment get() runs.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            /**
             * The owning component. The constructor's appComponent and retained-component
             * arguments are reached only through it.
             */
            public final ViewModelComponent component;

            /**
             * Fixed at construction and matched against the cases in get().
             */
            public final int viewModelIndex;

            @Override
            public T get() {
                switch (this.viewModelIndex) {

                    // Needs only the account repository, so building it opens the database but no
                    // network client.
                    case 0: {
                        return (T) new AccountManagementViewModel(this.component.appComponent.accountRepositoryProvider.get());
                    }

                    // Its ten arguments include the transaction wallet, the event register and
                    // emitter, WalletService and BalanceInfo. The first creation can build most of
                    // the network and repository graph.
                    case 1: {
                        return (T) new AddLiquidityViewModel1(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.eventRegisterProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.balanceInfoProvider.get());
                    }

                    // Account repository, token repository and BalanceInfo. Building the token
                    // repository also builds WalletService.
                    case 2: {
                        return (T) new AddTokenViewModel(component.appComponent.accountRepositoryProvider.get(), component.appComponent.tokenRepositoryProvider.get(), component.appComponent.balanceInfoProvider.get());
                    }

                    // The L1 asset view model reads the asset, account and app-state repositories
                    // with the context value, but no transaction executor.
                    case 3: {
                        return (T) new AssetL1ViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.appStateRepositoryProvider.get());
                    }

                    // Like index 3, plus BalanceInfo.
                    case 4: {
                        return (T) new AssetL2ERC20ViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.balanceInfoProvider.get(),
                                component.appComponent.appStateRepositoryProvider.get());
                    }

                    // The L2 NFT view model receives both the NFT repository and the transaction
                    // wallet, along with the event pair.
                    case 5: {
                        return (T) new AssetL2NFTViewModel(
                                this.component.appComponent.nftRepositoryProvider.get(),
                                this.component.appComponent.accountRepositoryProvider.get(),
                                this.component.appComponent.walletServiceProvider.get(),
                                this.component.appComponent.txComponentExecutorProvider.get(),
                                this.component.appComponent.assetRepositoryProvider.get(),
                                this.component.appComponent.tokenRepositoryProvider.get(),
                                this.component.appComponent.commonRepositoryProvider.get(),
                                this.component.appComponent.eventEmitterProvider.get(),
                                this.component.appComponent.eventRegisterProvider.get());
                    }

                    // The NFT deposit view model uses the gas estimator and TransactionRepository,
                    // so its first creation also builds the trans Retrofit chain (ids 39 to 41).
                    case 6: {
                        return (T) new DepositNftViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.balanceInfoProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.transactionRepositoryProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.gasEstimatorProvider.get());
                    }

                    // The deposit view model takes the same gas estimator and transaction
                    // repository as index 6, but no NFT repository.
                    case 7: {
                        return (T) new DepositViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.gasEstimatorProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.transactionRepositoryProvider.get(),
                                component.appComponent.balanceInfoProvider.get());
                    }

                    // Needs only CommonRepository. Building that still reaches the database,
                    // WalletService and UpgradeService.
                    case 8: {
                        return (T) new DiscoveryViewModel(component.appComponent.commonRepositoryProvider.get());
                    }

                    // The fast withdraw view model combines asset, token and common repositories,
                    // WalletService, BalanceInfo, the account repository and the transaction
                    // wallet.
                    case 9: {
                        return (T) new FastWithdrawViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.balanceInfoProvider.get(),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get());
                    }

                    // Index 10 (favorite quotes) and index 13 (market quotes) take the same two
                    // repositories.
                    case 10: {
                        return (T) new FavoriteQuotesViewModel(component.appComponent.accountRepositoryProvider.get(), component.appComponent.tokenRepositoryProvider.get());
                    }

                    // A record list built from TransRecordApi and the converter directly, without
                    // TransactionRepository.
                    case 11: {
                        return (T) new LiquidityRecordListViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.transRecordApiProvider.get(),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.transViewConverterProvider.get());
                    }

                    // The liquidity view model receives the event register but not the emitter,
                    // and no transaction wallet.
                    case 12: {
                        return (T) new LiquidityViewModel1(
                                k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.transactionRepositoryProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // Same inputs as index 10.
                    case 13: {
                        return (T) new MarketQuotesViewModel(component.appComponent.accountRepositoryProvider.get(), component.appComponent.tokenRepositoryProvider.get());
                    }

                    // Collections view model with the account repository, WalletService and the
                    // shared UuidRepository.
                    case 14: {
                        return (T) new MyCollectionsViewModel(component.appComponent.accountRepositoryProvider.get(), component.appComponent.walletServiceProvider.get(), component.appComponent.uuidRepositoryProvider.get());
                    }

                    // Needs only the account repository and WalletService.
                    case 15: {
                        return (T) new NFTAllCollectionsViewModel(component.appComponent.accountRepositoryProvider.get(), component.appComponent.walletServiceProvider.get());
                    }

                    // The collect-list view model takes the full NFT trading set: repositories,
                    // transaction wallet and event pair.
                    case 16: {
                        return (T) new NFTCollectListViewModel(
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // The NFT detail view model takes the same nine services as index 16, in a
                    // different argument order.
                    case 17: {
                        return (T) new NFTDetailViewModel2(
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // The gallery market view model receives the event pair but no transaction
                    // wallet.
                    case 18: {
                        return (T) new NFTGalleryMarketViewModel(
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // Waits for NFTMarketViewModel (not in the build yet):
                    // case 19: {
                        // return (T) new NFTMarketViewModel(
                                // component.appComponent.assetRepositoryProvider.get(),
                                // component.appComponent.txComponentExecutorProvider.get(),
                                // component.appComponent.tokenRepositoryProvider.get(),
                                // component.appComponent.commonRepositoryProvider.get(),
                                // component.appComponent.accountRepositoryProvider.get(),
                                // component.appComponent.nftRepositoryProvider.get(),
                                // component.appComponent.walletServiceProvider.get(),
                                // component.appComponent.eventEmitterProvider.get(),
                                // component.appComponent.eventRegisterProvider.get());
                    // }

                    case 20: {
                        // The mint view model pairs PinataApi with the transaction wallet, the
                        // emitter and UuidRepository. Its first creation builds the Pinata
                        // Retrofit chain (ids 43 and 44).
                        return (T) new NFTMintViewModel(
                                k.q3(this.component.appComponent.applicationContextModule),
                                this.component.appComponent.accountRepositoryProvider.get(),
                                this.component.appComponent.assetRepositoryProvider.get(),
                                this.component.appComponent.walletServiceProvider.get(),
                                this.component.appComponent.tokenRepositoryProvider.get(),
                                this.component.appComponent.commonRepositoryProvider.get(),
                                this.component.appComponent.pinataApiProvider.get(),
                                this.component.appComponent.txComponentExecutorProvider.get(),
                                this.component.appComponent.eventEmitterProvider.get(),
                                this.component.appComponent.uuidRepositoryProvider.get());
                    }

                    // The profile view model combines WalletService with ImageUploadApi from the
                    // API host.
                    case 21: {
                        return (T) new NFTProfileViewModel(k.q3(this.component.appComponent.applicationContextModule), component.appComponent.walletServiceProvider.get(), component.appComponent.imageUploadApiProvider.get(), component.appComponent.accountRepositoryProvider.get());
                    }

                    // The recommend view model takes ten arguments, with the context value first.
                    case 22: {
                        return (T) new NFTRecommendViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // The tab records view model reads TransRecordApi directly, alongside the
                    // account and token repositories.
                    case 23: {
                        return (T) new NFTTabRecordsViewModel(k.q3(this.component.appComponent.applicationContextModule), component.appComponent.accountRepositoryProvider.get(), component.appComponent.transRecordApiProvider.get(), component.appComponent.tokenRepositoryProvider.get());
                    }

                    // The only view model that receives TokenUriParser, together with
                    // TransactionRepository, TransRecordApi and the converter.
                    case 24: {
                        return (T) new NftRecordListViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.transactionRepositoryProvider.get(),
                                component.appComponent.tokenUriParserProvider.get(),
                                component.appComponent.transRecordApiProvider.get(),
                                component.appComponent.transViewConverterProvider.get());
                    }

                    // The remove-liquidity view model takes the event pair and the transaction
                    // wallet, unlike index 12.
                    case 25: {
                        return (T) new RemoveLiquidityViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.eventEmitterProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.eventRegisterProvider.get());
                    }

                    // The swap record list view model reads TransRecordApi and the converter, but
                    // not the token repository.
                    case 26: {
                        return (T) new SwapRecordListViewModel(k.q3(this.component.appComponent.applicationContextModule), component.appComponent.transRecordApiProvider.get(), component.appComponent.accountRepositoryProvider.get(), component.appComponent.transViewConverterProvider.get());
                    }

                    // The swap view model takes ten arguments, including TransactionRepository and
                    // BalanceInfo.
                    case 27: {
                        return (T) new SwapViewModel1(k.q3(this.component.appComponent.applicationContextModule),
                                this.component.appComponent.accountRepositoryProvider.get(),
                                this.component.appComponent.assetRepositoryProvider.get(),
                                this.component.appComponent.tokenRepositoryProvider.get(),
                                this.component.appComponent.commonRepositoryProvider.get(),
                                this.component.appComponent.txComponentExecutorProvider.get(),
                                this.component.appComponent.eventEmitterProvider.get(),
                                this.component.appComponent.eventRegisterProvider.get(),
                                this.component.appComponent.transactionRepositoryProvider.get(),
                                this.component.appComponent.balanceInfoProvider.get());
                    }

                    // The L1 token view model passes the token repository before the asset
                    // repository.
                    case 28: {
                        return (T) new TokenL1AssetViewModel(k.q3(this.component.appComponent.applicationContextModule), component.appComponent.accountRepositoryProvider.get(), component.appComponent.tokenRepositoryProvider.get(), component.appComponent.assetRepositoryProvider.get(), component.appComponent.transactionRepositoryProvider.get());
                    }

                    case 29: {
                        // The L2 token view model passes the asset repository before the token
                        // repository, unlike index 28.
                        return (T) new TokenL2AssetViewModel(k.q3(this.component.appComponent.applicationContextModule), component.appComponent.accountRepositoryProvider.get(), component.appComponent.assetRepositoryProvider.get(), component.appComponent.tokenRepositoryProvider.get(), component.appComponent.transactionRepositoryProvider.get());
                    }

                    // The only transfer view model that receives the gas estimator and
                    // TransactionRepository.
                    case 30: {
                        return (T) new TransferL1ViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.gasEstimatorProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.transactionRepositoryProvider.get(),
                                component.appComponent.balanceInfoProvider.get());
                    }

                    // The L2 transfer view model needs no gas estimator and no transaction
                    // repository.
                    case 31: {
                        return (T) new TransferL2ViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.balanceInfoProvider.get(),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get());
                    }

                    // The NFT L2 transfer view model puts the NFT repository next to the
                    // transaction wallet and WalletService.
                    case 32: {
                        return (T) new TransferNftL2ViewModel(
                                k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                this.component.appComponent.assetRepositoryProvider.get());
                    }

                    // Takes the same arguments, in the same order, as index 32.
                    case 33: {
                        return (T) new WithdrawNftViewModel(
                                k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.nftRepositoryProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.assetRepositoryProvider.get());
                    }

                    // The withdraw view model matches index 9's services, in a different argument
                    // order.
                    case 34: {
                        return (T) new WithdrawViewModel(k.q3(this.component.appComponent.applicationContextModule),
                                component.appComponent.accountRepositoryProvider.get(),
                                component.appComponent.assetRepositoryProvider.get(),
                                component.appComponent.tokenRepositoryProvider.get(),
                                component.appComponent.walletServiceProvider.get(),
                                component.appComponent.balanceInfoProvider.get(),
                                component.appComponent.commonRepositoryProvider.get(),
                                component.appComponent.txComponentExecutorProvider.get());
                    }

                    // Any index without a case throws AssertionError carrying that index.
                    default:
                        throw new AssertionError(this.viewModelIndex);
                }
            }

            /**
             * Only the component and the index are kept.
             */
            public ViewModelProvider(final AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent, ViewModelComponent component, final int viewModelIndex) {
                this.component = component;
                this.viewModelIndex = viewModelIndex;
            }
        }
    }

    /**
     * Per-activity scope. It fills activity fields from AppComponent's singletons and supplies
     * Hilt's view model factory data.
     */
    public static final class ActivityComponent extends ActivityComponents {
        public final ActivityComponent selfComponent = this;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        /**
         * The activity argument is not stored. Injection works on the instance passed to each
         * inject method.
         */
        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Each call builds the name set and a new ViewModelComponentBuilder. Hilt uses the set to
         * decide which requested view models go through this component and which go to the default
         * factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // requireNonNull on the next line turns a null result from k.P0 into an immediate
            // NullPointerException.
            Application application = k.P0(k.q3(appComponent.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // A capacity of 35 holds the 34 names without growing the list.
            ArrayList<String> expectedVMs = new ArrayList<>(35);
            expectedVMs.add("org.meltanor.walletv3.pages.settings.AccountManagementViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1");
            expectedVMs.add("org.meltanor.walletv3.pages.settings.AddTokenViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.home.discovery.DiscoveryViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.records.LiquidityRecordListViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.MyCollectionsViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTCollectListViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTDetailViewModel2");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel");
            // Waits for NFTMarketViewModel (not in the build yet):
            // expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTMarketViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTMintViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTProfileViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTRecommendViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.records.NftRecordListViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.records.SwapRecordListViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1");
            expectedVMs.add("org.meltanor.walletv3.pages.records.TokenL1AssetViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.records.TokenL2AssetViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.transfer.TransferL2ViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel");
            expectedVMs.add("org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel");
            // With 34 names the first two branches are skipped, so the result is an unmodifiable
            // HashSet. The empty and singleton branches apply only when the list has zero or one
            // entry.
            Set<String> vmNamesSet = expectedVMs.isEmpty() ? Collections.<String>emptySet() : (expectedVMs.size() == 1 ? Collections.singleton(expectedVMs.get(0)) : Collections.unmodifiableSet(new HashSet<String>(expectedVMs)));
            // Passing null for the marker leaves stateHandle unset until Hilt calls
            // savedStateHandle() on the builder.
            ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(appComponent, activityRetainedComponent, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, vmNamesSet, viewModelBuilder);
        }

        /**
         * service here is UpgradeService, and graphicHelper is the ContextDensityScaler from
         * id 2.
         */
        @Override
        public void inject(MeltaNorHomeActivity activity) {
            // The same account repository instance that fragments and view models get.
            activity.accountRepo = appComponent.accountRepositoryProvider.get();
            activity.appStateRepo = appComponent.appStateRepositoryProvider.get();
            // One UpgradeService proxy, shared with CommonRepositoryImpl and AboutUsFragment.
            activity.service = appComponent.meltaNorCommonServiceProvider.get();
            // UpgradeHelperImpl already holds the same GraphicHelper that is set on the next line.
            activity.upgradeHelper = appComponent.upgradeHelperProvider.get();
            activity.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void inject(ApkInstallActivity activity) {
            // Receives the shared GraphicHelper.
            activity.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void inject(ZKSDAppActivity activity) {
            // The web-app activity gets the ApproveHelper singleton, which is also given to many
            // fragments.
            activity.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void inject(SplashActivity activity) {
            // The splash screen reads app state from the same repository as the home and launcher
            // activities.
            activity.appStateRepo = appComponent.appStateRepositoryProvider.get();
        }

        /**
         * Sets no fields. The three container activities and LocaleActivity have empty methods
         * like this one.
         */
        @Override
        public void inject(FragmentOverlayStatusActivity activity) {
        }

        @Override
        public void inject(FragmentContainerWhiteActivity activity) {
        }

        @Override
        public void inject(FragmentContainerActivity activity) {
        }

        @Override
        public void inject(ZKSpaceLauncherActivity activity) {
            // The launcher gets the app-state repository and the NaviUrlHandler that
            // AssetL1Fragment and AssetL2ContainerFragment also receive.
            activity.appStateRepo = appComponent.appStateRepositoryProvider.get();
            activity.urlLauncher = appComponent.urlLauncherProvider.get();
        }

        @Override
        public void inject(LocaleActivity activity) {
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call makes a new builder, so each fragment gets its own FragmentComponent over
            // this activity's component.
            return new FragmentComponentBuilder(appComponent, activityRetainedComponent, selfComponent, null);
        }
    }

    /**
     * Per-fragment scope. Each method fills fields of one fragment type from AppComponent's
     * singletons, and some methods fill nothing.
     */
    public static final class FragmentComponent extends FragmentComponents {
        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;

        /**
         * Only the app and activity components are kept. The fragment argument is not stored.
         */
        public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void onAction(TransferL1Fragment transferL1Fragment) {
            // The presenter field receives AuthPopupHelperImpl, the same object other fragments
            // hold as authPopupHelper or gasPromptHelper.
            transferL1Fragment.presenter = appComponent.approveHelperProvider.get();
        }

        @Override
        public void inject(FastWithdrawFragment fastWithdrawFragment) {
            fastWithdrawFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onEvent(EditCollectionFragment editCollectionFragment) {
            // EditCollectionFragment and NftCollectionCreateFragment get the same four bindings:
            // the account repository, WalletService, ImageUploadApi from the API host, and
            // UuidActions.
            editCollectionFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            editCollectionFragment.service = appComponent.walletServiceProvider.get();
            editCollectionFragment.apiService = appComponent.imageUploadApiProvider.get();
            // UuidActions is passed through setImageConfig rather than a field, so that setter
            // runs during injection.
            editCollectionFragment.setImageConfig(appComponent.uuidActionsProvider.get());
        }

        @Override
        public void inject(TransferL2Fragment transferL2Fragment) {
            transferL2Fragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void inject(QuotesContainerFragment quotesContainerFragment) {
            // Receives the shared account repository.
            quotesContainerFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void inject(NftWithdrawFragment nftWithdrawFragment) {
            nftWithdrawFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void setup(TokenSettingsFragment tokenSettingsFragment) {
            tokenSettingsFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            tokenSettingsFragment.appStateRepo = appComponent.appStateRepositoryProvider.get();
            // Sets the popup helper as authHelper, next to the account and app-state repositories.
            tokenSettingsFragment.authHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onProgress(MnemonicImportFragment mnemonicImportFragment) {
            mnemonicImportFragment.service = appComponent.walletServiceProvider.get();
            // Import uses the same WalletCreatorImpl as the generate and verification fragments,
            // and it writes through the shared account repository.
            mnemonicImportFragment.accountGenerator = appComponent.accountGeneratorProvider.get();
            mnemonicImportFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void onHostReady(AboutUsFragment aboutUsFragment) {
            // The v3/1/ UpgradeService together with CommonRepositoryImpl, which holds the same
            // proxy.
            aboutUsFragment.service = appComponent.meltaNorCommonServiceProvider.get();
            aboutUsFragment.commonRepo = appComponent.commonRepositoryProvider.get();
            aboutUsFragment.upgradeHelper = appComponent.upgradeHelperProvider.get();
            aboutUsFragment.appStateRepo = appComponent.appStateRepositoryProvider.get();
        }

        @Override
        public void onSelect(ClassicWithdrawFragment classicWithdrawFragment) {
            classicWithdrawFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void inject(NFTMintFragment nftMintFragment) {
            nftMintFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onResult(NFTGalleryHomeFragment nftGalleryHomeFragment) {
            // Gets the TabStore itself. The market, recommend and all-collections fragments
            // receive only the selector derived from this same store.
            nftGalleryHomeFragment.tabStore = appComponent.tabStoreProvider.get();
        }

        @Override
        public void injectPaymentCodeEntryFragment(PaymentCodeEntryFragment paymentCodeEntryFragment) {
            paymentCodeEntryFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void onTransferAction(TransferNftL2Fragment transferNftL2Fragment) {
            transferNftL2Fragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void inject(AssetL2ContainerFragment assetL2ContainerFragment) {
            assetL2ContainerFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            assetL2ContainerFragment.urlLauncher = appComponent.urlLauncherProvider.get();
        }

        @Override
        public void onSelected(NftCollectListFragment nftCollectListFragment) {
            nftCollectListFragment.authPopupHelper = appComponent.approveHelperProvider.get();
            nftCollectListFragment.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void inject(ClassicDepositFragment classicDepositFragment) {
            // The field is named gasPromptHelper but holds the same ApproveHelper, as it does in
            // EcoDepositFragment.
            classicDepositFragment.gasPromptHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onConfirmed(AccountDetailFragment accountDetailFragment) {
            accountDetailFragment.authPopupHelper = appComponent.approveHelperProvider.get();
            accountDetailFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void inject(EcoDepositFragment ecoDepositFragment) {
            ecoDepositFragment.gasPromptHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void bindDepositFragment(DepositFragment depositFragment) {
            depositFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onFragment(NftRecommendFragment nftRecommendFragment) {
            // The selector comes from the TabStore that NFTGalleryHomeFragment holds.
            nftRecommendFragment.tabSelector = appComponent.tabSelectorProvider.get();
            nftRecommendFragment.authPopupHelper = appComponent.approveHelperProvider.get();
            nftRecommendFragment.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void onMintPageReady(NftCollectionCreateFragment nftCollectionCreateFragment) {
            nftCollectionCreateFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            nftCollectionCreateFragment.service = appComponent.walletServiceProvider.get();
            nftCollectionCreateFragment.apiService = appComponent.imageUploadApiProvider.get();
            // Unlike EditCollectionFragment, this fragment receives UuidActions through a field.
            nftCollectionCreateFragment.uuidActions = appComponent.uuidActionsProvider.get();
        }

        @Override
        public void inject(TransContainerFragment transContainerFragment) {
            transContainerFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void injectCompletionFragment(ReceivePaymentFragment receivePaymentFragment) {
            receivePaymentFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            receivePaymentFragment.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void inject(ChangePasswordFragment changePasswordFragment) {
            changePasswordFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void onFragmentAction(NftMyFragment nftMyFragment) {
            nftMyFragment.accountRepository = appComponent.accountRepositoryProvider.get();
            // nftService is the same WalletService that other fragments store as service.
            nftMyFragment.nftService = appComponent.walletServiceProvider.get();
        }

        @Override
        public void handle(MnemonicBackupFragment mnemonicBackupFragment) {
            mnemonicBackupFragment.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void onSelected(NFTGalleryMarketFragment nftGalleryMarketFragment) {
            // Receives nine singletons, the most of any method in this class except
            // NftCollectionFragment2's twelve.
            nftGalleryMarketFragment.tabSelector = appComponent.tabSelectorProvider.get();
            nftGalleryMarketFragment.graphicHelper = appComponent.graphicHelperProvider.get();
            nftGalleryMarketFragment.authPopupHelper = appComponent.approveHelperProvider.get();
            nftGalleryMarketFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            nftGalleryMarketFragment.assetRepo = appComponent.assetRepositoryProvider.get();
            nftGalleryMarketFragment.commonRepo = appComponent.commonRepositoryProvider.get();
            // The wallet field is the TxComponentExecutor, that is, MeltaNorTxWalletImpl from id 15.
            nftGalleryMarketFragment.wallet = appComponent.txComponentExecutorProvider.get();
            nftGalleryMarketFragment.tokenRepo = appComponent.tokenRepositoryProvider.get();
            nftGalleryMarketFragment.service = appComponent.walletServiceProvider.get();
        }

        @Override
        public void onImported(ImportPrivateKeyFragment importPrivateKeyFragment) {
            importPrivateKeyFragment.service = appComponent.walletServiceProvider.get();
            importPrivateKeyFragment.accountGenerator = appComponent.accountGeneratorProvider.get();
            importPrivateKeyFragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void injectAgreementFragment(MnemonicGenerateFragment mnemonicGenerateFragment) {
            mnemonicGenerateFragment.graphicHelper = appComponent.graphicHelperProvider.get();
            mnemonicGenerateFragment.accountGenerator = appComponent.accountGeneratorProvider.get();
            mnemonicGenerateFragment.service = appComponent.walletServiceProvider.get();
        }

        @Override
        public void onSelected(AssetL2ERC20Fragment assetL2ERC20Fragment) {
            assetL2ERC20Fragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void bindDepositNft(DepositNftFragment depositNftFragment) {
            // BalanceInfo here is the same DefaultTokenProviderFactory that AssetRepositoryImpl
            // holds.
            depositNftFragment.balanceInfo = appComponent.balanceInfoProvider.get();
            depositNftFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onResult(MnemonicVerificationV2Fragment mnemonicVerificationV2Fragment) {
            mnemonicVerificationV2Fragment.graphicHelper = appComponent.graphicHelperProvider.get();
            mnemonicVerificationV2Fragment.accountGenerator = appComponent.accountGeneratorProvider.get();
            mnemonicVerificationV2Fragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void onSelected(NftCollectionFragment2 nftCollectionFragment2) {
            nftCollectionFragment2.graphicHelper = appComponent.graphicHelperProvider.get();
            nftCollectionFragment2.authPopupHelper = appComponent.approveHelperProvider.get();
            nftCollectionFragment2.accountRepo = appComponent.accountRepositoryProvider.get();
            nftCollectionFragment2.nftRepo = appComponent.nftRepositoryProvider.get();
            nftCollectionFragment2.service = appComponent.walletServiceProvider.get();
            nftCollectionFragment2.emitter = appComponent.eventEmitterProvider.get();
            nftCollectionFragment2.eventRegister = appComponent.eventRegisterProvider.get();
            nftCollectionFragment2.uuidRepository = appComponent.uuidRepositoryProvider.get();
            nftCollectionFragment2.assetRepo = appComponent.assetRepositoryProvider.get();
            nftCollectionFragment2.wallet = appComponent.txComponentExecutorProvider.get();
            nftCollectionFragment2.commonRepo = appComponent.commonRepositoryProvider.get();
            nftCollectionFragment2.tokenRepo = appComponent.tokenRepositoryProvider.get();
        }

        @Override
        public void inject(AddLiquidityFragment addLiquidityFragment) {
            addLiquidityFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onTokenAction(AssetL1Fragment assetL1Fragment) {
            assetL1Fragment.urlLauncher = appComponent.urlLauncherProvider.get();
            assetL1Fragment.accountRepo = appComponent.accountRepositoryProvider.get();
        }

        @Override
        public void inject(RemoveLiquidityFragment removeLiquidityFragment) {
            removeLiquidityFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void accept(SwapFragment swapFragment) {
            swapFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void injectFragment(TransDetailFragment transDetailFragment) {
            // The detail fragments use the same TransRecordMapper as the record view models.
            transDetailFragment.transViewConverter = appComponent.transViewConverterProvider.get();
            transDetailFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            transDetailFragment.tokenRepo = appComponent.tokenRepositoryProvider.get();
        }

        @Override
        public void accept(PaymentCodeGenerateFragment paymentCodeGenerateFragment) {
            paymentCodeGenerateFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            paymentCodeGenerateFragment.tokenRepo = appComponent.tokenRepositoryProvider.get();
        }

        @Override
        public void injectFragment(TransNftDetailFragment transNftDetailFragment) {
            transNftDetailFragment.transViewConverter = appComponent.transViewConverterProvider.get();
            transNftDetailFragment.accountRepo = appComponent.accountRepositoryProvider.get();
            transNftDetailFragment.tokenRepo = appComponent.tokenRepositoryProvider.get();
            // Adds the NFT repository on top of the three bindings TransDetailFragment gets.
            transNftDetailFragment.nftRepo = appComponent.nftRepositoryProvider.get();
        }

        @Override
        public void onResult(AllCollectionsFragment allCollectionsFragment) {
            // Gets only the selector from the shared TabStore.
            allCollectionsFragment.tabSelector = appComponent.tabSelectorProvider.get();
        }

        @Override
        public void onAccountSelected(AssetL2NFTFragment assetL2NFTFragment) {
            assetL2NFTFragment.authPopupHelper = appComponent.approveHelperProvider.get();
            assetL2NFTFragment.graphicHelper = appComponent.graphicHelperProvider.get();
        }

        @Override
        public void onHostReady(NftRecordsFragment nftDetailFragment) {
            // The parameter is named nftDetailFragment but has type NftRecordsFragment. It
            // receives only the popup helper.
            nftDetailFragment.authPopupHelper = appComponent.approveHelperProvider.get();
        }

        @Override
        public void onItemClick(LiquidityRecordFragment liquidityRecordFragment) {
        }

        @Override
        public void onDepositWithdrawClick(SwapRecordFragment swapRecordFragment) {
        }

        @Override
        public void onAccountFragmentReady(AccountManagementFragment accountManagementFragment) {
        }

        @Override
        public void inject(TokenTransRecordFragment tokenTransRecordFragment) {
        }

        @Override
        public void onAddTokenFragmentReady(AddTokenFragment addTokenFragment) {
        }

        @Override
        public void onEvent(NFTTabRecordsFragment nftTabRecordsFragment) {
        }

        @Override
        public void inject(MyCollectionsFragment myCollectionsFragment) {
        }

        @Override
        public void onProcessed(NftProfileFragment nftProfileFragment) {
        }

        @Override
        public void inject(QuotesFragment quotesFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity's factory data, so fragment-requested view models come
            // from the same name set and builder path.
            return this.activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void onSaved(NftContainerFragment nftContainerFragment) {
        }

        @Override
        public void bindLayout(TokenTransRecordFragment2 tokenTransRecordFragment2) {
        }

        @Override
        public void inject(FavoriteQuotesFragment favoriteQuotesFragment) {
        }

        @Override
        public void inject(LiquidityFragment liquidityFragment) {
        }

        @Override
        public void onNftRecordClick(NftRecordFragment nftRecordFragment) {
        }
    }

    /**
     * Collects the SavedStateHandle Hilt supplies and then creates a ViewModelComponent.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * Left null until savedStateHandle() is called. build() passes whatever it holds at that
         * moment.
         */
        public SavedStateHandle stateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.stateHandle = handle;
            // Returns this so Hilt can chain the setter and build().
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // A new ViewModelComponent per build(), and so a new set of view model providers each
            // time.
            return new ViewModelComponent(appComponent, activityRetainedComponent, stateHandle, null);
        }
    }

    /**
     * Collects the fragment and creates a FragmentComponent tied to one activity component.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Stored and passed to the FragmentComponent constructor, which does not keep it.
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // A new FragmentComponent per build(). It shares the activity component, so
            // getHiltInternalFactoryFactory() delegates to that activity.
            return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Collects the activity and creates an ActivityComponent under one retained component.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Stored for build(). The ActivityComponent constructor receives it but does not keep
            // it.
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // A new ActivityComponent per build(), sharing the retained component and
            // AppComponent.
            return new ActivityComponent(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Creates retained components for AppComponent. It holds nothing but the root.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilder(AppComponent appComponent, ConstructorMarker constructorMarker) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build() creates a separate retained component with its own lifecycle holder.
            return new ActivityRetainedComponent(appComponent, null);
        }
    }

    /** Marks the components' own constructors, which only this file and its builders call. */
    public static final class ConstructorMarker {
    }
}
