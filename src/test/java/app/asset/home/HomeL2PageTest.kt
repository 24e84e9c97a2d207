/*
 * Checks the home tab's L2 tokens page and the payment code flows under Robolectric, after
 * launching the app with the funded account already stored. home marks onboarding done and saves
 * that account before launch. l2Page waits until the page's buttons are wired, and paymentCode
 * goes from Get paid to the code screen of a chosen kind. The tests follow the transfer, get-paid
 * and mining entries, the share link's nested URI, a code scanned back into a prefilled transfer,
 * and the QR code switching between withdraw kinds.
 */
package app.asset.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.transfer.ui.TransferHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import app.ui.account.PaymentCodeEntryFragment
import app.ui.account.PaymentCodeGenerateFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.meltanor.walletv3.webview.ZKSDAppActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerTestBase
import server.fragments
import server.idleUntil
import server.screen
import server.startedScreen

/** The home tab's L2 tokens page and the payment code it leads to, from the launcher with the funded wallet. */
@RunWith(RobolectricTestRunner::class)
class HomeL2PageTest : ServerTestBase() {

    /**
     * Both steps must happen before launch, or the launcher will not land on home with that
     * account.
     */
    private fun home(): FragmentActivity {
        appComponent().appStateRepositoryProvider.get().setOnboarded()
        saveFundedAccountInApp()
        return launchAndFollow() as FragmentActivity
    }

    /** Home's L2 tokens page, once the stored account has reached its buttons. */
    private fun l2Page(home: FragmentActivity): AssetL2ERC20Fragment {
        // The page counts as ready only once its transfer area has an AccountSelectClickListener,
        // which is set after the stored account loads.
        idleUntil("the L2 page's buttons") {
            fragments(home.supportFragmentManager).filterIsInstance<AssetL2ERC20Fragment>().firstOrNull()?.let { shadowOf(it.areaTransfer).onClickListener is AccountSelectClickListener } == true
        }
        return home.screen()
    }

    /** Home → Get paid → [kind] (L2 to L2 unless named): the payment code screen. */
    private fun paymentCode(home: FragmentActivity, kind: Int = R.id.tv_transfer): PaymentCodeGenerateFragment {
        // Get paid opens an entry screen, and the button with the given id there opens the code
        // screen in a further activity.
        l2Page(home).areaGetPaid.performClick()
        val entry = startedScreen<PaymentCodeEntryFragment>(home)
        entry.requireView().findViewById<View>(kind).performClick()
        return startedScreen(entry.requireActivity())
    }

    @Test
    fun theL2PagesTransferGetPaidAndMiningOpenTheirScreens() {
        val home = home()
        val page = l2Page(home)
        page.areaTransfer.performClick()
        assertEquals(TransferHostFragment::class.java, startedScreen<Fragment>(home).javaClass)
        page.areaGetPaid.performClick()
        // The get-paid entry shows the funded address.
        assertEquals(server.fundedAddress, startedScreen<PaymentCodeEntryFragment>(home).tvAddress.text.toString())
        page.areaMining.performClick()
        // The mining entry starts ZKSDAppActivity directly.
        assertEquals(ZKSDAppActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPaymentCodeForUsdtAndAnAmountIsShared() {
        val screen = paymentCode(home())
        val view = screen.requireView()
        view.findViewById<View>(R.id.v_area_select_token).performClick()
        // The token picker opens in a popup window, reached through Robolectric's latest popup.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil("the token list") { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as app.ui.BaseListAdapter<org.meltanor.walletv3.app.data.Token>
        // If USDT were missing, this index would be -1 and binding it would fail.
        val usdt = adapter.data.indexOfFirst { it.symbol == "USDT" }
        adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, usdt) }.itemView.performClick()
        assertEquals("USDT", view.findViewById<android.widget.TextView>(R.id.tv_coin).text.toString())
        view.findViewById<EditText>(R.id.et_amount).setText("2.5")

        view.findViewById<View>(R.id.tv_share).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT wraps the actual share intent.
        val shared = shadowOf(screen.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a URI whose path parameter is itself a URI, so it is parsed twice.
        val code = Uri.parse(Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("path"))
        assertEquals("l2transfer", code.getQueryParameter("appid"))
        // Decoding the inner path gives the address, the token id and the amount, in that order.
        assertEquals("address=${server.fundedAddress}&tokenid=${adapter.data[usdt].id}&amount=2.5", Uri.decode(code.getQueryParameter("path")))
    }

    @Test
    fun theAppsOwnTransferCodeScannedOnHomeOpensTheTransferFilledIn() {
        val home = home()
        val screen = paymentCode(home)
        screen.requireView().findViewById<EditText>(R.id.et_amount).setText("1.5")
        // The code is built directly from the screen with an amount of 1.5.
        val code = screen.buildPaymentUri()

        home.screen<AssetL2ContainerFragment>().requireView().findViewById<View>(R.id.iv_scan).performClick()
        val scan = shadowOf(home).nextStartedActivityForResult
        // Removes the duplicate scan intent from the started-activity queue.
        shadowOf(home).nextStartedActivity // the scan's intent is listed among the started activities too
        // The code comes back as the scan result, so home must recognise its own transfer code.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        val host = startedScreen<TransferHostFragment>(home)
        // The transfer opens with both the address and the amount taken from the code.
        assertEquals(server.fundedAddress, host.tokenPage.etToAddress.text.toString())
        assertEquals("1.5", host.tokenPage.etAmount.text.toString())
    }

    @Test
    fun theWithdrawCodeShownFollowsTheFastAndNormalChoice() {
        val view = paymentCode(home(), R.id.tv_withdraw).requireView()
        val qr = view.findViewById<ImageView>(R.id.iv_qr)
        /** The app id of the code that the screen shows, once it holds [appId]. */
        fun shows(appId: String) = idleUntil("the code for $appId") {
            // Until the QR image is set as a bitmap, the check simply fails and the wait
            // continues.
            val bitmap = (qr.drawable as? BitmapDrawable)?.bitmap ?: return@idleUntil false
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // Reads the QR pixels into ZXing with the PURE_BARCODE hint. A failed decode is caught
            // and counts as not yet matching.
            val text = runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text }
            text.getOrNull()?.let { Uri.parse(it).getQueryParameter("appid") } == appId
        }
        // Normal withdraw is the code shown by default.
        shows("withdraw")
        view.findViewById<RadioButton>(R.id.rb_fast).performClick()
        shows("fastwithdraw")
        view.findViewById<RadioButton>(R.id.rb_normal).performClick()
        shows("withdraw")
    }
}
