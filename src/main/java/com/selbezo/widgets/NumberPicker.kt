/*
 * Provides a quantity picker with minus and plus buttons around an editable number, kept within
 * min and max (0 and 1000 by default). Button taps and typed text both end by writing the text,
 * and a text watcher then checks it and reports the accepted value through the callback's plus.
 * checkLessButton runs after most changes and disables the minus button at min or when the text
 * isn't a number. A focus listener swaps between "0" and an empty field so the user can type
 * freely.
 */
package com.selbezo.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.selbezo.R
import java.io.Serializable

class NumberPicker(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var min: Int = 0
    var max: Int = 1000

    private var numberTxt: TextView? = null

    /**
     * Only the plus and minus buttons check this flag; typed text is still checked and reported.
     */
    private var enabledFunction: Boolean = true

    private var minus_btn: Button? = null
    private var plus_btn: Button? = null
    private var callback: INumberPickerCallback? = null

    init {
        inflate(context, R.layout.number_picker_redesign, this)
        this.numberTxt = this.findViewById(R.id.number_txt)
        minus_btn = findViewById(R.id.minus_btn)
        minus_btn?.setOnClickListener(AddHandler(-1))
        // If the text from the layout doesn't parse as a number, this leaves the minus button
        // disabled.
        checkLessButton()


        plus_btn = findViewById(R.id.plus_btn)
        plus_btn?.setOnClickListener(AddHandler(1))

        numberTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) { }

            // Runs on every edit. A 0 resets to min, shows a toast and reports min. An
            // out-of-range value is rewritten clamped, which fires this method again with the
            // clamped value. Text that isn't a number reports 0.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                try {
                    val value_result = charSequence.toString().toInt()
                    if (value_result == 0) {
                        minus_btn?.setTextColor(ContextCompat.getColor(this@NumberPicker.context, R.color.CACACA))
                        // With min above 0, this rewrites the text and fires a nested change that
                        // reports min before the outer call reports it again. With min 0 the text
                        // stays "0".
                        setValue(min)
                        Toast.makeText(
                            context,
                            context?.getString(R.string.add_to_shoppping_cart_no_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                        callback?.plus(min)

                    } else if (value_result > max || value_result < min) {
                        // Example with max 1000: typing 1500 rewrites the text to 1000, and the
                        // nested call then reports 1000.
                        numberTxt?.text = value_result.coerceIn(min, max).toString()
                    } else {
                        minus_btn?.setTextColor(ContextCompat.getColor(this@NumberPicker.context, R.color.color_primary))
                        callback?.plus(value_result)
                    }
                } catch (ex: Exception) {
                    callback?.plus(0)
                    setValue(0)
                }
                checkLessButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The cast requires number_txt to be an EditText. Clearing "0" on focus also fires the
        // text watcher, whose parse failure reports 0.
        numberTxt?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, foco: Boolean) {
                val texto = (p0 as EditText).text.toString()
                if (foco) {
                    if (texto == "0") {
                        numberTxt?.setText("")
                        callback?.plus(min)
                        setValue(min)
                    }
                } else {
                    // A blank field left on focus loss is restored to "0" and reported as 0.
                    if (texto.trim() == "") {
                        numberTxt?.setText("0")
                        callback?.plus(0)
                        setValue(0)
                    }
                }
                checkLessButton()
            }

        }

    }

    /**
     * The minus button stays enabled unless the shown number equals min; unparseable text disables
     * it.
     */
    private fun checkLessButton() {
        try {
            minus_btn?.isEnabled = this.numberTxt?.text.toString().toInt() != min
        } catch (e: Exception) {
            minus_btn?.isEnabled = false
        }
    }

    fun setCallback(callback: INumberPickerCallback) {
        this.callback = callback
    }

    fun setMinValue(minValue: Int) {
        this.min = minValue
    }

    interface INumberPickerCallback : Serializable {
        fun plus(value: Int)
        fun minus(value: Int)
    }

    fun setEnableFunction(enabled: Boolean) {
        this.enabledFunction = enabled
    }

    /**
     * Returns 0 when the text isn't a number, logging the parse error instead of throwing.
     */
    fun getValue(): Int {

        var value = 0
        numberTxt?.let {
            try {
                value = it.text.toString().toInt()
            } catch (nfe: NumberFormatException) {
                Log.e("HorizontalNumberPicker", nfe.toString())
            }
        }

        return value
    }

    /**
     * A zero value leaves the text as it is and only rechecks the minus button, e.g. an empty
     * field stays empty.
     */
    fun setValue(value: Int) {
        if (value != 0) {
            numberTxt?.text = value.toString()
            minus_btn?.isEnabled =
                value != min
        }
        checkLessButton()
    }


    /**
     * Adds diff to the current value and clamps it to the range: with min 1 and value 1, a minus
     * tap gives 0, which is raised to 1. Writing the text then triggers the watcher, which reports
     * the value.
     */
    private inner class AddHandler(val diff: Int) : OnClickListener {
        override fun onClick(v: View?) {
            if (!enabledFunction)
                return

            var value = getValue()
            value += diff
            if (value < min)
                value = min
            else if (value > max)
                value = max

            numberTxt?.text = value.toString()
            // Reads back the text just written, so the button state matches what is shown.
            minus_btn?.isEnabled =
                numberTxt?.text.toString().toInt() != min

        }
    }
}
