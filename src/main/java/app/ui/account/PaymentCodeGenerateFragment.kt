/*
 * Shows a payment QR code for the current account and can save a rendered share card with a second
 * QR code to the device gallery. onViewCreated loads the account, resolves the code type, binds
 * the views and finally selects the chain's native token. Amount edits flow through
 * amountLiveData, debounced, into readyMediator together with shareReadyLiveData, and each
 * emission redraws the QR from buildPaymentUri. buildPaymentUri and saveShareImage read
 * selectedToken, so they depend on selectToken having run first.
 */
package app.ui.account

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.channel.utils.result.Result2
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.repository.TokenStore
import app.repository.WalletStore
import app.ui.liquidity.dataOrNull
import app.util.EncodingUtils
import app.util.debounce
import app.util.roundTo
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.database.Account
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder

/**
 * 支付码生成页面
 */
class PaymentCodeGenerateFragment: HiltBaseFragmentThree() {

    /**
     * Both repositories must be assigned before onViewCreated: accountRepo is read at its start
     * and tokenRepo in selectToken.
     */
    lateinit var accountRepo: AccountRepository
    lateinit var tokenRepo: TokenRepository
    /**
     * Set only when a current account exists; otherwise the activity finishes and this stays
     * unassigned.
     */
    private lateinit var account: Account
    /**
     * Drives the appid in buildPaymentUri, the description and tips text, and whether the withdraw
     * mode group is shown.
     */
    lateinit var type: PaymentCodeType

    private lateinit var toolbar: Toolbar
    private lateinit var qrView: ImageView
    private lateinit var tvQRDesc: TextView
    private lateinit var tvAddress: TextView

    private lateinit var etAmount: EditText
    private lateinit var tvToken: TextView
    private lateinit var areaSelectToken: View

    private lateinit var gWithdrawMode: Group
    /**
     * Its checked state picks between the normal and fast withdraw appid, and it only matters for
     * WITHDRAW.
     */
    lateinit var rbNormalWithdraw: RadioButton
    private lateinit var rbFastWithdraw: RadioButton

    private lateinit var tvSave: Button
    private lateinit var tvShare: Button
    private lateinit var tvTips: TextView

    private lateinit var maskView: View

    // #share part
    private lateinit var areaShareLayout:View
    /**
     * These share views belong to the off-screen card that saveShareImage fills, lays out and
     * draws into a bitmap.
     */
    private lateinit var tvShareAddress:TextView
    private lateinit var ivShareQR:ImageView
    private lateinit var tvShareQR:TextView
    private lateinit var tvShareTokenAmount:TextView

    /**
     * The store is created on first access, which happens in onViewCreated when the native token
     * is looked up.
     */
    @JvmField val walletStore: Lazy<TokenStore> = lazy {
        WalletStore()
    }

    /**
     * Holds the raw text of the amount field and is written on every edit through the watcher.
     */
    private val amountLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    /**
     * Any value posted here triggers a QR redraw through readyMediator, and it is exposed as
     * readyLiveData.
     */
    private val shareReadyLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    // The names this screen's Java listeners use: the QR code's redraw trigger, the amount field
    // and the mask.
    val readyLiveData get() = shareReadyLiveData
    val amountInput: EditText get() = etAmount
    val vMask get() = maskView

    /**
     * Merges debounced amount changes with share-ready signals; values pass through unchanged
     * because the observer ignores them and rebuilds from the current fields.
     */
    private val readyMediator: LiveData<Any> by lazy {
        MediatorLiveData<Any>().apply {
            addSource(amountLiveData.debounce(400, lifecycleScope)) {
                value = it
            }
            addSource(shareReadyLiveData) {
                value = it
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_code_generate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetches the account synchronously so that every later step can rely on it being present.
        val account = runBlocking {
            accountRepo.getCurrentAccount()
        }

        // Without an account nothing is wired, and the host activity closes.
        if (account == null) {
            requireActivity().finish()
            return
        }
        this.account = account

        // When arguments exist, a missing key gives 0, so saved state is consulted only when
        // arguments are null. An unknown code falls back to TRANSFER, so code 2 gives WITHDRAW and
        // code 7 gives TRANSFER.
        val codeType = arguments?.getInt("code") ?: savedInstanceState?.getInt("code") ?: 0
        type = PaymentCodeType.values().firstOrNull { it.code == codeType } ?: PaymentCodeType.TRANSFER

        toolbar = view.findViewById(R.id.toolbar)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        qrView = view.findViewById(R.id.iv_qr)
        tvQRDesc = view.findViewById(R.id.tv_qr)
        tvAddress = view.findViewById(R.id.tv_address)

        etAmount = view.findViewById(R.id.et_amount)
        tvToken = view.findViewById(R.id.tv_coin)
        areaSelectToken = view.findViewById(R.id.v_area_select_token)

        gWithdrawMode = view.findViewById(R.id.g_withdraw_mode)
        val rgWithdrawMode: RadioGroup = view.findViewById(R.id.rg_withdraw_mode)
        rbNormalWithdraw = view.findViewById(R.id.rb_normal)
        rbFastWithdraw = view.findViewById(R.id.rb_fast)

        tvSave = view.findViewById(R.id.tv_save)
        tvShare = view.findViewById(R.id.tv_share)
        tvTips = view.findViewById(R.id.tv_tips)

        maskView = view.findViewById(R.id.v_mask)

        // #share part
        areaShareLayout = view.findViewById(R.id.area_share)
        tvShareAddress = view.findViewById(R.id.tv_share_address)
        // The share QR and texts are looked up inside the share area, while the share address
        // comes from the whole view.
        ivShareQR = areaShareLayout.findViewById(R.id.iv_share_qr)
        tvShareQR = areaShareLayout.findViewById(R.id.tv_share_qr)
        tvShareTokenAmount = areaShareLayout.findViewById(R.id.tv_share_token_amount)

        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // WITHDRAW uses the ether account description, and the other types use the fast account
        // one.
        tvQRDesc.text = getString(if (type == PaymentCodeType.WITHDRAW) R.string.receive_in_ether_account else R.string.receive_in_fast_account)

        tvAddress.text = account.address

        // groupVisibility is VISIBLE only for WITHDRAW, so the radio buttons are hidden for the
        // other types.
        gWithdrawMode.visibility = type.groupVisibility

        tvTips.text = getString(type.tipsRes)

        etAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, which buildPaymentUri later treats
                // as amount "0".
                amountLiveData.value = s?.toString() ?: ""
            }

        })

