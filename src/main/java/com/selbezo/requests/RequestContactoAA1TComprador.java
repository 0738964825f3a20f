/*
 * Field holder extending Request with introductory and descriptive text, the sender's name,
 * WhatsApp, email and device details; every field is a nullable String.
 */
package com.selbezo.requests;

public class RequestContactoAA1TComprador extends Request {
    public String introduccion;
    public String descripcion;
    public String nombre;
    public String whatsapp;
    public String email;
    public String modeloDisp;
    public String versionAndroid;
    public String versionApp;
    public String imei;
    public String idPaisWhatsapp;
}
