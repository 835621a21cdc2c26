/*
 * Executor that runs each task at once on the calling thread, with no queue.
 */
package app.tasks

import java.util.concurrent.Executor

/** An [Executor] that runs the code statement immediately */
object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        // Run the code statement in the current thread
        runnable.run()
    }
}
