/*
 * Connects a WebView page's window.ethereum calls to one local account key. The page posts JSON to
 * postMessage, which maps the "name" field to a DAppMethod constant and branches on its ordinal.
 * Signing requests open SignMessageDialog first. Confirming signs with the secp256k1 key and posts
 * a response script back through the WebView, while cancelling posts the error "Cancel". The key
 * and the lowercase address are built once per bridge and shared by every request.
 */
package app.web3.jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import app.gas.popup.ApproveHelper
import app.ui.SignMessageDialog
import org.json.JSONObject
import org.web3j.utils.Numeric
import timber.log.Timber
import org.meltanor.walletv3.database.Account
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.Hash
import wallet.core.jni.PrivateKey
import java.util.Locale

typealias BridgeMethod = DAppMethod

class EthereumBridge constructor(val account: Account, val authPopupHelper: ApproveHelper, val fragmentManager: FragmentManager, @JvmField val webView: WebView) {
    /**
     * The account stores its key as a hex string, which is turned into raw bytes here.
     */
    val privateKey: PrivateKey = PrivateKey(Numeric.hexStringToByteArray(account.privateKey))
    /**
     * The address comes from the key itself rather than from account.address, so the page always
     * sees the signing key's address.
     */
    val address: String = CoinType.ETHEREUM.deriveAddress(privateKey).lowercase(Locale.getDefault())

    companion object {
        @JvmStatic
        fun sendResponse(bridge: EthereumBridge, result: String, id: Long) {
            // The result is placed inside double quotes, so the page receives it as a JavaScript
            // string.
            val script = "window.ethereum.sendResponse($id, \"$result\")"
            // postMessage runs on the JavaBridge background thread, so the script is posted to run
            // on the WebView's UI thread.
            bridge.webView.post(RunScriptTask(bridge, script))
        }

        @JvmStatic
        fun sendError(bridge: EthereumBridge, error: String, id: Long) {
            val script = "window.ethereum.sendError($id, \"$error\")"
            bridge.webView.post(RunScriptQuietTask(bridge, script))
        }

        @JvmStatic
        fun signMessage(bridge: EthereumBridge, input: ByteArray, needPrefix: Boolean): String {
            var data = input
            if (needPrefix) {
                // The length is the byte count in decimal. For the 5-byte "hello" the prefix ends
                // in "\n5" and is 27 bytes long, so 32 bytes are hashed.
                val prefix = "\u0019Ethereum Signed Message:\n${data.size}".toByteArray()
                val tmp = ByteArray(prefix.size + data.size)
                System.arraycopy(prefix, 0, tmp, 0, prefix.size)
                System.arraycopy(data, 0, tmp, prefix.size, data.size)
                data = Hash.keccak256(tmp)
            }
            // Without the prefix, the input is signed as given, with no hashing.
            val sign = bridge.privateKey.sign(data, Curve.SECP256K1)
            // The last byte is the recovery id, and adding 27 turns 0 or 1 into Ethereum's 27 or
            // 28.
            sign[sign.size - 1] = (sign[sign.size - 1] + 27).toByte()
            val signStr = Numeric.toHexString(sign)
            return signStr
        }
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        Timber.d("postMessage: $json")
        // Malformed JSON, or a missing "id" or "name", makes this throw before anything is
        // dispatched.
        val obj = JSONObject(json)
        val id = obj.getLong("id")
        val method = obj.getString("name")
        // Any name not listed maps to UNKNOWN, which only gets logged.
        val methodEnum = when (method) {
            "signMessage" -> BridgeMethod.SIGNMESSAGE
            "signPersonalMessage" -> BridgeMethod.SIGNPERSONALMESSAGE
            "signTypedMessage" -> BridgeMethod.SIGNTYPEDMESSAGE
            "requestAccounts" -> BridgeMethod.REQUESTACCOUNTS
            "watchAsset" -> BridgeMethod.WATCHASSET
            "signTransaction" -> BridgeMethod.SIGNTRANSACTION
            "ecRecover" -> BridgeMethod.ECRECOVER
            "addEthereumChain" -> BridgeMethod.ADDETHEREUMCHAIN

            else -> BridgeMethod.UNKNOWN
        }
        // branches follow the positions of the constants in BridgeMethod
        when (methodEnum.ordinal) {
            1 -> {
                val data = getRequestData(obj)
                // The data is shown as text and signed with the message prefix.
                requestConfirmation(id, data, true)
            }
            2 -> {
                val data = getRequestData(obj)
                // The data is shown as hex and signed without the prefix.
                requestConfirmation(id, data, false)
            }
            3 -> {
                val data = getRequestData(obj)
                // The dialog shows the "raw" field, while the decoded "data" bytes go to the
                // reply.
                val raw = obj.getJSONObject("object").getString("raw")
                SignMessageDialog(
                    authPopupHelper, account.password, account.address, raw,
                    ReplyBytesLambda(this, data, id),
                    CancelReplyLambda(this, id)).show(fragmentManager, null)
            }
            5 -> {
                val setAddressScript = "window.ethereum.setAddress(\"" + address + "\");"
                // The reply is a JavaScript array holding the one address, and it is sent after
                // setAddress.
                val replyScript = "window.ethereum.sendResponse($id, [\"" + address + "\"])"
                webView.post(SetAddressScriptTask(this, setAddressScript, replyScript))
            }
            else -> Timber.e("not impl method: $methodEnum")
        }
    }

    fun getRequestData(obj: JSONObject): ByteArray {
        // This throws if "object" or its "data" field is missing.
        val data = Numeric.hexStringToByteArray(obj.getJSONObject("object").getString("data"))
        return data
    }

    fun requestConfirmation(id: Long, data: ByteArray, isPersonMsg: Boolean) {
        val contractName = if (isPersonMsg) {
            String(data)
        } else {
            Numeric.toHexString(data)
        }
        SignMessageDialog(
            authPopupHelper, account.password, account.address, contractName,
            {
                val sign = signMessage(this, data, isPersonMsg)
                sendResponse(this, sign, id)
            },
            { sendError(this, "Cancel", id) }).show(fragmentManager, null)
    }
}
