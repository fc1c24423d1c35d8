// Stand-in for the Samsung Health Data SDK's HealthResultHolder (SDK not served here): the in-memory
// store answers at once, so the result is ready and a listener gets it when set.
package com.samsung.android.sdk.healthdata;

public class HealthResultHolder<T extends HealthResultHolder.BaseResult> {
    public interface ResultListener<T extends HealthResultHolder.BaseResult> {
        void onResult(T result);
    }

    public static class BaseResult {
        public static final int STATUS_SUCCESSFUL = 1;
        private final int status;
        private final int count;

        public BaseResult(int status, int count) {
            this.status = status;
            this.count = count;
        }

        public int getStatus() { return status; }

        public int getCount() { return count; }
    }

    private final T result;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public void setResultListener(ResultListener<T> listener) {
        listener.onResult(result);
    }

    public T await() {
        return result;
    }

    /**
     * This is empty because the result is already there; the SDK's cancel stops a request that is
     * still pending.
     */
    public void cancel() {
    }
}
