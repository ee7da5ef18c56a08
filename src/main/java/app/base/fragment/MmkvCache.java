/*
 * Wraps the default MMKV store as a process-wide cache that saves objects and maps as JSON strings
 * through Gson and org.json. The single instance is built when SingletonHolder is first loaded.
 * Its constructor fills the static kv field that every method uses, so getInstance must run before
 * any read or write.
 */
package app.base.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMKV 本地缓存
 */
public class MmkvCache {

    public static MMKV kv;

    public MmkvCache() {
        kv = MMKV.defaultMMKV();
    }

    public static MmkvCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取 MMKV
     *
     * @return MMKV
     */
    public MMKV getKv() {
        return kv;
    }

    /**
     * 存对象
     *
     * @param key key
     * @param obj object
     */
    public void putObject(String key, Object obj) {
        String value = new GsonBuilder().create().toJson(obj);
        kv.encode(key, value);
    }

    /**
     * 获取对象
     *
     * @param key key
     * @return object
     */
    public <T> T getObject(String key, Class<T> var) {
        // A missing key and a stored empty string both return null, without calling Gson.
        String value = kv.decodeString(key, null);
        if (!TextUtils.isEmpty(value)) {
            return new GsonBuilder().create().fromJson(value, var);
        }
        return null;
    }

    /**
     * 存储 map 集合
     *
     * @param key key
     * @param map map
     */
    public void putMapList(String key, Map<String, Object> map) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map is stored wrapped in a one-element JSON array, which is the shape getStringMap
        // reads back.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        kv.encode(key, jsonArray.toString());
    }

    /**
     * 获取
     *
     * @param key key
     * @return map
     */
    public Map<String, String> getStringMap(String key) {
        Map<String, String> map = new HashMap<>();
        // A missing key gives an empty string, which JSONArray rejects, so the catch leads to an
        // empty map being returned.
        String old = kv.decodeString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(old);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray keys = jsonObject.names();
                if (keys != null) {
                    for (int z = 0; z < keys.length(); z++) {
                        String keyString = keys.getString(z);
                        // getString turns every value into text, so a stored {"a":1} reads back as
                        // a map from a to "1". A key that appears in several objects keeps its
                        // last value.
                        String value = jsonObject.getString(keyString);
                        map.put(keyString, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void remove(String key) {
        kv.removeValueForKey(key);
    }

    public static class SingletonHolder {
        public static final MmkvCache INSTANCE = new MmkvCache();

        public static MmkvCache getInstance() {
            return INSTANCE;
        }
    }

}
