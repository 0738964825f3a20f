/*
 * Like the handler for code 2, but the result code and data go to managePhotoResult under request
 * code 3; a null result throws at the !! dereference.
 */
package com.selbezo.frontend

import android.content.Intent

import androidx.activity.result.ActivityResult

import com.selbezo.widgets.toobar.ToolbarMainExtended

class OnCreateSecondPhotoResultAction(private val toolbar: ToolbarMainExtended, private val result: ActivityResult?) {

    suspend fun process() {
        val resultCode: Int = this.result!!.resultCode
        val data: Intent? = this.result.data
        this.toolbar.managePhotoResult(3, resultCode, data)
    }
}
