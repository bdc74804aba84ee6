// Stand-in for a serial executor: posted tasks run one at a time, in order, on the given executor.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.IndexedTask;

public final class SerialRunner {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor executor;
    private boolean active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void post(IndexedTask task) {
        queue.add(task);
        if (!active) {
            next();
        }
    }

    private synchronized void next() {
        Runnable task = queue.poll();
        active = task != null;
        if (task != null) {
            executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    next();
                }
            });
        }
    }
}
