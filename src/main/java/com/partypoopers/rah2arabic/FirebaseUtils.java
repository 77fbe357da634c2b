/*
 * Builds one engine ds_map from three parallel arrays, each slot a string or a number, and posts
 * it as async event 70.
 */
package com.partypoopers.rah2arabic;

import com.yoyogames.runner.RunnerJNILib;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseUtils {
    // The engine's async event for social results.
    private static final int EVENT_OTHER_SOCIAL = 70;

    // Posts one ds_map: key type holds the event type, each entry of data one more key.
    public static void sendSocialAsyncEvent(String type, HashMap<String, Object> data) {
        // Slot 0 takes the type key, so entries fill slots 1 upward in the map's iteration order.
        int size = data.size() + 1;
        String[] keys = new String[size];
        String[] values = new String[size];
        double[] doubles = new double[size];
        keys[0] = "type";
        values[0] = type;
        int i = 1;
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            keys[i] = entry.getKey();
            if (value instanceof String) {
                values[i] = (String) value;
            } else if (value instanceof Number) {
                doubles[i] = ((Number) value).doubleValue();
            } else if (value instanceof Boolean) {
                // Booleans become 1 or 0; any other value, or null, leaves a null string and a 0
                // number.
                doubles[i] = (Boolean) value ? 1 : 0;
            }
            i++;
        }
        RunnerJNILib.CreateAsynEventWithDSMap(RunnerJNILib.jCreateDsMap(keys, values, doubles), EVENT_OTHER_SOCIAL);
    }
}
