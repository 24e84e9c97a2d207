/*
 * Shows the detail screen for one transaction record, built as a vertical list of label/value
 * rows. onViewReady reads the TransRecord from the arguments and, by its kind, shows the loading
 * dialog and starts a renderer on Dispatchers.IO in the view lifecycle scope. Add/remove-liquidity
 * records are rendered here: rows are built on the IO coroutine, then added to the container and
 * the dialog is dismissed on the main thread. Every row comes from createRowView. The container
 * and toolbar must be looked up before any renderer starts, because rows are added to these
 * lateinit fields.
 */
package app.transaction.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.transaction.view.TransViewConverter
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import timber.log.Timber

class TransDetailFragment : TransDetailHiltFragment() {

    lateinit var toolbar : Toolbar
    /**
     * Receives every row view. It is assigned at the start of onViewReady, before any render
     * coroutine is launched.
     */
    lateinit var container : LinearLayout
    @Inject
    lateinit var accountRepo : AccountRepository
    @Inject
    lateinit var tokenRepo : TokenRepository
    /**
     * Read-only getters over the injected repositories, for code that holds this fragment but
     * should not reassign them.
     */
    val accountRepository get() = accountRepo
    val tokenRepository get() = tokenRepo
    @Inject
    lateinit var transViewConverter : TransViewConverter

    override fun getLayoutId(): Int {
        return R.layout.fragment_trans_detail
    }

    /**
     * Views are looked up first so that every later branch can use them. A missing "record"
     * argument finishes the host activity and returns before any dialog is shown.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        container = view.findViewById(R.id.layout_content)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(CloseQuotesClickListener(this))

        val record = arguments?.getParcelable<TransRecord>("record")
        if (null == record) {
            Timber.d("get record failed")
            requireActivity().finish()
            return
        }

        // Each supported kind gets its own empty viewList and a job in viewLifecycleOwner's scope,
        // so the job is cancelled with the view. The renderers are entered in different ways:
        // invoke with the scope, a suspend function, or render().
        when(record){
            is TransRecord.SwapRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { RenderSwapCoroutine(this@TransDetailFragment, record, viewList)(this) }
            }
            is TransRecord.DepositRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { depositRenderCoroutine(this@TransDetailFragment, record, viewList) }
            }
            is TransRecord.EcoDepositRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { ecoDepositRenderCoroutine(this@TransDetailFragment, record, viewList) }
            }
            is TransRecord.WithdrawRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { WithdrawRenderJob(this@TransDetailFragment, record, viewList)(this) }
            }
            is TransRecord.FastWithdrawRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { FastWithdrawRenderTask(this@TransDetailFragment, record, viewList).render(this) }
            }
            is TransRecord.TransferRecord -> {
                val viewList = mutableListOf<View>()
                showDialog(true)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { TransferRenderJob(this@TransDetailFragment, record, viewList)(this) }
            }
            is TransRecord.AddLiquidityRecord,is TransRecord.RemoveLiquidityRecord -> renderAddRemoveLiquidity(record)
            // NFT records open TransNftDetailFragment; the other kinds have no detail rows
            else -> Unit
        }
    }


    /**
     * Builds rows in this order: creation time, type, two operation rows (token A, then token B),
     * total value, handling fee, LP token amount, then status. Any record that is neither
     * liquidity kind gets text_none in the amount and value rows.
     */
    fun renderAddRemoveLiquidity(record : TransRecord){
        val viewList = mutableListOf<View>()
        showDialog(true)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val selectedAccount = accountRepo.getSelectedAccount()
            // With no selected account, a toast is posted on the main thread and the coroutine
            // returns before any row is built.
            if (selectedAccount == null) {
                launch(Dispatchers.Main) { Toast.makeText(requireActivity(), "err: no selected account.", Toast.LENGTH_SHORT).show() }
                return@launch
            }
            var hint = getString(R.string.create_time)
            // created_at is scaled from seconds to milliseconds. For example, 1600000000 gives
            // 1600000000000, which is past the threshold and is kept. A created_at of 1600000
            // gives 1600000000, which is below it and becomes 1600000000000 after the next step.
            var time = record.created_at*1000L
            // a time before 1980 is taken to be in a coarser unit and scaled once more
            if(time < 315532800000L){
                time *= 1000L
            }
            // Uses the default locale and time zone of the device.
            var text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(time))
            viewList.add(createRowView(hint, text))

            hint = getString(R.string.type)
             // isAdd selects the cast in every later branch. Any record that is not
             // AddLiquidityRecord is treated as the remove case where a cast is needed.
             val isAdd = record is TransRecord.AddLiquidityRecord
             text= if(isAdd)getString(R.string.add_liquidity) else getString(R.string.remove_liquidity)
            viewList.add(createRowView(hint, text))

             val text1= when {
                 isAdd -> {
                     getString(R.string.add)+ " " +(record as TransRecord.AddLiquidityRecord).amount.amount_a.formatDecimal(6) + (" " + record.token.symbol_a)
                 }
                 record is TransRecord.RemoveLiquidityRecord -> {
                     getString(R.string.remove)+ " " +(record as TransRecord.RemoveLiquidityRecord).amount.amount_a.formatDecimal(6)+ (" " + record.token.symbol_a)
                         }
                 else -> getString(R.string.text_none)
             }

