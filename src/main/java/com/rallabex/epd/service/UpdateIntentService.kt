/*
 * Downloads an update APK in a background IntentService, shows its progress in a custom
 * notification and opens the package installer once the file is on disk. Callers start it through
 * startDownload, which packs the URL and expected size into extras. onHandleIntent either reuses a
 * file of matching size or hands a fresh one to downloadApk. downloadApk posts the notification,
 * then blocks the worker thread on a latch until the downloader's completion or error callback
 * releases it. A companion-level downloading flag, shared by every instance, tracks whether a
 * transfer is running.
 */
package com.rallabex.epd.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.rallabex.epd.R
import com.rallabex.epd.mqtt.entity.message.DownloadNotice
import com.rallabex.epd.ui.main.activity.MainActivity
import downloader.FileDownloader
import download.DownloadManager
import language.LanguageManager
import app.log.LazyLogger
import app.storage.StoragePaths
import upload.TransferListener
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 下载意图服务
 *
 */
class UpdateIntentService : IntentService("DownloadIntentService") {

    /**
     * Fixed id, so every progress update, the error text and the final cancel all act on the same
     * notification.
     */
    private val notifyId = 3
    private lateinit var notifyManager: NotificationManager
    /**
     * Built by createNotification; the download callbacks change its content view in place and
     * post it again.
     */
    private var notification: Notification? = null

    init {
        LazyLogger.info("启动下载意图服务DownloadIntentService")
    }

    companion object {
        /**
         * Shared by all instances; set true when downloadApk starts and false from either download
         * callback.
         */
        private var downloading = false

        fun stopDownload(context: Context) {
            context.stopService(Intent(context, UpdateIntentService::class.java))
        }

        /**
         * These extras keys must match the ones read in onHandleIntent; a missing size reads back
         * there as 0.
         */
        fun startDownload(context: Context, fileUrl: String, fileSize: Long) {
            val startIntent = Intent(context, UpdateIntentService::class.java)
            val bundle = Bundle()
            bundle.putString("fileUrl", fileUrl)
            bundle.putLong("fileSize", fileSize)
            startIntent.putExtras(bundle)
            context.startService(startIntent)
        }

        fun installApk(context: Context, file: File) {
            //通过Uri.fromFile拿到的Uri 是 file:///开头的Uri
            val intent = Intent(Intent.ACTION_VIEW)
            //设置intent的data和Type属性。
            val apkUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context.applicationContext, "com.rallabex.epd.fileProvider", file)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                apkUri = Uri.fromFile(file)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            }
            // 通过授权的方式，将uri授予系统中能够处理该intent的应用程序，使得其读取到指定的apk文件。
            val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Grants access on the Uri to every package that can handle the install intent, not
            // only the one the user ends up choosing.
            for (resolveInfo in resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            context.startActivity(intent)
        }

        fun isApkDownloaded(fileUrl: String, fileSize: Long): Boolean {
            // The name keeps its leading slash, e.g. "files/v2/app.apk" gives "/app.apk";
            // File(updateDir, name) still places it under updateDir.
            val fileName = fileUrl.substring(fileUrl.lastIndexOf("/"))
            val updateDir = File(StoragePaths.updateDirPath)
            if (!updateDir.exists())
                updateDir.mkdirs()
            val apkFile = File(updateDir, fileName)
            // A last URL segment of ".." would point at the parent of the update directory, so
            // such a name is reported as not downloaded.
            if (!isInsideDir(updateDir, apkFile)) {
                return false
            }
            // Only an exact byte-length match counts as complete; the file contents are not
            // checked.
            if (apkFile.exists() && apkFile.isFile && apkFile.length() == fileSize) {
                return true
            }
            return false
        }

        private fun isInsideDir(dir: File, file: File): Boolean {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            // The separator is appended so a sibling such as "/data/update2/a.apk" does not pass
            // for base "/data/update"; "/data/update/a.apk" passes, and the directory itself does
            // not.
            return targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        }

        /**
         * Rebuilds the same path that isApkDownloaded just checked, so a non-null result exists
         * with the expected size.
         */
        fun getApkFile(fileUrl: String, fileSize: Long): File? {
            if (isApkDownloaded(fileUrl, fileSize)) {
                val fileName = fileUrl.substring(fileUrl.lastIndexOf("/"))
                val updateDir = File(StoragePaths.updateDirPath)
                return File(updateDir, fileName)
            } else {
                return null
            }
        }

        fun setDownloading(downloading: Boolean) {
            UpdateIntentService.downloading = downloading
        }

