/*
 * Serializable definition of one gallery-structure dimension: id, data type, name, prefix,
 * description, whether it is mandatory, and a default value with a flag for applying it.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class GaleriaEstructuraDimensionDTO implements Serializable {
    public int idGaleriaEstructuraDimension;
    public String tipoDato;
    public String nombre;
    public String prefijo;
    public String descripcion;
    public boolean obligatorio;
    public String valorDefault;
    public boolean usarPorDefault;
}
