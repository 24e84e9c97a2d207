/*
 * Lets a user edit or delete one NFT collection from a sheet. onCreate recovers the collection
 * from the "collection" argument or the saved state and registers two image-pick launchers.
 * onViewReady then binds the views, fills them from that collection and attaches click listeners,
 * each built with this fragment. saveCollection validates the text fields, uploads any newly
 * picked logo or banner through ImageUploadApi, signs an update message with the current account's
 * wallet and sends a rebuilt collection. deleteCollection signs a delete message and sends the
 * original collection; both suspend and report failures as Result.Failure.
 */
package app.nft.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import app.callback.ImageUploadApi
import app.callback.WalletService
import app.channel.utils.result.Result
import app.errors.MissingAccountError
import app.errors.ServerException
import app.repository.AccountRepository
import app.tabs.UuidActions
import app.ui.liquidity.isHttpUrl
import app.upload.UriRequestBody
import com.bumptech.glide.Glide
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.data.nft.UserLink

/** The editor as the save job names it. */
typealias NFTCollectionEditFragment = EditCollectionFragment

/**
 * onViewReady reads oriCollection, which only onCreate assigns, so onCreate must have finished
 * with a collection before the view is bound.
 */
class EditCollectionFragment : InjectableSheetBase() {
    lateinit var ivBack: ImageView
    lateinit var ivLogo: ImageView
    lateinit var ivBanner: ImageView
    lateinit var etName: EditText
    lateinit var etDescription: EditText
    lateinit var etSite: EditText
    lateinit var etDiscord: EditText
    lateinit var etTwitter: EditText
    lateinit var etInstagram: EditText
    lateinit var etMedium: EditText
    lateinit var etTelegram: EditText
    lateinit var tvDelete: TextView
    lateinit var tvEdit: TextView
    lateinit var areaBannerUpload: View

    /**
     * When non-null, saveCollection uploads this image as the new logo; when null, the
     * collection's existing logoImage is kept.
     */
    @JvmField
    var logoUri: Uri? = null
    /**
     * When non-null, saveCollection uploads this image as the new banner; when null, the existing
     * banner URL is kept.
     */
    @JvmField
    var bannerUri: Uri? = null

    /**
     * Both launchers use the same contract but get different callbacks, so which launcher is
     * launched decides whether the result goes to the logo or the banner.
     */
    lateinit var logoLauncher: ActivityResultLauncher<Void>
    lateinit var bannerLauncher: ActivityResultLauncher<Void>
    /**
     * Created lazily on first use, which is the registerForActivityResult calls in onCreate.
     */
    @Suppress("UNCHECKED_CAST") // the Java contract is raw: no input, a Uri out
    val pickImageContract by lazy { ImagePickContract() as ActivityResultContract<Void, Any?> }

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var service: WalletService

    @Inject
    lateinit var apiService: ImageUploadApi

    /**
     * emitter applies !! to this, so reading emitter while imageConfig is still null throws a
     * NullPointerException.
     */
    var imageConfig: UuidActions? = null
    /** Tells the collection screens that a collection changed. */
    val emitter get() = imageConfig!!

    /**
     * The collection as it was when the screen opened; saveCollection takes id, uuid, createAt and
     * the fallback images from it, and it is what goes into the saved state.
     */
    lateinit var oriCollection: NFTCollection

    override fun getLayoutRes(): Int = R.layout.fragment_nft_collection_edit

