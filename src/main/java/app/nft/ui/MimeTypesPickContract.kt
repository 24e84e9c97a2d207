/*
 * Defines an activity result contract that opens a content picker limited to the given MIME types
 * and returns the chosen Uri, or null.
 */
package app.nft.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class MimeTypesPickContract: ActivityResultContract<List<String>, Uri?>() {

    override fun createIntent(context: Context, input: List<String>): Intent {
        val pickIntent = Intent()
        // The wildcard type leaves the narrowing to EXTRA_MIME_TYPES, so listOf("image/png",
        // "image/jpeg") offers only those two types.
        pickIntent.type = "*/*"
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, input.toTypedArray())
        pickIntent.action = Intent.ACTION_GET_CONTENT
        return pickIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick, or an OK result without an intent, yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else null
    }
}
