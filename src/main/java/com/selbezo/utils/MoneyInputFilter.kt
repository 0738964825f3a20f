/*
 * Rebuilds the text an edit would produce and accepts the edit only if the result matches a
 * pattern of digits optionally followed by a comma and decimals, with both limits taken from the
 * constructor.
 */
package com.selbezo.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class MoneyInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
    private val mPattern: Pattern
    private val mDigitsBeforeZero: Int
    private val mDigitsAfterZero: Int

    init {
        mDigitsBeforeZero = digitsBeforeZero
        mDigitsAfterZero = digitsAfterZero
        // Besides digits with an optional comma part, the alternation also accepts an empty string
        // or a lone dot; with limits 5 and 2, "123,45" passes and "123,456" fails.
        mPattern = Pattern.compile("[0-9]{0," +
                (mDigitsBeforeZero) + "}+((,[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?")
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        val replacement = source.subSequence(start, end).toString()
        val newVal = dest.subSequence(0, dstart).toString() + replacement +
                dest.subSequence(dend, dest.length).toString()
        val matcher = mPattern.matcher(newVal)
        // Returning null keeps the edit; on rejection a deletion (empty source) restores the
        // replaced span of dest, and an insertion is dropped by returning an empty string.
        return if (matcher.matches()) {
            null
        } else {
            if (TextUtils.isEmpty(source)) {
                return dest.subSequence(dstart, dend)
            } else {
                return ""
            }
        }
    }

    companion object {
        private const val DIGITS_BEFORE_ZERO_DEFAULT = 100
        private const val DIGITS_AFTER_ZERO_DEFAULT = 100
    }
}
