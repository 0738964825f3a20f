/*
 * Extends Response with data, an ArrayList of CaracteristicaLocal entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.CaracteristicaLocal;

import java.util.ArrayList;

public class ResponseGetAllCaracteristicas extends Response {
    public ArrayList<CaracteristicaLocal> data;
}