            val text2= when {
                isAdd -> {
                    getString(R.string.add)+ " " +(record as TransRecord.AddLiquidityRecord).amount.amount_b.formatDecimal(6) + (" " + record.token.symbol_b)
                }
                record is TransRecord.RemoveLiquidityRecord -> {
                    getString(R.string.remove)+ " " +(record as TransRecord.RemoveLiquidityRecord).amount.amount_b.formatDecimal(6)+ (" " + record.token.symbol_b)
                }
                else -> getString(R.string.text_none)
            }

            hint = getString(R.string.operation)
            viewList.add(createRowView(hint, text1))

            // An empty label makes the token B row read as a continuation of the operation row
            // above it.
            viewList.add(createRowView("", text2))

            val value2 = when {
                isAdd -> {
                    (record as TransRecord.AddLiquidityRecord).value.formatDecimal(2)
                }
                record is TransRecord.RemoveLiquidityRecord -> {
                    (record as TransRecord.RemoveLiquidityRecord).value.formatDecimal(2)
                }
                else -> getString(R.string.text_none)
            }
            hint = getString(R.string.total_value)
            // The value formatted with formatDecimal(2) is shown after a literal dollar sign.
            viewList.add(createRowView(hint, "$"+value2))

            // The LP label is chosen now but used only after the fee row. The fee row has its own
            // feeHint, so this label is not overwritten.
            hint =  if (isAdd)getString(R.string.receive_lp_tokens) else getString(R.string.burnt_lp_tokens)

            val amountStr= when {
                isAdd -> {
                    (record as TransRecord.AddLiquidityRecord).amount.amount.formatDecimal(6)
                }
                record is TransRecord.RemoveLiquidityRecord -> {
                    (record as TransRecord.RemoveLiquidityRecord).amount.amount.formatDecimal(6)
                }
                else -> getString(R.string.text_none)
            }



            if(record is TransRecord.AddLiquidityRecord || record is TransRecord.RemoveLiquidityRecord) {

                    // The fee token is resolved by the account's chainId and the record's
                    // fee_token. If dataOrNull gives null, the symbol is left empty. With fee 0.1,
                    // symbol X and fee_value 0.2, the row reads "0.1X($0.2)".
                    val feeToken = tokenRepo.getToken(
                        selectedAccount.chainId, when(isAdd){
                            true -> { (record as TransRecord.AddLiquidityRecord).fee_token }
                            false ->{ (record as TransRecord.RemoveLiquidityRecord).fee_token }
                        }).dataOrNull()
                    val feeHint = getString(R.string.handling_fee)
                    text = "${if(isAdd) (record as TransRecord.AddLiquidityRecord).fee else (record as TransRecord.RemoveLiquidityRecord).fee}${feeToken?.symbol ?: ""}(\$${if(isAdd) (record as TransRecord.AddLiquidityRecord).fee_value else (record as TransRecord.RemoveLiquidityRecord).fee_value})"
                    viewList.add(createRowView(feeHint,text))
            }

            viewList.add(createRowView(hint,amountStr))

            // The converter supplies both the status text and the icon resource for the status
            // row. An empty string is passed as the second argument.
            val  statusDescription = transViewConverter.convert(record,"")
            hint = getString(R.string.status)
            viewList.add(createRowView(hint,statusDescription.status,statusDescription.statusIconRes))
            // Views are attached only from the main dispatcher. The dialog is dismissed after
            // every row has been added.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewList.forEach {
                    container.addView(it)
                }
                dismissDialogs()
            }
        }
    }



    /**
     * Thin aliases: addRow never sets a click callback, and showContent and onRowsAdded both just
     * dismiss the dialogs.
     */
    fun addRow(startHint: String, endHint: String, statusMarkImgId: Int = 0) = createRowView(startHint, endHint, statusMarkImgId)
    fun showContent() = dismissDialogs()
    fun onRowsAdded() = dismissDialogs()

    /**
     * Inflating with a null root returns the row unattached. The caller adds it to the container
     * later, on the main thread.
     */
    fun createRowView(startHint:String,  endHint:String, statusMarkImgId:Int = 0, onclickFunc: (() -> Unit)?= null):View{
        var view = LayoutInflater.from(requireActivity()).inflate(R.layout.row_trans_detail, null, false)
        var tvStart : TextView = view.findViewById(R.id.tv_start)
        var tvEnd : TextView = view.findViewById(R.id.tv_end)
        tvStart.text = startHint
        tvEnd.text = endHint

        // A statusMarkImgId of 0 means no icon, and the status mark keeps its layout-defined
        // visibility.
        if(statusMarkImgId != 0){
            var ivStatusMark  : ImageView = view.findViewById(R.id.iv_status_mark)
            ivStatusMark.visibility = View.VISIBLE
            ivStatusMark.setImageResource(statusMarkImgId)
        }

        // The tips icon is shown and wired only when a callback is given. The listener calls it on
        // every tap.
        if(null != onclickFunc){
            var ivTips  : ImageView = view.findViewById(R.id.iv_tips)
            ivTips.visibility = View.VISIBLE
            ivTips.setOnClickListener { onclickFunc.invoke() }
        }

        return view
    }

    companion object

}

/**
 * A suspend alias that returns getCurrentAccount(), which is a different call from the
 * getSelectedAccount used in the liquidity renderer.
 */
suspend fun AccountRepository.getSavedAccount() = getCurrentAccount()
