/*
 * Builds a NetworkApi from a JDK dynamic proxy. Every call on the interface is logged to calls, in
 * order, and answered by the supplied function, so a test can script replies by method name and
 * then check which endpoints were hit.
 */
package app.data

import app.exam.NetworkApi
import java.lang.reflect.Proxy

/**
 * A NetworkApi whose methods answer from [answer] by method name, recording each call and its
 * first argument. A suspend method returns its value at once, so no server is needed.
 */
class FakeNetworkApi(private val answer: (String, Any?) -> Any?) {
    val calls = mutableListOf<Pair<String, Any?>>()

    val api: NetworkApi = Proxy.newProxyInstance(NetworkApi::class.java.classLoader, arrayOf(NetworkApi::class.java)) { _, method, args ->
        val arg = args?.firstOrNull { it !is kotlin.coroutines.Continuation<*> }
        calls += method.name to arg
        answer(method.name, arg)
    } as NetworkApi

    val caller = object : app.network.ApiCaller {}
}
