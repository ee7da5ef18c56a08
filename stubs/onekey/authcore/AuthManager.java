// Stand-in for the one-key login service that sdk.auth.AuthSdk drives (the carriers' number
// authentication behind one manager): a sign-in service stand-in. This device has no carrier number:
// prefetching answers 1023 and the auth page does not open, unless a test has set a token with
// setTestToken. With a token, prefetching answers 1022, the page opens (1000) and, while the privacy
// box is checked, the login answers 1000 with {"token":"<token>"}. Answers come on the main looper.
package authcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.callback.IntIntStringListener;
import app.callback.IntStringHandler;
import app.callback.IntStringListener;
import app.callback.IntStringObserver;
import app.callback.IntStringSink;
import uiconfig.ActivityBlindDateFinishBinding;

public class AuthManager {
    public static final int CODE_PREFETCH_SUCCESS = 1022;
    public static final int CODE_NO_NUMBER = 1023;
    public static final int CODE_AUTH_SUCCESS = 1000;
    private static final String NO_NUMBER = "no carrier number available on this device";

    private static final AuthManager INSTANCE = new AuthManager();
    private static volatile String testToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean privacyChecked = true;
    private boolean sdkEnabled = true;
    private boolean pageOpen;
    private IntIntStringListener uiListener;
    private ActivityBlindDateFinishBinding portraitConfig;
    private ActivityBlindDateFinishBinding landscapeConfig;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the carrier number's login token; null means no carrier number. */
    public static void setTestToken(String token) {
        testToken = token;
    }

    /** Whether the privacy box of the auth page is checked. */
    public void setEnabled(boolean checked) {
        privacyChecked = checked;
    }

    public void setSdkEnabled(boolean enabled) {
        sdkEnabled = enabled;
    }

    public void setUiListener(IntIntStringListener listener) {
        uiListener = listener;
    }

    public void setThemeConfig(ActivityBlindDateFinishBinding portrait, ActivityBlindDateFinishBinding landscape,
                               ActivityBlindDateFinishBinding unused) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
        if (portrait != null) {
            privacyChecked = Boolean.TRUE.equals(portrait.get("privacyCheckBoxChecked"));
        }
    }

    /** The auth page's settings the app gave, as the carrier's page shows them (its links among them). */
    public ActivityBlindDateFinishBinding getPortraitConfig() {
        return portraitConfig;
    }

    /** Initialises the service and asks the carrier whether this device has a number. */
    public void prefetch(int timeout, Context context, String appId, IntStringHandler handler) {
        boolean hasNumber = testToken != null;
        mainHandler.post(() -> handler.onIntStringHandled(hasNumber ? CODE_PREFETCH_SUCCESS : CODE_NO_NUMBER,
                hasNumber ? "prefetch ok" : NO_NUMBER));
    }

    /** Prefetches the masked phone number for the auth page. */
    public void login(int timeout, IntStringListener listener) {
        boolean hasNumber = testToken != null;
        mainHandler.post(() -> listener.onIntString(hasNumber ? CODE_PREFETCH_SUCCESS : CODE_NO_NUMBER,
                hasNumber ? "prefetch ok" : NO_NUMBER));
    }

    /** Opens the auth page (openListener) and reports the one-key login (loginListener). */
    public void requestAuth(boolean useModule, IntStringObserver openListener, IntStringSink loginListener) {
        final String token = testToken;
        if (token == null) {
            mainHandler.post(() -> openListener.onIntStringObserved(CODE_NO_NUMBER, NO_NUMBER));
            return;
        }
        pageOpen = true;
        mainHandler.post(() -> openListener.onIntStringObserved(CODE_AUTH_SUCCESS, "auth page opened"));
        mainHandler.post(() -> {
            if (pageOpen && privacyChecked) {
                loginListener.onIntStringSunk(CODE_AUTH_SUCCESS, "{\"token\":" + JSONObject.quote(token) + "}");
            }
        });
    }

    public void dismiss() {
        pageOpen = false;
    }
}
