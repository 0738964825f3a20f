/*
 * A verification-code input that draws one boxed cell per digit over a single EditText that holds
 * the actual text. setDigits builds the cells and caps the EditText length. A text watcher copies
 * each typed character into its cell and tells an optional listener whether the code is complete.
 * Tapping any cell focuses the EditText and opens the soft keyboard, so every digit goes through
 * one input field.
 */
package com.selbezo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import com.selbezo.R
import com.selbezo.databinding.EditTextCodeBinding
import com.selbezo.utils.Utils

@SuppressLint("CustomViewStyleable")
class EditTextCode : LinearLayout {

    private var binding: EditTextCodeBinding
    /**
     * Number of cells and maximum code length; it defaults to 1 and is replaced from the digits
     * attribute in the constructor.
     */
    private var digits = 1

    private var completeListener: Consumer<Boolean>? = null


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val layoutInflater = LayoutInflater.from(context)
        binding = EditTextCodeBinding.inflate(layoutInflater)
        addView(binding.root)

        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextCode, defStyleAttr, 0)
        setDigits(typedArray.getInteger(R.styleable.EditTextCode_digits, 1))
        typedArray.recycle()
        // The listener is attached after the cells exist, because onTextChanged looks cells up by
        // tag.
        setListeners()
    }

    /**
     * This rebuilds all cells from scratch, so repeated calls replace the old cells. Every cell
     * shares one LayoutParams instance with a square side from the recover_password_cell dimension
     * and a 10dp end margin.
     */
    fun setDigits(count: Int) {
        digits = count
        val sizePixels = resources.getDimension(R.dimen.recover_password_cell).toInt()
        val layoutParam = LinearLayout.LayoutParams(sizePixels, sizePixels)
        layoutParam.marginEnd = Utils.dpToPx(context, 10)
        layoutParam.gravity = Gravity.CENTER
        binding.run {
            // The LengthFilter keeps the text no longer than the cell count, so the watcher always
            // finds a cell for each character.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(count))
            layoutDigits.weightSum = count.toFloat()
            layoutDigits.removeAllViews()
        }
        for (i in 1..digits) {
            val textView = TextView(context)
            // Cells are tagged "digit1" to "digitN"; the watcher finds them by these tags, not by
            // index.
            textView.tag = "digit$i"
            textView.layoutParams = layoutParam
            textView.setBackgroundResource(R.drawable.background_edit_code)
            textView.gravity = Gravity.CENTER
            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.plus_jakarta_sans_semi_bold)
            textView.textSize = 28f
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.negro))
            // The cells only display text, so a tap sends focus to the EditText and asks the input
            // method to show the keyboard.
            textView.setOnClickListener {
                binding.editText.requestFocus()
                val imm = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.editText, 0)
            }
            binding.layoutDigits.addView(textView)
        }
    }

    private fun setListeners() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror the input text into the digit cells, one character per cell
                for (i in 1..digits) {
                    findViewWithTag<TextView>("digit$i").text = ""
                }
                // Example: with 4 digits and the text "12", cells 1 and 2 show "1" and "2", and
                // cells 3 and 4 stay empty after the clearing loop above.
                for (i in 0 until binding.editText.text.length) {
                    findViewWithTag<TextView>("digit" + (i + 1)).text = s?.get(i).toString()
                }
                // The listener runs on every change with true only when the length equals digits,
                // for example 4 of 4 characters, and false otherwise, including after a deletion.
                if (completeListener != null) {
                    completeListener?.accept(binding.editText.text.length == digits)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setCompleteListener(completeListener: Consumer<Boolean>) {
        this.completeListener = completeListener
    }

    /**
     * This reads the EditText itself, so it can return a partial code; callers can rely on the
     * complete listener to know when all cells are filled.
     */
    fun getCode(): String = binding.editText.text.toString()
}
