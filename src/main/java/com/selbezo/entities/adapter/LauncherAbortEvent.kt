package com.selbezo.entities.adapter

/**
 * Evento sticky que se dispara cuando Remote Config pide abortar el inicio de la App
 * @param launcherAbort mensaje a mostrar antes de cerrar la App
 */
data class LauncherAbortEvent(val launcherAbort: String)
