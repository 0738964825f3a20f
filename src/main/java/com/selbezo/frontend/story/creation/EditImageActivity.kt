/*
 * Lets the seller pick a picture, draw or type over it with PhotoEditor, and publish it.
 * saveAndUpload() writes the edited image to a temporary cache file from FileSaveHelper. upload()
 * then sends it in a multipart call of the seller service with the access token, tenant, the
 * configuration's idLocal and the story type. The upload button stays disabled from the start of
 * saving until success finishes the screen or showUploadError() turns it back on.
 */
package com.selbezo.frontend.story.creation

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.selbezo.R
import com.selbezo.databinding.ActivityStoryCreationBinding
import com.selbezo.databinding.StoryCreationAddTextDialogBinding
import com.selbezo.databinding.StoryCreationRowEditingToolsBinding
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.story.StoryDisplayFragment
import com.selbezo.responses.NewResponse
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils

import ja.burhanrashid52.photoeditor.PhotoEditor

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File

/**
 * Story editor of the seller: picks a picture, adds text and drawing over it, and uploads the
 * result as a "vendedor" story of the seller's store.
 */
class EditImageActivity : ActivityCustom() {

    private lateinit var binding: ActivityStoryCreationBinding
    private lateinit var photoEditor: PhotoEditor
    private lateinit var fileSaveHelper: FileSaveHelper
    /**
     * Set only when the picker returns a picture; saveAndUpload() refuses to run without it.
     */
    private var hasImage = false

    /**
     * Registered as a property so the launcher exists before the activity starts. A null uri means
     * the picker closed without a choice, and nothing changes. Text and strokes from the previous
     * picture are cleared before the new one is shown.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            photoEditor.clearAllViews()
            binding.photoEditorView.source.setImageURI(uri)
            hasImage = true
        }
    }

    /**
     * The constant order is the row order of the tool strip, since the adapter indexes values() by
     * position; a new constant adds a row.
     */
    private enum class Tool(val label: String, val icon: Int) {
        TEXTO("Texto", android.R.drawable.ic_menu_edit),
        PINCEL("Pincel", android.R.drawable.ic_menu_gallery),
        BORRADOR("Borrador", android.R.drawable.ic_menu_delete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoryCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        photoEditor = PhotoEditor.Builder(this, binding.photoEditorView).setPinchTextScalable(true).build()
        // The helper registers itself on this activity's lifecycle and deletes its last file on
        // destroy.
        fileSaveHelper = FileSaveHelper(this, cacheDir)

        binding.btnAddStory.setOnClickListener { pickImage.launch("image/*") }
        binding.imgClose.setOnClickListener { finish() }
        binding.imgUndo.setOnClickListener { photoEditor.undo() }
        binding.imgRedo.setOnClickListener { photoEditor.redo() }
        binding.layoutUpload.setOnClickListener { saveAndUpload() }

        binding.rvConstraintTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvConstraintTools.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(StoryCreationRowEditingToolsBinding.inflate(layoutInflater, parent, false).root) {}

            // The click listener is set again on every bind, so a recycled row always acts for the
            // tool it now shows.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tool = Tool.values()[position]
                val row = StoryCreationRowEditingToolsBinding.bind(holder.itemView)
                row.imgToolIcon.setImageResource(tool.icon)
                row.imgToolIcon.contentDescription = tool.label
                row.imgToolIcon.setOnClickListener { useTool(tool) }
            }

            override fun getItemCount() = Tool.values().size
        }
    }

    private fun useTool(tool: Tool) {
        when (tool) {
            Tool.TEXTO -> showTextDialog()
            Tool.PINCEL -> photoEditor.setBrushDrawingMode(true)
            Tool.BORRADOR -> photoEditor.brushEraser()
        }
    }

    private fun showTextDialog() {
        // Brush mode is turned off first so that touches on the picture while text is being placed
        // do not draw.
        photoEditor.setBrushDrawingMode(false)
        val dialog = Dialog(this)
        val textBinding = StoryCreationAddTextDialogBinding.inflate(layoutInflater)
        // Starts white and is captured by the done handler below; each pick updates it and
        // previews the colour in the text field.
        var color = Color.WHITE
        val colors = ColorPickerAdapter(this)
        colors.setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener {
            override fun onColorPickerClickListener(colorCode: Int) {
                color = colorCode
                textBinding.addTextEditText.setTextColor(colorCode)
                colors.notifyDataSetChanged()
            }
        })
        textBinding.addTextColorPickerRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        textBinding.addTextColorPickerRecyclerView.adapter = colors
        textBinding.addTextDoneTv.text = getString(R.string.aceptar)
        textBinding.addTextDoneTv.setOnClickListener {
            val text = textBinding.addTextEditText.text.toString()
            // Blank input, such as only spaces, adds nothing but still closes the dialog.
            if (text.isNotBlank()) photoEditor.addText(text, color)
            dialog.dismiss()
        }
        dialog.setContentView(textBinding.root)
        dialog.show()
    }

    private fun saveAndUpload() {
        if (!hasImage) {
            Toast.makeText(this, "Elegí una imagen para tu estado", Toast.LENGTH_SHORT).show()
            return
        }
        // Disabled so a second tap cannot start another save and upload while one is running.
        binding.layoutUpload.isEnabled = false
        // createFile() deletes the previous temporary file before making a new one, so repeated
        // attempts leave at most one behind.
        photoEditor.saveAsFile(fileSaveHelper.createFile().absolutePath, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                upload(File(imagePath))
            }

            override fun onFailure(exception: Exception) {
                showUploadError("No se pudo guardar la imagen")
            }
        })
    }

    private fun upload(file: File) {
        val text = "text/plain".toMediaType()
        // Every part except the image is sent as text/plain; the image is read whole into memory
        // and sent as JPEG.
        ApiUtils.getApiServiceVendedor().uploadStory(
            AccessUtils.getAccessToken(),
            Utils.getTenant(),
            Utils.getConfiguracion(this).usuario.idLocal.toRequestBody(text),
            StoryDisplayFragment.TYPE_STORY_VENDEDOR.toRequestBody(text),
            file.readBytes().toRequestBody("image/jpeg".toMediaType())
        ).enqueue(object : Callback<Void> {
            // This client posts its Retrofit callbacks to the main looper, so the Toast, the
            // dialog and finish() run on the UI thread.
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The seller home refreshes its stories card on this event.
                    EventBus.getDefault().postSticky(StoryEvent)
                    Toast.makeText(this@EditImageActivity, "Tu estado fue publicado", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Tries to read the server's message from the error body as a NewResponse; a
                    // body that is missing, unparsable or without a message falls back to the
                    // generic text.
                    val error = try {
                        Gson().fromJson(response.errorBody()?.string(), NewResponse::class.java)?.message
                    } catch (e: Exception) {
                        null
                    }
                    showUploadError(error ?: "No se pudo publicar el estado")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // Reached on transport failures such as no connection or a timeout, not on HTTP
                // error codes.
                showUploadError(getString(R.string.sin_conexion))
            }
        })
    }

    private fun showUploadError(message: String) {
        // Turns the upload button back on so the user can retry; the dialog's callbacks do nothing
        // further.
        binding.layoutUpload.isEnabled = true
        Utils.showCustomDialog(
            supportFragmentManager, "Publicar estado", message, getString(R.string.aceptar), null,
            R.drawable.dialog_error, true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onClose() {}
                override fun onPrimaryOptionClicked() {}
                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
            })
    }
}
