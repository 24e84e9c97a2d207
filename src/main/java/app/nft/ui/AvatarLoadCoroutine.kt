package app.nft.ui

import android.net.Uri
import app.channel.utils.Resource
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
            Glide.with(this).load(originUrl).e().into(ivAvatar)
        }
    }

}
