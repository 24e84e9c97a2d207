package app.nft.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.channel.utils.result.Result as Resource
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide

/**
 * 从 NFT 更新头像
 */
internal suspend fun NFTProfileFragment.loadAvatar(nftUrl: Uri, originUrl: Uri) {
    showDialog()
    val result = viewModel.updateOnlyAvatar(nftUrl)
    // The dialog is closed before branching, so it goes away on both failure and success.
    dismissDialogs()
    when (result) {
        is Resource.Failure -> showToast(result.throwable.message ?: "unknown error")
        is Resource.ResultSuccess -> {
            ivAvatar.setImageURI(originUrl)
            Glide.with(this).load(originUrl).circleCrop().into(ivAvatar)
        }
    }

}

/**
 * The profile's own avatar pick (the options' "pick from album"): a picked image is uploaded and
 * shown by loadAvatar; no pick (null) starts nothing.
 */
class ProfileEditResultUriHandler(private val fragment: NftProfileFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val uri = result as Uri? ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loadAvatar(uri, uri) }
    }
}
