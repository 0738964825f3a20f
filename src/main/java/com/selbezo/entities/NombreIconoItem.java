/*
 * Plain entry with a name, an icon string and a free data string.
 */
package com.selbezo.entities;

public class NombreIconoItem {
    public String nombre;
    public String icono;
    public String data;
}
