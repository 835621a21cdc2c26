package app.melrolor.source

import app.data.DrawRepository

/**
 * The drawings stored on this device, as the draw controller reads them (through [dao]).
 */
class LocalDrawingSource(val dao: DrawRepository)
