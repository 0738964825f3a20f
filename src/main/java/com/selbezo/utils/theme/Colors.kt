/*
 * Defines a shared body text color as an opaque dark-grey Compose Color.
 */
package com.selbezo.utils.theme

import androidx.compose.ui.graphics.Color

val bodyColor = Color(0xFF212121)
