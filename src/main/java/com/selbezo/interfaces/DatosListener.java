/*
 * Callback notified when a data list has been updated.
 */
package com.selbezo.interfaces;

public interface DatosListener {
    public void lista_actualizada();
}
