// Stand-in for RevenueCat's Dispatcher: a(future) waits for a task it queued and rethrows the
// task's failure on the calling thread.
package com.revenuecat.purchases.common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Dispatcher {
    public static void a(Future<?> future) {
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
