/*
 * Drives an NFT minting screen. It loads the current account, its NFT profile, its collections,
 * fee token prices and the fee table, then turns one mint request into a chain transaction. Each
 * data source refetches in viewModelScope whenever the observed account emits, and pageData joins
 * all five into one NFTMintPageData resource. create needs pageData to already hold a Success
 * value, because it reads the account, profile and fee from it. A mint signs and sends a profile
 * update when the name changed, pins the media, an optional thumbnail and JSON metadata to IPFS,
 * and submits a MintNftTransaction whose result string is returned.
 */
package org.meltanor.common.pages.nft

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import core.app.base.chain.Chain
import core.app.base.error.ApiException
import core.app.base.error.NoAccountException
import core.app.base.event.EventEmitter
import core.app.base.livedata.combineLatest
import core.app.base.livedata.resource.Resource
import core.app.base.livedata.resource.TaskResult
import core.app.base.network.body.ContentUriRequestBody
import core.app.base.network.service.NftService
import core.app.base.network.service.PinataService
import core.app.base.repository.AccountRepository
import core.app.base.repository.AssetRepository
import core.app.base.repository.CommonRepository
import core.app.base.repository.FeeInfo
import core.app.base.repository.TokenRepository
import core.app.base.ui.pages.NFTMintPageData
import core.app.base.ui.util.ext.dataOrNull
import core.app.base.ui.util.ext.dataOrThrow
import core.app.base.ui.util.ext.ipfsUrl
import core.app.base.ui.util.ext.signMessage
import core.app.base.ui.util.ext.toResource
import core.app.base.ui.util.ext.toTaskResult
import core.app.base.ui.util.ext.valueOrThrow
import core.app.base.wallet.MintNftTransaction
import core.app.base.wallet.WalletManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.meltanor.common.app.data.TokenWithPrice
import org.meltanor.common.app.data.TransFee
import org.meltanor.common.data.nft.NFTAttribute
import org.meltanor.common.data.nft.NFTCollection
import org.meltanor.common.data.nft.PinIPFSResponse
import org.meltanor.common.data.nft.UserProfile
import org.meltanor.common.data.nft.ZKSpaceNFTMeta
import org.meltanor.common.database.Account
import org.meltanor.common.network.data.ProfileUpdateData
import org.meltanor.walletv3.R

/**
 * All collaborators come from the constructor. context is used to resolve content URIs and to load
 * localized error messages.
 */
class NFTMintViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val assetRepository: AssetRepository,
    private val nftService: NftService,
    private val tokenRepository: TokenRepository,
    private val commonRepository: CommonRepository,
    private val pinataService: PinataService,
    private val wallet: WalletManager,
    private val emitter: EventEmitter
) : ViewModel() {

    /**
     * Shared trigger: every mediator below refetches from this stream, and the account is passed
     * to each fetcher as Account?, so each one has its own fallback when it is null.
     */
    private val accountSource = accountRepository.observeCurrentAccount()

    /**
     * Wraps each emitted account in Success so it can be combined with the other resources in
     * pageData.
     */
    val wrappedAccount: LiveData<Resource<Account>> = accountSource.map { Resource.Success(it) }

    private val userProfileRequest = MutableLiveData<Resource<UserProfile?>>()
    /**
     * Each account emission launches a fetch whose result is set on the main thread. Values put
     * into userProfileRequest are forwarded unchanged.
     */
    val userProfile = MediatorLiveData<Resource<UserProfile?>>().apply {
        addSource(accountSource) { account ->
            viewModelScope.launch { value = fetchUserProfile(account).toResource() }
        }
        addSource(userProfileRequest) { value = it }
    }

    private val collectionsRequest = MutableLiveData<Resource<List<NFTCollection>>>()
    val collections = MediatorLiveData<Resource<List<NFTCollection>>>().apply {
        addSource(accountSource) { account ->
            viewModelScope.launch { value = fetchCollections(account).toResource() }
        }
        addSource(collectionsRequest) { value = it }
    }

    private val tokenPricesRequest = MutableLiveData<Resource<List<TokenWithPrice>>>()
    /**
     * These prices become the tokens list that calculateMintFee searches for the account's fee
     * token.
     */
    val tokenPrices = MediatorLiveData<Resource<List<TokenWithPrice>>>().apply {
        addSource(accountSource) { account ->
            viewModelScope.launch { value = fetchFeeTokens(account).toResource() }
        }
    }

    /**
     * The feeNFTMint value of this fee table is what calculateMintFee converts into fee-token
     * units.
     */
    val transFee = MediatorLiveData<Resource<TransFee>>().apply {
        addSource(accountSource) { account ->
            viewModelScope.launch { value = fetchTransFee(account).toResource() }
        }
    }

    private val pageDataRequest = MutableLiveData<Resource<NFTMintPageData>>()
    /**
     * Error and Loading pass through unchanged. On Success the five tuple parts are handed
     * positionally to NFTMintPageData, so reordering the combineLatest sources changes which field
     * each value lands in.
     */
    val pageData: LiveData<Resource<NFTMintPageData>> =
        combineLatest(wrappedAccount, userProfile, collections, tokenPrices, transFee).map { resource ->
            when (resource) {
                is Resource.Error -> resource
                is Resource.Loading -> resource
                is Resource.Success -> Resource.Success(
                    NFTMintPageData(
                        resource.data.first,
                        resource.data.second,
                        resource.data.third,
                        resource.data.fourth,
                        resource.data.fifth
                    )
                )
            }
        }

    /**
     * Holds whichever of its two sources emitted last.
     */
    val createResult = MediatorLiveData<Resource<NFTMintPageData>>()
        .apply {
            addSource(pageDataRequest) { value = it }
            addSource(pageData) { value = it }
        }

    /**
     * A missing account yields an empty list rather than a failure, so the page can still combine.
     * An unsuccessful response or null data is raised as ApiException and caught into Failure.
     */
    private suspend fun fetchCollections(
        account: Account?
    ): TaskResult<List<NFTCollection>> {
        if (account == null) return TaskResult.Success(emptyList())
        return try {
            val response = nftService.getCollections(
                account.chain.networkName,
                account.chainId,
                account.address
            )
            if (!response.success || response.data == null) throw ApiException(response.error)
            TaskResult.Success(response.data)
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

    private suspend fun fetchFeeTokens(
        account: Account?
    ): TaskResult<List<TokenWithPrice>> {
        // Without an account, prices are loaded for Chain.DEFAULT.
        val chain = account?.chain ?: Chain.DEFAULT
        return try {
            tokenRepository.getTokenPrices(chain.id).toTaskResult()
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

    private suspend fun fetchUserProfile(
        account: Account?
    ): TaskResult<UserProfile?> {
        // Having no account is not an error; the profile is simply absent.
        if (account == null) return TaskResult.Success(null)
        return try {
            val response = nftService.getUserProfile(
                account.chain.networkName,
                account.chainId,
                account.address
            )
            // error code 10002 is not treated as a failure
            if (!response.success && response.error?.code != 10002) {
                throw ApiException(response.error)
            }
            // This is reached both on success and on the tolerated error code, so response.data
            // may be null here.
            TaskResult.Success(response.data)
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

    private suspend fun fetchTransFee(
        account: Account?
    ): TaskResult<TransFee> {
        // Without an account, the fee table is requested for Chain.DEFAULT.
        val chain = account?.chain ?: Chain.DEFAULT
        val address = account?.address ?: "0x0000000000000000000000000000000000000000"
        return commonRepository.getTransFee(chain.id, address).toTaskResult()
    }

    /**
     * Checks run in this order: media MIME type, loaded page data, account, computable fee,
     * non-blank creator name, non-blank art name. Each failed check returns Failure before any
     * network call. After that, any exception is caught into Failure, so steps already done, such
     * as the profile update or earlier pins, are not undone.
     */
    suspend fun create(
        name: String,
        artName: String,
        mediaUri: Uri,
        thumbnailUri: Uri?,
        description: String,
        collection: NFTCollection?,
        attributes: List<NFTAttribute>
    ): TaskResult<String> {
        val type = context.contentResolver.getType(mediaUri)
            ?: return TaskResult.Failure(IllegalArgumentException("Unsupported media type"))
        // Any MIME type starting with "image", in any letter case, counts as an image. For example
        // "IMAGE/png" qualifies and "video/mp4" does not.
        val isUploadImage = type.startsWith("image", true)

        // page data
        val data = pageData.value?.dataOrNull() ?: return TaskResult.Failure(
            IllegalArgumentException(context.getString(R.string.data_load_error))
        )
        val account = data.account ?: return TaskResult.Failure(NoAccountException())
        // Uses the same page-data snapshot. The result is null when the account has no conf or
        // when the fee token is not among the loaded prices.
        val fee = calculateMintFee(data) ?: return TaskResult.Failure(IllegalArgumentException("error fee"))
        val chain = account.chain

        if (name.isBlank()) {
            return TaskResult.Failure(IllegalArgumentException(context.getString(R.string.creator_name_required)))
        }

        if (artName.isBlank()) {
            return TaskResult.Failure(IllegalArgumentException(context.getString(R.string.art_name_required)))
        }

        // The signer is used only to sign the profile-update message.
        val signer = accountRepository.createSigner(account.privateKey)

        return try {
            // check balance
            val balance = assetRepository.getBalance(fee.token).dataOrThrow()
            // Checked before any upload, so an account that cannot pay the fee pins nothing.
            if (balance.availableAmount() < fee.amount) {
                return TaskResult.Failure(
                    IllegalStateException(context.getString(R.string.insufficient_amount_for_fee))
                )
            }

            // update profile
            val profile = data.profile
            // The update is sent only when the entered name differs from the stored one. This
            // includes the case where no profile exists yet, since the stored name is then null.
            if (profile?.name != name) {
                // The address is lowercased both in the signed text and in the payload, so the two
                // match.
                val message = "Address: ${account.address.toLowerCase()}\nAction: modify profile"
                val signature = signer.signMessage(message).signature
                // Keeps the other existing profile fields, or empty strings when there is no
                // profile, so only the name changes.
                val profileData = ProfileUpdateData(
                    name,
                    profile?.avatar ?: "",
                    profile?.background ?: "",
                    profile?.profile ?: "",
                    profile?.homepage ?: "",
                    account.address.toLowerCase(),
                    signature
                )
                val response = nftService.updateProfile(
                    chain.networkName,
                    chain.id,
                    profileData
                )
                if (!response.success) throw ApiException(response.error)
            }

            // upload resources
            val fileUrl = uploadFileToIpfs("nft", mediaUri).valueOrThrow().ipfsHash
            val thumbUrl = if (thumbnailUri == null) {
                ""
            } else {
                uploadFileToIpfs("thumbnail", thumbnailUri).valueOrThrow().ipfsHash
            }

            // upload meta
            val meta = if (isUploadImage) {
                // Image media: the media URL is the third argument and the fourth is blank. When
                // ipfsUrl returns null, the raw hash is used instead.
                ZKSpaceNFTMeta(
                    artName,
                    description,
                    fileUrl.ipfsUrl("https://ipfs.io/ipfs/") ?: fileUrl,
                    "",
                    attributes
                )
            } else {
                // Other media: the thumbnail URL goes in the third slot and the media URL in the
                // fourth, each falling back to its raw hash.
                ZKSpaceNFTMeta(
                    artName,
                    description,
                    thumbUrl.ipfsUrl("https://ipfs.io/ipfs/") ?: thumbUrl,
                    fileUrl.ipfsUrl("https://ipfs.io/ipfs/") ?: fileUrl,
                    attributes
                )
            }
            // The transaction references the hash of this metadata, not the media hash.
            val metaResponse = uploadMeta(meta).valueOrThrow()

            // commit
            val transaction = MintNftTransaction(
                account,
                metaResponse.ipfsHash,
                fee.token,
                fee.amount,
                collection?.uuid
            )

            // The wallet's result becomes create's return value.
            wallet.submit(transaction)
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

    /**
     * Converts feeNFTMint into fee-token units by dividing it by the token's price, scaled to the
     * token's decimals with HALF_DOWN rounding. For example, 2 at price 3 with 4 decimals gives
     * 0.6667, and 1 at price 8 with 2 decimals gives 0.125, which rounds down to 0.12. Returns
     * null when the account, its conf or the matching token is missing.
     */
    fun calculateMintFee(
        pageData: NFTMintPageData
    ): FeeInfo? {
        val account = pageData.account ?: return null
        val conf = account.conf ?: return null
        val feeTokenId = conf.feeTokenId

        val feeToken = pageData.tokens.find {
            it.token.id == feeTokenId
        } ?: return null

        val feeTokenPrice = feeToken.priceDecimal
        val feeNFTMint = pageData.fee.feeNFTMint
        // A price equal to BigDecimal.ZERO gives a zero fee instead of dividing by zero.
        val feeDecimal = if (feeTokenPrice == BigDecimal.ZERO) {
            BigDecimal.ZERO
        } else {
            feeNFTMint.divide(feeTokenPrice, feeToken.decimals, RoundingMode.HALF_DOWN)
        }

        val token = feeToken.token
        // create uses only the token and the amount from token.intoAmount; the decimal fee and the
        // original feeNFTMint travel alongside them.
        return FeeInfo(
            token,
            token.intoAmount(feeDecimal),
            feeDecimal,
            feeNFTMint
        )
    }

    /**
     * Streams the content at uri as a multipart part named "file", with name as its filename, and
     * pins it. Any exception, including errors reading the URI, becomes Failure.
     */
    suspend fun uploadFileToIpfs(
        name: String,
        uri: Uri
    ): TaskResult<PinIPFSResponse> {
        return try {
            val mediaType = "multipart/form-data".toMediaType()
            val contentResolver = context.contentResolver
            val part = MultipartBody.Part.createFormData(
                "file",
                name,
                ContentUriRequestBody(mediaType, contentResolver, uri)
            )

            val response = pinataService.pinFileToIPFS(
                "YOUR_PINATA_API_KEY",
                "YOUR_PINATA_SECRET_API_KEY",
                part
            )

            TaskResult.Success(response)
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

    /**
     * Pins the metadata object as JSON. Any exception becomes Failure, which create turns into an
     * exception through valueOrThrow.
     */
    suspend fun uploadMeta(
        meta: ZKSpaceNFTMeta
    ): TaskResult<PinIPFSResponse> {
        return try {
            val response = pinataService.pinJSONToIPFS(
                "YOUR_PINATA_API_KEY",
                "YOUR_PINATA_SECRET_API_KEY",
                meta
            )

            TaskResult.Success(response)
        } catch (e: Throwable) {
            TaskResult.Failure(e)
        }
    }

}
