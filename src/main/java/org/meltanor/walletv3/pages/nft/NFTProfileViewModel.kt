/*
 * Holds the loaded profile as LiveData and offers three suspend operations that change the current
 * account's profile: replace the background, replace the avatar, or submit an edited profile with
 * an optional new avatar. Each operation reads the current account and signs a fixed message with
 * its private key. When an image is given, it uploads that image through the upload API. It then
 * sends a ProfileUpdateData with the resulting URL to the wallet service for the account's chain.
 * Upload and server errors come back as Result.Failure, and fields that the caller does not supply
 * are copied from the profile already held in mutableProfile.
 */
package org.meltanor.walletv3.pages.nft

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.ImageUploadApi
import app.callback.WalletService
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.errors.MissingAccountError
import app.errors.ServerException
import app.upload.UriRequestBody
import app.repository.AccountRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import app.nft.ui.ProfileResult
import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.network.data.ProfileUpdateData
import java.util.Locale

class NFTProfileViewModel(
    val context: Context,
    val service: WalletService,
    val apiService: ImageUploadApi,
    val accountRepo: AccountRepository
) :
    ViewModel() {

    /**
     * Written outside the operations shown here, which only read it through currentUserProfile;
     * only a Result2.Success value counts as a loaded profile.
     */
    val mutableProfile = MutableLiveData<Result2<ProfileResult>>()
    val profile: LiveData<Result2<ProfileResult>> = mutableProfile
    var address: String? = null

    /** currentUserProfile(), under the property name that the background upload reads. */
    val currentUserProfile get() = currentUserProfile()

    /**
     * Returns null both before any value has been posted and when the last posted value is any
     * Result2 other than Success.
     */
    fun currentUserProfile(): UserProfile? {
        val data = mutableProfile.value ?: return null
        if (data !is Result2.Success) {
            return null
        }
        return data.value.profile
    }

    /**
     * Uploads the picture under the file name "bg" and sends the returned URL as the background.
     * Name, avatar, profile and homepage are copied from the held profile, and become empty
     * strings if none is loaded.
     */
    suspend fun updateBackground(uri: Uri): Result<Unit> {
        // Account lookup and signing happen before the try block, so exceptions from them reach
        // the caller instead of becoming Result.Failure.
        val accountData =
            accountRepo.currentAccount() ?: return Result.Failure(MissingAccountError())
        val chain = accountData.chain
        val signer = accountRepo.createSigner(accountData.privateKey)
        // The signed text embeds the lowercased address, and the same lowercased form is sent in
        // ProfileUpdateData, so both places must use identical casing.
        val signature = signer.signMessage(
            "Address: ${accountData.address.lowercase(Locale.getDefault())}\nAction: modify profile"
        ).signature

        try {
            // UriRequestBody reads the picture's bytes through the content resolver, so the Uri
            // must be readable by this app's context.
            val requestFile = UriRequestBody("multipart/form-data".toMediaType(), context.contentResolver, uri)
            val body = MultipartBody.Part.createFormData("userfile", "bg", requestFile)
            val secret = MultipartBody.Part.createFormData(
                "secret", "YOUR_UPLOAD_SECRET"
            )
            val image = apiService.uploadImage(body, secret)
            // A response marked successful but carrying no data is still treated as a failure;
            // ServerException carries the server's error value.
            if (!image.success || image.data == null) {
                throw ServerException(image.error)
            }
            val data = image.data!!
            val currentProfile = currentUserProfile()
            val updateData = ProfileUpdateData(
                currentProfile?.name ?: "",
                currentProfile?.avatar ?: "",
                data.url,
                currentProfile?.profile ?: "",
                currentProfile?.homepage ?: "",
                accountData.address.lowercase(Locale.getDefault()),
                signature
            )
            val result = service.updateProfile(chain.apiVersion, chain.chainId, updateData)
            if (!result.success) {
                throw ServerException(result.error)
            }
            return Result.ResultSuccess(Unit)
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.Failure(e)
        }
    }

    /**
     * Same flow as updateBackground, but the picture is uploaded as "avatar" and its URL replaces
     * only the avatar, while the held background is kept.
     */
    suspend fun updateOnlyAvatar(uri: Uri): Result<Unit> {
        val accountData =
            accountRepo.currentAccount() ?: return Result.Failure(MissingAccountError())
        val chain = accountData.chain
        val signer = accountRepo.createSigner(accountData.privateKey)
        val signature = signer.signMessage(
            "Address: ${accountData.address.lowercase(Locale.getDefault())}\nAction: modify profile"
        ).signature

        try {
            val requestFile = UriRequestBody("multipart/form-data".toMediaType(), context.contentResolver, uri)
            val body = MultipartBody.Part.createFormData("userfile", "avatar", requestFile)
            val secret = MultipartBody.Part.createFormData(
                "secret", "YOUR_UPLOAD_SECRET"
            )
            val image = apiService.uploadImage(body, secret)
            if (!image.success || image.data == null) {
                throw ServerException(image.error)
            }
            val data = image.data!!
            // This check runs after the upload, so the image is already stored when the
            // unloaded-profile error is raised; the catch below returns it as Result.Failure.
            if (mutableProfile.value !is Result2.Success) throw IllegalStateException("Profile is not loaded")
            val currentProfile = currentUserProfile()
            val updateData = ProfileUpdateData(
                currentProfile?.name ?: "",
                data.url,
                currentProfile?.background ?: "",
                currentProfile?.profile ?: "",
                currentProfile?.homepage ?: "",
                accountData.address.lowercase(Locale.getDefault()),
                signature
            )
            val result = service.updateProfile(chain.apiVersion, chain.chainId, updateData)
            if (!result.success) {
                throw ServerException(result.error)
            }
            return Result.ResultSuccess(Unit)
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.Failure(e)
        }
    }

    /**
     * Sends every field from the given profile rather than from mutableProfile. The avatar is
     * profile.avatar when uri is null; otherwise it is the URL of the newly uploaded image.
     */
    suspend fun updateProfile(profile: UserProfile, uri: Uri?): Result<Unit> {
        val accountData =
            accountRepo.currentAccount() ?: return Result.Failure(MissingAccountError())
        val chain = accountData.chain
        val signer = accountRepo.createSigner(accountData.privateKey)
        val signature = signer.signMessage(
            "Address: ${accountData.address.lowercase(Locale.getDefault())}\nAction: modify profile"
        ).signature

        try {
            val avatar: String?
            if (uri == null) {
                avatar = profile.avatar
            } else {
                val requestFile = UriRequestBody("multipart/form-data".toMediaType(), context.contentResolver, uri)
                val body = MultipartBody.Part.createFormData("userfile", "avatar", requestFile)
                val secret = MultipartBody.Part.createFormData(
                    "secret", "YOUR_UPLOAD_SECRET"
                )
                val image = apiService.uploadImage(body, secret)
                if (!image.success || image.data == null) {
                    throw ServerException(image.error)
                }
                avatar = image.data!!.url
            }
            val updateData = ProfileUpdateData(
                profile.name,
                avatar,
                profile.background,
                profile.profile,
                profile.homepage,
                accountData.address.lowercase(Locale.getDefault()),
                signature
            )
            val result = service.updateProfile(chain.apiVersion, chain.chainId, updateData)
            if (!result.success) {
                throw ServerException(result.error)
            }
            return Result.ResultSuccess(Unit)
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.Failure(e)
        }
    }
}

/**
 * Private aliases that forward to getCurrentAccount and openWallet, so the three operations share
 * one spelling for account lookup and signer creation.
 */
private suspend fun AccountRepository.currentAccount() = getCurrentAccount()
private fun AccountRepository.createSigner(privateKey: String) = openWallet(privateKey)
