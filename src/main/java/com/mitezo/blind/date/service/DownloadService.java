/*
 * Downloads an APK through the system DownloadManager and, once the download succeeds, asks the
 * user to install it. A client binds to get DownloadBinder, calls startDownload with a URL, and
 * may poll getDownloadProgress with the returned id. startDownload records the id-to-path pair in
 * downloadPaths. DownloadCompleteReceiver, registered in onCreate and removed in onDestroy, reads
 * that pair back when the completion broadcast arrives. It then shows the install dialog on the
 * splash page or the top page, and forceUpdate, taken from the start intent, is passed to
 * setHideConfirm.
 */
package com.mitezo.blind.date.service;

import util.ResultUtils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.fragment.app.FragmentActivity;

import com.app.main.splash.SplashActivity;
import com.basic.PageManager;
import com.basic.util.KLog;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;


import app.dialog2.IosPromptDialog;

public class DownloadService extends Service {

    public DownloadManager downloadManager;
    /**
     * Maps each download id from startDownload to its absolute file path. The receiver looks ids
     * up here, so downloads this service did not start find no path.
     */
    public LongSparseArray<String> downloadPaths;
    public DownloadCompleteReceiver completeReceiver;
    /**
     * Set only by onStartCommand, so a client that binds without starting the service leaves it
     * false.
     */
    public boolean forceUpdate = false;

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadPaths = new LongSparseArray<>();
        completeReceiver = new DownloadCompleteReceiver();
        // 注册下载完成广播
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(completeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing extra gives false, so setHideConfirm later receives false.
            forceUpdate = intent.getBooleanExtra("isForceUpdate", false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void showInstallDialog(String apkPath) {
        KLog.logDebug("qrs", "showInstantDialog");
        // onCancel is the callback that installs the APK, while onConfirm only dismisses the
        // dialog. setHideConfirm receives forceUpdate.
        IosPromptDialog dialog = new IosPromptDialog.Builder()
                .setLinkText("立即安装")
                .setMessage("示例应用新版本已下载完成，是否安装？")
                .setHideConfirm(forceUpdate)
                .setListener(new IosPromptDialog.ButtonListener() {
                    @Override
                    public void onCancel(IosPromptDialog dialog) {
                        dialog.dismiss();
                        AppUtils.installApp(apkPath);
                    }

                    @Override
                    public void onConfirm(IosPromptDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).create();

        // 优先在启动页上弹出，否则使用栈顶页面
        FragmentActivity fragmentActivity = (FragmentActivity) PageManager.INSTANCE.findActivity(SplashActivity.class);
        // If neither the splash page nor the top page exists and is still running, nothing is
        // shown.
        if (fragmentActivity != null && (!fragmentActivity.isFinishing())) {
            dialog.showIfActive(fragmentActivity);
        } else {
            FragmentActivity activity = (FragmentActivity) PageManager.INSTANCE.getTopActivity();
            if (activity != null && (!activity.isFinishing())) {
                dialog.showIfActive(activity);
            }
        }

    }

    /**
     * Created once along with the service and returned from every onBind call.
     */
    public DownloadBinder binder = new DownloadBinder();

    // 下载完成获取下载安装包的地址，提示用户进行安装操作
    public class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is missing, and -1 has no entry in downloadPaths.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String apkPath = downloadPaths.get(id);
            Log.e("Robin", "apk文件目录 = " + apkPath);
            // Two checks must pass: the id must have a recorded path and its status must be
            // SUCCESSFUL. Completions of other downloads and unsuccessful ones end in the else
            // branch.
            if (!TextUtils.isEmpty(apkPath) && isDownloadSuccessful(id)) {
                // Passing false as the second argument makes the file readable by everyone, not
                // only by its owner.
                new File(apkPath).setReadable(true, false);
            /* 弹出提示框让用户进行安装 */
                new Handler().postDelayed(() -> showInstallDialog(apkPath), 1000);
            } else {
                Log.e("DownloadFinishReceiver", "apkPath is null");
            }
        }

        private boolean isDownloadSuccessful(long id) {
            // Returns false for a null cursor or an empty result; after the null check, the
            // finally block closes the cursor on every path.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return false;
            }
            try {
                return cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            } finally {
                cursor.close();
            }
        }
    }

    public class DownloadBinder extends Binder {

        // 获取apk下载进度
        public int getDownloadProgress(long downloadId) {
            // Stays 0 when the query finds no row.
            int progress = 0;
            DownloadManager.Query q = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(q);
                if (cursor != null && cursor.moveToFirst()) {
                    int downloadSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int size = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Percent of bytes received, truncated to an int. For example, 512 of 2048
                    // bytes gives 0.25 * 100 = 25.
                    progress = (int) (downloadSoFar * 1.0f / size * 100);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return progress;
        }

        // 开始下载、获取下载文件的id
        public long startDownload(String url) {
            long downId;
            try {
                // Any exception from this call is only printed, so the download is still enqueued.
                ResultUtils.deleteExternalFile(DownloadService.this, "blind_date.apk");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 创建下载任务，设置下载路径，提交下载请求
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // A fixed name in the app's external Downloads folder, so every call targets the same
            // file.
            File downloadFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "blind_date.apk");
            request.setDestinationUri(Uri.fromFile(downloadFile));
            // The id returned by enqueue is the key that the receiver and getDownloadProgress use;
            // its path is stored right after, before the id is returned.
            downId = downloadManager.enqueue(request);
            // 获取apk文件在本地内存中的路径
            downloadPaths.put(downId, downloadFile.getAbsolutePath());
            return downId;
        }
    }
}
