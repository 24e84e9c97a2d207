/*
 * Shows the current account's NFT profile: avatar, name, and click targets for home, collection
 * and history. onViewReady finds the views, observes the account from AccountRepository for the
 * view's lifetime, and hooks pull-to-refresh. loadProfile suspends while it fetches the profile
 * through WalletService for the account's chain type, chain id and address. A null account or a
 * failed request ends in showDefaultProfile, which shows the stock avatar and placeholder name.
 * The account picker dialog is created lazily and is returned by two getters that give the same
 * instance.
 */
package app.nft.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.callback.WalletService
import app.gas.popup.AccountPickerDialog
import app.log.Logger2
import app.repository.AccountRepository
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class NftMyFragment : HiltInjectableFragment() {
    @Inject
    lateinit var nftService: WalletService
    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * requireActivity runs on first access, so this must not be read before the fragment is
     * attached.
     */
    val adapterLazy by lazy {
        AccountPickerDialog(requireActivity(), HideMaskAction5(this))
    }

    val adapter get() = adapterLazy
    val selectPopup get() = adapterLazy
    val accountRepo get() = accountRepository

    lateinit var refreshLayout : SmartRefreshLayout
    lateinit var avatarView : ImageView
    lateinit var nameView: TextView
    lateinit var homeView: TextView
    lateinit var collectionView : TextView
    lateinit var historyView : TextView
    lateinit var maskView : View

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.v_refresh)
        avatarView = view.findViewById(R.id.iv_avatar)
        nameView = view.findViewById(R.id.tv_name)
        homeView = view.findViewById(R.id.tv_home)
        collectionView = view.findViewById(R.id.tv_collection)
        historyView = view.findViewById(R.id.tv_history)
        maskView = view.findViewById(R.id.v_mask)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // cannot touch views from an earlier view.
        accountRepository.observeAccount()
            .observe(viewLifecycleOwner, AccountObserver(this))

        refreshLayout.setOnRefreshListener(ReloadRefreshListener(this))
    }

    /**
     * There are three outcomes. A null account goes straight to the default profile. A response,
     * even one with no data, sets the profile and listeners and returns. Any thrown error is
     * logged, its message or a generic text is shown as a toast, and the default profile follows.
     */
    suspend fun loadProfile(account : Account?) {
        if (account == null) {
            showDefaultProfile()
            return
        }

        // fetch profile
        try {
            val chainType = account.chain.type
            val resp = nftService.getUserProfile(chainType, account.chainId, account.address)
            // When data is null, the name falls back to text_none with the stock avatar, but the
            // click listeners below are still assigned.
            resp.data?.let {
                nameView.text = it.name
                // A blank avatar URL loads the bundled drawable without a request; a non-blank one
                // shows the drawable as a placeholder while it loads.
                if (!it.avatar.isBlank()) {
                    Glide.with(this).load(it.avatar).placeholder(R.drawable.ic_avatar).circleCrop().into(avatarView)
                } else {
                    Glide.with(this).load(R.drawable.ic_avatar).circleCrop().into(avatarView)
                }
            } ?: run {
                nameView.text = getString(R.string.text_none)
                Glide.with(this).load(R.drawable.ic_avatar).circleCrop().into(avatarView)
            }

            // assign click listener
            homeView.setOnClickListener(MyHomeClickListener(this, account))
            collectionView.setOnClickListener(MyCollectionClickListener(this))
            historyView.setOnClickListener(MyRecordsClickListener(this))
            return
        } catch (e: Throwable) {
            Logger2.warn(e)
            Toast.makeText(requireActivity(), e.message?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
        }

        showDefaultProfile()
    }

    fun showDefaultProfile() {
        // show default avatar and assign simple event listeners
        Glide.with(this).load(R.drawable.ic_avatar).circleCrop().into(avatarView)
        nameView.text = getString(R.string.text_none)

        // rootView comes from the base class; when it is null, only the avatar and name are reset.
        if (rootView != null) {
            // assign normal event listener
            homeView.setOnClickListener(OptionsMenuClickListener(this))

            // assign click listener
            homeView.setOnClickListener(WalletMenuClickListener(this))
            homeView.setOnClickListener(WalletMenuOpenListener(this))
        }
    }

    override fun getLayoutRes() : Int {
        return R.layout.fragment_nft_my
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}

typealias NFTMyFragment = NftMyFragment
