package app.melrolor.source

import app.data.DrawRepository

/**
 * The draw controller's paper cache slot (its `paperCache`); the graph gives it the shared
 * [DrawRepository]. The controller does not call it yet.
 */
class DrawingStore(private val repository: DrawRepository)
