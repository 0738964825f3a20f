/*
 * Package-private type built from an id, a name and an order value.
 */
package com.selbezo.entities;

class Categoria {
    public Categoria(int categoriaId, String nombre, int orden) {
    }
}
