/*
 * Completion listener that resumes a suspended coroutine from a Task's outcome. It checks for an
 * exception first, then cancellation, then success.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * await registers this with DirectExecutor, so onComplete runs on whichever thread completes the
 * task.
 */
class TaskCompletionHandler<TResult>(
    private val continuation: CancellableContinuation<TResult>
): OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // This listener is notified when the task completes successfully or not,
        // therefore the inner result may still contain an error. Check for an
        // exception first in case one occurred.
        task.getException()?.let {
            // An exception occurred while the Task was being processed. Resume the
            // continuation with this exception.
            continuation.resumeWithException(it)
            // Returning here stops an errored task from also reaching the cancel or resume branch,
            // because a continuation may be resumed only once.
            return
        } ?: if (task.isCanceled()) {
            // The task was cancelled, therefore cancel the continuation
            continuation.cancel()
        } else {
            // Successful completion, resume the continuation with the task's result
            continuation.resume(task.getResult())
        }
    }
}
