package app.gas.popup

import androidx.fragment.app.FragmentActivity

/**
 * The popup that authorises a transaction with the account's password. The activity and fragment
 * components hand out AuthPopupHelperImpl under this type.
 */
interface ApproveHelper {
    /**
     * Asks for the password of the account whose stored password is [password]. When the popup
     * closes, [onResult] gets whether the right password was entered, then [onDismiss] runs.
     */
    fun authenticate(activity: FragmentActivity, password: String, onResult: (Boolean) -> Unit, onDismiss: () -> Unit)
}
