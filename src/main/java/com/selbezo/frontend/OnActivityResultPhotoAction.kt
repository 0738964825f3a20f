package com.selbezo.frontend

import android.content.Intent

import com.selbezo.widgets.toobar.ToolbarMainExtended

class OnActivityResultPhotoAction (private val toolbar: ToolbarMainExtended, private val resultCode: Int, private val data: Intent?) {

    /**
     * Passes the fixed first argument 203 together with the stored result code and data.
     */
    suspend fun process() {
        this.toolbar.managePhotoResult(203, this.resultCode, this.data)
    }
}
