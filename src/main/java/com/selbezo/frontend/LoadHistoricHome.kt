package com.selbezo.frontend

/** Carga el historial de productos del home. */
suspend fun loadHistoricHome(redesign: ActivityMainRedesign) {
    // Adds no error handling; exceptions from the fetch reach the caller.
    redesign.fetchHistoricHome()
}
