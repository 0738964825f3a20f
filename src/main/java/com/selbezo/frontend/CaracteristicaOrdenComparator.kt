/*
 * Sorts CaracteristicaLocal ascending by orden using subtraction; a null item is compared as orden
 * 0.
 */
package com.selbezo.frontend

import com.selbezo.entities.CaracteristicaLocal

class CaracteristicaOrdenComparator : Comparator<CaracteristicaLocal?>  {
    override fun compare(c1: CaracteristicaLocal?, c2: CaracteristicaLocal?): Int {
        return (c1?.orden ?: 0) - (c2?.orden ?: 0)
    }
}
