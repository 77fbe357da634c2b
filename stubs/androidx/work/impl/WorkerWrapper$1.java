// Stands in for the captured state of a load: adapter, metadata and ad.
package androidx.work.impl;

public final class WorkerWrapper$1 {
    public final Object this$0;
    public final Object val$future;
    public final Object val$runExpedited;

    public WorkerWrapper$1(Object adapter, Object metadata, Object ad) {
        this$0 = adapter;
        val$future = metadata;
        val$runExpedited = ad;
    }
}
