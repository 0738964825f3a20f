/*
 * A toolbar view that offers text search and image search: the camera icon opens a camera/gallery
 * chooser, the capture or picker is launched through launchers on the host ActivityMainRedesign,
 * and the host then feeds results back into managePhotoResult. That method sends the image to the
 * cropper and, once cropping succeeds, passes the cropped Uri to the registered callback.
 * imagePath is shared between sacar_foto and the camera branch of managePhotoResult, and it is
 * kept in saved state so it survives recreation while the camera app is in front. The hosting
 * context must be an AppCompatActivity, and for camera and gallery it must be an
 * ActivityMainRedesign, or the casts throw ClassCastException.
 */
package com.selbezo.widgets.toobar

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.ToolbarMainRedesignBinding
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.DialogCamaraGaleria
import com.selbezo.utils.Utils
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

/**
 * The class is open so ToolbarList can extend it; ToolbarList reuses openSelectionDialog and the
 * camera flow with its own binding.
 */
open class ToolbarMain @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Construye el layout que vamos a personalizar
    private val binding = ToolbarMainRedesignBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    // Agrega funcionalidad a la camara
    private var callback: CallbackImageSearch? = null // Almacena el callback
    /**
     * This is the absolute path of the temp file the camera writes into. It is empty until
     * sacar_foto runs, and File("") never exists, so a camera result with no path set ends in
     * error C2.
     */
    private var imagePath = ""

    init {

        // The binding is inflated with attachToRoot false, so its root only becomes part of this
        // toolbar through this addView.
        addView(binding.root)

        binding.toolbarImageSearch.setOnClickListener {
            openSelectionDialog()
        }

        // These taps are forwarded only when the context implements View.OnClickListener,
        // otherwise they do nothing; passing the tapped view lets the host tell the controls
        // apart.
        binding.searchButton.setOnClickListener {
            // Intenta llamar al listener si el contexto es del tipo correcto
            (context as? OnClickListener)?.onClick(binding.searchButton)
        }

        binding.editSearchButton.setOnClickListener {
            (context as? OnClickListener)?.onClick(binding.editSearchButton)
        }

        binding.backSearch.setOnClickListener {
            (context as? OnClickListener)?.onClick(binding.backSearch)

        }

        // Clearing the text also triggers the TextWatcher below, which hides the X for empty text
        // as well.
        binding.closeSearch.setOnClickListener {
            binding.autocompleteTextView.setText("")
            binding.closeSearch.visibility = View.GONE
        }

        // Obtiene las configuraciones de la plantilla, para mostrar correctamente la plataforma en buscador
        val configuracion = Utils.getConfiguracion(context)

        // Se habilita o no los botones de buscar por imagen, desde aat_app
        if (aat_app.buscadorImagenesEnabled) {
            binding.toolbarImageSearch.visibility = View.VISIBLE
        } else {
            binding.toolbarImageSearch.visibility = GONE
        }

        // Coloca el plan de texto del search, con el nombre de la plataforma situada correctamente
        binding.editSearchButton.hint = context.getString(R.string.hint_search, configuracion.app.plataforma)

        // Esconde o muestra la X para limpiar la busqueda
        binding.closeSearch.visibility = if (binding.autocompleteTextView.text.isNullOrEmpty()) GONE else View.VISIBLE
        // The watcher keeps the X in step with the text: typing "a" shows it, and deleting back to
        // empty hides it.
        binding.autocompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.closeSearch.visibility = if (s.isNullOrEmpty()) GONE else View.VISIBLE
            }
        })

    }

    /**
     * This method is public so subclasses can wire their own image button to it; each choice
     * starts its flow and then dismisses the dialog.
     */
    fun openSelectionDialog() {
        // Abre seleccion para tomar foto bajo camara o galeria
        val dialog = DialogCamaraGaleria(context)
        dialog.setNueva_foto_click_listener {
            disparar_camara()
            dialog.dismiss()
        }
        dialog.setDesde_galeria_click_listener {
            disparar_galeria()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The cropper starts from the activity, so its result arrives there with
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. Zero padding makes the first crop window cover
     * the whole image, and the aspect ratio is free. RESIZE_INSIDE shrinks the output to fit
     * 800x800 while keeping proportions, so a 1600x1200 crop becomes 800x600.
     */
    private fun llamar_recortador(imagen: Uri?) {
        // Inicializa y configura el cropper de imagenes
        val context = context as AppCompatActivity
        CropImage.activity(imagen).setInitialCropWindowPaddingRatio(0.0f)
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .setAllowFlipping(false)
            .setFixAspectRatio(false)
            .setCropMenuCropButtonTitle("RECORTAR").setRequestedSize(
                800, 800, CropImageView.RequestSizeOptions.RESIZE_INSIDE
            ).start(context)
    }

    /**
     * From API 33 the system photo picker is used, limited to one image; older versions use a
     * GET_CONTENT chooser filtered to image MIME types. The gallery branch of managePhotoResult
     * expects request code 3.
     */
    private fun disparar_galeria() {
        var intent: Intent

        // Decide si usa el selector de fotos del sistema o la galeria tradicional
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1)
        } else {
            intent = Intent()
            intent.type = "image/*"
            intent.action = "android.intent.action.GET_CONTENT"
        }
        // Usa el lanzador de la activity para abrir la galeria
        val context = context as ActivityMainRedesign
        context.launcherGallery.launch(intent)
    }

    /**
     * From API 29 this returns true without checking, because app-specific external storage needs
     * no write permission.
     */
    private fun hasWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true // No necesitas permiso para escribir en el almacenamiento en Android 10 o superior
        } else {
            // Verificar manualmente el permiso en versiones anteriores
            return ActivityCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Below API 29 both permissions must be granted before the photo is taken. After a request
     * with code 123, this method does not retry; what happens after a grant depends on how the
     * activity handles that code.
     */
    private fun disparar_camara() {
        // Dispara el lanzador de la camara, luego de verificar que tenga los permisos, sino los pide.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && hasWriteStoragePermission()
        ) {
            sacar_foto()
        } else {
            val context = context as AppCompatActivity
            ActivityCompat.requestPermissions(
                context, arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 123
            )
        }
    }

    private fun sacar_foto() {
        // Crea temporalmente la nueva imagen sacada desde la camara, para luego enviarla al recortador en path privado de la app
        val tiempo = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val nombre = "JPG_${tiempo}_"
        // If external storage is unavailable this can be null, and createTempFile then falls back
        // to the default temp directory.
        val path: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var foto: File? = null

        // An IOException leaves foto null, which leads to the C1 toast below.
        try {
            foto = File.createTempFile(nombre, ".jpg", path)
        } catch (ioException: IOException) {

        }
        if (foto != null) {
            imagePath = foto.absolutePath
            val imagen = File(imagePath)
            // The authority must match the FileProvider declared for the app. The camera app
            // writes the photo through this content Uri rather than a raw file path.
            val uri = FileProvider.getUriForFile(context, "com.selbezo.aat.provider", imagen)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val context = context as ActivityMainRedesign
            context.launcherCamera.launch(intent)
        } else {
            Toast.makeText(context, "Error C1 al abrir la cámara. Verificá que tengas memoria libre en el celular para grabar la foto", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * This is suspend because the callback's onImageSearch is suspend. Request code 2 means camera
     * and 3 means gallery; both go to the cropper, and the crop result goes to the callback.
     * Results that are not RESULT_OK are ignored without a message.
     */
    suspend fun managePhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2 || requestCode == 3) {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                val imagen = File(imagePath)
                if (imagen.exists()) {
                    try {
                        val opcion = BitmapFactory.Options()
                        opcion.inJustDecodeBounds = false
                        // A file Uri is enough here because the cropper runs inside this app.
                        var path_selector: Uri? = Uri.fromFile(File(imagen.absolutePath))
                        llamar_recortador(path_selector)
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error C3 al abrir la cámara", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "Error C2 al abrir la cámara", Toast.LENGTH_SHORT).show()
                }
            }

            if (requestCode == 3 && resultCode == RESULT_OK) {
                // Verifica que haya datos de la galeria antes de enviarlos al recortador
                if (data != null) {
                    try {
                        llamar_recortador(data.data)
                    } catch (e: IOException) {
                        Toast.makeText(context, "Error IO al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show()
                    } catch (e: OutOfMemoryError) {
                        Toast.makeText(context, "No hay suficiente memoria para leer la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(context, "No se pudo obtener la imagen de galería", Toast.LENGTH_SHORT).show()
                }

            }
        }

        // A cancelled crop does nothing; only RESULT_OK reaches the callback.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            var resultUri: Uri? = null
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                resultUri = result.uri
                try {
                    // If the crop result has no Uri, the !! throws NullPointerException, which the
                    // generic catch turns into the general toast. With no callback set, the
                    // cropped image is dropped silently.
                    callback?.onImageSearch(resultUri!!)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    Toast.makeText(context, "Error IO al procesar la imagen", Toast.LENGTH_SHORT).show()
                } catch (e: OutOfMemoryError) {
                    Toast.makeText(context, "No hay suficiente memoria para procesar la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG)
                        .show()
                } catch (e: Exception) {
                    Toast.makeText(context, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Callback que se llama con la imagen recortada para hacer el buscador por imagenes
    interface CallbackImageSearch {
        /**
         * This runs in the coroutine of whoever called managePhotoResult, so implementations can
         * suspend for IO or network work.
         */
        suspend fun onImageSearch(imageUri: Uri)
    }

    // Funcion simple para setear el callback
    fun setCallback(callback: CallbackImageSearch) {
        // Only one callback is kept; a later call replaces the earlier one.
        this.callback = callback
    }

    // imagePath survives recreation while the camera is open
    override fun onSaveInstanceState(): Parcelable? {
        // Superclass state is wrapped under "superState" and unwrapped under the same key on
        // restore. As with any Android view, this state is saved only if the view has an id.
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putString("imagePath", imagePath)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // A missing key falls back to an empty path. State that is not a Bundle goes to the
            // superclass unchanged.
            imagePath = state.getString("imagePath") ?: ""
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

}
