package shared;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for short UI-side jobs, run in the order given. */
public final class TaskExecutor {
    public static final ExecutorService instance = Executors.newSingleThreadExecutor(
            task -> new Thread(task, "ui-tasks"));

    private TaskExecutor() {
    }
}
