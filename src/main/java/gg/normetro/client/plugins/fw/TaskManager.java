/*
 * Holds tasks in priority order and keeps the display name of the last task that acted. Every
 * method locks the manager, so passes and other threads never overlap.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;

    public synchronized void add(Task task) {
        tasks.add(task);
    }

    public synchronized void clear() {
        tasks.clear();
    }

    public synchronized List<Task> getTasks() {
        return List.copyOf(tasks);
    }

    // One pass: runs the tasks in order and stops at the first that acts
    public synchronized void run() {
        for (Task task : tasks) {
            if (task.run()) {
                // A task class without @TaskDesc makes this throw NullPointerException. When no
                // task acts, the previous name stays.
                currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
                return;
            }
        }
    }

    public synchronized String getCurrentTask() {
        return currentTask;
    }
}
