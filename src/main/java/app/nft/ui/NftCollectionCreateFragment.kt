/*
 * Builds and submits a new collection for the current account. onCreate registers the logo and
 * banner pickers, which the activity-result API requires before the fragment is started, and
 * onViewReady looks up the form views and wires the back, pick and create clicks. createCollection
 * reads the form, signs a message naming the creator and the collection, uploads the picked images
 * one after the other, and posts the collection; logoUri and bannerUri carry the picks into it,
 * and a null one is sent as no image.
 */
package app.nft.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import app.callback.ImageUploadApi
import app.callback.WalletService
import app.channel.utils.result.Result
import app.errors.MissingAccountError
import app.errors.ServerException
import app.repository.AccountRepository
import app.tabs.UuidActions
import app.upload.UriRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTCollection

/**
 * Creates a collection of the current account: a name, a description, and a logo and a banner
 * picked from the device, uploaded before the signed collection is posted.
 */
class NftCollectionCreateFragment : InjectableFragmentBase() {
    lateinit var accountRepo: AccountRepository
    lateinit var service: WalletService
    lateinit var apiService: ImageUploadApi
    lateinit var uuidActions: UuidActions
    /** Tells the collection lists that a collection was made. */
    val emitter get() = uuidActions

    /**
     * Assigned in onViewReady, so createCollection relies on the view having been created.
     */
    lateinit var ivLogo: ImageView
    lateinit var ivBanner: ImageView
    lateinit var etName: EditText
    lateinit var etDescription: EditText
    @JvmField var logoUri: Uri? = null
    @JvmField var bannerUri: Uri? = null
    lateinit var logoPickLauncher: ActivityResultLauncher<Void>
    lateinit var bannerPickLauncher: ActivityResultLauncher<Void>

    override fun getLayoutRes() = R.layout.fragment_nft_collection_create

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the contract is raw Java (no input, a Uri out)
        @Suppress("UNCHECKED_CAST")
        logoPickLauncher = registerForActivityResult(ImagePickContract(), LogoPickedCallback(this)) as ActivityResultLauncher<Void>
        @Suppress("UNCHECKED_CAST")
        bannerPickLauncher = registerForActivityResult(ImagePickContract(), BannerImageCallback(this)) as ActivityResultLauncher<Void>
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ivLogo = view.findViewById(R.id.iv_logo)
        ivBanner = view.findViewById(R.id.iv_banner)
        etName = view.findViewById(R.id.et_name)
        etDescription = view.findViewById(R.id.et_introduction)
        view.findViewById<View>(R.id.iv_back).setOnClickListener(ClosePageClickListener(this))
        ivLogo.setOnClickListener(LogoPickClickListener(this))
        view.findViewById<View>(R.id.area_banner_upload).setOnClickListener(BannerPickClickListener(this))
        view.findViewById<View>(R.id.btn_create).setOnClickListener(ViewCoroutineClickListener(this))
    }

    /** Posts the collection signed by its creator; the result is the new collection's uuid. */
    suspend fun createCollection(): Result<String> = try {
        val name = etName.text.toString()
        // A blank name throws IllegalArgumentException with the localized message, which the catch
        // below returns as a Failure before anything is signed or uploaded.
        require(name.isNotBlank()) { getString(R.string.create_collection_error_name_required) }
        val account = accountRepo.getCurrentAccount() ?: throw MissingAccountError()
        // The address is lowercased once and used both in the signed text and as the creator, so
        // the two match exactly.
        val creator = account.address.lowercase()
        val signature = accountRepo.openWallet(account.privateKey)
            .signMessage("Create collection\nAddress: $creator\nName: $name").signature
        // The logo uploads before the banner; a failing upload throws and ends the call with
        // nothing posted.
        val collection = NFTCollection(0, creator, name, upload(logoUri, "avatar"),
            etDescription.text.toString(), upload(bannerUri, "banner"), emptyList(), signature)
        val resp = service.saveNftCollection(account.chain.apiVersion, account.chainId, collection)
        // A reply marked successful but carrying null data also becomes a ServerException.
        Result.ResultSuccess(resp.data.takeIf { resp.success } ?: throw ServerException(resp.error))
    } catch (e: Throwable) {
        Result.Failure(e)
    }

    /** The link of a picked image once uploaded; null when none was picked. */
    private suspend fun upload(uri: Uri?, fileName: String): String? {
        uri ?: return null
        // requireActivity throws if the fragment is detached, which createCollection's catch
        // returns as a Failure.
        val body = UriRequestBody("multipart/form-data".toMediaType(), requireActivity().contentResolver, uri)
        val resp = apiService.uploadImage(MultipartBody.Part.createFormData("userfile", fileName, body),
            MultipartBody.Part.createFormData("secret", "YOUR_UPLOAD_SECRET"))
        // A successful reply without a url is treated like a failed one.
        return resp.data?.url.takeIf { resp.success } ?: throw ServerException(resp.error)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
