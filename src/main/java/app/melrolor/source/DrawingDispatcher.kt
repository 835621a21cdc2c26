package app.melrolor.source

import app.data.DrawRepository

/**
 * The draw controller's store slot (its `drawingStore`); the graph gives it the shared
 * [DrawRepository]. The controller does not call it yet.
 */
class DrawingDispatcher(private val repository: DrawRepository)
