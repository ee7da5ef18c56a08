/*
 * Uploads a local file to Qiniu storage and reports either the public URL or a failure through
 * UploadCallback. getInstance builds the shared UploadManager and the default options before
 * returning the singleton. An upload first fetches a token from SDKRepo, which resumes on the main
 * dispatcher. It then builds an object key from the upload type, user id and current time, and
 * puts the file. The completion handler turns the Qiniu ResponseInfo into a success URL or a
 * failure call.
 */
package app.upload.qiniu;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;

import com.app.business.runtime_parameter.RuntimeParametersUtil;
import com.app.sdk.SDKRepo;
import com.app.sdk.qiu_niu.GetQNUploadTokenResponseBean;
import com.basic.PageManager;
import com.basic.network.NetworkResult;
import com.basic.util.KLog;

import kotlin.coroutines.CoroutineContext;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.user.nav.UserModuleHolder;

public class QiniuUploader {

    /**
     * Double-checked locking: volatile makes other threads see the instance only once it is fully
     * constructed.
     */
    public static volatile QiniuUploader instance = null;
    /**
     * Shared by all callers and null until initUploadManager2 runs; requestTokenAndUpload throws
     * while it is still null.
     */
    public static UploadManager uploadManager;
    public static UploadOptions defaultOptions = null;

