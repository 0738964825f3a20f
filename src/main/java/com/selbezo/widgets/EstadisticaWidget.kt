/*
 * A statistics card that shows a title, an optional subtitle, an icon with a loading spinner,
 * optional top and bottom tags, and a stack of extra text rows. Rows are added to layoutSubtexts
 * either as label/value pairs or as HTML, and clearLines removes them all. Tag colors come as
 * color strings and are parsed at call time. Click handling is split between the whole card and
 * the bottom tag.
 */
package com.selbezo.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Consumer
import com.selbezo.R
import com.selbezo.databinding.EstadisticaWidgetBinding
import com.selbezo.utils.AndroidUtils

class EstadisticaWidget : LinearLayout {

    private var binding: EstadisticaWidgetBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(context)
        binding = EstadisticaWidgetBinding.inflate(layoutInflater)
        // The root is added with full width and wrapped height so the card stretches across its
        // parent.
        this.addView(binding.root, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Three of these overloads write the text and image fields; this one leaves the arrow and tags
     * as they were.
     */
    fun setData(title: CharSequence?, subtitle: CharSequence?, image: Int) {
        setTitle(title)
        setSubtitle(subtitle)
        setImage(image)
    }

    fun setData(title: CharSequence?, subtitle: CharSequence?, image: Int, showArrow: Boolean) {
        setData(title, subtitle, image)
        // GONE removes the arrow's space entirely, so the card content can use that width.
        binding.imgArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    fun setTitle(title: CharSequence?) {
        binding.txtTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        binding.txtSubtitle.text = subtitle
        // An empty or null subtitle hides the view so it takes no vertical space.
        binding.txtSubtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setImage(image: Int) {
        binding.image.setImageResource(image)
    }

    /**
     * The image becomes INVISIBLE, not GONE, so it keeps its space and the spinner replaces it
     * without moving the layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.image.visibility = View.INVISIBLE
            binding.progressLoading.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.VISIBLE
            binding.progressLoading.visibility = View.GONE
        }
    }
    fun setClickListener(accept: Consumer<Unit>) {
        // The Consumer receives Unit, because it only signals that the card was tapped.
        binding.card.setOnClickListener{accept.accept(Unit)}
    }

    /**
     * Each call adds one horizontal row, with a label view and a value view for every map entry.
     * HashMap gives no ordering guarantee, so pairs may not appear in the order they were put.
     */
    fun addLineText(texts:HashMap<String,String>, disponible:Boolean){
        val layoutTexts = LinearLayout(context)
        layoutTexts.orientation = LinearLayout.HORIZONTAL
        layoutTexts.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        for (entry in texts.entries) {
            val text = TextView(context)
            text.text = entry.key
            text.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14.0f)
            text.typeface = ResourcesCompat.getFont(text.context, R.font.plus_jakarta_sans_semi_bold)

            val number = TextView(context)
            number.text = entry.value
            number.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14.0f)
            number.typeface = ResourcesCompat.getFont(number.context, R.font.plus_jakarta_sans_bold)
            // A value of exactly "0" turns red only when disponible is true; for example,
            // ("Cupos", "0") is red with disponible true and primary-colored with false. Any other
            // value, such as "00", is always primary-colored.
            if(number.text == "0" && disponible){
                number.setTextColor(ContextCompat.getColor(number.context, R.color.red))
            }else{
                number.setTextColor(ContextCompat.getColor(number.context, R.color.color_primary))
            }
            // Padding is in raw pixels, with 10 before the value and 40 after it to separate it
            // from the next pair.
            number.setPadding(10,0,40,0)
            layoutTexts.addView(text)
            layoutTexts.addView(number)
        }
        binding.layoutSubtexts.addView(layoutTexts)
    }

    /**
     * Both colors are parsed with Color.parseColor, which throws IllegalArgumentException on
     * strings it cannot parse. The tint list has only the enabled state, and the tag is shown
     * after it is filled in.
     */
    fun setTopTag(text: String, color_background: String, color_text: String ){
        binding.run {
            txtTopTag.text = text
            txtTopTag.backgroundTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(android.graphics.Color.parseColor(color_background))
            )
            txtTopTag.setTextColor(android.graphics.Color.parseColor(color_text))
            txtTopTag.visibility = View.VISIBLE
        }

    }

    /**
     * Unlike setTopTag, the background here is an already resolved color int and is applied as a
     * plain background color rather than a tint.
     */
    fun setBottomTag(text: String, color_background: Int, color_text: String ){
        binding.run {
            txtBottomTag.text = text
            txtBottomTag.setBackgroundColor(color_background)
            txtBottomTag.setTextColor(android.graphics.Color.parseColor(color_text))
            txtBottomTag.visibility = View.VISIBLE
        }

    }

    fun hideBottomTag() {
        binding.txtBottomTag.visibility = View.GONE
    }

    /**
     * Adds one row holding a single HTML-formatted text. Any destacado tags are first turned into
     * font tags in the primary color.
     */
    fun addLineTextHTML(text: String){
        val layoutTexts = LinearLayout(context)
        layoutTexts.orientation = LinearLayout.HORIZONTAL
        layoutTexts.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )

        val hex: String = AndroidUtils.getHexColorFromRes(R.color.color_primary, context)
        val colorTaggedText = wrapBoldTagsWithColor(text, hex)

        val tv = TextView(context)
        // Html.fromHtml with flags exists only from API 24 (N), so older devices use the
        // single-argument form.
        tv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            colorTaggedText,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(colorTaggedText)

        tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14.0f)
        tv.typeface = ResourcesCompat.getFont(tv.context, R.font.plus_jakarta_sans_semi_bold)

        layoutTexts.addView(tv)

        binding.layoutSubtexts.addView(layoutTexts)
    }

    /**
     * This listener belongs to the bottom tag only and is separate from the card listener set in
     * setClickListener.
     */
    fun setBottomCallback(callback: OnClickListener){
        binding.txtBottomTag.setOnClickListener(callback)
    }

    /**
     * Removes every row added by addLineText and addLineTextHTML, but leaves the title, subtitle
     * and tags untouched.
     */
    fun clearLines(){
        binding.layoutSubtexts.removeAllViews()
    }

    /**
     * This is plain text replacement with no HTML parsing. For example, "Tienes
     * <destacado>3</destacado>" with colorHex "#00AA00" becomes "Tienes <font
     * color="#00AA00">3</font>", and text without destacado tags passes through unchanged.
     */
    fun wrapBoldTagsWithColor(html: String, colorHex: String ): String {
        val prefix = "<font color=\"$colorHex\">"
        val suffix = "</font>"

        return html
            .replace("<destacado>", prefix)
            .replace("</destacado>", suffix)
    }
}
