// Stand-in for RongCloud IM 5.x io.rong.imkit.utils.RouteUtils: the app's activities for the kit's screens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.rong.imlib.model.Conversation;
import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return ACTIVITIES.get(type);
    }

    /** Opens the registered conversation screen with the extras ConversationType (lower-case name) and targetId. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Class<? extends Activity> activity = getActivity(RongActivityType.ConversationActivity);
        // In this stub, an unregistered ConversationActivity makes the call do nothing, unlike
        // RongCloud, which falls back to its built-in conversation activity.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(context, activity)
                .putExtra("ConversationType", type.getName())
                .putExtra("targetId", targetId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public enum RongActivityType {
        ConversationListActivity,
        SubConversationListActivity,
        ConversationActivity
    }
}
