package app.melrolor.source

import app.data.DrawRepository

/**
 * The server side of the draw controller; [dao] gives the version of the copy stored on this
 * device (the requests themselves go through the controller's NetworkApi).
 */
class RemoteDrawingSource(val dao: DrawRepository)
