/*
 * Hands a camera ActivityResult's code and data to the toolbar with the value 2, where the gallery
 * handler passes 3.
 */
package com.selbezo.frontend

import androidx.activity.result.ActivityResult

import com.selbezo.widgets.toobar.ToolbarMain

suspend fun handleCameraPhotoResult(
    toolbar: ToolbarMain,
    result: ActivityResult
) {
    toolbar.managePhotoResult(2, result.resultCode, result.data)
}
