/*
 * Shows a quantity between min and max with minus and plus buttons, and reports each number the
 * text ends up holding to an INumberPickerCallback through plus. A button click goes through
 * AddHandler, which reads getValue(), adds its step, clamps the result and writes it back. The
 * text watcher then sees that edit and passes the number to the callback. The focus listener
 * clears a lone "1" when the field gains focus and puts "1" back when it leaves focus empty.
 * checkLessButton keeps the minus button disabled whenever the text equals min or does not parse.
 */
package com.selbezo.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.selbezo.R

import java.io.Serializable

class NumberPickerCart(context: Context, attrs: AttributeSet?)  : LinearLayout(context, attrs){

    private var minus_btn:AppCompatImageView?=null
    private var plus_btn:AppCompatImageView?=null
    private val numberTxt:TextView
    /**
     * Receives every value through plus; this class never calls minus.
     */
    private var callback:INumberPickerCallback?=null
    /**
     * Lower bound for button clicks, and the value written when the text becomes "1"; setMinValue
     * writes the same field.
     */
    var min = 1
    /**
     * Applied only by AddHandler, so a typed number above it is passed to the callback unchanged.
     */
    var max = 1000
    /**
     * When false, button clicks do nothing, but typed text still reaches the callback.
     */
    private var enabledFunction = true

    init{
        inflate(context,R.layout.cart_number_picker,this)
        /**eventos*/
        numberTxt = findViewById(R.id.number_txt)
        minus_btn = findViewById(R.id.minus_btn)
        minus_btn?.setOnClickListener(AddHandler(-1))
        // Called before the text listeners are attached, so it sets the minus button from the
        // inflated text without firing any callback.
        checkLessButton()
        plus_btn = findViewById(R.id.plus_btn)
        plus_btn?.setOnClickListener(AddHandler(1))
        numberTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every edit, including those made by setValue() and the click handlers. Text
            // "1" is replaced by min when min is at least 1; when min is above 1, this writes min
            // and re-enters here with that number.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                try {
                    val number = p0.toString().toInt()
                    if(number == 1 && min >= 1){
                        minus_btn?.visibility = INVISIBLE
                        setValue(min)
                        callback?.plus(min)
                    }else{
                        minus_btn?.visibility = VISIBLE
                        callback?.plus(number)
                    }
                }catch (e:Exception){
                    // Empty or non-numeric text is reported as 1.
                    callback?.plus(1)
                    setValue(1)
                }
                checkLessButton()
            }
        })
        // Trace with min 1 and text "1" on focus: setText("") reaches the watcher's catch branch,
        // which reports plus(1), and then plus(min) is reported here, while the field stays empty
        // for typing.
        numberTxt.onFocusChangeListener = object : OnFocusChangeListener{
            override fun onFocusChange(p0: View, foco:Boolean) {
                val numero = (p0 as EditText).text.toString()
                if(foco){
                    if(numero==1.toString()){
                        numberTxt.setText("")
                        callback?.plus(min)
                        setValue(min)
                    }
                }else{
                    // Blank text on leaving focus is restored to "1", and the watcher then
                    // replaces it with min.
                    if(numero.trim().toString()==""){
                        numberTxt.text = "1"
                        callback?.plus(1)
                        setValue(1)
                    }
                }
                checkLessButton()
            }
        }
    }

    fun setCallback(callback:INumberPickerCallback){
        this.callback = callback
    }

    fun setMinValue(minValue:Int){
        min = minValue
    }

    fun setEnableFunction(enabled:Boolean){
        enabledFunction = enabled
    }

    /**
     * Falls back to 1 when the text is empty or not a number, and AddHandler steps from that
     * fallback.
     */
    fun getValue():Int{
        numberTxt?.let {
            try{
                return it.text.toString().toInt()
            }catch (ex:NumberFormatException){
                Log.e("HorizontalNumberPicker",ex.toString())
            }
        }
        return 1
    }

    /**
     * A value of 1 is not written to the text, so only the minus button state is refreshed. Any
     * other value replaces the text and fires the watcher, which reports it.
     */
    fun setValue(valueNumberPickerActual: Int){
        if(valueNumberPickerActual!=1){
            numberTxt?.text = "$valueNumberPickerActual"
            minus_btn?.isEnabled = (valueNumberPickerActual!=min)
        }
        checkLessButton()
    }

    /**
     * diff is -1 for minus and +1 for plus. With min 1 and max 1000, plus on 1000 gives 1001,
     * which is clamped to 1000, and minus on 3 gives 2.
     */
    private inner class AddHandler(val diff: Int) : OnClickListener {
        override fun onClick(v: View) {
            if(enabledFunction) {
                var newValue = getValue() + diff
                if (newValue < min) newValue = min
                else if(newValue>max) newValue = max
                numberTxt?.setText(newValue.toString())
                minus_btn?.isEnabled = (numberTxt?.text.toString().toInt() != min)
            }
        }
    }

    private fun checkLessButton(){
        try {
            minus_btn?.let { it.isEnabled = (numberTxt?.text.toString().toInt() != min) }
        }catch (e:Exception){
            minus_btn?.let { it.isEnabled = (false) }
        }

    }

    interface INumberPickerCallback: Serializable{
        fun minus(number:Int)
        fun plus(number:Int)
    }

}
