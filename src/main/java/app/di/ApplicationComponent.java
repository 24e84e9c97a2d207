package app.di;

import app.ui.account.ActionCallback;
import app.ui.account.AgreementFragmentInjector;
import app.ui.account.CompletionFragmentInjector;
import app.core.wallet.pages.account.FragmentCallback;
import app.core.wallet.pages.account.FragmentInjector;
import app.ui.account.ImportResultListener;
import app.ui.account.ProgressListener;
import app.ui.account.ResultListener;
import app.ui.account.ScreenCallback;
import app.ui.account.SelectionListener;
import app.asset.home.AccountPickListener;
import app.core.wallet.pages.home.asset.AssetFragmentInjector;
import app.asset.home.AssetSelectListener;
import app.asset.home.TokenActionListener;
import app.nft.ui.CollectionSaveListener;
import app.nft.ui.EventCallback;
import app.nft.ui.FragmentActionCallback;
import app.nft.ui.FragmentResultListener;
import app.nft.ui.FragmentSelectionListener;
import app.core.wallet.pages.nft.HostCallback;
import app.nft.ui.ItemEventListener;
import app.nft.ui.ItemSelectCallback;
import app.nft.ui.ItemSelectionListener;
import app.nft.ui.MintPageCallback;
import app.core.wallet.pages.nft.NftFragmentCallback;
import app.core.wallet.pages.nft.PageResultCallback;
import app.nft.ui.ProfileSelectListener;
import app.core.wallet.pages.nft.ResultCallback;
import app.nft.ui.SelectionCallback;
import app.pages.records.ChainInjector;
import app.pages.records.FragmentBinder;
import app.settings.AccountManagementCallback;
import app.settings.AddTokenCallback;
import app.core.wallet.pages.settings.SettingsHostCallback;
import app.settings.TokenSettingsCallback;
import app.core.wallet.pages.trade.TradeFragmentInjector;
import app.deposit.flow.DepositFragmentInjector;
import app.deposit.flow.DepositNftComponent;
import app.deposit.flow.PopupCallback;
import app.deposit.flow.TransferFragmentInjector;
import app.transaction.detail.AddRemoveListener;
import app.transaction.detail.DepositWithdrawListener;
import app.transaction.detail.NftRecordListener;
import app.transaction.detail.QuotesFragmentEntryPoint;
import app.transaction.detail.RecordFragmentEntryPoint;
import app.ui.liquidity.AddLiquidityInjector;
import app.core.wallet.pages.trade.liquidity.LiquidityResultCallback;
import app.ui.liquidity.RemoveLiquidityInjector;
import app.core.wallet.pages.trade.quotes.MarketFragmentInjector;
import app.market.quotes.QuotesFragmentInjector;
import app.market.quotes.TransactionsFragmentInjector;
import app.swap.ui.SwapCallback;
import app.transfer.ui.ComponentInjector;
import app.transfer.ui.TransferActionListener;
import app.core.wallet.pages.trade.transfer.TransferConfirmListener;
import app.withdraw.FragmentAttachListener;
import app.withdraw.ItemSelectListener;
import app.withdraw.ScanFragmentInjector;

import s.a.a.c.b.b_2;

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
public abstract class ApplicationComponent implements b_2, s.a.b.a, FragmentCallback, FragmentInjector,
        ProgressListener, ImportResultListener, ActionCallback, AgreementFragmentInjector, ResultListener,
        SelectionListener, ScreenCallback, CompletionFragmentInjector, TokenActionListener, AssetFragmentInjector,
        AssetSelectListener, AccountPickListener, ItemSelectionListener, ResultCallback, ItemSelectCallback,
        MintPageCallback, EventCallback, SelectionCallback, CollectionSaveListener, HostCallback, PageResultCallback,
        FragmentSelectionListener, NftFragmentCallback, ProfileSelectListener, FragmentActionCallback,
        FragmentResultListener, ItemEventListener, ChainInjector, FragmentBinder, SettingsHostCallback,
        AccountManagementCallback, AddTokenCallback, TokenSettingsCallback, TradeFragmentInjector, PopupCallback,
        TransferFragmentInjector, DepositFragmentInjector, DepositNftComponent, AddLiquidityInjector,
        RemoveLiquidityInjector, LiquidityResultCallback, MarketFragmentInjector, QuotesFragmentInjector,
        TransactionsFragmentInjector, QuotesFragmentEntryPoint, RecordFragmentEntryPoint, AddRemoveListener,
        NftRecordListener, DepositWithdrawListener, SwapCallback, TransferActionListener, ComponentInjector,
        TransferConfirmListener, ItemSelectListener, ScanFragmentInjector, FragmentAttachListener {
}
