/*
 * Edits a seller's FAQ list in a RecyclerView where each row has editable question and answer
 * fields plus delete, up and down buttons. TextWatchers installed once per view holder report
 * typing through IFAQAction. Deletion changes the adapter's own items and then notifies both the
 * callback and the RecyclerView, while up and down only forward the position to the callback.
 * After insertions and deletions, rows are rebound with payload 1, which takes the partial path
 * that refreshes buttons without rewriting text fields.
 */
package com.selbezo.frontend.adapters.faq

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.entities.FAQVendedor
import com.selbezo.frontend.ActivityCustom
import com.selbezo.utils.Utils

class AdapterFAQVendedor(
    private val context: ActivityCustom,
    var items: MutableList<FAQVendedor>,
    val callback: IFAQAction
) :
    RecyclerView.Adapter<AdapterFAQVendedor.MyViewHolder>() {

    /**
     * Each method receives the adapter position, and text is null when the Editable is null.
     */
    interface IFAQAction {
        fun changeQuestion(position: Int, text: String?)
        fun changeAnswer(position: Int, text: String?)
        fun upQuestion(position: Int)
        fun downQuestion(position: Int)
        fun deleteQuestion(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return MyViewHolder(
            layoutInflater.inflate(
                R.layout.item_faq_question_rediseno,
                parent,
                false
            )
        )
    }

    /**
     * setText also fires the holder's watchers, so during a full bind the callback gets an empty
     * string and then the item's stored text for this position.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]

        //Se limpia el EditText para evitar posibles bugs, ya que el EditText tiene un watcher que actualizara los items cada vez que escribas
        holder.question.setText(null)
        item?.question?.let {
            holder.question.setText(it)
        }

        holder.answer.setText(null)
        item?.answer?.let {
            holder.answer.setText(it)
        }

        bind(holder, position)
    }

    /**
     * Any non-empty payload skips the text reset and only re-sets listeners and arrow visibility,
     * so text in other rows is left alone. An empty payload falls back to the full bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        if (!payloads.isEmpty()) {
            bind(holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bind(holder: MyViewHolder, position: Int) {
        holder.btnDelete.setOnClickListener {
            // Reads the holder's position at click time instead of the bound position, which can
            // be stale after earlier removals.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            items.removeAt(holder.adapterPosition)
            callback.deleteQuestion(holder.adapterPosition)
            notifyItemRemoved(holder.adapterPosition)
            // Rebinds the remaining rows through the payload path so the new first and last rows
            // get the right arrows. A lone remaining row is also notified so that both of its
            // arrows hide.
            notifyItemRangeChanged(0, items.size, 1)
            if (items.size == 1) {
                notifyItemChanged(0, 1);
            }
        }

        holder.btnUp.setOnClickListener {
            callback.upQuestion(holder.adapterPosition)

        }

        holder.btnBottom.setOnClickListener {
            callback.downQuestion(holder.adapterPosition)
        }

        // With three items, row 0 shows only down, row 2 only up and row 1 both. A single item
        // shows neither.
        if (items.size > 1) {
            when (position) {
                0 -> {
                    holder.btnUp.visibility = View.GONE
                    holder.btnBottom.visibility = View.VISIBLE
                }
                items.size - 1 -> {
                    holder.btnUp.visibility = View.VISIBLE
                    holder.btnBottom.visibility = View.GONE
                }
                else -> {
                    holder.btnUp.visibility = View.VISIBLE
                    holder.btnBottom.visibility = View.VISIBLE
                }
            }
        } else {
            holder.btnUp.visibility = View.GONE
            holder.btnBottom.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * Each watcher reads adapterPosition at edit time, so a reused holder reports to whatever
     * position it is currently bound to.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var question: EditText = v.findViewById<EditText>(R.id.txt_question)
        var answer: EditText = v.findViewById<EditText>(R.id.txt_edit_answer)
        var btnDelete: View = v.findViewById(R.id.btn_delete)
        var btnUp: ImageButton = v.findViewById(R.id.btn_up)
        var btnBottom: ImageButton = v.findViewById(R.id.btn_bottom)
        var contadorCaracteresPregunta: TextView = v.findViewById(R.id.contador_caracteres_pregunta)
        var contadorCaracteresRespuesta: TextView = v.findViewById(R.id.contador_caracteres_respuesta)

        init {

            Utils.setContador(
                v.context,
                question,
                contadorCaracteresPregunta,
                v.context.resources.getInteger(
                    R.integer.max_longitud_pregunta_faq
                )
            )


            Utils.setContador(
                v.context,
                answer,
                contadorCaracteresRespuesta,
                v.context.resources.getInteger(
                    R.integer.max_longitud_respuesta_faq
                )
            )

            question.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    callback.changeQuestion(adapterPosition, s?.toString())
                }
            })

            answer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    callback.changeAnswer(adapterPosition, s?.toString())
                    if (answer.hasFocus()) answer.requestFocus()
                }
            })

        }
    }

    /**
     * With two items the new one goes in at index 2, and the payload rebind lets the old last row
     * show its down arrow again.
     */
    fun newItem(faqVendedor: FAQVendedor) {
        items.add(faqVendedor)
        notifyItemInserted(items.size - 1)
        notifyItemRangeChanged(0, items.size, 1)
    }

    /**
     * Rebuilds each entry from question and answer in a new list, so later add and removeAt leave
     * the caller's list and objects unchanged.
     */
    fun setNewItems(newItems: List<FAQVendedor>) {
        items = mutableListOf()
        newItems.forEach {
            items.add(FAQVendedor(it.question, it.answer))
        }
        notifyDataSetChanged();
    }
}
