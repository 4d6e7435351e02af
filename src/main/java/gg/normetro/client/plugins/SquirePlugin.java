/*
 * Base for a plug-in that runs a fixed list of tasks once per game tick. startUp builds each class
 * from tasks() through the injector, in that order, calls onStart, then starts one thread that
 * calls the task manager every 600 ms. shutDown stops that thread, empties the manager and calls
 * onStop.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {

    private static final long GAME_TICK_MILLIS = 600;

    private final TaskManager manager = new TaskManager();
    @Inject
    private Injector injector;
    private ScheduledExecutorService loop;
    private Instant started;
    private boolean paintDisabled;

    @Override
    protected void startUp() {
        started = Instant.now();
        // The injector field must already be filled; PluginManager does so when it binds the
        // plug-in.
        for (Class<?> task : tasks()) {
            manager.add((Task) injector.getInstance(task));
        }
        onStart();
        // A new executor is needed on every start, because shutdownNow leaves the old one
        // unusable.
        loop = Executors.newSingleThreadScheduledExecutor();
        // The first pass runs at once. A pass that threw would cancel all later runs, which is why
        // pass catches.
        loop.scheduleAtFixedRate(this::pass, 0, GAME_TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void shutDown() {
        loop.shutdownNow();
        manager.clear();
        onStop();
    }

    private void pass() {
        try {
            manager.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}
