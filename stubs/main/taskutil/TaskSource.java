package taskutil;

import tasks.Task;

/** Stand-in for Play services' TaskCompletionSource: it completes its task. */
public final class TaskSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        this.task.complete(result, null);
    }

    public void setException(Exception exception) {
        this.task.complete(null, exception);
    }
}
