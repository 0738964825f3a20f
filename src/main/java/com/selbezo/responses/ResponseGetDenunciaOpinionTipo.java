/*
 * Extends Response with data, an ArrayList of DenunciaOpinionTipo entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.DenunciaOpinionTipo;

import java.util.ArrayList;

public class ResponseGetDenunciaOpinionTipo extends Response {
     public ArrayList<DenunciaOpinionTipo> data;
}
