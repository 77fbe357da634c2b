// Stands in for the game engine's bridge (an engine): keeps ds_maps and logs each async event it is handed.
package com.yoyogames.runner;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RunnerJNILib {
    private static final List<Map<String, Object>> maps = new ArrayList<>();

    public static synchronized int jCreateDsMap(String[] keys, String[] values, double[] doubles) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values != null && values[i] != null ? values[i] : (Object) doubles[i]);
        }
        maps.add(map);
        return maps.size() - 1;
    }

    public static synchronized void DsMapAddString(int map, String key, String value) {
        maps.get(map).put(key, value);
    }

    public static synchronized void CreateAsynEventWithDSMap(int map, int event) {
        // Only logs the event and map under tag yoyo; the engine's bridge hands the map to the
        // game as an async event.
        Log.i("yoyo", "async event " + event + " " + maps.get(map));
    }
}
