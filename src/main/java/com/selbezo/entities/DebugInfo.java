/*
 * Keeps a growable list of visited-screen records, created empty so callers can append to it
 * immediately.
 */
package com.selbezo.entities;

import java.util.ArrayList;

public class DebugInfo {
    public DebugInfo() {
        listaActivitiesVisitada = new ArrayList<>();
    }

    public ArrayList<ActivityVisitada> listaActivitiesVisitada;
}
