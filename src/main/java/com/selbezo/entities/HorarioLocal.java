/*
 * Plain holder for a local's schedule: today's entry in hoy and the full list in lista.
 */
package com.selbezo.entities;

import java.util.List;

public class HorarioLocal {
    public Horario hoy;
    public List<Horario> lista;

}
