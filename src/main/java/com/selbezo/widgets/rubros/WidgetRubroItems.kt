/*
 * Builds a titled, collapsible group of WidgetRubroItem rows from a list of rubros and checks the
 * rows whose id matches a selected id. setItems fills the group with one of three things: a single
 * placeholder row when there are no items, or an optional "all publications" row followed by one
 * row per leaf rubro. A parent rubro that has children is replaced by its children. Every row
 * except the placeholder is kept in itemsView, which clear and findSelectedItemView walk to set
 * and read the selection.
 */
package com.selbezo.widgets.rubros

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.selbezo.databinding.WidgetRubrosItemsBinding
import com.selbezo.entities.Rubro
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WidgetRubroItems(
        context: Context,
        title: String,
        val rubro: Rubro?,
        items: List<Rubro>?,
        rubroIdSelected: String? = null,
        listener: Consumer<Rubro>,
        val showAll: Boolean = true,
        val showCompleteName: Boolean = false,
        private val fixedExpanded: Boolean = false) : LinearLayout(context) {

    /**
     * Holds the rows in insertion order. The placeholder row is not added here, so clear and
     * findSelectedItemView never see it.
     */
    private val itemsView: MutableList<WidgetRubroItem> = ArrayList()
    private val binding: WidgetRubrosItemsBinding = WidgetRubrosItemsBinding.inflate(LayoutInflater.from(context))
    /**
     * Counts the rows created already checked. It is reset at the start of each setItems call.
     */
    private var selectedCount = 0

    init {
        this.addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setItems(title, rubro, items, rubroIdSelected, listener)
    }

    fun setItems(title: String, rubro: Rubro?, items: List<Rubro>?, rubroIdSelected: String? = null, listener: Consumer<Rubro>) {
        selectedCount = 0
        binding.apply {
            txtTitle.text = title
            // A fixed group keeps its rows visible, hides the arrow and drops the title click
            // handler.
            if (fixedExpanded) {
                imgArrow.visibility = GONE
                layoutItems.visibility = VISIBLE
                layoutTitle.setOnClickListener(null)
            } else
                layoutTitle.setOnClickListener {
                    // Each title tap toggles the rows. The arrow sits at 180 degrees while
                    // collapsed and at 0 while expanded.
                    if (layoutItems.visibility == VISIBLE) {
                        imgArrow.rotation = 180f
                        layoutItems.visibility = GONE
                    } else {
                        imgArrow.rotation = 0f
                        layoutItems.visibility = VISIBLE
                    }
                }
        }
        // With no items the title bar is hidden and one row named after the title is shown. That
        // row is checked, and counted, only when no id is selected.
        if (items.isNullOrEmpty()) {
            binding.layoutTitle.visibility = GONE
            val view = WidgetRubroItem(context, Rubro().also { it: Rubro ->
                id = 0
                it.nombre = title
            }, null, rubroIdSelected.isNullOrEmpty().also { if (it) selectedCount++ }, showCompleteName, listener)
            binding.layoutItems.addView(view)
        } else if (showAll && rubro != null && rubro.listable) {
            val rubroAll = Rubro(rubro.codRubro, "Ver todas las publicaciones de $title")
            val checked = !rubroIdSelected.isNullOrEmpty() && rubroIdSelected == rubro.codRubro
            if (checked) selectedCount++
            WidgetRubroItem(context, rubroAll, null, checked, showCompleteName, listener).also { item ->
                binding.layoutItems.addView(item)
                itemsView.add(item)
            }
        }

        // A rubro without children becomes one row. Otherwise each child gets a row titled with
        // its parent. A row is checked only when both ids are non-empty and equal, so an empty id
        // never matches.
        items?.forEach { rubroPadre: Rubro ->
            if (rubroPadre.rubros.isNullOrEmpty())
                (!rubroIdSelected.isNullOrEmpty() && !rubroPadre.codRubro.isNullOrEmpty() && rubroIdSelected == rubroPadre.codRubro)
                    .also {
                        if (it)
                            selectedCount++
                    }.let { checked ->
                        WidgetRubroItem(context, rubroPadre, null, checked, showCompleteName, listener)
                    }.also { item ->
                        binding.layoutItems.addView(item)
                        itemsView.add(item)
                    }
            else
                rubroPadre.rubros?.forEach { rubro: Rubro ->
                    (!rubroIdSelected.isNullOrEmpty() && !rubro.codRubro.isNullOrEmpty() && rubroIdSelected == rubro.codRubro)
                            .also { if (it) selectedCount++ }
                            .let { checked ->
                                WidgetRubroItem(context, rubro, rubroPadre, checked, showCompleteName, listener)
                            }.also { item ->
                                binding.layoutItems.addView(item)
                                itemsView.add(item)
                            }
                }
        }

        // Registrar cantidad inusual de selecciones en rubros
        if (selectedCount > 1) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("rubros_multiple_selection_count", selectedCount)
            // A null id is stored as the text "null", since the key needs a non-null value.
            crashlytics.setCustomKey("rubros_selected_id", rubroIdSelected ?: "null")
            crashlytics.log("Multiple rubros selected detected: $selectedCount items selected with rubroIdSelected='$rubroIdSelected'")
        }
    }

    fun clear(rubroSelected: Rubro) {
        itemsView.forEach {
            // The comparison is case-sensitive. Every row whose codRubro equals the selected one
            // is checked, and all others are unchecked.
            if (!it.rubro.codRubro.equals(rubroSelected.codRubro, false))
                it.setStatus(false)
            else
                it.setStatus(true)
        }
    }

    /**
     * Returns the first checked row in insertion order, or null if none is checked.
     */
    fun findSelectedItemView(): View? {
        itemsView.forEach { view ->
            if (view.checked) return view
        }
        return null
    }
}