        fun isDownloading(): Boolean {
            return downloading
        }
    }

    override fun attachBaseContext(base: Context) {
        // Every getString call in this service reads from the context returned by
        // LanguageManager.wrapContext.
        super.attachBaseContext(LanguageManager.wrapContext(base))
    }


    /**
     * 创建通知栏
     */
    private fun createNotification() {
        val notificationTitle = baseContext.getString(R.string.app_download)
        val tickerText = baseContext.getString(R.string.app_start_download)
        val progressTitle = baseContext.getString(R.string.app_downloaded)
        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Android S and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added there.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this@UpdateIntentService, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this@UpdateIntentService, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // 通过RemoteViews来设定通知的样式
        val contentView = RemoteViews(packageName, R.layout.view_download_notification)
        // Maximum 100, so the percentage from onProgress maps straight onto the bar.
        contentView.setProgressBar(R.id.notificationProgressBar, 100, 0, false)
        contentView.setTextViewText(R.id.notificationPercent, progressTitle + " " + "0%")

        // The channel id must match the channel made in onCreate, or the notification is not shown
        // on Android O and later.
        val builder = NotificationCompat.Builder(this, "DOWNLOAD_NOTIFY_ID").setTicker(tickerText)
                .setChannelId("DOWNLOAD_NOTIFY_ID").setContentTitle(notificationTitle)
                .setCustomContentView(contentView).setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)

        notification = builder.build()
        // 默认通过notifyID来创建通知（通知必须有图标，标题，内容）
        notifyManager.notify(notifyId, notification)
    }


    private fun downloadApk(fileUrl: String?, file: File, fileSize: Long) {
        // 新建通知栏
        createNotification()
        val progressTitle = baseContext.getString(R.string.app_downloaded)
        val downloadErrorTips = baseContext.getString(R.string.app_download_failed)
        val downloadNotice = DownloadNotice()
        // Set directly here; the callbacks clear it through setDownloading.
        downloading = true
        // onHandleIntent returns as soon as this method does and the IntentService then stops
        // itself, so the worker thread waits here until one callback counts down.
        val latch = CountDownLatch(1)

        FileDownloader.getInstance().download(fileUrl, file, 0, object : TransferListener<File> {
            override fun onProgress(progress: Int, total: Long, speed: Long, current: Int) {
                LazyLogger.info("progress:" + progress)
                notification?.let {
                    // Changes the existing content view and posts it again under the same id,
                    // replacing the progress shown.
                    it.contentView.setProgressBar(R.id.notificationProgressBar, 100, progress, false)
                    it.contentView.setTextViewText(R.id.notificationPercent, progressTitle + " " + progress + "%")
                    notifyManager.notify(notifyId, it)
                }
                // The same DownloadNotice object is reused for every progress event and posted
                // through DownloadManager.
                downloadNotice.setProgress(progress)
                DownloadManager.getInstance().post(downloadNotice)
            }

            override fun onComplete(file: File) {
                LazyLogger.info("下载apk文件成功")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // Deleting the channel also removes its notifications; onCreate creates it
                    // again the next time the service starts.
                    notifyManager.deleteNotificationChannel("DOWNLOAD_NOTIFY_ID")
                notifyManager.cancel(notifyId)
                setDownloading(false)
                // The installer is launched before the latch is released, while the service is
                // still running.
                installApk(applicationContext, file)
                latch.countDown()
            }

            override fun onError(throwable: Throwable) {
                LazyLogger.error("下载apk文件异常", throwable)
                // The partial file is deleted, so the next start begins from an empty file rather
                // than a leftover.
                if (file.exists())
                    file.delete()
                // The bar keeps its last value; only the percent text is replaced by the failure
                // message.
                notification?.let {
                    it.contentView.setTextViewText(R.id.notificationPercent, downloadErrorTips)
                    notifyManager.notify(notifyId, it)
                }
                setDownloading(false)
                latch.countDown()
            }
        })

        try {
            latch.await()
        } catch (ex: InterruptedException) {
        }

    }

    override fun onCreate() {
        super.onCreate()
        notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Created on every service start, because onComplete deletes this channel after a
        // successful download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifyChannelName = baseContext.getString(R.string.app_download)
            //设置优先级为IMPORTANCE_HIGH,通知才能以顶部悬浮通知的形式显示
            val notificationChannel = NotificationChannel("DOWNLOAD_NOTIFY_ID", notifyChannelName,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notifyManager.createNotificationChannel(notificationChannel)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.extras?.let {
            //文件下载路径
            var fileUrl = it.getString("fileUrl")
            //文件名
            var fileName = if (fileUrl == null) "" else fileUrl.substring(fileUrl.lastIndexOf("/"))
            //文件大小
            var fileSize = it.getLong("fileSize")

            // A null URL gives an empty name, so apkFile is the update directory itself;
            // isInsideDir then fails and the intent is dropped with a logged error.
            val updateDir = File(StoragePaths.updateDirPath)
            if (!updateDir.exists()) updateDir.mkdirs()
            val apkFile = File(updateDir, fileName)
            if (!isInsideDir(updateDir, apkFile)) {
                LazyLogger.error("下载apk文件异常", IllegalArgumentException(fileName))
                return
            }
            // A file of the expected size counts as already downloaded and goes straight to
            // install; a file of any other size is deleted and fetched again.
            if (apkFile.exists() && apkFile.isFile) {
                if (apkFile.length() == fileSize) {
                    installApk(applicationContext, apkFile)
                    return
                } else {
                    apkFile.delete()
                }
            } else {
                // A failure to create the file is ignored; the downloader receives the path either
                // way.
                try {
                    apkFile.createNewFile()
                } catch (ex: Exception) {
                }
            }
            downloadApk(fileUrl, apkFile, fileSize)
        }
    }

}
