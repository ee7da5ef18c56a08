package start;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric drops the main looper's messages when a test ends. EventBus's main-thread poster
 * (one for the whole run, as EventBus.getDefault() is) counts itself busy until its handler
 * message runs: a message dropped so leaves it busy for good, and from then on no event posted
 * from another thread reaches a main-thread subscriber in any later test. Before each test this
 * forgets the dropped delivery, as a new app process would start without it.
 */
public final class EventBusPosterReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Object bus = field(EventBus.class, "defaultInstance").get(null);
            if (bus == null) return;
            Object poster = field(EventBus.class, "mainThreadPoster").get(bus);
            Object queue = field(poster.getClass(), "queue").get(poster);
            Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (poster) {
                while (poll.invoke(queue) != null) {
                    // The previous test's undelivered events go with its looper's messages.
                }
                field(poster.getClass(), "handlerActive").setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
