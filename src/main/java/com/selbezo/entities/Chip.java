/*
 * Pair of strings where left is read back as a colour and right as display text; toString prints
 * both raw values.
 */
package com.selbezo.entities;

public class Chip {

    public String left;
    public String right;

    public String getColor() {
        return left;
    }

    public String getText() {
        return right;
    }

    @Override
    public String toString() {
        return "Chip{" +
                "left='" + left + '\'' +
                ", right='" + right + '\'' +
                '}';
    }
}
