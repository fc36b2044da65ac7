/*
 * Reports a task's error to the global unobserved-exception handler if this guard is
 * garbage-collected while still holding the task. Calling clear drops the task, so nothing is
 * reported.
 */
package zip;

/**
 * Something to be finalized.
 */
public class FinalizeGuard {
    public Task<?> task;

    public FinalizeGuard(Task<?> task) {
        this.task = task;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (task != null) {
                Task.UnobservedExceptionHandler ueh = Task.getUnobservedExceptionHandler();
                if (ueh != null) {
                    ueh.unobservedExceptionHandler(task,
                            new TaskRuntimeException(task.getError()));
                }
            }
        } finally {
            super.finalize();
        }
    }

    public void clear() {
        this.task = null;
    }
}
