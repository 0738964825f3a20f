/*
 * Turns opening-hour and characteristic lists into display text. The two schedule methods both ask
 * AndroidUtils.getToday for one entry and differ only in output: plain lines joined by newlines,
 * or HTML joined by <br> with that entry bolded. The characteristics method splits names into two
 * " - " separated strings packed in CarateristicaData. The class holds no state, so calls can come
 * in any order.
 */
package com.selbezo.domain

import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.Horario
import com.selbezo.entities.IdNameBooleanItem
import com.selbezo.utils.AndroidUtils

class DetalleLocalDelegate {
    fun transform(horarios: List<Horario>): String {
        val horario = AndroidUtils.getToday(horarios)

        // The "Hoy:" branch runs only for an empty list and shows "-" when getToday gave null;
        // otherwise each day becomes its own "dia: horario" line, or "dia: Cerrado".
        return if (horarios.isEmpty()) {
            "Hoy: ${if (horario == null) "-" else if (horario.cerrado) "Cerrado" else horario.horario}"
        } else {
            horarios.map {
                if (it.cerrado) "${it.dia}: Cerrado"
                else "${it.dia}: ${it.horario}"
            }.joinToString("\n")
        }
    }

    fun transformHTML(horarios: List<Horario>): String {
        val horarioToday = AndroidUtils.getToday(horarios)
        val horario = horarioToday?.horario
        return if (horarios.isEmpty()) {
            "Hoy: ${if (horario == null) "-" else if (horarioToday.cerrado) "Cerrado" else horarioToday.horario}"
        } else {
            horarios.map {
                // Today's line is found by equal dia text, so every entry sharing that dia is
                // bolded.
                if (it.dia == horarioToday?.dia) {
                    if (it.cerrado) "<b>${it.dia}: Cerrado</b>"
                    else "<b>${it.dia}: ${it.horario}</b>"
                } else {
                    if (it.cerrado) "${it.dia}: Cerrado"
                    else "${it.dia}: ${it.horario}"
                }
            }.joinToString("<br>")
        }
    }

    fun transformCaracteristicas(
        list: List<CaracteristicaLocal>,
        caracteristicasList: List<IdNameBooleanItem>
    ): CarateristicaData {
        val carPreList = arrayListOf<String>()
        val carNoPreList = arrayListOf<String>()

        // A name goes to the preloaded side if any entry with a matching id is activo; otherwise
        // it goes to the other side. Example: A matches an active entry and B matches nothing,
        // giving ("A", "B"). Repeated names are kept once per side.
        for (cara in list) {
            var isChecked = false
            for (preCar in caracteristicasList) {

                if (preCar.id == cara.caracteristicaLocalId && preCar.activo) {
                    isChecked = true
                }
            }

            if (isChecked) {
                if (!carPreList.contains(cara.nombre)) carPreList.add(cara.nombre)
            } else {
                if (!carNoPreList.contains(cara.nombre)) carNoPreList.add(cara.nombre)
            }
        }

        return CarateristicaData(
            carPreList.mapCharsName(),
            carNoPreList.mapCharsName())
    }

    /**
     * An empty list yields an empty string.
     */
    private fun List<String>.mapCharsName() =
        map { "$it" }.joinToString(" - ")
}
