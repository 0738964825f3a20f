/*
 * Formatting helpers for comma-decimal strings and for rounding doubles to a fixed number of
 * decimals.
 */
package com.selbezo.utils

object NumbersUtils {
    fun trimTrailingZero(value: String?): String? {
        if(value.isNullOrEmpty()) {
            return value
        }

        if(value.indexOf(",") < 0){
            return value
        }

        // Strings without a comma were returned above, so only decimals are trimmed: "12,500"
        // becomes "12,5", and "12,000" becomes "12," then "12".
        var result = value.replace("0*$".toRegex(), "");//removing last zeroes
        result = result.replace("\\,$".toRegex(), "");//removing last comma

        return result
    }

    fun round(valor: Double, cantDecimales: Int): Double {
        var toReturn = 0.0

        // Counts outside 0 to 4 leave 0.0; round(2.346, 2) gives Math.round(234.6) = 235, then
        // 2.35.
        when(cantDecimales) {
            0 -> { toReturn = (Math.round(valor*1).toDouble()) / 1 }
            1 -> { toReturn = (Math.round(valor*10).toDouble()) / 10 }
            2 -> { toReturn = (Math.round(valor*100).toDouble()) / 100 }
            3 -> { toReturn = (Math.round(valor*1000).toDouble()) / 1000 }
            4 -> { toReturn = (Math.round(valor*10000).toDouble()) / 10000 }
        }

        return toReturn
    }
}
