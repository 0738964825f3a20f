/*
 * Loads the ads from the stored home response into the activity, then renders them.
 */
package com.selbezo.frontend

class ImagesAnunciosRunnable(private val redesign: ActivityMainRedesign) : Runnable {
    override fun run() {
        // respGetHomeComprador must be non-null before run is called.
        redesign.listAnuncios = redesign.respGetHomeComprador!!.anuncios?.toMutableList()
        redesign.cargarAnuncios()
    }
}
