package org.hera.crash;

/**
 * A part of the crash report: it may stop or let pass a crash ({@link #intercept}) and adds what it
 * knows to the report store ({@link #collect}).
 */
public abstract class BaseCollector {

    public enum InterceptorResult {
        CONTINUE,
        EXIT,
        SKIP
    }

    /**
     * By default every crash goes on to the next step.
     */
    public InterceptorResult intercept(Thread thread, Throwable throwable) {
        return InterceptorResult.CONTINUE;
    }

    public abstract void collect(HeraStore store, Thread thread, Throwable throwable);

    /**
     * Both hooks do nothing unless a collector overrides them.
     */
    public void onReportSaved() {
    }

    public void cleanUp() {
    }
}
