package com.selbezo.frontend

/** Carga los productos recomendados del home. */
suspend fun loadRecommendedHome(redesign: ActivityMainRedesign) {
    // Adds no error handling; exceptions from the fetch reach the caller.
    redesign.fetchRecommendedHome()
}
