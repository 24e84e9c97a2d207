/*
 * Loads what the NFT mint screen needs and runs the mint itself. Each emission of the observed
 * account starts coroutines that fetch the user profile, the NFT collections, the token prices and
 * the transfer fee, and each result goes into its own MediatorLiveData. combine5 then joins the
 * account and those four into one LoadState of page data, and pull-refresh values can be pushed in
 * through the exposed update sources. createNFT reads the loaded page data, checks the input, the
 * fee and the balance, and may sign and send a profile update. It then pins the file, an optional
 * thumbnail and the metadata through Pinata and submits the mint transaction.
 */
package org.meltanor.walletv3.pages.nft

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.callback.PinataApi
import app.callback.WalletService
import app.chain.Chain
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result
import app.channel.utils.result.Result2 as LoadState
import app.errors.MissingAccountError
import app.errors.ServerException
import app.nft.ui.MintPageData
import app.repository.AccountRepository
import app.repository.AssetRepository
import app.repository.CommonRepository
import app.repository.TokenBalance as TokenFee
import app.repository.TokenRepository
import app.tabs.EventEmitter
import app.tabs.UuidRepository
import app.transaction.component.TxComponentExecutor
import app.transaction.component.TxComponentNFTMint
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.hasIpfsPrefix
import app.ui.liquidity.resultOrThrow
import app.ui.liquidity.toResult
import app.ui.liquidity.toState
import app.upload.UriRequestBody
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.math.BigDecimal
import java.math.RoundingMode
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.app.data.TransFee
import org.meltanor.walletv3.data.nft.NFTAttribute
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.data.nft.PinIPFSResponse
import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.data.nft.ZKSpaceNFTMeta
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.data.ProfileUpdateData

/**
 * Holds no loaded data of its own beyond the LiveData fields below, and every fetch uses the
 * repositories and services passed in here.
 */
