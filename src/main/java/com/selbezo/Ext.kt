/*
 * String extensions: one lowercases with the default locale, maps ñ and accented vowels to plain
 * letters and hyphens to spaces; the other turns each whitespace character into a space.
 */
package com.selbezo

import java.util.Locale

fun String.replaceChars(): String {
    return this.toLowerCase(Locale.getDefault()).replace("ñ", "n").replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("-", " ")
}
fun String.removeBreakLines() : String {
    return this.replace(Regex("\\s"), " ")
}
