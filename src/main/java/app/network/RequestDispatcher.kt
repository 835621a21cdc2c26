package app.network

/** The [ApiCaller] as the drawing and tracking repositories name it. */
interface RequestDispatcher : ApiCaller {
    /**
     * Another alias of call, so it gets whatever wrapping the implementation gives call.
     */
    suspend fun <T> dispatch(block: suspend () -> T): T = call(block)
}
