/*
 * Extends Response with data, an ArrayList of Rubro entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.Rubro;

import java.util.ArrayList;

public class ResponseGetAllRubros extends Response {
    public ArrayList<Rubro> data;
}
