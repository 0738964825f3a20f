/*
 * Hands an ActivityResult's code and possibly null Intent to the toolbar's photo handler under
 * request code 2; process throws if the result is null.
 */
package com.selbezo.frontend

import android.content.Intent

import androidx.activity.result.ActivityResult

import com.selbezo.widgets.toobar.ToolbarMainExtended

class OnCreateFirstPhotoResultAction (private val toolbar: ToolbarMainExtended, private val result: ActivityResult?) {

    suspend fun process() {
        val resultCode: Int = this.result!!.resultCode
        val data: Intent? = this.result.data
        this.toolbar.managePhotoResult(2, resultCode, data)
    }
}
