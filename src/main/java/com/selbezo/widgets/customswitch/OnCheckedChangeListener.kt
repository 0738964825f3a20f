/*
 * Callback that a CustomSwitchView calls on each tap with its current checked state.
 */
package com.selbezo.widgets.customswitch

interface OnCheckedChangeListener {
    fun onCheckedChanged(isChecked: Boolean)
}
