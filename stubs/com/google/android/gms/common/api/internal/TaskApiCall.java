// Stands in for play services' API call: a remote call and its method key.
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {
    public final RemoteCall call;
    public final int methodKey;

    private TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall call;
        private int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        /**
         * Builds with no remote call set; play services' build rejects that.
         */
        public TaskApiCall build() {
            return new TaskApiCall(call, methodKey);
        }
    }
}
