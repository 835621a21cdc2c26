/*
 * Defines a runner that executes a Work and returns its result.
 */
package app.async;

public interface AsyncRunner {
    interface Work<T> {
        T execute();
    }

    <T> T runTask(Work<T> work);
}
