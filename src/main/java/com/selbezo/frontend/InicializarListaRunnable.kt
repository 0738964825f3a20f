/*
 * Runnable that calls inicializarLista on its FragmentMap each time it runs.
 */
package com.selbezo.frontend

import com.selbezo.frontend.fragments.FragmentMap

class InicializarListaRunnable (private val fragmentMap: FragmentMap) : Runnable {
    override fun run() {
        fragmentMap.inicializarLista()
    }
}
