// Stands in for the engine's task that logs an analytics event for its origin.
package com.yoyogames.runner;

import android.os.Bundle;
import android.util.Log;

public final class RunnerJNILib$2 implements Runnable {
    private final String origin;
    private final String name;
    private final Bundle params;

    public RunnerJNILib$2(Object owner, String origin, String name, Bundle params, int classId) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: " + name + " " + params + " origin " + origin);
    }
}
