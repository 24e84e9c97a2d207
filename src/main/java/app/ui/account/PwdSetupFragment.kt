/*
 * Hosts a form with a chain label, a name field and two password fields. onCreate reads the "type"
 * argument and registers two activity-result launchers. The first uses a FragmentLaunchContract
 * answered by ResultFinishListener, and the second uses a WalletCreateContract answered by
 * ImportResultObserver. Each contract and observer is built around this fragment. onViewReady
 * binds the views, shows the name of the chain held in defaults, and passes the exit and confirm
 * actions to listener objects. Those objects can reach the fragment's non-private fields.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import app.chain.Chain
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R

class PwdSetupFragment : BaseFragment() {
    private lateinit var toolbar: Toolbar
    lateinit var tvChain: TextView
    lateinit var etName: EditText
    lateinit var etPwd: EditText
    lateinit var etPwdAgain: EditText
    private lateinit var btnConfirm: Button
    lateinit var maskView: View

    /**
     * Both launchers are assigned in onCreate, so using either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chainLauncher: ActivityResultLauncher<MnemonicParam>
    lateinit var accountLauncher: ActivityResultLauncher<MnemonicParam>

    /**
     * The chain whose name onViewReady shows. The label reads it only once, so a later
     * reassignment does not update the text.
     */
    @JvmField
    var defaults = Chain.defaultChain

    /**
     * Lazy because requireActivity() throws until the fragment is attached; the popup is built on
     * first use.
     */
    // The chain popup (app.gas.popup.ChainSelectPopup, UI area) is not in the build yet; see the README.
    // private val presenter by lazy {
    //     val activity = requireActivity()
    //     ChainSelectPopup(activity, ChainSelectedAction(this), HideOverlayAction(this))
    // }

    @JvmField
    var type = 1

    /**
     * Built on first access, which is the registerForActivityResult call in onCreate.
     */
    private val chainLauncherLazy by lazy {
        FragmentLaunchContract(this)
    }

    private val accountLauncherLazy by lazy {
        WalletCreateContract(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 1 both when arguments is null and when the key is missing.
        type = arguments?.getInt("type", 1) ?: 1

        // Registration sits in onCreate because registerForActivityResult throws
        // IllegalStateException once the fragment has reached STARTED.
        chainLauncher = registerForActivityResult(chainLauncherLazy,
            ResultFinishListener(this))
        accountLauncher = registerForActivityResult(accountLauncherLazy,
            ImportResultObserver(this))
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_pwd_setup
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        tvChain = view.findViewById(R.id.tv_chain)
        etName = view.findViewById(R.id.et_name)
        etPwd = view.findViewById(R.id.et_pwd)
        etPwdAgain = view.findViewById(R.id.et_pwd_again)
        btnConfirm = view.findViewById(R.id.btn_confirm)
        maskView = view.findViewById(R.id.v_mask)

        tvChain.text = defaults.info.name
        toolbar.setNavigationOnClickListener(ExitClickListener(this))
        btnConfirm.setOnClickListener(CreateWalletClickListener(this))

    }

    companion object
}
