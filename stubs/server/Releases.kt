/*
 * Stand-in server (see StandInServer.kt): the upgrade service (UpgradeService.checkAppUpgrade) and
 * the APK file of the release it announces (GET apk/{name}).
 */
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class Releases(private val baseUrl: () -> String) {
    private class Release(val title: String, val content: String, val version: String, val code: Int, val force: Boolean, val apk: ByteArray) {
        val fileName get() = "wallet-$version.apk"
    }

    /** The newest published release; none: this build (3.2.1) is the latest. */
    @Volatile
    private var latest: Release? = null

    /**
     * Publishes a release, whose APK is made here: a zip with a manifest entry naming the version
     * and 64 KiB of seeded bytes. Returns where it is downloaded.
     */
    fun publish(version: String, code: Int, force: Boolean, title: String, content: String): String {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            // This manifest is plain text, and the zip is unsigned, unlike a real APK, whose
            // manifest is binary XML and which Android will not install unsigned.
            zip.write("<manifest versionCode=\"$code\" versionName=\"$version\"/>".toByteArray())
            zip.putNextEntry(ZipEntry("classes.dex"))
            zip.write(ByteArray(64 * 1024).also { Random(code.toLong()).nextBytes(it) })
        }
        val release = Release(title, content, version, code, force, bytes.toByteArray())
        latest = release
        return baseUrl() + "apk/" + release.fileName
    }

    fun upgrade(): JsonElement {
        val release = latest
        return buildJsonObject {
            put("need", release != null)
            put("upgrade", buildJsonObject {
                put("title", release?.title ?: ""); put("content", release?.content ?: "")
                put("version", release?.version ?: "3.2.1"); put("code", release?.code ?: 321)
                put("download", release?.let { baseUrl() + "apk/" + it.fileName } ?: "")
                put("open", release != null); put("force", release?.force ?: false)
            })
        }
    }

    fun apk(name: String): ByteArray? = latest?.takeIf { it.fileName == name }?.apk
}
