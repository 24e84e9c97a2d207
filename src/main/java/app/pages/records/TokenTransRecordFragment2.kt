/*
 * Shows a token's transaction records in a list with pull-to-refresh. The companion's launch puts
 * the token id and LP flag into a bundle and starts FragmentContainerActivity with this fragment
 * class. onViewReady finds the views, sets up the list and its scroll and refresh listeners, and
 * subscribes observer objects to the view model's LiveData. It then calls reload with the values
 * read back from arguments. RecordsAdapter maps each TransStatus subtype to a view type, inflates
 * one of two row layouts and copies that item's text fields into the row.
 */
package app.pages.records

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pages.records.AccountObserver
import app.pages.records.BooleanNoOpObserver
import app.pages.records.CloseClickListener2
import app.pages.records.CurrencyObserver2
import app.pages.records.HiltL2Fragment
import app.pages.records.LoadMoreScrollListener
import app.pages.records.LoadingStateObserver
import app.pages.records.NoMoreDataObserver
import app.pages.records.RecordClickListener
import app.pages.records.RecordsDividerDecoration
import app.pages.records.RecordsObserver
import app.pages.records.RefreshListener
import app.pages.records.RefreshObserver
import app.pages.records.TitleObserver2
import app.pages.records.TokenIconObserver
import app.pages.records.TokenSymbolObserver
import app.pages.records.WalletBalanceTextObserver
import app.transaction.view.AddRemoveLiquidityItem
import app.transaction.view.DefaultRecordViewItem
import app.transaction.view.DepositRecordViewItem
import app.transaction.view.DepositWithdrawItem
import app.transaction.view.TransStatus
import app.transaction.view.TransferRecordViewItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel

/**
 * All view setup happens in onViewReady, and the layout resource comes from getLayoutRes.
 */
class TokenTransRecordFragment2 : HiltL2Fragment() {

    /**
     * The type that the Java callers give the companion.
     */
    interface Launcher {
        /**
         * Because launch is a default method, any implementer gets it without overriding,
         * including the companion object.
         */
        fun launch(activity: Activity, isLp: Boolean, tokenId: Long) {
            // These keys must match the ones onViewReady reads from arguments. For example,
            // launch(activity, true, 42) stores token_id=42 and is_lp=true.
            val params = Bundle().apply {
                putLong("token_id", tokenId)
                putBoolean("is_lp", isLp)
            }
            FragmentContainerActivity.start(activity, TokenTransRecordFragment2::class, params)
        }
    }

    /**
     * With the companion implementing Launcher, Kotlin callers write
     * TokenTransRecordFragment2.launch(...), and Java callers reach it through Companion.
     */
    companion object : Launcher

    /**
     * viewModels ties the view model to this fragment's ViewModelStore, so it lives across view
     * recreation rather than per view.
     */
    val viewModel by viewModels<TokenL2AssetViewModel>()

    override fun getLayoutRes(): Int = R.layout.fragment_token_trans_record

