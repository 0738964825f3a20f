/*
 * Hands a gallery ActivityResult's code and data to the toolbar with the value 3, where the camera
 * handler passes 2.
 */
package com.selbezo.frontend

import androidx.activity.result.ActivityResult

import com.selbezo.widgets.toobar.ToolbarMain

suspend fun handleGalleryPhotoResult(
    toolbar: ToolbarMain,
    result: ActivityResult
) {
    toolbar.managePhotoResult(3, result.resultCode, result.data)
}
