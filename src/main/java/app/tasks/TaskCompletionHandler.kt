package app.tasks

import f7.c_2
import f7.g
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompletionHandler<TResult>(
    private val continuation: CancellableContinuation<Any?>
): c_2 {

    override fun onComplete(task: g) {
        // This listener is notified when the task completes successfully or not,
        // therefore the inner result may still contain an error. Check for an
        // exception first in case one occurred.
        task.i()?.let {
            // An exception occurred while the Task was being processed. Resume the
            // continuation with this exception.
            continuation.resumeWithException(it)
            return
        } ?: if (task.l()) {
            // The task was cancelled, therefore cancel the continuation
            continuation.cancel()
        } else {
            // Successful completion, resume the continuation with the task's result
            continuation.resume(task.j())
        }
    }
}
