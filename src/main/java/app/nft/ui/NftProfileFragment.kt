/*
 * Shows one user's NFT profile: header views, a tab pager of three collection lists, and pickers
 * for avatar, cover and an edit image. onCreate registers three activity-result launchers that
 * share one image-picker contract but report to different handlers. onViewCreated requires the
 * "user" argument, binds the views, builds the three list pages, attaches the tabs, observes the
 * view model's profile and then starts the load. Several private properties delegate to public
 * lateinit fields, so writing either name sets the same field. The companion, through Launcher,
 * opens the fragment inside FragmentContainerActivity with that argument.
 */
package app.nft.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.nft.attribute.CancelListNftDialog
import app.nft.attribute.NftSelectDialog
import unnamed.AvatarPickAction
import app.nft.attribute.BigImageDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.pages.nft.NFTProfileViewModel

class NftProfileFragment : HiltInjectableNftFragment() {
    val viewModel by viewModels<NFTProfileViewModel>()
    lateinit var ivBackground: ImageView
    /**
     * Reads and writes go straight to ivBackground, so assigning bgImage in onViewCreated fills
     * the public field, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private var bgImage by ::ivBackground
    private lateinit var ivBack: ImageView
    lateinit var ivAvatar: ImageView
    private var avatarImage by ::ivAvatar
    lateinit var areaEdit: View
    private var editArea by ::areaEdit
    lateinit var ivEdit: ImageView
    private var editIcon by ::ivEdit
    lateinit var tvName: TextView
    private var userNameText by ::tvName
    lateinit var gHomePage: Group
    private var homePageGroup by ::gHomePage
    lateinit var tvHomePage: TextView
    lateinit var tvDesc: TextView
    private var descText by ::tvDesc
    private lateinit var followersText: TextView
    private lateinit var followingText: TextView
    lateinit var tabLayout: TabLayout
    // The tabs' count views, set by the tab configurator
    lateinit var tvNumCollected: TextView
    lateinit var tvNumCreated: TextView
    lateinit var tvNumFavorited: TextView
    private lateinit var pager: ViewPager2
    lateinit var user: String
    lateinit var collectedFragment: NftCollectListFragment
    /**
     * Writes collectedFragment, which receives the index 0 page.
     */
    private var ownedPage by ::collectedFragment
    lateinit var createdFragment: NftCollectListFragment
    /**
     * Writes createdFragment, which receives the index 1 page.
     */
    private var favoritePage by ::createdFragment
    lateinit var favoritedFragment: NftCollectListFragment
    /**
     * Writes favoritedFragment, which receives the index 2 page.
     */
    private var recentPage by ::favoritedFragment
    private lateinit var addressText: TextView
    lateinit var idiotAvatarPickLauncher: ActivityResultLauncher<Void>
    /**
     * Assigning editResultLauncher in onCreate sets idiotAvatarPickLauncher.
     */
    private var editResultLauncher by ::idiotAvatarPickLauncher
    lateinit var avatarPickLauncher: ActivityResultLauncher<Void>
    private lateinit var coverPickLauncher: ActivityResultLauncher<Void>
    /** coverPickLauncher, under the name that the background's click listener reads. */
    val bgPickLauncher get() = coverPickLauncher

    /**
     * One contract instance, created on first use, serves all three launcher registrations, and
     * the cast types it as a contract from Void to Any?.
     */
    @Suppress("UNCHECKED_CAST")
    private val imagePickerFactory by lazy { PickImageContract() as ActivityResultContract<Void, Any?> }

    /**
     * The selection dialog is built only on first access, with the camera action, the save job and
     * the gallery action, each bound to this fragment.
     */
    val storeFactory = lazy {
        NftSelectDialog(
            ProfileOpenCameraAction(this),
            ProfileSaveChangeJob(this),
            ProfileOpenGalleryAction(this)
        )
    }

    @JvmField val itemsFactory = lazy { BigImageDialog() }

    @JvmField val recordsFactory = lazy { CancelListNftDialog() }

    override fun getLayoutResId() = R.layout.fragment_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration sits in onCreate because the Activity Result API requires it before the
        // fragment reaches STARTED.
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
        // Without a "user" argument the host activity finishes and the method returns before any
        // view or user is set.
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
        // Each page gets the same user and its tab index 0, 1 or 2.
        ownedPage = NftCollectListFragment(user, 0)
        favoritePage = NftCollectListFragment(user, 1)
        recentPage = NftCollectListFragment(user, 2)
        pager.adapter = CollectionPagerAdapter(this)
        // attach needs the pager's adapter already set, and TabLayoutMediator throws
        // IllegalStateException otherwise.
        TabLayoutMediator(
            tabLayout,
            pager,
            CollectionTabConfigurator(this)
        ).attach()
        ivBack.setOnClickListener(ProfileBackButtonClickListener(this))
        tvHomePage.setOnClickListener(ProfileHomePageClickListener(this))
        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
        // The address is set before the load job launches. The job runs in viewModelScope, so it
        // outlives this view and ends only when the view model is cleared.
        viewModel.address = address
        viewModel.viewModelScope.launch { ProfileLoadJob(viewModel)() }
    }

    fun getImagePickerLauncher() = imagePickerFactory

    /**
     * The type that the Java callers give the companion.
     */
    interface Launcher {
        /**
         * Puts the user under "user", the key onViewCreated reads, and opens this fragment class
         * inside FragmentContainerActivity.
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

    /**
     * Implementing Launcher gives the companion the default launch, so
     * NftProfileFragment.launch(activity, user) works without an instance.
     */
    companion object : Launcher {
        /** launch, under the name that my NFTs' home link calls. */
        fun start(activity: Activity, user: String) = launch(activity, user)
    }
}

/** The edit dialog's camera and gallery actions: AvatarPickAction's modes 0 and 1. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ProfileOpenCameraAction(fragment: NftProfileFragment) = AvatarPickAction(0, fragment) as () -> Unit
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ProfileOpenGalleryAction(fragment: NftProfileFragment) = AvatarPickAction(1, fragment) as () -> Unit

/**
 * Each alias is the same type as its target, so the names used above construct those classes
 * directly.
 */
typealias ProfileObserver = ProfileStateObserver
typealias ProfileLoadJob = ProfileReloadJob
typealias CollectionTabConfigurator = TabConfigurator2
typealias ProfileHomePageClickListener = HomePageClickListener
typealias ProfileBackButtonClickListener = FinishClickListener
typealias ProfileSaveChangeJob = ProfileEditSaveJob
typealias ProfileAvatarUriHandler = AvatarUriObserver
typealias ProfileCoverUriHandler = ImagePickedCallback
typealias NFTProfileFragment = NftProfileFragment
