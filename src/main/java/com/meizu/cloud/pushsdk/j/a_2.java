/*
 * Shared Executor that runs tasks on a ThreadPoolExecutor with no core threads, a size-based
 * thread limit and a 30-second keep-alive. Its SynchronousQueue stores no tasks, so each task
 * needs an idle or new thread. Once all threads are busy, tasks go to a handler that does nothing
 * with them. The single instance is created through a holder class.
 */
package com.meizu.cloud.pushsdk.j;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 implements Executor {

    private final ThreadPoolExecutor a;

    private a_2() {
        double blockCoeff = 0.8;
        // The pool size is the processor count divided by about 0.2; for example, 4 processors
        // give 4 / 0.19999999999999996 ≈ 20.000000000000004, which casts to 20.
        int size = (int) (Runtime.getRuntime().availableProcessors() / (1 - blockCoeff));
        if (size < 0) {
            size = 10;
        }
        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger a = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                // The counter wraps to 0 at Integer.MAX_VALUE before getAndIncrement, so thread
                // names never go negative.
                if (a.get() == Integer.MAX_VALUE) {
                    a.set(0);
                }
                return new Thread(r, "IOTask#" + a.getAndIncrement());
            }
        };
        RejectedExecutionHandler rejectedHandler = (r, executor) -> {
            a(r, executor);
        };
        // With a core size of 0, every thread exits after 30 idle seconds, and a task that finds
        // all size threads busy goes to the rejection handler.
        a = new ThreadPoolExecutor(0, size, 30, TimeUnit.SECONDS,
                        new SynchronousQueue<>(), threadFactory, rejectedHandler);
    }

    public static a_2 a() {
        return a_2.b_2.a;
    }

    @Override
    public void execute(Runnable command) {
        a.execute(command);
    }

    // rejected tasks are dropped
    private static void a(Runnable r, ThreadPoolExecutor executor) {

    }

    private static abstract class b_2 {
        private static a_2 a = new a_2();
    }
}
