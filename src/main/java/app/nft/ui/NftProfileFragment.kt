package app.nft.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.nft.attribute.CancelListNftDialog
import app.nft.attribute.NftSelectDialog
import app.nft.attribute.BigImageDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.pages.nft.NFTProfileViewModel

/**
 * Profile screen for the address passed under "user", with three list pages in tabs.
 */
class NftProfileFragment : HiltInjectableNftFragment() {
    private val viewModel by viewModels<NFTProfileViewModel>()
    private lateinit var bgImage: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var avatarImage: ImageView
    private lateinit var editArea: View
    private lateinit var editIcon: ImageView
    private lateinit var userNameText: TextView
    private lateinit var homePageGroup: Group
    private lateinit var tvHomePage: TextView
    private lateinit var descText: TextView
    private lateinit var followersText: TextView
    private lateinit var followingText: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var pager: ViewPager2
    private lateinit var user: String
    private lateinit var ownedPage: NftCollectListFragment
    private lateinit var favoritePage: NftCollectListFragment
    private lateinit var recentPage: NftCollectListFragment
    private lateinit var addressText: TextView
    private lateinit var editResultLauncher: ActivityResultLauncher<Void>
    private lateinit var avatarPickLauncher: ActivityResultLauncher<Void>
    private lateinit var coverPickLauncher: ActivityResultLauncher<Void>

    private val imagePickerFactory by lazy { PickImageContract() }

    private val storeFactory by lazy {
        NftSelectDialog(
            ProfileOpenCameraAction(this),
            ProfileSaveChangeJob(this),
            ProfileOpenGalleryAction(this)
        )
    }

    private val itemsFactory by lazy { BigImageDialog() }

    private val recordsFactory by lazy { CancelListNftDialog() }

    override fun getLayoutResId() = R.layout.fragment_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate because AndroidX throws if
        // registerForActivityResult is called once the fragment is started. All three share one
        // PickImageContract.
        editResultLauncher = registerForActivityResult(
            getImagePickerLauncher(),
            ProfileEditResultUriHandler(this)
        )
        avatarPickLauncher =
            registerForActivityResult(getImagePickerLauncher(), ProfileAvatarUriHandler(this))
        coverPickLauncher =
            registerForActivityResult(getImagePickerLauncher(), ProfileCoverUriHandler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "user" argument the host activity finishes. The early return keeps the
        // lateinit fields from being read before they are bound.
        val address = arguments?.getString("user")
        if (address == null) {
            requireActivity().finish()
            return
        } else {
            user = address
        }
        bgImage = view.findViewById(R.id.iv_bg)
        ivBack = view.findViewById(R.id.iv_back)
        avatarImage = view.findViewById(R.id.iv_avatar)
        editArea = view.findViewById(R.id.area_edit)
        editIcon = view.findViewById(R.id.iv_edit)
        userNameText = view.findViewById(R.id.tv_user)
        homePageGroup = view.findViewById(R.id.g_home_page)
        tvHomePage = view.findViewById(R.id.tv_home_page)
        descText = view.findViewById(R.id.tv_desc)
        tabLayout = view.findViewById(R.id.tab_layout)
        pager = view.findViewById(R.id.pager)
        // Each page gets the same address and a distinct index, 0, 1 or 2.
        ownedPage = NftCollectListFragment(user, 0)
        favoritePage = NftCollectListFragment(user, 1)
        recentPage = NftCollectListFragment(user, 2)
        // The adapter must be set before attach(), which throws when the pager has no adapter.
        pager.adapter = CollectionPagerAdapter(this)
        TabLayoutMediator(
            tabLayout,
            pager,
            CollectionTabConfigurator(this)
        ).attach()
        ivBack.setOnClickListener(ProfileBackButtonClickListener(this))
        tvHomePage.setOnClickListener(ProfileHomePageClickListener(this))
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
        // The address is set before the load job starts, so the job sees it.
        viewModel.address = address
        // Runs in viewModelScope, so loading is not cancelled when the view is destroyed.
        viewModel.viewModelScope.launch { ProfileLoadJob(viewModel)() }
    }

    fun getImagePickerLauncher() = imagePickerFactory
    fun getViewModel() = viewModel

    companion object {
        /**
         * Puts the address under the "user" key that onViewCreated reads.
         */
        fun launch(activity: Activity, user: String) {
            val args = Bundle()
            args.putString("user", user)
            FragmentContainerActivity.start(
                activity,
                NftProfileFragment::class,
                args
            )
        }
    }
}
