/*
 * Builds a bottom popup for setting the current account's slippage, either with four preset radio
 * buttons or by typing a percentage. The account is loaded synchronously with runBlocking before
 * inflating, so the calling thread waits on the repository. A shared DoubleRef holds the slippage
 * as a fraction and is passed to the radio listener, the text watcher and the confirm listener. A
 * shared BooleanRef goes to the radio listener and is set by the watcher when typing clears the
 * radio choice. Dismissing the popup calls onDismiss.
 */
@file:JvmName("SlippagePopupHelper")

package app.ui.popup.slippage

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.repository.AccountRepository
import app.util.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R

fun createSlippagePopup(
    accountRepo: AccountRepository,
    activity: Activity,
    onDismiss: () -> Unit
): PopupWindow {
    val account = runBlocking { accountRepo.getCurrentAccount() }
    return LayoutInflater.from(activity).inflate(R.layout.popup_setup_exchange_float, null).run {
        CommonUtils.createPopupWindow(this, -1, -2, true, true)
    }.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = R.style.ZKSPopup_Bottom
        setOnDismissListener {
            onDismiss()
        }
    }.also { popup ->
        popup.contentView.apply {
            findViewById<ImageView>(R.id.iv_close).apply {
                setOnClickListener(PopupCloseClickListener2(popup))
            }
            val rgFloat = findViewById<RadioGroup>(R.id.rg_float)
            val etFloat = findViewById<EditText>(R.id.et_float)
            // Shared with the listeners below, which update and read it later
            val slippage = Ref.DoubleRef()
            // With no account or no conf the default 0.005 is used, which selects the second
            // preset.
            slippage.element = account?.conf?.slippage ?: 0.005
            // Presets are matched by exact Double equality, so a stored 0.02 matches none and
            // gives -1.
            val checkedId = when (slippage.element) {
                0.001 -> R.id.rb_1
                0.005 -> R.id.rb_2
                0.01 -> R.id.rb_3
                0.05 -> R.id.rb_4
                else -> -1
            }
            // Checking -1 leaves no radio button selected.
            rgFloat.check(checkedId)
            if (checkedId == -1) {
                // A non-preset fraction is shown as a percentage, for example 0.02 becomes "2.0".
                // This runs before the watcher is attached, so it neither clears the radio group
                // nor sets the flag.
                etFloat.setText((slippage.element * 100).toString())
            }
            val setByEt = Ref.BooleanRef()
            rgFloat.setOnCheckedChangeListener(
                SlippageRadioListener(setByEt, slippage, etFloat)
            )
            etFloat.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val str = it.toString()
                        if (str.isNotBlank()) {
                            // The flag is set before clearCheck so it is already true when the
                            // radio group's change listener fires.
                            setByEt.element = true
                            rgFloat.clearCheck()
                        }
                        // Text that is not a number leaves the stored slippage unchanged.
                        str.toFloatOrNull()?.let {
                            // Entries above 100 reset the text to "100" and store 1.0 (100%), while
                            // entries up to 100 are divided by 100 (2.5 becomes 0.025).
                            slippage.element = if (it > 100f) {
                                // This re-enters afterTextChanged with "100", which stores 1.0
                                // before this outer call also stores 1.0.
                                etFloat.setText("100")
                                1.0
                            } else {
                                (it.toDouble() / 100)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // The confirm listener gets the shared slippage, the possibly null account and the
            // repository.
            findViewById<Button>(R.id.btn_confirm).apply {
                setOnClickListener(
                    SlippageSetupListener(
                        etFloat,
                        slippage,
                        activity,
                        account,
                        popup,
                        accountRepo
                    )
                )
            }
        }
    }
}
