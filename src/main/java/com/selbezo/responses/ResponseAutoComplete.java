/*
 * Extends Response with data, an ArrayList of GrupoAutoCompletado entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.GrupoAutoCompletado;

import java.util.ArrayList;

public class ResponseAutoComplete extends Response {
    public ArrayList<GrupoAutoCompletado> data;
}
