/*
 * Gathers the Hilt fragment component and the injector and callback interfaces of the app's
 * fragments under one abstract type, so a single implementation can serve them all. It declares no
 * members of its own; each listed interface contributes its methods, such as bindDepositFragment.
 * The library's FragmentEntryPoint supplies fragments' default view model factories.
 */
package app.di;

import app.ui.account.ActionCallback;
import app.ui.account.AgreementFragmentInjector;
import app.ui.account.CompletionFragmentInjector;
import app.ui.account.ImportResultListener;
import app.ui.account.ProgressListener;
import app.ui.account.ResultListener;
import app.ui.account.ScreenCallback;
import app.asset.home.AccountPickListener;
import app.asset.home.AssetSelectListener;
import app.asset.home.TokenActionListener;
import app.nft.ui.CollectionSaveListener;
import app.nft.ui.FragmentSelectionListener;
import app.nft.ui.ItemEventListener;
import app.nft.ui.SelectionCallback;
import app.pages.records.ChainInjector;
import app.pages.records.FragmentBinder;
import app.settings.AccountManagementCallback;
import app.settings.AddTokenCallback;
import app.settings.TokenSettingsCallback;
import app.deposit.flow.DepositFragmentInjector;
import app.deposit.flow.DepositNftComponent;
import app.deposit.flow.TransferFragmentInjector;
import app.transaction.detail.AddRemoveListener;
import app.transaction.detail.DepositWithdrawListener;
import app.transaction.detail.QuotesFragmentEntryPoint;
import app.transaction.detail.RecordFragmentEntryPoint;
import app.market.quotes.QuotesFragmentInjector;
import app.market.quotes.TransactionsFragmentInjector;
import app.swap.ui.SwapCallback;
import app.ui.liquidity.AddLiquidityInjector;
import app.ui.liquidity.RemoveLiquidityInjector;
import app.transfer.ui.ComponentInjector;
import app.transfer.ui.TransferActionListener;
import app.withdraw.ItemSelectListener;
import app.withdraw.ScanFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Names such as FragmentInjector, HostCallback, ResultCallback and FragmentCallback exist in
 * several packages, so they stay fully qualified, because importing one would make the others
 * ambiguous. Two listed interfaces that declared the same method with different return types could
 * not both be implemented, so a new entry must not clash.
 */
public abstract class FragmentComponents implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        AccountPickListener,
        AssetSelectListener,
        app.asset.home.FragmentInjector,
        TokenActionListener,
        DepositFragmentInjector,
        TransferFragmentInjector,
        app.deposit.flow.DepositFragment_GeneratedInjector,
        DepositNftComponent,
        app.market.quotes.FragmentInjector,
        QuotesFragmentInjector,
        TransactionsFragmentInjector,
        CollectionSaveListener,
        app.nft.ui.FragmentActionCallback,
        app.nft.ui.FragmentResultListener,
        app.nft.ui.ItemSelectCallback,
        app.nft.ui.FragmentCallback,
        FragmentSelectionListener,
        app.nft.ui.HiltFragmentComponent,
        app.nft.ui.HostCallback,
        app.nft.ui.EventCallback,
        app.nft.ui.MintPageCallback,
        app.nft.ui.ProfileSelectListener,
        ItemEventListener,
        app.nft.ui.ResultCallback,
        app.nft.ui.ResultCallback2,
        SelectionCallback,
        ChainInjector,
        FragmentBinder,
        AccountManagementCallback,
        AddTokenCallback,
        app.settings.HostCallback,
        TokenSettingsCallback,
        SwapCallback,
        app.transactions.FragmentInjector,
        AddLiquidityInjector,
        RemoveLiquidityInjector,
        app.ui.liquidity.ResultCallback,
        AddRemoveListener,
        DepositWithdrawListener,
        app.transaction.detail.NftRecordListener,
        QuotesFragmentEntryPoint,
        RecordFragmentEntryPoint,
        ComponentInjector,
        TransferActionListener,
        app.transfer.ui.TransferActionListener2,
        ActionCallback,
        AgreementFragmentInjector,
        CompletionFragmentInjector,
        app.ui.account.FragmentCallback,
        app.ui.account.FragmentInjector,
        ImportResultListener,
        app.ui.account.PaymentCodeEntryInjector,
        ProgressListener,
        ResultListener,
        ScreenCallback,
        ItemSelectListener,
        app.withdraw.NftWithdrawFragmentInjector,
        ScanFragmentInjector {
}
