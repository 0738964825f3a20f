/*
 * Callback invoked once requested permissions have been granted.
 */
package com.selbezo.interfaces;

public interface PermisosAceptados {
    void permisos_aceptados();
}
