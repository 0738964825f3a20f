/*
 * Callback receiving a newly updated device location.
 */
package com.selbezo.interfaces;

import android.location.Location;

public interface UbicacionActualizada {
    public void ubicacion_actualizada(Location ubicacion);
}
