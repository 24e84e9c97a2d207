package app.di;


import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This class is abstract and declares nothing itself. Every method comes from the listed
 * interfaces, so a concrete subclass must implement all of them. One object of this type can
 * therefore be cast to any of these account, asset, NFT, records, settings, trade, deposit,
 * transaction, liquidity, quotes, swap, transfer and withdraw interfaces. The imported b_2 is the
 * one from s.a.a.c.b, not the same-named type in s.a.b used elsewhere. If two listed interfaces
 * declare methods with the same name and parameters, a single implementation serves both. If their
 * return types differ, the class cannot compile. Adding an interface here therefore needs a check
 * against every existing one.
 */
public abstract class FragmentComponents implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        app.asset.home.AccountPickListener,
        app.asset.home.AssetSelectListener,
        app.asset.home.FragmentInjector,
        app.asset.home.TokenActionListener,
        app.deposit.flow.DepositFragmentInjector,
        app.deposit.flow.DepositFragment_GeneratedInjector,
        app.deposit.flow.DepositNftComponent,
        app.market.quotes.FragmentInjector,
        app.market.quotes.QuotesFragmentInjector,
        app.market.quotes.TransactionsFragmentInjector,
        app.nft.ui.CollectionSaveListener,
        app.nft.ui.FragmentCallback,
        app.nft.ui.FragmentSelectionListener,
        app.nft.ui.ResultCallback,
        app.nft.ui.ResultCallback2,
        app.nft.ui.SelectionCallback,
        app.pages.records.ChainInjector,
        app.pages.records.FragmentBinder,
        app.settings.AccountManagementCallback,
        app.settings.AddTokenCallback,
        app.settings.HostCallback,
        app.settings.TokenSettingsCallback,
        app.swap.ui.SwapCallback,
        app.transaction.detail.AddRemoveListener,
        app.transaction.detail.DepositWithdrawListener,
        app.transaction.detail.QuotesFragmentEntryPoint,
        app.transfer.ui.ComponentInjector,
        app.transfer.ui.TransferActionListener,
        app.transfer.ui.TransferActionListener2,
        app.ui.account.ActionCallback,
        app.ui.account.AgreementFragmentInjector,
        app.ui.account.CompletionFragmentInjector,
        app.ui.account.FragmentCallback,
        app.ui.account.FragmentInjector,
        app.ui.account.ImportResultListener,
        app.ui.account.PaymentCodeEntryInjector,
        app.ui.account.ProgressListener,
        app.ui.account.ResultListener,
        app.ui.account.ScreenCallback,
        app.withdraw.ItemSelectListener,
        app.withdraw.NftWithdrawFragmentInjector,
        app.withdraw.ScanFragmentInjector {
}
