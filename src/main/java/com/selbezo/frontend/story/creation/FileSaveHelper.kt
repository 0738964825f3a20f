package com.selbezo.frontend.story.creation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import java.io.File

/**
 * Gives the editor a file in the app cache to save the edited story image to, and deletes it when
 * its owner is destroyed (through FileSaveHelper_LifecycleAdapter).
 */
class FileSaveHelper(private val owner: LifecycleOwner, private val dir: File) : LifecycleObserver {

    private var file: File? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun createFile(): File {
        release()
        return File.createTempFile("story", ".jpg", dir).also { file = it }
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        file?.delete()
        file = null
    }
}
