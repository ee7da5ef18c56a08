/*
 * Measures and clears the app's internal and external cache directories off the main thread and
 * reports the total as a readable string. A singleton CacheManager uses two flags to refuse
 * overlapping jobs and starts a CacheTask on the thread pool executor. The task's onPostExecute or
 * onCancelled passes the string back through saveResult, which resets both flags, stores the size
 * with a timestamp through CacheStorage and notifies the callback. getCacheSize returns that
 * stored size only while it is at most one hour old.
 */
package cache;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public class CacheManager {
    public static final String TAG="CacheManager";
    public CacheCallback callback;
    public static CacheManager instance;//单例
    public boolean calculating=false;//正在计算缓存大小
    public boolean clearing=false;//正在清理缓存

    //单例模式
    public static CacheManager getInstance() {
        if (instance==null) {
            synchronized (CacheManager.class) {
                // Checking again inside the lock means two threads that both passed the first
                // check still create only one instance.
                if (instance==null) {
                    instance=new CacheManager();
                }
            }
        }
        return instance;
    }

    //计算缓存
    public void calculateSize(Context context) {
        // A request made while either job runs is dropped with a log line, not queued; only
        // saveResult clears these flags.
        if (calculating || clearing) {
            Log.d(TAG, "cache is calculating or clearcaching");
            return;
        }
        calculating=true;
        File cacheDir, externalCacheDir;
        cacheDir=context.getCacheDir();
        // getExternalCacheDir can return null when external storage is unavailable, and the task
        // skips null entries.
        externalCacheDir=context.getExternalCacheDir();
        // With calcOnly set, the task only measures and never deletes.
        new CacheTask(this, cacheDir, externalCacheDir).setCalcOnly(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //清理缓存
    public void clearCache(Context context) {
        if (calculating || clearing) {
            Log.d(TAG, "cache is calculating or clearcaching");
            return;
        }
        clearing=true;
        File cacheDir, externalCacheDir;
        cacheDir=context.getCacheDir();
        externalCacheDir=context.getExternalCacheDir();
        // The task deletes first and then measures what is left, so the reported size counts only
        // files that could not be removed.
        new CacheTask(this, cacheDir, externalCacheDir).setClearFirst(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //设置回调
    public CacheManager setCallback(CacheCallback callback) {
        this.callback=callback;
        return this;
    }

    //从缓存中读数据
    public String getCacheSize() {
        Map<String, String> map=CacheStorage.Builder.load(this, "cache_info");
        String clearTimeStr=map.get("clearTime");
        String cacheSize=map.get("cacheSize");
        // Example: a clearTime saved 30 minutes ago gives 1,800,000 ms, which is within 3,600,000,
        // so the stored size is returned; an older or missing entry gives null.
        if (clearTimeStr!=null && System.currentTimeMillis()-Long.parseLong(clearTimeStr)<=1 * 60 * 60 * 1000)
            return cacheSize;//超过 1 小时才更新
        return null;
    }

    //保存数据到缓存
    public final void saveResult(String result) {
        // Both flags are reset here, whichever job finished, so the next calculateSize or
        // clearCache call is accepted.
        calculating=false;
        clearing=false;
        Map<String, String> map=new CacheStorage.Builder().put("clearTime", System.currentTimeMillis()+"")
                .put("cacheSize", result).build();
        CacheStorage.Builder.save(this, "cache_info", map);

        // When called from onPostExecute or onCancelled, this runs on the main thread.
        if (callback!=null)
            callback.onCacheUpdated(result);
    }

    /*从异步线程中取到的结果回传给 CacheManager*/
    public static class CacheTask extends AsyncTask<Void, Void, String> {
        public CacheManager manager;
        public File[] files;
        public boolean clearFirst=false;
        public boolean calcOnly=false;

        public CacheTask(CacheManager manager, File... files) {
            this.manager=manager;
            this.files=files;
        }

        @Override
        public void onPreExecute() {
            Log.d(TAG, "onPreExecute: ");
            // This also runs on the clear path, so during a clear both flags are true.
            manager.setCalculating();
        }

        @Override
        public String doInBackground(Void... voids) {//这个不能在主线程中操作
            Log.d(TAG, "doInBackground: ");
            // calcOnly is checked first, so if both options are set the task only measures; with
            // neither set it returns "0MB" without touching any file.
            if (calcOnly)
                return measureTotal();
            if (clearFirst) {
                clearFiles();
                return measureTotal();
            }
            return "0MB";
        }

        @Override//主线程中做处理
        public void onPostExecute(String s) {
            Log.d(TAG, "onPostExecute: "+s);
            manager.saveResult(s);
        }

        @Override
        public void onCancelled() {
            // A cancelled task still reports "0MB" through saveResult, so the flags do not stay
            // set.
            manager.saveResult("0MB");
        }

        //计算大小
        public final String measureTotal() {
            long total=0l;
            for (int i=0; files!=null && i<files.length; i++)
                total+=computeSize(files[i]);
            return formatSize(total);
        }

        //删除目录下文件
        public final void clearFiles() {
            try {
                // The first failed delete throws and ends this loop, so later roots are not
                // cleared.
                for (int i=0; files!=null && i<files.length; i++)
                    deleteRecursively(files[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
                /*计算大小*/

        public final long computeSize(File fileOrDirectory) {
            // Only regular file lengths are added; a directory whose listFiles returns null counts
            // as 0.
            long size=0l;
            if (fileOrDirectory==null)
                return size;
            if (fileOrDirectory.isDirectory()) {
                File[] files=fileOrDirectory.listFiles();
                //获取文件夹中所有文件的大小
                for (int j=0; files!=null && j<files.length; j++)
                    size+=computeSize(files[j]);
            } else if (fileOrDirectory.isFile()) {
                size+=fileOrDirectory.length();
            }
            return size;
        }

        public final void deleteRecursively(File fileOrDirectory) throws IOException {
            if (fileOrDirectory==null)//外部缓存目录可能不可用
                return;
            if (fileOrDirectory.isDirectory()) {
                File[] files=fileOrDirectory.listFiles();
                for (int i=0; files!=null && i<files.length; i++)
                    deleteRecursively(files[i]);
            }
            // Children are deleted before their parent directory; an entry that is already gone is
            // not treated as an error.
            if (!fileOrDirectory.exists())//不存在 或者 删除成功
                return;
            if (!fileOrDirectory.delete())
                throw new IOException("delete "+(fileOrDirectory.isDirectory() ? "directory" : "file")+" fail "+fileOrDirectory.getAbsolutePath());
        }

        public String formatSize(long size) {
            String suffix=null;
            double scaledSize=0.0;

            // Example: 1023 gives "1023byte", 1536 gives 1.5 and "1.50KB", and 0 gives "0MB".
            if (size==-1L)
                return "";
            if (size==0)
                return "0MB";
            if (size<1024)
                return size+"byte";
            else if (size<1024 * 1024) {
                scaledSize=size * 1.0 / 1024;
                suffix="KB";
            } else if (size<1024 * 1024 * 1024) {
                scaledSize=size * 1.0 / (1024 * 1024);
                suffix="MB";
            } else if (size<1024L * 1024 * 1024 * 1024) {
                scaledSize=size * 1.0 / (1024 * 1024 * 1024);
                suffix="G";
            } else {
                scaledSize=size * 1.0 / (1024L * 1024 * 1024 * 1024);
                suffix="T";
            }
            return formatNumber(scaledSize)+suffix;
        }

        public final String formatNumber(double value) {
            // The default locale decides the decimal mark, so some locales print "1,50" instead of
            // "1.50".
            return String.format(Locale.getDefault(), "%.2f", value);
        }

        /**
         * These setters return the task so an option can be chained before executeOnExecutor.
         */
        public CacheTask setClearFirst(boolean clearFirst) {
            this.clearFirst=clearFirst;
            return this;
        }

        public CacheTask setCalcOnly(boolean calcOnly) {
            this.calcOnly=calcOnly;
            return this;
        }
    }

    //设置计算状态
    public final void setCalculating() {
        calculating=true;
    }

    public boolean isCalculating() {
        return calculating;
    }

    public boolean isClearing() {
        return clearing;
    }

    //缓存回调接口
    public interface CacheCallback {
        void onCacheUpdated(String cacheSize);
    }
}
