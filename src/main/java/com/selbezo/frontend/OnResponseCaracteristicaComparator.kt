/*
 * Sorts CaracteristicaLocal ascending by orden via subtraction; a null item counts as orden 0.
 */
package com.selbezo.frontend

import com.selbezo.entities.CaracteristicaLocal

class OnResponseCaracteristicaComparator : Comparator<CaracteristicaLocal?>  {
    override fun compare(c1: CaracteristicaLocal?, c2: CaracteristicaLocal?): Int {
        return (c1?.orden ?: 0) - (c2?.orden ?: 0)
    }
}
