/*
 * A toolbar view that switches between a title-and-tabs mode and a search mode with autocomplete.
 * In search mode it passes text changes, submits, back and close events to a
 * CallbackToolbarExtended. When image search is on, it also runs an image flow: a
 * camera-or-gallery dialog builds an intent and hands it to CallbackImageSearch to launch. The
 * host then passes the result to managePhotoResult, which starts the crop activity and finally
 * gives the cropped Uri to onImageSearch. The camera path depends on imagePath, which sacar_foto
 * sets and which is kept in the saved state. Both callbacks must be set before use, because every
 * call on them is null-safe and events are dropped while they are unset.
 */
package com.selbezo.widgets.toobar

import android.Manifest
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
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.ToolbarTitleBtnsSearchRedesingBinding
import com.selbezo.frontend.DialogCamaraGaleria
import com.selbezo.frontend.adapters.AutoCompleteAdapter
import com.selbezo.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class ToolbarMainExtended @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

        /**
         * Receives the camera and gallery intents to launch and the final cropped image; while it
         * is null, taps in the selection dialog build intents that go nowhere.
         */
        private var callbackImageSearch: CallbackImageSearch? = null
        /**
         * While true, the next onTextChanged returns early without calling autocompleteResults or
         * toggling the close button; init sets it true, so the first text change after
         * construction is ignored, whatever causes it.
         */
        private var firstSearch: Boolean = false
        /**
         * Absolute path of the temp file the camera writes into; an empty value means no capture
         * was prepared, and managePhotoResult then finds no file and shows the C2 toast.
         */
        private var imagePath = ""

        /**
         * Receives back, submit, autocomplete and close events; set through setCallback.
         */
        private var callback: CallbackToolbarExtended? = null
        /**
         * Inflated without attaching and added in init by addView; property initializers run
         * before init, so binding is ready there.
         */
        private val binding = ToolbarTitleBtnsSearchRedesingBinding.inflate(
                LayoutInflater.from(context),
                this, false
        )

        /**
         * closeSearch and init both hide the cart, so a later closeSearch undoes an earlier
         * setShoppingEnabled(true).
         */
        fun setShoppingEnabled(enabled: Boolean) {
                if (enabled) {
                        binding.layoutShoppingCartMenu.visibility = View.VISIBLE
                } else {
                        binding.layoutShoppingCartMenu.visibility = View.GONE
                }
        }


        /**
         * openCamera and openGallery should start the given intent for a result, which the host
         * must route to managePhotoResult with request code 2 for camera and 3 for gallery, since
         * those are the only codes it checks.
         */
        interface CallbackImageSearch {
                fun openCamera(intent: Intent)
                fun openGallery(intent: Intent)
                suspend fun onImageSearch(imageUri: Uri)
        }

        /**
         * onBack comes from the back icon, searchResults from the keyboard search or done action,
         * autocompleteResults from text changes after the first one and with an empty string on
         * close, and closeSearch after the bar has been reset.
         */
        interface CallbackToolbarExtended {
                fun onBack()
                fun searchResults(toSearch: String)
                fun autocompleteResults(toSearch: String)
                fun closeSearch()
        }

        /**
         * Each dialog button starts its flow first and then dismisses the dialog.
         */
        private fun openSelectionDialog() {
                val dialogKit = DialogCamaraGaleria(context)
                dialogKit.setNueva_foto_click_listener(
                        object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                        disparar_camara()
                                        dialogKit.dismiss()
                                }
                        }
                )
                dialogKit.setDesde_galeria_click_listener(
                        object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                        disparar_galeria()
                                        dialogKit.dismiss()
                                }
                        }
                )
                dialogKit.show()
        }

        /**
         * The crop result comes back with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         * RESIZE_INSIDE keeps the aspect ratio within 800x800, so a 4000x3000 crop becomes
         * 800x600. The cast throws ClassCastException if the view's context is not an
         * AppCompatActivity.
         */
        private fun llamar_recortador(imagen: Uri?) {
                CropImage.activity(imagen)
                        .setInitialCropWindowPaddingRatio(0f)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAllowFlipping(false)
                        .setFixAspectRatio(false)
                        .setCropMenuCropButtonTitle("RECORTAR")
                        .setRequestedSize(800, 800, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                        .start(context as AppCompatActivity)
        }

        private fun disparar_galeria() {
                // API 33 and above use the system photo picker limited to one image; older
                // versions use ACTION_GET_CONTENT for any image type. Both return the picked Uri
                // in data.data, which is read under request code 3.
                val intent = if (android.os.Build.VERSION.SDK_INT >= 33) {
                        Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1)
                        }
                } else {
                        Intent().apply {
                                type = "image/*"
                                action = Intent.ACTION_GET_CONTENT
                        }
                }

                callbackImageSearch?.openGallery(intent)
        }


        private fun hasWriteStoragePermission(): Boolean {
                // From Q on, writing to the app-specific pictures folder needs no permission, so
                // only older versions check WRITE_EXTERNAL_STORAGE.
                return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        true
                } else {
                        ActivityCompat.checkSelfPermission(
                                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                }
        }

        private fun disparar_camara() {
                val hasCameraPermission = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                // The photo is taken only when both checks pass; otherwise this call only asks for
                // permissions, and the capture starts only if the user triggers the flow again or
                // the host reacts to the permission result.
                if (hasCameraPermission && hasWriteStoragePermission()) {
                        sacar_foto()
                } else {

                        ActivityCompat.requestPermissions(
                                context as AppCompatActivity,
                                arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                123 // Usar un código fijo
                        )
                }
        }

        private fun sacar_foto() {
                // createTempFile appends random digits between this prefix and ".jpg", so two
                // captures in the same second still get different files.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val imageFileName = "JPG_${timeStamp}_"

                // This is null when external storage is unavailable; createTempFile then falls
                // back to the system temp directory.
                val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                var image_file: File? = null

                try {
                        // An IOException leaves image_file null, which leads to the C1 toast
                        // below.
                        image_file = File.createTempFile(imageFileName, ".jpg", storageDir)
                } catch (e: IOException) {
                }

                if (image_file != null) {
                        // Stored before the camera starts, so managePhotoResult can find the file
                        // after the camera returns, even across recreation.
                        imagePath = image_file.absolutePath

                        val fileFoto = File(imagePath)
                        // The provider authority must match a FileProvider declared in the
                        // manifest whose paths cover this folder; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        val photoURI = FileProvider.getUriForFile(
                                context,
                                "com.selbezo.aat.provider",
                                fileFoto
                        )

                        val camera_intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        callbackImageSearch?.openCamera(camera_intent)

                } else {
                        Toast.makeText(
                                context,
                                "Error C1 al abrir la cámara. Verificá que tengas memoria libre en el celular para grabar la foto",
                                Toast.LENGTH_SHORT
                        ).show()
                }
        }

        // Request codes: 2 = camera, 3 = gallery, 203 = crop result
        suspend fun managePhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {

                // Results that are not RESULT_OK, such as a cancelled camera or picker, fall
                // through both branches without any message.
                if (requestCode == 2 || requestCode == 3) {
                        if (requestCode == 2 && resultCode == AppCompatActivity.RESULT_OK) {
                                // EXTRA_OUTPUT made the camera write to the file at imagePath, so
                                // the result intent holds no image. imagePath is set by
                                // sacar_foto and kept in the view's saved state across
                                // recreation.
                                val imgFile = File(imagePath)

                                // If imagePath was never set, or the camera wrote nothing,
                                // File("") or the empty temp path does not exist and the C2 toast
                                // is shown.
                                if (imgFile.exists()) {
                                        try {
                                                BitmapFactory.Options().apply {
                                                        inJustDecodeBounds = false
                                                }
                                                llamar_recortador(Uri.fromFile(File(imgFile.absolutePath)))
                                        } catch (e: Exception) {
                                                Toast.makeText(
                                                        context,
                                                        "Error C3 al abrir la cámara",
                                                        Toast.LENGTH_SHORT
                                                ).show()
                                        }
                                } else {
                                        Toast.makeText(
                                                context,
                                                "Error C2 al abrir la cámara",
                                                Toast.LENGTH_SHORT
                                        ).show()
                                }
                        }

                        if (requestCode == 3 && resultCode == AppCompatActivity.RESULT_OK) {
                                if (data == null) {
                                        Toast.makeText(
                                                context,
                                                "No se pudo obtener la imagen de galería",
                                                Toast.LENGTH_SHORT
                                        ).show()
                                } else {
                                        try {
                                                // data.data can still be null here; it is passed to
                                                // CropImage.activity unchanged.
                                                llamar_recortador(data.data)
                                        } catch (e: IOException) {
                                                Toast.makeText(
                                                        context,
                                                        "Error IO al abrir la imagen. Por favor intentá con otra foto",
                                                        Toast.LENGTH_LONG
                                                ).show()
                                        } catch (e: OutOfMemoryError) {
                                                Toast.makeText(
                                                        context,
                                                        "No hay suficiente memoria para leer la imagen. Cerrá otras aplicaciones y volvé a intentarlo",
                                                        Toast.LENGTH_LONG
                                                ).show()
                                        } catch (e: Exception) {
                                                Toast.makeText(
                                                        context,
                                                        "Error general al abrir la imagen. Por favor intentá con otra foto",
                                                        Toast.LENGTH_LONG
                                                ).show()
                                        }
                                }
                        }
                }

                // Checked separately from the camera and gallery block, so one call handles only
                // the branch whose code matches.
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                        val result = CropImage.getActivityResult(data)
                        if (resultCode == AppCompatActivity.RESULT_OK) {
                                val resultUri = result.uri
                                try {
                                        // A null resultUri makes !! throw NullPointerException,
                                        // which lands in the generic Exception branch and its
                                        // toast. Exceptions thrown while onImageSearch suspends
                                        // also end in these toasts.
                                        callbackImageSearch?.onImageSearch(resultUri!!)
                                } catch (e: CancellationException) {
                                        throw e
                                } catch (e: IOException) {
                                        Toast.makeText(
                                                context,
                                                "Error IO al procesar la imagen",
                                                Toast.LENGTH_SHORT
                                        ).show()
                                } catch (e: OutOfMemoryError) {
                                        Toast.makeText(
                                                context,
                                                "No hay suficiente memoria para procesar la imagen. Cerrá otras aplicaciones y volvé a intentarlo",
                                                Toast.LENGTH_LONG
                                        ).show()
                                } catch (e: Exception) {
                                        Toast.makeText(
                                                context,
                                                "Error general al abrir la imagen. Por favor intentá con otra foto",
                                                Toast.LENGTH_LONG
                                        ).show()
                                }
                        }
                }

        }

        /**
         * Clearing the text also fires onTextChanged, so autocompleteResults("") can reach the
         * callback twice: once from the watcher and once from the explicit call below.
         */
        fun closeSearch() {
                // Throws ClassCastException when the view's context is not an AppCompatActivity.
                val activity = context as AppCompatActivity

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // currentFocus may be null when nothing has focus; the keyboard is then left to
                // Utils.ocultar_teclado below.
                if (activity.currentFocus != null) {
                        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                        )
                }

                binding.containerSearchBar.visibility = GONE
                binding.containerTitle.visibility = VISIBLE
                binding.containerButtonsTabs.visibility = VISIBLE
                binding.favButton.visibility = GONE
                binding.layoutShoppingCartMenu.visibility = GONE
                binding.iconAtras.visibility = VISIBLE
                binding.searchButton.visibility = VISIBLE
                binding.autocompleteTextView.setText("")

                Utils.ocultar_teclado(context, binding.autocompleteTextView)

                // Empties the suggestions before closeSearch is reported, so the host sees the
                // cleared list first.
                this.callback?.autocompleteResults("")
                this.callback?.closeSearch()
        }

        fun setCallback(callback: CallbackToolbarExtended) {
                this.callback = callback
        }

        fun setCallbackImageSearch(callback: CallbackImageSearch) {
                this.callbackImageSearch = callback
        }

        /**
         * Wraps the parent state in a Bundle with imagePath, so a capture still resolves after the
         * activity is recreated while the camera app was in front. Android saves a view's state
         * only if the view has an id.
         */
        override fun onSaveInstanceState(): Parcelable? {
                val superState = super.onSaveInstanceState()
                val bundle = Bundle()
                bundle.putParcelable("superState", superState)
                bundle.putString("imagePath", imagePath)
                return bundle
        }

        override fun onRestoreInstanceState(state: Parcelable?) {
                // A state that is not a Bundle did not come from onSaveInstanceState above, so it
                // goes straight to the parent. A missing path becomes an empty string.
                if (state is Bundle) {
                        imagePath = state.getString("imagePath") ?: ""
                        super.onRestoreInstanceState(state.getParcelable("superState"))
                } else {
                        super.onRestoreInstanceState(state)
                }
        }

        fun setTitle(title: String) {
                binding.toolbarTitle.text = title
        }

        val isSearchVisible: Boolean
                get() {
                        // True only in search mode: the search button sets the bar to VISIBLE and
                        // closeSearch sets it to GONE.
                        return binding.containerSearchBar.visibility == VISIBLE
                }

        val textToSearch: String
                get() {
                        return binding.autocompleteTextView.text.toString()
                }

        fun hideToolbar() {
                binding.toolbar.visibility = GONE
        }

        fun showToolbar() {
                binding.toolbar.visibility = VISIBLE
        }

        fun hideClose() {
                // Clearing the text runs the watcher, which also hides the close button and sends
                // autocompleteResults(""), unless firstSearch swallows that change.
                binding.autocompleteTextView.setText("")
                binding.closeSearch.visibility = GONE
        }

        fun showClose() {
                binding.closeSearch.visibility = VISIBLE
        }

        /**
         * Runs after all property initializers, so binding already exists and firstSearch's
         * initial false is replaced here.
         */
        init {
                firstSearch = true
                addView(binding.root)
                binding.layoutShoppingCartMenu.visibility = GONE

                binding.searchButton.visibility = VISIBLE
                // Enters search mode. A new empty adapter each time drops suggestions from the
                // previous search before the keyboard is requested for the text field.
                binding.searchButton.setOnClickListener {
                        binding.autocompleteTextView.setText("")
                        binding.autocompleteTextView.setAdapter(
                                AutoCompleteAdapter(
                                        ArrayList(),
                                        context
                                )
                        )
                        binding.containerSearchBar.visibility = VISIBLE
                        binding.containerTitle.visibility = GONE
                        binding.containerButtonsTabs.visibility = GONE
                        binding.iconAtras.visibility = GONE
                        binding.autocompleteTextView.requestFocus()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding.autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
                }

                binding.iconAtras.setOnClickListener {
                        // Does nothing until setCallback has been called.
                        if (callback != null) {
                                callback!!.onBack()
                        }
                }

                binding.closeSearch.setOnClickListener {
                        // The watcher reacts to this clearing by hiding this button and reporting
                        // an empty autocomplete query.
                        binding.autocompleteTextView.setText("")
                }

                binding.backSearch.setOnClickListener {
                        this.closeSearch()
                }

                binding.autocompleteTextView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                                        // The soft keyboard sends a null event, while a hardware
                                        // Enter sends both a down and an up event; handling only
                                        // null or ACTION_DOWN makes the search fire once per
                                        // press.
                                        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                                                callback?.searchResults(binding.autocompleteTextView.text.toString())
                                                Utils.ocultar_teclado(context, binding.autocompleteTextView)
                                                return true
                                        }
                                }
                                return false
                        }
                })

                binding.autocompleteTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                // The suggestion dropdown opens only after this many typed characters, a value
                // read from resources.
                binding.autocompleteTextView.threshold = resources.getInteger(R.integer.defaultLetterSearchThreshold)

                binding.autocompleteTextView.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                // The first text change is ignored
                                if (firstSearch) {
                                        firstSearch = false
                                        return
                                }

                                this@ToolbarMainExtended.callback?.autocompleteResults(s.toString())

                                // Shows the clear button only while there is text, e.g. after "a"
                                // is typed it becomes VISIBLE, and after clearing it becomes GONE.
                                binding.closeSearch.visibility = if (s.isNotEmpty()) VISIBLE else View.GONE
                        }

                        override fun afterTextChanged(s: Editable) {

                        }
                })

                // The image-search button is shown and wired only when this flag is on; otherwise
                // it keeps the visibility set in the layout.
                if (aat_app.buscadorImagenesEnabled) {
                        binding.toolbarImageSearch.visibility = View.VISIBLE
                        binding.toolbarImageSearch.setOnClickListener {
                                openSelectionDialog()
                        }
                }

                // Runs during construction, before any onRestoreInstanceState, so a restored
                // imagePath is not overwritten.
                imagePath = ""
        }

}
