// Stands in for okhttp's thread factory lambda: threads of one name, daemon as given.
package okhttp3.internal;

import java.util.concurrent.ThreadFactory;

public final class Util$$ExternalSyntheticLambda1 implements ThreadFactory {
    private final String name;
    private final boolean daemon;

    public Util$$ExternalSyntheticLambda1(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