        // regenerate the payment QR code
        readyMediator.observe(viewLifecycleOwner) {
            // The emitted value is ignored; the code is regenerated from the current type, token,
            // amount and withdraw mode.
            qrView.setImageBitmap(createQrBitmap(buildPaymentUri()))
        }

        areaSelectToken.setOnClickListener {
            // A new listener wrapping this fragment is created for each click.
            ShowPopupClickListener(this).onClick(it)
        }

        tvSave.setOnClickListener {
            saveShareImage()
        }

        tvShare.setOnClickListener {
            ShareClickListener(this).onClick(it)
        }

        // Each checked change builds a fresh listener and forwards the radio button and its new
        // state.
        rbFastWithdraw.setOnCheckedChangeListener { _, isChecked ->
            TokenSwitchListener(this).onCheckedChanged(rbFastWithdraw, isChecked)
        }

        rbNormalWithdraw.setOnCheckedChangeListener { _, isChecked ->
            AgreementCheckedListener(this).onCheckedChanged(rbNormalWithdraw, isChecked)
        }

        // select token by default
        val token = walletStore.value.getNativeToken(account.chainId)
        // The amount is cleared here after selectedToken is assigned, so the watcher's update
        // leads to the first QR draw with a token already set.
        selectToken(token)
    }

    private fun saveShareImage() {
        // The share QR encodes a web link whose path parameter is the URL-encoded payment URI,
        // while the on-screen QR encodes the URI directly.
        val shareQr = createQrBitmap("https://share.example/mobile-share?path=${URLEncoder.encode(buildPaymentUri(), "utf-8")}")
        ivShareQR.setImageBitmap(shareQr)
        tvShareQR.text = getString(if (type == PaymentCodeType.WITHDRAW) R.string.receive_in_ether_account else R.string.receive_in_fast_account)
        tvShareAddress.text = account.address

        val token = selectedToken
        val amountStr = etAmount.text.toString()
        // Blank input gives "0" and unparsable input gives zero; otherwise the amount is converted
        // with intoAmount and back with intoDecimal, then rounded to 6 places HALF_UP, so
        // 0.1234565 shows as 0.123457.
        val unScaledAmount = if (amountStr.isBlank()) {
            "0"
        } else {
            val amount = try {
                BigDecimal(amountStr)
            } catch (e: Throwable) {
                BigDecimal.ZERO
            }
            selectedToken.intoAmount(amount).toString()
        }

        val scaledAmount = token.intoDecimal(unScaledAmount).roundTo(6, RoundingMode.HALF_UP)
        tvShareTokenAmount.text = "$scaledAmount ${token.symbol}"

        // 测量布局
        val myWidth = view?.width ?: 0
        val myHeight = view?.height ?: 0
        // The card is measured at exactly the fragment root's size, so the saved image matches the
        // on-screen dimensions.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(myWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(myHeight, View.MeasureSpec.EXACTLY)
        areaShareLayout.measure(widthSpec, heightSpec)

        // Laying out at the origin and then drawing renders the card into this bitmap without it
        // being shown.
        val bitmap =
            Bitmap.createBitmap(myWidth, myHeight, Bitmap.Config.ARGB_8888) //创建一个相同大小的bitmap
        val canvas = Canvas(bitmap) //创建相同大小的画布
        //让viewLayout大小发生改变
        areaShareLayout.layout(0, 0, myWidth, myHeight)
        //绘制到bitmap上的Canvas上
        areaShareLayout.draw(canvas)

        //保存图片
        val context = requireActivity()
        // The millisecond timestamp keeps the names of successive saves distinct.
        val fileName = "qr_share_${System.currentTimeMillis()}"
        val fos: OutputStream? = try {
            // On Android Q and later the image goes through MediaStore into a DCIM subfolder; a
            // null URI or stream throws, is logged, and leaves fos null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver = context.contentResolver
                val contentValue = ContentValues()
                contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValue.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValue.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/ExampleWallet")
                val imageUri: Uri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue)
                        ?: throw IllegalStateException("null image uri")
                resolver.openOutputStream(imageUri)
                    ?: throw IllegalStateException("null fos")
            } else {
                // Before Q the file is written directly under public DCIM, and mkdir creates only
                // the last folder level when it is missing.
                val dcimPath = "${
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                }${File.separator}ExampleWallet"

                val dcimDir = File(dcimPath)
                if (!dcimDir.exists()) {
                    dcimDir.mkdir()
                }

                val screenShotFile = File(dcimPath, "$fileName.png")
                FileOutputStream(screenShotFile)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }

        // A missing stream becomes a failure; otherwise compression errors become failures, and
        // the stream is flushed and closed in both cases.
        val result: Result2<Boolean> = if (fos == null) {
            Result2.Failure(IllegalStateException("null fos"))
        } else {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                Result2.Success(true)
            } catch (e: Throwable) {
                Timber.e(e)
                Result2.Failure(e)
            } finally {
                fos.flush()
                fos.close()
            }
        }

        // A failure shows its exception message or a generic error, and a success shows a centered
        // custom toast.
        if (result is Result2.Failure) {
            val message = result.exception.message ?: getString(R.string.unknown_error)
            showToast(message)
        } else if (result is Result2.Success) {
            val toast = Toast(requireActivity())
            val customView = layoutInflater.inflate(R.layout.toast_success, null)
            toast.apply {
                this.view = customView
                this.setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_SHORT
            }.show()
        }
    }

    /**
     * Assigned only by selectToken.
     */
    lateinit var selectedToken: Token

    fun buildPaymentUri(): String {
        val buffer = StringBuilder("zkspace://platformapi/startapp?")

        val appId = when (type) {
            PaymentCodeType.TRANSFER -> {
                "l2transfer"
            }
            PaymentCodeType.DEPOSIT -> {
                "customdeposit"
            }
            PaymentCodeType.WITHDRAW -> {
                if (rbNormalWithdraw.isChecked) {
                    "withdraw"
                } else {
                    "fastwithdraw"
                }
            }
        }

        buffer.append("appid=$appId&")

        buffer.append("path=")

        val buff = StringBuilder()

        buff.append("address=${account.address}&")

        buff.append("tokenid=${selectedToken.id}&")

        val amountStr = etAmount.text.toString()
        // Unlike the share card, the typed decimal is sent unconverted; toPlainString turns "1e3"
        // into "1000", and invalid text becomes "0".
        val unScaledAmount = if (amountStr.isBlank()) {
            "0"
        } else {
            try {
                val amount = BigDecimal(amountStr)
                amount.toPlainString()
            } catch (e: Throwable) {
                BigDecimal.ZERO.toPlainString()
            }
        }

        buff.append("amount=$unScaledAmount")

        buffer.append(URLEncoder.encode(buff.toString(), "utf-8"))

        return buffer.toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the type code so it can be restored when no arguments are present.
        outState.putInt("code", type.code)
    }

    private fun createQrBitmap(content: String): Bitmap {
        // The QR side length is the dp_292 dimension in pixels, truncated to an int.
        val qrCodeWidth = resources.getDimension(R.dimen.dp_292).toInt()
        return EncodingUtils.createQRCode(content, qrCodeWidth)
    }

    fun selectToken(token: Token) {
        selectedToken = token

        tvToken.text = token.symbol

        // Clearing the amount resets the entry for the new token and, through the watcher,
        // schedules a QR redraw.
        etAmount.setText("")
        etAmount.clearFocus()

        // The price lookup runs in the view's lifecycle scope, so it is cancelled with the view,
        // and it returns early when no price data comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            val price = tokenRepo.getTokenValue(account.chainId, token.id).dataOrNull() ?: return@launch
            val tokenWithPrice =
                TokenWithPrice(token.id, token.address, token.decimals, token.symbol, token.icon, token.approved, price.toPlainString())
        }
    }

    companion object {

        /**
         * The code should match a PaymentCodeType code; the container activity hosts this fragment
         * with these arguments.
         */
        fun launch(activity: Activity, code: Int) {
            val args = Bundle()
            args.putInt("code", code)
            FragmentContainerActivity.start(activity, PaymentCodeGenerateFragment::class, args)
        }

        /**
         * 支付码类型
         */
        enum class PaymentCodeType(
            val code: Int,
            @StringRes val tipsRes: Int,
            val groupVisibility: Int
        ) {
            /**
             * 转账
             */
            TRANSFER(0, R.string.tips_qr_gen_transfer, View.GONE),

            /**
             * 存款
             */
            DEPOSIT(1, R.string.tips_qr_gen_deposit, View.GONE),

            /**
             * 取款
             */
            WITHDRAW(2, R.string.tips_qr_gen_withdraw, View.VISIBLE);

        }
    }
}
