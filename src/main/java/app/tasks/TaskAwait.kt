/*
 * Suspending await for a Play services Task. A finished task returns its result at once, or throws
 * its exception or a CancellationException. An unfinished task suspends until
 * TaskCompletionHandler resumes it.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> Task<T>.await() = when {
    isComplete() -> {
        val e = getException()
        when {
            e != null -> {
                throw e
            }
            isCanceled() -> {
                throw CancellationException("Task $this was cancelled normally.")
            }
            else -> {
                getResult()
            }
        }
    }
    else -> suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor, TaskCompletionHandler<T>(continuation))
    }
}
