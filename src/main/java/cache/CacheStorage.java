package cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import app.basic.toast.KvStore;

/** Small string maps that an owner keeps under a name in the app's key-value store. */
public final class CacheStorage {
    private CacheStorage() {
    }

    public static final class Builder {
        private final Map<String, String> map = new HashMap<>();

        public Builder put(String key, String value) {
            map.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return map;
        }

        /** The map the owner saved under this name; empty when it saved none. */
        public static Map<String, String> load(Object owner, String name) {
            String json = KvStore.INSTANCE.getString(key(owner, name), null);
            if (json == null) return new HashMap<>();
            return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        }

        public static void save(Object owner, String name, Map<String, String> map) {
            KvStore.INSTANCE.putString(key(owner, name), new Gson().toJson(map));
        }

        private static String key(Object owner, String name) {
            return owner.getClass().getName() + "." + name;
        }
    }
}
