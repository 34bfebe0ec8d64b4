/*
 * Thrown by AdvancedAsyncTask.get when execute has not yet stored a Future.
 */
package org.welvitra.recentappswitcher.async;

public class TaskNotExecutedException extends Exception {
    public TaskNotExecutedException() {
        super("Task not executed before calling get()");
    }
}
