package app.tasks

import f7.g
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun g.await() = when {
    m() -> {
        val e = i()
        when {
            e != null -> {
                throw e
            }
            l() -> {
                throw CancellationException("Task $this was cancelled normally.")
            }
            else -> {
                j()
            }
        }
    }
    else -> suspendCancellableCoroutine { continuation ->
        c(DirectExecutor, TaskCompletionHandler<Any?>(continuation))
    }
}
