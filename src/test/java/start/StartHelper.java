package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

/**
 * Starts the app as a phone does: the launcher activity of the manifest, then every activity the
 * app starts in turn, with the main looper run forward (the splash waits a second) until nothing
 * more starts. Used by the start command (StartApp) and by the start tests.
 */
public final class StartHelper {
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The intent the home screen sends: MAIN/LAUNCHER of this package, resolved from the manifest. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the launcher and follows the app until it rests; returns the activity on top. */
    public Activity launch() {
        return launch(launcherIntent());
    }

    public Activity launch(Intent intent) {
        start(intent);
        return settle();
    }

    /** Runs the main looper forward and starts what the app asked for, until it asks for nothing. */
    public Activity settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            start(next);
        }
        return top();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controllers.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the app until a screen other than this one is on top (requests answer on other threads). */
    public Activity leave(Object screen) throws InterruptedException {
        Activity top = settle();
        for (int i = 0; i < 50 && top == screen; i++) {
            Thread.sleep(100);
            top = settle();
        }
        return top;
    }

    /** The newest activity that is not finishing. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * A user with this phone number on the backend stand-in (status -1 unregistered, 0 registered,
     * -2 banned), logged in: the answer of a login, {"token", "refresh_token", "user"}.
     */
    public static JsonObject login(String phone, int status) {
        JsonObject user = TestBackend.state().userByPhone(phone);
        if (user == null) user = TestBackend.state().addUser(phone);
        user.addProperty("status", status);
        JsonObject login = TestBackend.login(user);
        login.add("user", user);
        return login;
    }

    /** Writes what the activity's window shows as a PNG. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

}
