/*
 * Checks the server for a newer app version, reports the result through statusUpdate and, when a
 * newer version exists and the check is not silent, starts and binds DownloadService and shows an
 * update dialog. Pressing update starts the download, or keeps the url until the service connects,
 * then polls the binder every 100 ms into progressLiveData, which the progress dialog observes.
 * The binder, the queued url, the polling subscription and the dialogs are shared between these
 * callbacks. onDestroy unbinds and drops the activity, so later checkUpdate calls do nothing.
 */
package com.app.main.update_version

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.basic.toast.AppInfo
import app.basic.toast.StringUtils
import app.lifecycle.Destroyable
import com.app.main.MainDialogRepo
import com.app.main.MainRepo
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import com.mitezo.blind.date.bean.response.GetAppUpdateInfoResponseBean
import com.mitezo.blind.date.service.DownloadService
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class VersionUpdateBLogic(
    _activity: FragmentActivity,
    _statusUpdate: ((Boolean) -> Unit)? = null
) : Destroyable {

    /**
     * Only startAndBindService sets this, and onDestroy reads it to decide whether unbindService
     * must be called.
     */
    private var isBound = false

    private var downloadBinder: DownloadService.DownloadBinder? = null

    private var updateDialog: BasicDialog<*>? = null
    private var progressDialog: BasicDialog<*>? = null
    private var disposable: Disposable? = null
    /**
     * Holds a url requested before the binder arrived; onServiceConnected consumes it at most
     * once.
     */
    private var pendingApkUrl: String? = null

    /**
     * Nullable so onDestroy can release the activity; checkUpdate stops early once it is null.
     */
    private var activity: FragmentActivity? = _activity

    private var statusUpdate: ((isNewVersion: Boolean) -> Unit)? = _statusUpdate

    companion object {
        private const val TAG = "VersionUpdateBLogic"

        /**
         * 下载完成的标准
         * 100
         */
        private fun isDownloadComplete(progress: Int): Boolean {
            // 100 and anything above count as complete, while 99 does not.
            return progress >= 100
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            downloadBinder = service as DownloadService.DownloadBinder
            pendingApkUrl?.let {
                // Cleared before downloadApk runs, so a reconnect does not start the same url a
                // second time.
                pendingApkUrl = null
                downloadApk(it)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // While this is null, the filter in pollDownloadProgress skips each tick rather than
            // reading progress.
            downloadBinder = null
        }
    }

    /**
     * 下载进度
     *
     * 0-100
     */
    private val progressLiveData = MutableLiveData<Int>()

    /**
     * takeUntil emits the first value of 100 or more and then completes. distinct drops any value
     * already seen, so ticks reading 10, 10, 20 give only 10 and 20 to the observer.
     */
    private fun pollDownloadProgress(downloadId: Long) {
        Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())  // 每 100 毫秒获取一次
            .filter { downloadBinder != null }
            .map {
                downloadBinder!!.getDownloadProgress(downloadId)
            }
            .takeUntil { monitor -> isDownloadComplete(monitor) }
            .distinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(progressObserver)
    }

    /**
     * One observer is reused for every poll, and onSubscribe replaces disposable with the newest
     * subscription.
     */
    private val progressObserver = object : Observer<Any> {
        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {
            // Reached after takeUntil passes a completed value, so the progress dialog closes once
            // the download reaches 100.
            progressDialog?.dismiss()
        }

        override fun onNext(o: Any) {
            // The map step emits the binder's Int progress, so the cast matches what the stream
            // carries.
            updateProgress(o as Int)
        }

        private fun updateProgress(progress: Int) {
            // Assigning value works here because observeOn moves delivery to the main thread.
            progressLiveData.value = progress
        }
    }

    /**
     * If the service has not connected yet, the url is kept and the download starts once the
     * service connects.
     */
    private fun downloadApk(apkUrl: String) {
        // 启动后台下载
        downloadBinder?.let {
            // The returned id identifies this download when polling the binder for progress.
            val downloadId = it.startDownload(apkUrl)
            pollDownloadProgress(downloadId)
        } ?: run { pendingApkUrl = apkUrl }
    }

    /**
     * 显示更新的弹窗
     */
    private fun displayUpdateDialog(
        activity: FragmentActivity,
        updateInfo: GetAppUpdateInfoResponseBean.UpdateInfo,
        isForceUpdate: Boolean
    ) {
        KLog.logInfo(TAG, "显示更新弹窗 , 是否强更 : $isForceUpdate")

        // On update, the download starts before the progress dialog opens. Cancel shows the exit
        // dialog only when the update is forced; otherwise it does nothing more.
        val dialog = MainDialogRepo.createVersionUpdateDialog(
            content = updateInfo.update_content ?: "",
            isForceUpdate = isForceUpdate,
            onClickUpdate = {
                // 下载更新apk
                downloadApk(updateInfo.link)

                // 显示下载进度弹窗
                val progressBllDialog =
                    MainDialogRepo.createUpdateProgressDialog(progress = this.progressLiveData)
                progressBllDialog.show(
                    activity.supportFragmentManager,
                    "updateProgress"
                )
                progressDialog = progressBllDialog
            },
            onClickCancel = {
                if (isForceUpdate) {
                    // 取消更新，同时退出应用
                    showExitAppDialog(activity)
                }
            }
        )
        dialog.show(activity.supportFragmentManager, "update")
        updateDialog = dialog
    }

    /**
     * 判断是否需要强制更新
     */
    private fun isForceUpdate(updateInfo: GetAppUpdateInfoResponseBean.UpdateInfo): Boolean {
        // An update is forced by a version match here or by the server's isForce_update flag;
        // either one is enough.
        var isForceUpdate = false

        /**
         * 强制更新版本和当前版本一致时强制更新
         */
        updateInfo.force_update_version?.let {
            // Each entry of the list is compared exactly, so "1.2.0,1.3.0" forces an update for
            // version "1.2.0".
            if (it.isNotEmpty() && it.contains(AppInfo.versionName)) {
                isForceUpdate = true
            }
        }

        // 标志位
        return isForceUpdate || updateInfo.isForce_update
    }

    override fun onDestroy() {
        // Polling only starts once a binder exists, and a binder only arrives after binding, so
        // disposing inside this branch covers every subscription.
        if (isBound) {
            activity?.unbindService(serviceConnection)
            disposable?.dispose()
        }
        activity = null
        statusUpdate = null
        progressDialog = null
        updateDialog = null
    }

    /**
     * 显示退出应用的弹窗
     */
    private fun showExitAppDialog(activity: FragmentActivity) {
        MainDialogRepo.showForceUpdateDialog(activity) {
            // Confirming the forced-update dialog closes the activity instead of letting the user
            // keep the old version.
            activity.finish()
        }
    }

    /**
     * 开启并绑定服务
     */
    private fun startAndBindService(activity: FragmentActivity, isForceUpdate: Boolean) {
        val intent = Intent(activity, DownloadService::class.java)
        intent.putExtra("isForceUpdate", isForceUpdate)
        // Starting the service as well as binding it lets the download keep running after
        // onDestroy unbinds.
        activity.startService(intent)
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Set right after bindService, before onServiceConnected delivers the binder.
        isBound = true
    }

    /**
     * 检查更新
     *
     * @param isOnlyCheck 是否只在后台静默检查更新
     * @param onCompleted 更新结束的回调
     */
    fun checkUpdate(
        isOnlyCheck: Boolean = false,
        onCompleted: (() -> Unit)? = null
    ) {
        val curActivity = activity ?: return

        // The request runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        curActivity.lifecycleScope.launch {
            val result = MainRepo.getInstance().checkUpdate()
            val updateInfo = result.data?.android
            if (!result.isFailure && updateInfo != null) {
                val curVersion = AppInfo.versionName
                val isExistNewVersion = StringUtils.isNewerVersion(
                    newVersion = updateInfo.new_version,
                    oldVersion = curVersion
                )
                // Called before isOnlyCheck is examined, so silent checks also report whether a
                // newer version exists.
                statusUpdate?.invoke(isExistNewVersion)
                KLog.logInfo(
                    TAG,
                    "new_version:${updateInfo.new_version} curVersion:${curVersion} isExistNewVersion:${isExistNewVersion}"
                )
                // 是否只执行后台静默检查更新而不执行对话框展示
                if (isOnlyCheck) {
                    KLog.logInfo(TAG, "只检查更新，不显示弹框")
                    onCompleted?.invoke()
                } else {
                    if (!isExistNewVersion) {
                        KLog.logInfo(TAG, "不存在新版本，不显示弹框")
                        onCompleted?.invoke()
                    } else {
                        // On this path onCompleted is never invoked; the flow continues through
                        // the dialogs.
                        val isForceUpdate = isForceUpdate(updateInfo)

                        // 开启并绑定服务
                        startAndBindService(curActivity, isForceUpdate)

                        // 显示更新的对话框
                        displayUpdateDialog(
                            activity = curActivity,
                            updateInfo = updateInfo,
                            isForceUpdate = isForceUpdate
                        )
                    }
                }
            } else {
                KLog.logError(TAG, "检查更新失败")
                onCompleted?.invoke()
            }
        }
    }
}
