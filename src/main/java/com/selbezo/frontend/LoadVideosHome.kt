package com.selbezo.frontend

/** Carga los videos del home. */
suspend fun loadVideosHome(redesign: ActivityMainRedesign) {
    // Adds no error handling; exceptions from the fetch reach the caller.
    redesign.fetchVideosHome()
}
