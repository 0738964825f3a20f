/*
 * Hands a crop-activity result, meaning the result code and a possibly null Intent, to the
 * toolbar's photo handler, tagged with CropImage's crop request code.
 */
package com.selbezo.frontend

import android.content.Intent

import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.theartofdev.edmodo.cropper.CropImage

class OnActivityResultPhotoAction (private val toolbar: ToolbarMainExtended, private val resultCode: Int, private val data: Intent?) {

    suspend fun process() {
        this.toolbar.managePhotoResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, this.resultCode, this.data)
    }
}
