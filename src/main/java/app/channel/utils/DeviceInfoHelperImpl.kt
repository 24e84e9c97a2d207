/*
 * Provides a hard-coded version string, an integer packed from that version, and a device ID that
 * persists. The device ID is looked up in this order: the in-memory cache, then the settings
 * store, then the advertising ID, then a random UUID. A newly chosen ID goes through
 * updateDeviceId, which fills both the cache and the store.
 */
package app.channel.utils

import android.content.Context
import app.log.Logger
import app.repository.AppStateRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID

class DeviceInfoHelperImpl(
    private val context: Context,
    private val appStateRepo: AppStateRepository
) : DeviceInfoHelper {
    private var cachedDeviceId: String? = null
    override fun getAddress(): String {
        return "3.2.1"
    }

    /**
     * Packs major, minor and patch into one int, so "3.2.1" gives 3*10000 + 2*100 + 1 = 30201; a
     * minor or patch of 100 or more would overlap the next field.
     */
    override fun getDecimals(): Int {
        return "3.2.1".split(".").let {
            it[0].toInt() * 10000 + it[1].toInt() * 100 + it[2].toInt()
        }
    }

    override suspend fun getDeviceId(): String {
        val local = cachedDeviceId
        if (local != null && local.isNotBlank()) return local
        val data = appStateRepo.settingsStore.data.firstOrNull()?.deviceId ?: ""
        if (data.isNotBlank()) {
            cachedDeviceId = data
            return data
        }

        // Any throwable from the advertising ID lookup is logged and treated as having no ID.
        val gaid = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Throwable) {
            Logger.warn(e)
            null
        }
        val id = if (gaid != null && !gaid.isLimitAdTrackingEnabled) {
            // An ID that is blank or starts with six zeros is rejected, and so is any ID when
            // limit-ad-tracking is on; each of these leads to a random UUID.
            gaid.id?.takeIf { it.isNotBlank() && !it.startsWith("000000") }
        } else null
        if (id == null) {
            val r = UUID.randomUUID().toString()
            updateDeviceId(r)
            return r
        } else {
            updateDeviceId(id)
            return id
        }
    }

    suspend fun updateDeviceId(id: String) {
        // The cache is set before the suspending store write, so calls made during the write
        // already get this ID.
        cachedDeviceId = id
        appStateRepo.settingsStore.updateData {
            it.copy(deviceId = id)
        }
    }
}
