/*
 * Builds the app's storage locations once, on first access to the object: an external root and
 * download folder, subfolders under the app cache and files directories, and a byte cache bounded
 * by total size. The application context must already be available by then, because cacheDirPath
 * and filesDirPath read it during initialization. The get*Dir methods create their folder when it
 * is absent and return its absolute path.
 */
package app.storage

import android.os.Environment
import android.util.LruCache

import com.rallabex.epd.app.MyApplication

import java.io.File

object StoragePaths {

    /** The object itself, as Java callers name it. */
    @JvmField
    val instance = this

    val appName = "demoapp"
    /** 存储根目录 */
    val externalRootPath = Environment.getExternalStorageDirectory().toString() + File.separator
    /** 存储文件的下载目录 */
    var downloadDirPath = externalRootPath + Environment.DIRECTORY_DOWNLOADS
    /**
     * Reassigning this var or filesDirPath later does not move the subfolder paths below, which
     * are fixed when the object initializes.
     */
    var cacheDirPath = MyApplication.getContext().cacheDir.absolutePath + File.separator
    var filesDirPath = MyApplication.getContext().filesDir.absolutePath + File.separator

    /** 缓存路径：更新文件存放目录 */
    val updateDirPath = cacheDirPath + File.separator + "update"
    /** 缓存路径：日志存放路径 */
    val logDirPath = cacheDirPath + File.separator + "log"
    /** 缓存路径：临时目录 */
    val tempDirPath = cacheDirPath + File.separator + "temp"
    /** 缓存路径：临时旋转目录 */
    val tempRotateDirPath = cacheDirPath + File.separator + "tempRotate"

    /** 文件路径：图片存放目录 */
    val imgDirPath = filesDirPath + File.separator + "img"
    /** 文件路径：mqtt图片存放目录 */
    @JvmField
    val mqttImgDirPath = filesDirPath + File.separator + "mqttImg"
    /** 缓存路径：直连传图前抖点后的图片 */
    @JvmField
    val ditherDir = cacheDirPath + File.separator + "dither"
    /** 文件路径：蓝牙图片存放目录 */
    val bleImgDirPath = filesDirPath + File.separator + "bleImg"

    /**
     * Size is counted in bytes because sizeOf returns the array length, so the cache holds up to
     * 52,428,800 bytes in total and drops least recently used entries beyond that.
     */
    val byteCache = object : LruCache<String, ByteArray>(50*1024*1024) {
        override fun sizeOf(key: String, value: ByteArray): Int {
            return value.size
        }
    }

    fun clearImageCache() {
        byteCache.evictAll()
    }

    /**
     * Calls mkdirs only when the folder is missing, then returns the absolute path; the other
     * get*Dir methods follow the same pattern.
     */
    fun getBleImgDir(): String {
        File(bleImgDirPath).apply {
            if (!this.exists()) {
                this.mkdirs()
            }
            return this.absolutePath
        }
    }

    fun getLogDir(): String {
        File(logDirPath).apply {
            if (!this.exists()) {
                this.mkdirs()
            }
            return this.absolutePath
        }
    }

    fun getTempDir(): String {
        File(tempDirPath).apply {
            if (!this.exists()) {
                this.mkdirs()
            }
            return this.absolutePath
        }
    }

    fun getTempRotateDir(): String {
        File(tempRotateDirPath).apply {
            if (!this.exists()) {
                this.mkdirs()
            }
            return this.absolutePath
        }
    }

    interface PrefKeys {
        companion object PrefKeyStore {
            var loginStateKey: String = "login_state"
            var loginInfoKey: String = "login_info"
            var envInfoKey: String = "env_info"
            var updateNextAlertTimeKey: String = "update_next_alert_time"
            var deviceLocationListKey: String = "device_location_list"
        }

    }
}
