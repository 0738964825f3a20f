/*
 * Names the two kinds of broadcast events sent within the app.
 */
package com.selbezo.enums;

public enum BroadcastAction {

    FAVORITE_UPDATED,
    PRODUCT_ABM,

}
