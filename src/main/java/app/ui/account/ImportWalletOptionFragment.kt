/*
 * Offers two import routes, mnemonic and private key, each backed by its own activity-result
 * launcher that takes a MnemonicParam. onCreate reads the "param" argument into args and registers
 * both launchers with their result callbacks. setupViews wires the two buttons and the toolbar to
 * click listeners that receive the fragment.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import app.ui.account.ImportKeyContract as MnemonicContract
import app.ui.account.AccountSetupContract as PrivateKeyContract

class ImportWalletOptionFragment : BaseFragment() {
    companion object {
        /** Read by the decompiled listeners and callbacks of this screen, which load the class first. */
        const val defaultFlag = 0
    }
    lateinit var args: MnemonicParam
    lateinit var toolbar: Toolbar
    lateinit var btnMnemonicImport: Button
    lateinit var btnPrivateKeyImport: Button
    lateinit var mnemonicLauncher: ActivityResultLauncher<MnemonicParam>
    /**
     * Contracts are built lazily on first access, which onCreate triggers just before registering
     * them.
     */
    private val mnemonicContract by lazy { MnemonicContract(this) }
    lateinit var privateKeyLauncher: ActivityResultLauncher<MnemonicParam>
    private val privateKeyContract by lazy { PrivateKeyContract(this) }


    override fun getLayoutId(): Int {
        return R.layout.fragment_import_wallet_option
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = arguments?.getParcelable<MnemonicParam>("param")
        if (param == null) {
            requireActivity().finish()
        }
        this.args = param!!
        // Registration stays in onCreate because the AndroidX result API throws if a launcher is
        // registered after the fragment has reached STARTED.
        val mnemonicContract: MnemonicContract = this.mnemonicContract
        this.mnemonicLauncher =
            this.registerForActivityResult(mnemonicContract, SetupResultCallback(this))
        val privateKeyContract: PrivateKeyContract = this.privateKeyContract
        this.privateKeyLauncher =
            this.registerForActivityResult(privateKeyContract, ConfirmResultCallback(this))
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        this.toolbar = view.findViewById(R.id.toolbar)
        this.toolbar.setNavigationOnClickListener(SetupFinishClickListener(this))
        this.btnMnemonicImport = view.findViewById(R.id.btn_import_from_mnemonic)
        this.btnPrivateKeyImport = view.findViewById(R.id.btn_import_from_private_key)
        // Both buttons get a listener built from the fragment, and through it they can reach args
        // and the public launchers.
        this.btnMnemonicImport.setOnClickListener(MnemonicLaunchClickListener(this))
        this.btnPrivateKeyImport.setOnClickListener(PrivateKeyClickListener(this))
    }
}
