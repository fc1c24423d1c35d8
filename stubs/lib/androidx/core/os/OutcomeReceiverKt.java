// Stand-in for one member of androidx.core 1.9+ (the build keeps core at 1.6.0, the newest Debian's aapt links):
// connect-client 1.1.0 calls Continuation.asOutcomeReceiver() to hear the platform's Health Connect answers.
package androidx.core.os;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class OutcomeReceiverKt {
    private OutcomeReceiverKt() {}

    /** Resumes the continuation once, with the result or the error. */
    public static <R, E extends Throwable> OutcomeReceiver<R, E> asOutcomeReceiver(Continuation<? super R> continuation) {
        AtomicBoolean done = new AtomicBoolean();
        return new OutcomeReceiver<R, E>() {
            @Override
            public void onResult(R result) {
                if (done.compareAndSet(false, true)) continuation.resumeWith(result);
            }

            @Override
            public void onError(E error) {
                if (done.compareAndSet(false, true)) continuation.resumeWith(ResultKt.createFailure(error));
            }
        };
    }
}
