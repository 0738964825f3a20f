/*
 * Shows a read-only list of seller FAQ entries in a RecyclerView, with one question and answer per
 * row. The list comes from the constructor or from setItems, which swaps it in and redraws every
 * row. Binding copies each entry's two texts into the TextViews that MyViewHolder looked up when
 * the row was inflated.
 */
package com.selbezo.frontend.adapters.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.entities.FAQVendedor
import com.selbezo.frontend.ActivityCustom
import com.devs.readmoreoption.ReadMoreOption

class AdapterFAQDetalleLocal(private val context: ActivityCustom, items: List<FAQVendedor>) :
    RecyclerView.Adapter<AdapterFAQDetalleLocal.MyViewHolder>() {
    /**
     * Starts empty and init fills it from the constructor argument. getItemCount and
     * onBindViewHolder read it, and assigning it directly skips the notify that setItems sends.
     */
    var items = listOf<FAQVendedor>()
    private val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(context)
        .textLength(context.resources.getInteger(R.integer.max_see_more), ReadMoreOption.TYPE_CHARACTER)
        .moreLabel(context.getString(R.string.text_see_more))
        .lessLabel(context.getString(R.string.text_see_empty))
        .moreLabelColor(ContextCompat.getColor(context, R.color.color_grey_300).toInt())
        .lessLabelColor(ContextCompat.getColor(context, R.color.color_grey_300).toInt())
        .labelUnderLine(false)
        .expandAnimation(true)
        .build()

    init {
        this.items = items
    }

    /**
     * notifyDataSetChanged rebinds every row, because no per-item difference is computed.
     */
    fun setItems(items: ArrayList<FAQVendedor>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return MyViewHolder(layoutInflater.inflate(R.layout.item_faq_detalle_local_redesign, parent, false))
    }

    /**
     * A null question or answer clears that TextView.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        holder.question.setText(item?.question ?: "")
        holder.answer.setText(item?.answer ?: "")

    }

    override fun getItemCount(): Int = items.size
    /**
     * Looks up both TextViews once per inflated row, so each later bind reuses them without
     * calling findViewById again.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var question: TextView
        var answer: TextView

        init {
            question = v.findViewById<TextView>(R.id.txt_faq_question)
            answer = v.findViewById<TextView>(R.id.txt_faq_answer)
        }
    }
}