class NFTMintViewModel(
    private val context: Context,
    val accountRepo: AccountRepository,
    private val assetRepo: AssetRepository,
    private val service: WalletService,
    private val tokenRepo: TokenRepository,
    private val commonRepo: CommonRepository,
    private val pinataService: PinataApi,
    private val wallet: TxComponentExecutor,
    val emitter: EventEmitter,
    userUpdateRegister: UuidRepository
) : ViewModel() {

    /**
     * Each value emitted here starts four separate fetch coroutines, one for each mediator below
     * that adds it as a source.
     */
    private val account: LiveData<Account?> = accountRepo.observeAccount()
    /**
     * The account always counts as loaded, and a null account comes through as Success(null), so
     * the page can build without one.
     */
    private val accountState: LiveData<LoadState<Account?>> = account.map { data: Account? ->
        LoadState.Success(data)
    }

    private val userProfileUpdate: MutableLiveData<LoadState<UserProfile?>> = MutableLiveData()
    /**
     * A MediatorLiveData observes its sources only while it has active observers itself, so these
     * fetches start only once the page data is observed.
     */
    private val userProfile: LiveData<LoadState<UserProfile?>> = MediatorLiveData<LoadState<UserProfile?>>().apply {
        this.addSource(this@NFTMintViewModel.account) { account: Account? ->
            viewModelScope.launch {
                // The result is set on the mediator from the coroutine, which runs on
                // viewModelScope's main dispatcher.
                this@apply.value = fetchUserProfile(account).toLoadState()
            }
        }
        // A pulled or refreshed profile replaces whatever the account-driven fetch last set.
        this.addSource(this@NFTMintViewModel.userProfileUpdate) { value: LoadState<UserProfile?>? ->
            this.value = value
        }
    }

    private val collectionsUpdate: MutableLiveData<LoadState<List<NFTCollection>>> = MutableLiveData()
    /**
     * Built the same way as the profile: a fetch on each account emission, plus values pushed
     * through collectionsUpdate.
     */
    private val collections: LiveData<LoadState<List<NFTCollection>>> = MediatorLiveData<LoadState<List<NFTCollection>>>().apply {
        this.addSource(this@NFTMintViewModel.account) { account: Account? ->
            viewModelScope.launch {
                this@apply.value = fetchCollections(account).toLoadState()
            }
        }
        this.addSource(this@NFTMintViewModel.collectionsUpdate) { value: LoadState<List<NFTCollection>>? ->
            this.value = value
        }
    }

    private val tokensUpdate: MutableLiveData<LoadState<List<TokenWithPrice>>> = MutableLiveData()
    /**
     * This mediator has no update source added, so only account emissions ever set its value.
     */
    private val tokens: LiveData<LoadState<List<TokenWithPrice>>> = MediatorLiveData<LoadState<List<TokenWithPrice>>>().apply {
        this.addSource(this@NFTMintViewModel.account) { account: Account? ->
            viewModelScope.launch {
                this@apply.value = fetchTokenList(account).toLoadState()
            }
        }
    }
    /**
     * Nothing outside the account feeds this one, so the fee is fetched again only when the
     * account emits.
     */
    private val transFee: LiveData<LoadState<TransFee>> = MediatorLiveData<LoadState<TransFee>>().apply {
        this.addSource(this@NFTMintViewModel.account) { account: Account? ->
            viewModelScope.launch {
                this@apply.value = fetchMintFee(account).toLoadState()
            }
        }
    }

    private val pageDataUpdate: MutableLiveData<LoadState<NFTMintPageData>> = MutableLiveData<LoadState<NFTMintPageData>>()
    /**
     * A Failure or Loading from the combined state passes through unchanged, and only a Success is
     * turned into NFTMintPageData, keeping the order account, profile, collections, tokens, fee.
     */
    private val loadedPageData: LiveData<LoadState<NFTMintPageData>> =
        LiveDataCombineKt.combine5(accountState, userProfile, collections, tokens, transFee).map { value ->
            when (value) {
                is LoadState.Failure -> value
                is LoadState.Loading -> value
                is LoadState.Success -> LoadState.Success(
                    NFTMintPageData(
                        value.data.first,
                        value.data.second,
                        value.data.third,
                        value.data.fourth,
                        value.data.fifth
                    )
                )
            }
        }

    /**
     * Whichever source emits last wins, so a value pushed through pageDataUpdate holds only until
     * the combined data emits again.
     */
    val pageData: LiveData<LoadState<NFTMintPageData>> = MediatorLiveData<LoadState<NFTMintPageData>>().apply {
        this.addSource(this@NFTMintViewModel.pageDataUpdate) { value: LoadState<NFTMintPageData>? ->
            this.value = value
        }
        this.addSource(this@NFTMintViewModel.loadedPageData) { value: LoadState<NFTMintPageData>? ->
            this.value = value
        }
    }

    /** The update sources, as the pull refresh (NFTMintReloader) sets them with its loaded results. */
    val pageDataSource get() = pageDataUpdate
    /**
     * The cast gives callers one common type, but the mediator forwards the value as it is, so
     * what gets set must carry the source's own data type.
     */
    @Suppress("UNCHECKED_CAST") val userProfileSource get() = userProfileUpdate as MutableLiveData<LoadState<*>>
    @Suppress("UNCHECKED_CAST") val collectionsSource get() = collectionsUpdate as MutableLiveData<LoadState<*>>
    @Suppress("UNCHECKED_CAST") val tokensSource get() = tokensUpdate as MutableLiveData<LoadState<*>>

    /** The page data, as the mint screen observes it. */
    @JvmField val mintState = pageData

    // reloads the user profile whenever the user data changes
    private val userUpdateObserver: Observer<String> = Observer {
        // Reads account.value at that moment, so with no account loaded this sets Success(null).
        viewModelScope.launch {
            userProfileUpdate.value = fetchUserProfile(account.value).toLoadState()
        }
    }

    /**
     * observeForever keeps this collection running no matter what the UI lifecycle is doing, and
     * only the removal in onCleared stops it.
     */
    private val userUpdate: LiveData<String> = userUpdateRegister.uuids().asLiveData(viewModelScope.coroutineContext)
        .apply {
            this.observeForever(this@NFTMintViewModel.userUpdateObserver)
        }

    override fun onCleared() {
        userUpdate.removeObserver(userUpdateObserver)
    }

    suspend fun fetchUserProfile(
        account: Account?
    ): Result<UserProfile?> {
        // With no account the profile is an empty success, not a failure, so the combined page
        // state can still succeed.
        if (account == null) return Result.ResultSuccess(null)
        return try {
            val resp = service.getUserProfile(
                account.chain.apiVersion,
                account.chainId,
                account.address
            )
            // error code 10002 is not treated as a failure
            if (!resp.success && resp.error?.code != 10002) {
                throw ServerException(resp.error)
            }
            // data may be null here when the response failed with the code that is let through.
            Result.ResultSuccess(resp.data)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }

    suspend fun fetchTokenList(
        account: Account?
    ): Result<List<TokenWithPrice>> {
        // Falls back to the default chain, so prices load even before an account exists.
        val chain = account?.chain ?: Chain.defaultChain
        return try {
            tokenRepo.getTokenPrices(chain.chainId).toResult()
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }

    suspend fun fetchCollections(
        account: Account?
    ): Result<List<NFTCollection>> {
        // With no account there is nothing to look up, so an empty list is returned and no request
        // is made.
        if (account == null) return Result.ResultSuccess(emptyList())
        return try {
            val resp = service.getNftCollectionsByAddress(
                account.chain.apiVersion,
                account.chainId,
                account.address
            )
            // Unlike the profile fetch, a null data field counts as a failure here.
            if (!resp.success || resp.data == null) throw ServerException(resp.error)
            Result.ResultSuccess(resp.data)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }

    private suspend fun fetchMintFee(
        account: Account?
    ): Result<TransFee> {
        val chain = account?.chain ?: Chain.defaultChain
        val address: String = account?.address ?: "0x0000000000000000000000000000000000000000"
        // Uses the account's chain and address, or the default chain with the fixed address when
        // there is no account.
        return commonRepo.getTransFee(chain.chainId, address).toResult()
    }

    /**
     * Mints an NFT: updates the creator name in the user profile if it differs, uploads the file,
     * the optional thumbnail and the metadata to IPFS and submits the mint transaction.
     */
    suspend fun createNFT(
        artistName: String,
        artName: String,
        fileUri: Uri,
        thumbnailUri: Uri?,
        description: String?,
        collection: NFTCollection?,
        tags: List<NFTAttribute>
    ): Result<String> {
        // The MIME type is checked first, before any data or network work, and it decides whether
        // the metadata is built as an image or not.
        val mimeType = context.contentResolver.getType(fileUri) ?: return Result.Failure(IllegalArgumentException("Unsupported media type"))
        val isImage = mimeType.startsWith("image", ignoreCase = true)
        // Reads loadedPageData, not pageData, so values pushed through pageDataUpdate are not seen
        // here.
        val currentPageData = loadedPageData.value?.dataOrNull() ?: return Result.Failure(IllegalArgumentException(context.getString(R.string.data_load_error)))
        val account = currentPageData.account ?: return Result.Failure(MissingAccountError())
        // The fee is null when the account has no conf or the fee token is missing from the price
        // list, and in that case the mint stops before any network call.
        val transFee = calculateFee(currentPageData) ?: return Result.Failure(IllegalArgumentException("error fee"))
        val chain = account.chain

        if (artistName.isBlank()) return Result.Failure(IllegalArgumentException(context.getString(R.string.creator_name_required)))
        if (artName.isBlank()) return Result.Failure(IllegalArgumentException(context.getString(R.string.art_name_required)))

        // This line sits outside the try, so an exception from opening the wallet reaches the
        // caller instead of becoming a Failure.
        val zkSigner = accountRepo.getSigner(account.privateKey)
        return try {
            // The account state is refreshed before the balance check, and dataOrThrow turns a
            // failed refresh into an exception that the catch below returns as a Failure.
            val balance = assetRepo.refreshAccountState().dataOrThrow().getTokenBalance(transFee.token)
            if (balance.amount < transFee.amount) {
                return Result.Failure(IllegalStateException(context.getString(R.string.insufficient_amount_for_fee)))
            }

            // A missing profile gives null, which never equals the name, so a user with no profile
            // always gets an update first.
            if (currentPageData.userProfile?.name != artistName) {
                // the profile update has to be signed by the account
                val signature = zkSigner.signMessage(
                    "Address: ${account.address.lowercase()}\nAction: modify profile"
                ).signature
                // Only the name changes, and the other profile fields are sent back as they were,
                // or as empty strings when there is no profile.
                val data = ProfileUpdateData(
                    artistName,
                    currentPageData.userProfile?.avatar ?: "",
                    currentPageData.userProfile?.background ?: "",
                    currentPageData.userProfile?.profile ?: "",
                    currentPageData.userProfile?.homepage ?: "",
                    account.address.lowercase(),
                    signature
                )
                val resp = service.updateProfile(chain.apiVersion, chain.chainId, data)
                if (!resp.success) throw ServerException(resp.error)
            }

            //uploading to ipfs
            val uploadImageRes = uploadFileToIpfs("nft", fileUri)
            // requireValue throws on a Failure, so a failed file upload skips the thumbnail, the
            // metadata and the mint.
            val ipfsResp = uploadImageRes.requireValue()
            val fileHash = ipfsResp.ipfsHash
            // With no thumbnail the hash is the empty string and no second upload happens.
            val thumbnailHash = if (thumbnailUri == null) {
                ""
            } else {
                uploadFileToIpfs("thumbnail", thumbnailUri).requireValue().ipfsHash
            }

            // For an image the file hash fills the third metadata slot and the fourth is empty,
            // while any other type puts the thumbnail third and the file fourth, each one prefixed
            // with the gateway URL, or left as the bare hash when the call returns null.
            val nftMeta = if (isImage) {
                ZKSpaceNFTMeta(artName, description ?: "", fileHash.hasIpfsPrefix("https://ipfs.io/ipfs/") ?: fileHash, "", tags)
            } else {
                ZKSpaceNFTMeta(
                    artName,
                    description ?: "",
                    thumbnailHash.withBaseUrl("https://ipfs.io/ipfs/") ?: thumbnailHash,
                    fileHash.withBaseUrl("https://ipfs.io/ipfs/") ?: fileHash,
                    tags
                )
            }
            val uploadMetaRes = uploadMeta(nftMeta)
            val uploadMetaResp = uploadMetaRes.requireValue()

            // The transaction refers to the pinned metadata hash, not the file, and a null
            // collection passes a null uuid.
            val request = TxComponentNFTMint(account, uploadMetaResp.ipfsHash, transFee.token, transFee.amount, collection?.uuid)
            // The executor's Result becomes createNFT's result as it is.
            wallet.mintNFT(request)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }

    /** The fee in the account's fee token, as the page render reads it. */
    fun getGasBalance(pageData: NFTMintPageData) = calculateFee(pageData)

    /**
     * Returns null when there is no account, no account conf, or no price entry for the conf's fee
     * token id.
     */
    fun calculateFee(
        pageData: NFTMintPageData
    ): TokenFee? {
        val acc = pageData.account ?: return null
        val conf = acc.conf ?: return null
        val feeTokenId = conf.feeTokenId
        val tokenData = pageData.tokens.firstOrNull { it.token.id == feeTokenId } ?: return null
        val tokenPriceDec = tokenData.priceDecimal
        val feeNftMintUsdDec = pageData.transFee.feeNFTMint
        // A zero price gives a zero fee, so the division below never divides by zero.
        val feeDecimal = if (tokenPriceDec == BigDecimal.ZERO) {
            BigDecimal.ZERO
        } else {
            // Divides feeNFTMint by the token price, scaled to the token's decimals with ties
            // rounded down; for example, a fee of 1 and a price of 8 with 2 decimals gives 0.125,
            // which rounds to 0.12.
            feeNftMintUsdDec.divide(tokenPriceDec, tokenData.decimals, RoundingMode.HALF_DOWN)
        }
        val token = tokenData.token
        // The same rounded decimal is turned into the token's amount through intoAmount, and the
        // decimal and the undivided fee are kept alongside it.
        val feeToken = token.intoAmount(feeDecimal)
        return TokenFee(token, feeToken, feeDecimal, feeNftMintUsdDec)
    }

    ///upload to ipfs
    private suspend fun uploadFileToIpfs(fileKey: String, uri: Uri) :Result<PinIPFSResponse>{
        return try {
            val mediaType = "multipart/form-data".toMediaType()
            val contentResolver = context.contentResolver
            // The form field is always named "file", and fileKey is sent as its file name, while
            // the body is read from the content resolver by UriRequestBody.
            val part = MultipartBody.Part.createFormData("file", fileKey, UriRequestBody(mediaType, contentResolver, uri))
            // Any exception from the upload, including a failed read of the URI, is returned as a
            // Failure, not thrown.
            Result.ResultSuccess(pinataService.pinFile("YOUR_PINATA_API_KEY","YOUR_PINATA_SECRET_API_KEY",part))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }

    private suspend fun uploadMeta(meta: ZKSpaceNFTMeta) : Result<PinIPFSResponse> {
        return try {
            // The metadata object is handed to pinJson as it is, and any failure is wrapped the
            // same way as in the file upload.
            Result.ResultSuccess(pinataService.pinJson("YOUR_PINATA_API_KEY","YOUR_PINATA_SECRET_API_KEY",meta))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Result.Failure(ex)
        }
    }
}

/**
 * A local name for MintPageData, used throughout this file.
 */
private typealias NFTMintPageData = MintPageData
/**
 * Converts a repository Result into the LoadState that the LiveData fields hold.
 */
private fun <R> Result<out R>.toLoadState() = toState()
/**
 * Unwraps a Result or throws, which lets createNFT's single catch handle every failed step.
 */
private fun <R> Result<out R>.requireValue() = resultOrThrow()
/**
 * The same call as hasIpfsPrefix, so both branches that build the metadata get the same URL form.
 */
private fun String.withBaseUrl(baseUrl: String) = hasIpfsPrefix(baseUrl)
/**
 * Opens the wallet for the private key, and createNFT uses that wallet to sign the profile update
 * message.
 */
private fun AccountRepository.getSigner(privateKey: String) = openWallet(privateKey)
