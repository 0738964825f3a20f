/*
 * Point with x and y doubles and an integer srid field.
 */
package com.selbezo.entities;

public class Coordenadas {
    public double x;
    public double y;
    public int srid;
}
