/*
 * Serializable pair of a ConfigLocalField key and its value as text.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class NameValueItem implements Serializable {
    public ConfigLocalField name;
    public String value;
}
