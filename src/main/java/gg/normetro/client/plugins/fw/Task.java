/*
 * A unit of work that the task manager polls once per pass.
 */
package gg.normetro.client.plugins.fw;

public abstract class Task {

    // True when the task acted in this pass
    public abstract boolean run();
}
