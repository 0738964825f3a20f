/*
 * Serializable local feature with a sort order and a default-search flag; toString returns only
 * its name.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class CaracteristicaLocal implements Serializable {
    public String nombre;
    public int orden;
    public int caracteristicaLocalId;
    public boolean enBusquedaDefault;

    @Override
    public String toString() {
        return nombre;
    }
}