    /**
     * Binds every view by id, then fills them from oriCollection; the logo is loaded
     * circle-cropped, and the banner view is made visible only for a non-blank URL, so otherwise
     * ivBanner keeps its layout visibility.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivBack = view.findViewById(R.id.iv_back)
        ivLogo = view.findViewById(R.id.iv_logo)
        etName = view.findViewById(R.id.et_name)
        etDescription = view.findViewById(R.id.et_introduction)
        etSite = view.findViewById(R.id.et_site)
        etDiscord = view.findViewById(R.id.et_discord)
        etTwitter = view.findViewById(R.id.et_twitter)
        etInstagram = view.findViewById(R.id.et_instagram)
        etMedium = view.findViewById(R.id.et_medium)
        etTelegram = view.findViewById(R.id.et_telegram)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvEdit = view.findViewById(R.id.tv_edit)
        areaBannerUpload = view.findViewById(R.id.area_banner_upload)
        ivBanner = view.findViewById(R.id.iv_banner)

        // Populate from the original collection
        val logo = oriCollection.logoImage
        if (!logo.isNullOrBlank()) {
            Glide.with(this).load(logo).placeholder(R.drawable.ic_nft_default).circleCrop().into(ivLogo)
        }
        etName.setText(oriCollection.name)

        val banner = oriCollection.banner
        if (!banner.isNullOrBlank()) {
            ivBanner.visibility = View.VISIBLE
            Glide.with(this).load(banner).centerCrop().placeholder(R.drawable.ic_nft_default).into(ivBanner)
        }
        etDescription.setText(oriCollection.description)

        // Fill links
        for (link in oriCollection.links) {
            // Unknown link types are ignored; if two links share a type, the later URL wins
            // because each setText replaces the text before it.
            when (link.type) {
                "homesite" -> etSite.setText(link.url)
                "discord" -> etDiscord.setText(link.url)
                "twitter" -> etTwitter.setText(link.url)
                "instagram" -> etInstagram.setText(link.url)
                "medium" -> etMedium.setText(link.url)
                "telegram" -> etTelegram.setText(link.url)
            }
        }

        ivBack.setOnClickListener(CloseClickListener2(this))
        ivLogo.setOnClickListener(LogoPickClickListener2(this))
        areaBannerUpload?.setOnClickListener(BannerPickClickListener2(this))

        tvDelete.setOnClickListener(ProfileLaunchClickListener(this))
        tvEdit.setOnClickListener(CollectionClickListener(this))
    }

    /**
     * Arguments take priority over saved state; if neither holds a "collection" parcelable, the
     * activity is finished and the method returns early, leaving oriCollection and both launchers
     * uninitialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolve original collection from args or saved state
        val fromArgs = arguments?.getParcelable<NFTCollection>("collection")
        val col = fromArgs ?: savedInstanceState?.getParcelable<NFTCollection>("collection")
        if (col == null) {
            requireActivity().finish()
            return
        }
        oriCollection = col

        // Changes the host activity's window, not just this sheet, and nothing here restores the
        // earlier colour.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.white)

        // Result launchers have to be registered before the fragment is started, which is why this
        // happens in onCreate.
        logoLauncher = registerForActivityResult(pickImageContract, LogoImageCallback(this))
        bannerLauncher = registerForActivityResult(pickImageContract, BannerImageCallback2(this))
    }

    // Lifecycle & callbacks
    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key onCreate reads, so a recreated fragment can recover the collection
        // even without arguments.
        outState.putParcelable("collection", oriCollection)
    }

    /**
     * Needs a current account, otherwise returns Failure(MissingAccountError). It signs a
     * three-line message with the lowercased address and the uuid, e.g. address 0xAB and uuid u1
     * give "Delete collection\nAddress: 0xab\nID: u1", then sends a copy of oriCollection carrying
     * that signature. A reply with success false becomes a ServerException, and success with null
     * data yields ResultSuccess(false).
     */
    suspend fun deleteCollection(): Result<Boolean> {
        return try {
            val existed = accountRepo.getCurrentAccount()
                ?: return Result.Failure(MissingAccountError())

            val wallet = accountRepo.openWallet(existed.privateKey)
            val signature = wallet.signMessage("Delete collection\nAddress: ${existed.address.lowercase()}\nID: ${oriCollection.uuid}").signature

            val signedCollection = oriCollection.copy(signature = signature)

            val resp = service.deleteNftCollection(existed.chain.name, existed.chainId, signedCollection)
            if (!resp.success) {
                throw ServerException(resp.error)
            }
            Result.ResultSuccess(resp.data ?: false)
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Reads every field and both picked URIs once at the start, so later edits don't affect this
     * call. Checks run in order (name, description, then each link) and stop at the first failure,
     * which returns a localized message without contacting any server.
     */
    suspend fun saveCollection(): Result<Boolean> {
        val name = etName.text?.toString()
        val logoUri = logoUri
        val bannerUri = bannerUri
        val desc = etDescription.text?.toString()
        val site = etSite.text?.toString()
        val discord = etDiscord.text?.toString()
        val twitter = etTwitter.text?.toString()
        val instagram = etInstagram.text?.toString()
        val medium = etMedium.text?.toString()
        val telegram = etTelegram.text?.toString()

        if (name.isNullOrBlank()) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_name_required)))
        }
        // A null text counts as length 0; 200 characters pass and 201 fail.
        if ((desc?.length ?: 0) > 200) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_links_description_too_long)))
        }
        if (!site.isNullOrBlank() && !isHttpUrl(site)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_links_must_be_http_https)))
        }
        if (!discord.isNullOrBlank() && !discord.contains("discord.gg", ignoreCase = true)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_invalid_discord_link)))
        }
        if (!twitter.isNullOrBlank() && !twitter.contains("twitter.com", ignoreCase = true)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_invalid_twitter_link)))
        }
        if (!instagram.isNullOrBlank() && !instagram.contains("instagram.com", ignoreCase = true)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_invalid_instagram_link)))
        }
        if (!medium.isNullOrBlank() && !medium.contains("medium.com", ignoreCase = true)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_invalid_medium_link)))
        }
        if (!telegram.isNullOrBlank() && !telegram.contains("t.me", ignoreCase = true)) {
            return Result.Failure(IllegalArgumentException(getString(R.string.create_collection_error_invalid_telegram_link)))
        }

        return try {
            val existed = accountRepo.getCurrentAccount() ?: return Result.Failure(MissingAccountError())

            var imageUrl: String? = null
            // The logo is uploaded before the banner; if the banner upload then fails, the logo is
            // already uploaded but no update is sent.
            if (logoUri != null) {
                val requestBody = UriRequestBody(
                    "multipart/form-data".toMediaType(),
                    requireActivity().contentResolver,
                    logoUri
                )
                // Both uploads use the form field "userfile"; only the file name differs ("avatar"
                // here, "banner" below), and each also sends APP_SECRET as the "secret" part.
                val file = MultipartBody.Part.createFormData("userfile", "avatar", requestBody)
                val secret = MultipartBody.Part.createFormData("secret", APP_SECRET)
                val resp = apiService.uploadImage(file, secret)
                // Needs both success and non-null data; otherwise the server's error is thrown as
                // a ServerException and returned as Failure by the catch below.
                if (resp.success && resp.data != null) {
                    imageUrl = resp.data.url
                } else {
                    throw ServerException(resp.error)
                }
            }
            if (imageUrl == null) imageUrl = oriCollection.logoImage

            var coverUrl: String? = null
            if (bannerUri != null) {
                val requestBody = UriRequestBody(
                    "multipart/form-data".toMediaType(),
                    requireActivity().contentResolver,
                    bannerUri
                )
                val file = MultipartBody.Part.createFormData("userfile", "banner", requestBody)
                val secret = MultipartBody.Part.createFormData("secret", APP_SECRET)
                val resp = apiService.uploadImage(file, secret)
                if (resp.success && resp.data != null) {
                    coverUrl = resp.data.url
                } else {
                    throw ServerException(resp.error)
                }
            }
            if (coverUrl == null) coverUrl = oriCollection.banner

            // Only non-blank fields become links, in a fixed order, so clearing a field drops that
            // link from the update.
            val links = mutableListOf<UserLink>()
            if (!site.isNullOrBlank()) links += UserLink(type = "homesite", url = site)
            if (!discord.isNullOrBlank()) links += UserLink(type = "discord", url = discord)
            if (!twitter.isNullOrBlank()) links += UserLink(type = "twitter", url = twitter)
            if (!instagram.isNullOrBlank()) links += UserLink(type = "instagram", url = instagram)
            if (!medium.isNullOrBlank()) links += UserLink(type = "medium", url = medium)
            if (!telegram.isNullOrBlank()) links += UserLink(type = "telegram", url = telegram)

            val wallet = accountRepo.openWallet(existed.privateKey)
            // The update message carries the new name rather than the uuid, e.g. "Update
            // collection\nAddress: 0xab\nName: Apes".
            val signature = wallet.signMessage("Update collection\nAddress: ${existed.address.lowercase()}\nName: $name").signature

            // Built as a new object, not copied: id, uuid and createAt come from oriCollection,
            // the creator is the current account's lowercased address, and a null description is
            // sent as an empty string.
            val collection = NFTCollection(
                id = oriCollection.id,
                creator = existed.address.lowercase(),
                name = name,
                logoImage = imageUrl,
                description = desc ?: "",
                banner = coverUrl,
                links = links,
                signature = signature,
                createAt = oriCollection.createAt,
                uuid = oriCollection.uuid
            )

            // A reply with success false becomes a ServerException, and success with null data
            // yields ResultSuccess(false).
            val resp = service.updateNftCollection(existed.chain.name, existed.chainId, collection)
            if (!resp.success) {
                throw ServerException(resp.error)
            }
            Result.ResultSuccess(resp.data ?: false)
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Holds the value sent as the "secret" form part with every logo and banner upload in
     * saveCollection.
     */
    companion object {
        // Secret sent along with every image upload
        private const val APP_SECRET = "YOUR_UPLOAD_SECRET"
    }
}
