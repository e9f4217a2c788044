/*
 * Caches the stored config list in a static field. getConfigs loads it lazily on first use, and
 * reload rereads the JSON array saved under configs in KeyValueStore. Both methods are
 * synchronized on the class.
 */
package config;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import p3.KeyValueStore;

/** The connection configs that the config server's last answer stored. */
public final class ConfigStore {
    private static List<String> configs;

    private ConfigStore() {
    }

    public static synchronized List<String> getConfigs() {
        if (configs == null) {
            reload();
        }
        return configs;
    }

    public static synchronized void reload() {
        List<String> loaded = new ArrayList<>();
        KeyValueStore store = KeyValueStore.instance();
        String stored = store == null ? null : store.decodeString("configs");
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    loaded.add(array.getString(i));
                }
            } catch (JSONException e) {
                // A malformed array yields an empty list rather than a partial one, and so does a
                // missing store or value.
                loaded.clear();
            }
        }
        configs = loaded;
    }
}