    /**
     * Every lateinit view field is assigned in onViewReady. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var toolbar: Toolbar
    lateinit var titleView: TextView
    lateinit var tokenIcon: ImageView
    lateinit var tokenIconB: ImageView
    lateinit var tokenNameView: TextView
    lateinit var balanceView: TextView
    lateinit var currencyView: TextView
    lateinit var recordList: RecyclerView
    lateinit var loadStateArea: View

    /**
     * This holds the item decoration added to recordList. It is lazy, so its first access must
     * come while the fragment is attached, since requireActivity throws otherwise.
     */
    private val recordAdapterLazy by lazy { RecordsDividerDecoration(requireActivity()) }
    /**
     * Vertical orientation, not reversed, so the first item in items shows at the top.
     */
    val layoutManagerLazy by lazy {
        LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )
    }
    lateinit var adapter: RecordsAdapter

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before recordList.adapter is set a few lines below.
        adapter = RecordsAdapter(requireActivity())
        refreshLayout = view.findViewById(R.id.v_refresh)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(CloseClickListener2(this@TokenTransRecordFragment2))
        titleView = view.findViewById(R.id.tv_title)
        tokenIcon = view.findViewById(R.id.iv_token)
        tokenIconB = view.findViewById(R.id.iv_token_b)
        tokenNameView = view.findViewById(R.id.tv_token)
        balanceView = view.findViewById(R.id.tv_balance)
        currencyView = view.findViewById(R.id.tv_currency)
        recordList = view.findViewById(R.id.rv_records)
        loadStateArea = view.findViewById(R.id.area_load_state)
        // The load-state icon and text are found but not kept in fields.
        val loadStateIcon: ImageView = view.findViewById(R.id.iv_load_state)
        val loadStateText: TextView = view.findViewById(R.id.tv_load_state)

        recordList.layoutManager = layoutManagerLazy
        recordList.adapter = adapter
        recordList.addItemDecoration(recordAdapterLazy)
        // The scroll listener and the refresh listener both get the fragment itself, so they can
        // reach the view model and the views.
        recordList.addOnScrollListener(LoadMoreScrollListener(this))

        refreshLayout.setOnRefreshListener(RefreshListener(this))

        // Using viewLifecycleOwner removes these observers when the view is destroyed. Each
        // observer object gets the fragment to update its views.
        viewModel.account.observe(viewLifecycleOwner, AccountObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, TitleObserver2(this))
        viewModel.subtitleLiveData.observe(viewLifecycleOwner, TokenSymbolObserver(this))
        viewModel.amountLiveData.observe(viewLifecycleOwner, TokenIconObserver(this))
        viewModel.statusLiveData.observe(viewLifecycleOwner, WalletBalanceTextObserver(this))
        viewModel.hintLiveData.observe(viewLifecycleOwner, CurrencyObserver2(this))
        viewModel.recordsLiveData.observe(viewLifecycleOwner, RecordsObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.refreshingLiveData.observe(viewLifecycleOwner, RefreshObserver(this))
        // These two use shared INSTANCE objects rather than instances built around this fragment.
        viewModel.errorLiveData.observe(viewLifecycleOwner, BooleanNoOpObserver.INSTANCE)
        viewModel.moreLiveData.observe(viewLifecycleOwner, NoMoreDataObserver.INSTANCE)
        // reload runs only after every observer is registered. If arguments is null, the call
        // becomes reload(id = 0, tokenFromCache = false). The is_lp flag from launch arrives here
        // as tokenFromCache.
        viewModel.reload(
            id = arguments?.getLong("token_id", 0L) ?: 0L,
            tokenFromCache = arguments?.getBoolean("is_lp", false) ?: false
        )
    }

    /**
     * Rows come from items. The view type chosen in getItemViewType decides both which layout is
     * inflated and which cast is made in onBindViewHolder.
     */
    class RecordsAdapter(activity: Activity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val TYPE_DEPOSIT = 0
            const val TYPE_TRANSFER = 1
            const val TYPE_DEPOSIT_WITHDRAW = 2
            const val TYPE_ADD_REMOVE_LIQUIDITY = 3
        }

        var account: Account? = null

        /**
         * The list order is the row order, and getItemCount reports its size.
         */
        val items = mutableListOf<TransStatus>()
        /**
         * Holding the activity weakly does not keep it alive, so get() can return null once it is
         * gone.
         */
        val activityRef = WeakReference(activity)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Only type 3 gets the liquidity layout. Types 0, 1 and 2, and the fallback -1, all
            // share item_deposit_withdraw.
            return if (viewType == TYPE_ADD_REMOVE_LIQUIDITY) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add_remove_liquidity, parent, false)
                AddRemoveLiquidityHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_deposit_withdraw, parent, false)
                DepositWithdrawHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder built by onCreateViewHolder extends RecordViewHolder, so this cast
            // covers both layouts.
            val vh = holder as RecordViewHolder
            when (getItemViewType(position)) {
                TYPE_TRANSFER -> {
                    val itemHolder = vh as DepositWithdrawHolder
                    // Transfer items supply operationDesc and amountDesc, not the operation and
                    // amount fields used by the other types.
                    val item = items[position] as TransferRecordViewItem
                    itemHolder.operationView.text = item.operationDesc
                    itemHolder.timeView.text = item.time
                    itemHolder.statusView.text = item.status
                    itemHolder.amountView.text = item.amountDesc
                }
                TYPE_DEPOSIT -> {
                    val itemHolder = vh as DepositWithdrawHolder
                    val item = items[position] as DepositRecordViewItem
                    itemHolder.operationView.text = item.operation
                    itemHolder.timeView.text = item.time
                    itemHolder.statusView.text = item.status
                    itemHolder.amountView.text = item.amount
                }

                TYPE_ADD_REMOVE_LIQUIDITY -> {
                    val itemHolder = vh as AddRemoveLiquidityHolder
                    val item = items[position] as AddRemoveLiquidityItem
                    itemHolder.operationView.text = item.operation
                    itemHolder.timeView.text = item.time
                    itemHolder.statusView.text = item.status
                    itemHolder.amountView.text = item.amount
                }

                TYPE_DEPOSIT_WITHDRAW -> {
                    val itemHolder = vh as DepositWithdrawHolder
                    val item = items[position] as DepositWithdrawItem
                    itemHolder.operationView.text = item.operation
                    itemHolder.timeView.text = item.time
                    itemHolder.statusView.text = item.status
                    itemHolder.amountView.text = item.amount
                }
                else -> {
                    val itemHolder = vh as DepositWithdrawHolder
                    val item = items[position] as DefaultRecordViewItem
                    itemHolder.operationView.text = item.operation
                    itemHolder.timeView.text = item.time
                    itemHolder.statusView.text = item.status
                }
            }
            // A new listener is attached on every bind. It captures the adapter, the position at
            // bind time and the holder.
            vh.itemView.setOnClickListener(
                RecordClickListener(
                    this,
                    position,
                    vh
                )
            )
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // The first matching is-check wins, so an item matching several of these types gets
            // the earliest one. For example, a DepositRecordViewItem maps to 0 and is shown in the
            // deposit/withdraw layout.
            return when (items[position]) {
                is DepositRecordViewItem -> TYPE_DEPOSIT
                is DepositWithdrawItem -> TYPE_DEPOSIT_WITHDRAW
                is TransferRecordViewItem -> TYPE_TRANSFER
                is AddRemoveLiquidityItem -> TYPE_ADD_REMOVE_LIQUIDITY
                else -> -1
            }
        }

        /**
         * This shared base lets onBindViewHolder reach itemView before it knows the concrete
         * holder.
         */
        abstract class RecordViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)

        /**
         * Both holder classes look up the same four ids, each in its own inflated layout.
         */
        class AddRemoveLiquidityHolder(itemView: View) : RecordViewHolder(itemView) {
            val operationView: TextView = itemView.findViewById(R.id.tv_operation)
            val timeView: TextView = itemView.findViewById(R.id.tv_time)
            val amountView: TextView = itemView.findViewById(R.id.tv_amount)
            val statusView: TextView = itemView.findViewById(R.id.tv_status)
        }

        class DepositWithdrawHolder(itemView: View) : RecordViewHolder(itemView) {
            val operationView: TextView = itemView.findViewById(R.id.tv_operation)
            val timeView: TextView = itemView.findViewById(R.id.tv_time)
            val amountView: TextView = itemView.findViewById(R.id.tv_amount)
            val statusView: TextView = itemView.findViewById(R.id.tv_status)
        }
    }
}