    public static QiniuUploader getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    // The manager is built before the instance is published, so any caller that
                    // gets the instance from here finds uploadManager set.
                    initUploadManager2();
                    instance = new QiniuUploader();
                }
            }
        }

        return instance;
    }

    public static void initUploadManager2() {
        // Only the first call builds anything; later calls keep the existing manager and default
        // options.
        if (null == uploadManager) {
            // Files above 512 KiB are sent in 256 KiB chunks, with connect and response timeouts
            // of 10 and 60 seconds. There is no recorder, so progress is not saved for resuming.
            Configuration config = new Configuration.Builder().chunkSize(256 * 1024)
                    .putThreshhold(512 * 1024)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .recorder(null)
                    .build();

            // Used when a caller passes no options: no extra params or mime type, CRC checking on,
            // and a progress handler that ignores every update.
            defaultOptions = new UploadOptions(null, null, true, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                }
            }, null);

            uploadManager = new UploadManager(config, 3);
        }
    }

    public void uploadFile(String filePath, String type, UploadCallback callback) throws Exception {
        // Null options make uploadInternal fall back to defaultOptions.
        requestTokenAndUpload(filePath, type, callback, null);
    }

    public void uploadZip(String file, String type, UploadCallback callback) {
        try {
            // Sends the file with mime type application/zip and CRC checking off. Any exception,
            // including the one thrown for a missing manager, becomes onFailure.
            requestTokenAndUpload(file, type, callback, new UploadOptions(null, "application/zip", false, null, null));
        }catch (Exception e){
            e.printStackTrace();
            callback.onFailure();
        }
    }

    // 按上传类型生成对象 key：用户 id、目录与时间戳，图片类还会附加宽高
    public final String buildObjectKey(String type, String file) {
        // TextUtils.isEmpty also covers null, so a null or empty type yields an empty key.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        StringBuilder keyBuilder = new StringBuilder();
        String userId = UserModuleHolder.INSTANCE.getUserModuleService().getUserId();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // For type photo, user u1 and time 123, this produces u1/photo/123; an 800x600 image then
        // adds sizew800h600 directly, with no separator, giving u1/photo/123sizew800h600.
        if ("avatar".equals(type) || "photo".equals(type)) {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append(type);
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        } else if ("wechat".equals(type)) {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append("wechat_qr_code");
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        }else if ("complains".equals(type)) {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append("complains");
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        } else if ("im_video".equals(type) || "im_photo".equals(type)) {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append("chat");
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        } else if ("moments".equals(type)) {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append("moments");
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        } else if ("log".equals(type)) {
            // Only log keys put the fixed folder before the user id; every other type starts with
            // the user id.
            keyBuilder.append("log");
            keyBuilder.append("/");
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        } else {
            keyBuilder.append(userId);
            keyBuilder.append("/");
            keyBuilder.append("unknown");
            keyBuilder.append("/");
            keyBuilder.append(timeStamp);
        }

        // The size suffix is skipped only for log and im_video. Every other type, including
        // im_photo, wechat and unknown types, tries to read image bounds, and a failure only logs.
        if (!("log".equals(type)) && !("im_video".equals(type))) {
            Point size = getImageSize(file);
            if (size != null) {
                keyBuilder.append("sizew");
                keyBuilder.append(size.x);
                keyBuilder.append("h");
                keyBuilder.append(size.y);
            } else {
                KLog.logDebug("QNUploadUtil","获取图片尺寸失败");
            }
        }

        return keyBuilder.toString();
    }

    public final Point getImageSize(String path) {
        try {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // Decodes only the header, so no pixel buffer is allocated. A file that cannot be
            // decoded leaves non-positive dimensions, which the check below maps to null.
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bitmapOptions);
            return bitmapOptions.outWidth > 0 && bitmapOptions.outHeight > 0 ? new Point(bitmapOptions.outWidth, bitmapOptions.outHeight) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void requestTokenAndUpload(final String filePath, final String type, final UploadCallback callback, final UploadOptions options) throws Exception {
        if (uploadManager == null) {
            throw new Exception("Please invoke initUploadManager() first!");
        }

        // With no foreground activity, the upload fails at once without requesting a token.
        if (PageManager.INSTANCE.getTopActivity() == null) {
            if (callback != null) {
                callback.onFailure();
            }

            return;
        }

        SDKRepo qnRepo = new SDKRepo();
        // SDKRepo takes a Continuation, so the token result arrives asynchronously in resumeWith
        // rather than being returned.
        qnRepo.getQiNiuToken(new Continuation<NetworkResult<GetQNUploadTokenResponseBean>>() {
            @Override
            public CoroutineContext getContext() {
                // Asks for resumption on the main dispatcher, so doUpload is started from the main
                // thread.
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object output) {
                if (output instanceof NetworkResult) {
                    NetworkResult result = (NetworkResult) output;
                    // A failed request or missing data becomes onFailure. Otherwise the data is
                    // cast to GetQNUploadTokenResponseBean to read the upload token.
                    if (result.isSuccess() && result.getData() != null) {
                        String uploadToken = ((GetQNUploadTokenResponseBean) result.getData()).getUpload_token();
                        doUpload(QiniuUploader.this, uploadToken, filePath, type, callback, options);
                    } else if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });

    }

    public static void doUpload(QiniuUploader t, String token, String filePath, String type, UploadCallback callback, UploadOptions options) {
        t.uploadInternal(token, filePath, type, callback, options);
    }

    public final void uploadInternal(final String token, String filePath, String type, UploadCallback callback, UploadOptions options) {
        // The key is built and the put is started only for a non-null path.
        if (filePath == null) {
            if (callback != null) {
                callback.onFailure();
            }

            return;
        }

        String objectKey = buildObjectKey(type, filePath);
        // The completion handler receives the stored object key, which handleUploadResult turns
        // into the public URL.
        uploadManager.put(filePath, objectKey, token, (key, info, response) -> {
            handleUploadResult(callback, key, info, response);
        }, options == null ? defaultOptions : options);
    }

    public static void handleUploadResult(UploadCallback callback, String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            if (null != callback) {
                // The URL is the bucket base URL followed directly by the key; no separator is
                // added here.
                String url = RuntimeParametersUtil.getQiniuUserBucketBaseUrl() + key;
                callback.onSuccess(url);
            }
        } else if (null != callback && !(info.isServerError() || info.isNotQiniu())) {
            callback.onFailure();
            KLog.logError("QNUploadUtil","is not ok "+ info.error);
        }

        // Server errors and non-Qiniu responses are reported here instead of in the branch above.
        if ((info.isServerError() || info.isNotQiniu()) && null != callback) {
            callback.onFailure();
            KLog.logError("QNUploadUtil","isServerError || isNotQiniu "+info.error);
        }
    }

    /**
     * onSuccess receives the full public URL; onFailure carries no detail, since error text goes
     * only to the log.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure();
    }
}
