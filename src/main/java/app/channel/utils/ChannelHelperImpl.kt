/*
 * Works out the app's distribution channel once per instance. It first reads the stored settings.
 * If that is blank, it reads an int from the manifest metadata under a key named by a string
 * resource and saves the result back to settings. The result is kept in cachedChannel, so later
 * calls skip the blocking reads.
 */
package app.channel.utils

import android.content.Context
import android.content.pm.PackageManager
import app.repository.AppStateRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.meltanor.walletv3.R

class ChannelHelperImpl(
    private val context: Context,
    private val appstateRepo: AppStateRepository
): ChannelHelper {
    private var cachedChannel: String? = null

    /**
     * Blocks the calling thread while it reads and writes the settings store, so avoid calling it
     * first on a thread that must stay responsive.
     */
    override fun getChannel(): String {
        if (cachedChannel == null) {
            // 先读缓存
            var channel = runBlocking {
                appstateRepo.settingsStore.data.firstOrNull()?.channel ?: ""
            }
            if (channel.isBlank()) {
                channel =
                        context.packageManager
                                .getApplicationInfo(
                                        context.packageName,
                                        PackageManager.GET_META_DATA
                                )
                                .metaData
                                .getInt(context.resources.getString(R.string.channel_id))
                                .toString()

                // Bundle.getInt returns 0 when the key is absent, so a missing or zero metadata
                // value falls back to "10000".
                if (channel == "0") channel = "10000"
                // The value is saved so that later instances take the settings path and never
                // reach the metadata lookup.
                runBlocking {
                    appstateRepo.settingsStore.updateData {
                        it.copy(channel = channel)
                    }
                }
            }
            cachedChannel = channel
            return channel
        } else {
            return cachedChannel as String
        }
    }

    companion object
}
