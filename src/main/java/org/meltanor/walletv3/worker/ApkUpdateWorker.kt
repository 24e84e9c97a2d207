/*
 * Runs as background work that downloads an APK from the URL in its input data, shows progress in
 * a notification and hands the saved file to ApkInstallActivity. doWork checks the URL and
 * version, reuses an already saved file, or streams the response into a temporary file that is
 * renamed when the download ends. Completion is posted to a Handler on the main looper, which
 * finishes the notification and opens the installer. Every notification uses id 1001, so each
 * update replaces the previous one.
 */
package org.meltanor.walletv3.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.log.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.ApkInstallActivity

class ApkUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {

    }

    /**
     * Bound to the main looper, so this code runs on the main thread; the worker thread only posts
     * a message carrying the path.
     */
    inner class DownloadHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val path = msg.data?.getString("apk_path", "")

            Logger.info("path in msg: $path")

            // A message with no "apk_path" or a blank path is dropped, and the notification is
            // left unchanged.
            if (path.isNullOrBlank()) {
                return
            }

            val intent = Intent(appContext, ApkInstallActivity::class.java).apply {
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK clears the task that activity lands in.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("apk_path", path)
            }
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)

            notificationBuilder.setContentTitle(appContext.getString(R.string.download_apk))
            notificationBuilder.setContentText(appContext.getString(R.string.download_complete))
            notificationBuilder.setContentIntent(pendingIntent)
            notificationManager.notify(1001, notificationBuilder.build())

            ApkInstallActivity.start(appContext, path)
        }
    }

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
            .readTimeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
            .build()
    }

    private val appContext: Context
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(
            context
        )
    }
    /**
     * This channel id must match the one registered in showInitialNotification for the
     * notification to show on API 26+.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(context, "apk_download").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(context.getString(R.string.upgrade))
            setContentText(context.getString(R.string.download_apk))
            setSmallIcon(R.mipmap.ic_launcher)
            priority = NotificationCompat.PRIORITY_DEFAULT
        }
    }

    private val handler: ApkUpdateWorker.DownloadHandler by lazy {
        DownloadHandler()
    }

    init {
        appContext = context.applicationContext
    }

    override fun doWork(): Result {
        Logger.info("doWork called")
        // Both input keys are required; if either is missing or blank, the work fails before any
        // file or network access.
        val apkUrl: String? = inputData.getString("param_key_apk_url")
        if (apkUrl.isNullOrBlank()) {
            Logger.debug("fail: not valid url")
            return Result.failure()
        }

        val apkVersion: String? = inputData.getString("param_apk_version")
        if (apkVersion.isNullOrBlank()) {
            Logger.debug("fail: not valid version name")
            return Result.failure()
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        val parent = File(appContext.filesDir, "files")
        val destDir = File(parent, "apks")
        if(!destDir.exists()){
            destDir.mkdirs()
        }

        // The file name joins the app name and the version, so a version that has already been
        // saved is found by the check below.
        val destFile = File(destDir, "${appContext.getString(R.string.app_name)}-${apkVersion}.apk")
        if (destFile.exists()) {
            // A file saved by an earlier run is reused: the installer opens at once, with no
            // notification and no download.
            ApkInstallActivity.start(appContext, destFile.absolutePath)
            return Result.success(workDataOf("param_result_apk_path" to destFile.absolutePath))
        }

        // Bytes go to a ".download" sibling file and are renamed only after the loop ends, so a
        // partial download never sits under the final name.
        val tmpFile = File(destDir, "${appContext.getString(R.string.app_name)}-${apkVersion}.apk.download")
        val request = Request.Builder().url(apkUrl).build()

        try {
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful.not()) {
                throw IOException("Unexpected code: $response")
            }

            showInitialNotification()

            inputStream = response.body?.byteStream() ?: throw IOException("response body null")
            outputStream = tmpFile.outputStream()

            val fileLength = response.body?.contentLength() ?: throw IOException("response body null")

            var downloaded = 0
            var readCount = 0

            val buffer = ByteArray(4 * 1024)
            readCount = inputStream.read(buffer)

            while (readCount != -1) {
                downloaded += readCount
                outputStream.write(buffer, 0, readCount)
                // Progress is a percentage of contentLength: 2048 of 8192 bytes gives (2048 /
                // 8192) × 100 = 25. The notification is re-posted after every 4 KiB chunk.
                notificationBuilder.setProgress(100, ((downloaded * 1.0 / fileLength) * 100).toInt(), false)
                notificationManager.notify(1001, notificationBuilder.build())
                readCount = inputStream.read(buffer)
            }
            outputStream.flush()
            tmpFile.renameTo(destFile)

            // The path goes to the main-thread handler instead of opening the installer from this
            // worker thread.
            sendApkPathMessage(destFile)
        } catch (e: Throwable) {
            Logger.warn(e)
            notificationBuilder.setContentTitle(appContext.getString(R.string.failed))
            notificationBuilder.setProgress(0, 0, false)
            notificationManager.notify(1001, notificationBuilder.build())
            return Result.failure()
        } finally {
            // Each close sits in its own try, so an error closing the input does not skip closing
            // the output.
            try {
                inputStream?.close()
            } catch (e: Throwable) {
                Logger.warn(e)
            }
            try {
                outputStream?.close()
            } catch (e: Throwable) {
                Logger.warn(e)
            }
        }
        return Result.success(workDataOf("param_result_apk_path" to destFile.absolutePath))
    }

    private fun sendApkPathMessage(apk: File) {
        Logger.info("finished")
        val msg = Message.obtain(handler).apply {
            val bundle = Bundle()
            bundle.putString("apk_path", apk.absolutePath)
            data = bundle
        }
        handler.sendMessage(msg)
    }

    private fun showInitialNotification() {
        // Make a channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, only on API 26+
            val name = appContext.getString(R.string.app_name)
            val description = "download apk"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("apk_download", name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager: NotificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Issue the initial notification with zero progress
        notificationBuilder.setProgress(100, 0, false)
        notificationManager.notify(1001, notificationBuilder.build())
    }
}
