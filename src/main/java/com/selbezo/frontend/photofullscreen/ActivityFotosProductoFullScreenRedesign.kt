/*
 * Shows a product's photos full screen in a swipeable pager and lets the user save the photo on
 * screen as a JPEG. The companion fields producto and posicion_inicial are read when the activity
 * is created, so they must be set before it starts. onCreate builds the pager from producto and
 * jumps to posicion_inicial. On Android Q and later, the download button fetches the photo through
 * Glide and inserts it into MediaStore under DCIM. On older versions it offers a dialog with two
 * choices: the system create-document picker, finished in onActivityResult, or the app's own
 * external pictures folder. Each save path names the file from the nombre_local extra, the product
 * name and the 1-based photo index.
 */
package com.selbezo.frontend.photofullscreen

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.selbezo.R
import com.selbezo.databinding.ActivityFullScreenPhotoRedesingBinding
import com.selbezo.entities.ProductoLocal
import com.selbezo.frontend.ActivityCustom
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ActivityFotosProductoFullScreenRedesign : ActivityCustom() {
    private lateinit var binding: ActivityFullScreenPhotoRedesingBinding

    companion object{
        /**
         * Static state shared by onCreate and every save path. It outlives each activity instance,
         * so it keeps its last value until overwritten. If it is null at launch, the !! in
         * onCreate throws and the activity closes with a toast.
         */
        var producto: ProductoLocal? = null
        /**
         * Index of the page shown first; 0 opens the first photo.
         */
        var posicion_inicial = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        try {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            binding = ActivityFullScreenPhotoRedesingBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)
            binding.backPhoto.setOnClickListener{ onBackPressed() }
            // The adapter holds its own reference to producto, so reassigning the companion later
            // does not change the pages already built.
            binding.pagerFotosProducto.adapter = FullScreenPagerAdapter(supportFragmentManager, lifecycle, producto!!)
            // Set after the adapter is attached so the index points at an existing page; for
            // example, posicion_inicial 2 opens the third photo.
            binding.pagerFotosProducto.currentItem = posicion_inicial
            // The tab configuration callback is empty, so the tabs only mark the position, one per
            // photo.
            TabLayoutMediator(binding.tabLayout, binding.pagerFotosProducto) { _, _ -> }.attach()
            binding.photoDownload.setOnClickListener { checkPermissionAndDownload() }
            binding.btnClose.setOnClickListener{ finish() }
            showWizard()
        }catch (e:Exception){
            Toast.makeText(this, "Error inesperado", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun checkPermissionAndDownload() {
        // Q and later go straight to MediaStore; earlier versions let the user choose a
        // destination.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            downloadImage()
        } else {
            showDownloadOptions()
        }
    }

    private fun showDownloadOptions() {
        android.app.AlertDialog.Builder(this)
            .setTitle("¿Dónde guardar la imagen?")
            .setMessage("Elegí una ubicación para guardar la imagen")
            .setPositiveButton("Galería del dispositivo") { _, _ -> saveImageWithSAF() }
            .setNegativeButton("Carpeta de Avellaneda a un Toque") { _, _ -> downloadToAppDirectory() }
            .setNeutralButton("Cancelar", null)
            .show()
    }

    private fun saveImageWithSAF() {
        // Slashes are removed so the name cannot add a path separator; "A/B" becomes "AB".
        val nombreLocal = intent.getStringExtra("nombre_local")?.replace("/", "") ?: ""
        val numeroFoto = binding.pagerFotosProducto.currentItem + 1
        val nombreProducto = producto?.nombre?.replace("/", "") ?: "producto"
        val prefijo = if (nombreLocal.isNotEmpty()) "$nombreLocal - " else ""
        // For example, nombre_local "Tienda", product "Mesa" and currentItem 1 give "Tienda - Mesa
        // - 2.jpg"; without the extra the name is "Mesa - 2.jpg".
        val fileName = "$prefijo$nombreProducto - $numeroFoto.jpg"

        val intent = android.content.Intent(android.content.Intent.ACTION_CREATE_DOCUMENT)
            .apply {
                addCategory(android.content.Intent.CATEGORY_OPENABLE)
                type = "image/jpeg"
                putExtra(android.content.Intent.EXTRA_TITLE, fileName)
            }
        // The chosen destination comes back to onActivityResult under this request code, and the
        // download happens only then.
        startActivityForResult(intent, CREATE_FILE_REQUEST_CODE)
    }

    private fun downloadToAppDirectory() {
        // The index is captured before the asynchronous load, so swiping during the download still
        // saves the photo shown at tap time.
        val posicionActual = binding.pagerFotosProducto.currentItem
        // A null product or photo list skips the save silently; an index outside the list throws
        // from get.
        val foto = producto?.fotosProducto?.get(posicionActual)

        foto?.url?.let { url ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveToAppDirectory(resource, posicionActual)
                    }
                    // Nothing is held after onResourceReady, so there is nothing to release when
                    // the target is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun saveToAppDirectory(bitmap: Bitmap, position: Int) {
        try {
            val nombreLocal = intent.getStringExtra("nombre_local")?.replace("/", "") ?: ""
            val numeroFoto = position + 1
            val nombreProducto = producto?.nombre?.replace("/", "") ?: "producto"
            val prefijo = if (nombreLocal.isNotEmpty()) "$nombreLocal - " else ""
            val fileName = "$prefijo$nombreProducto - $numeroFoto.jpg"

            // This is an app-specific external folder, with a subfolder named after app_name.
            val directory = java.io.File(
                getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name)
            )

            // mkdirs also creates any missing parent folders.
            if (!directory.exists()) {
                directory.mkdirs() }

            // FileOutputStream replaces any existing file with the same name, so saving the same
            // photo twice overwrites it.
            val file = java.io.File(directory, fileName)
            val outputStream = java.io.FileOutputStream(file)
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.close()
            // Scanning registers the new file with the media store so gallery apps can list it; no
            // completion callback is used.
            android.media.MediaScannerConnection.scanFile(
                this,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
            Toast.makeText(this, "Guardado en carpeta ${getString(R.string.app_name)}", Toast.LENGTH_LONG).show()
        } catch (e: java.io.IOException) {
            Toast.makeText(this, "Error al guardar la imagen", Toast.LENGTH_LONG).show()
            e.printStackTrace() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Instance property initialized at construction, shared by saveImageWithSAF and
     * onActivityResult to match the picker's result.
     */
    private val CREATE_FILE_REQUEST_CODE = 4001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers and other request codes are ignored.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK) {
            data?.data?.let { uri ->
                val posicionActual = binding.pagerFotosProducto.currentItem
                val foto = producto?.fotosProducto?.get(posicionActual)

                foto?.url?.let { url ->
                    Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                try {
                                    // use closes the stream afterwards. If openOutputStream
                                    // returns null, nothing is written and no toast appears.
                                    contentResolver.openOutputStream(uri)?.use { outputStream ->
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                        Toast.makeText(this@ActivityFotosProductoFullScreenRedesign,
                                            "Imagen guardada", Toast.LENGTH_LONG).show()
                                    }
                                } catch (e: java.io.IOException) {
                                    Toast.makeText(this@ActivityFotosProductoFullScreenRedesign,
                                        "Error al guardar la imagen", Toast.LENGTH_LONG).show()
                                    e.printStackTrace()
                                }
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            }
        }
    }

    private fun downloadImage() {
        // Looks the pager up by id instead of through binding; both refer to the same view.
        val position = findViewById<ViewPager2>(R.id.pager_fotos_producto).currentItem
        val foto = producto?.fotosProducto?.get(position)
        foto?.url?.let { url ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        proceedToSave(resource, position)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Writes only inside the Q-and-later branch, which matches the single caller. For example,
     * extra "Tienda", product "Mesa" and position 0 give "Tienda - Mesa - 1.jpg".
     */
    private fun proceedToSave(image: Bitmap, position: Int) {
        try {
            val title = (intent.getStringExtra("nombre_local")?.replace("/","") ?: "") + " - " + producto?.nombre?.replace("/","") + " - " + (position + 1) + ".jpg"
            val images: Uri?
            images = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val contentResolver = this.contentResolver

                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, title)
                contentValues.put(
                    MediaStore.Images.Media.MIME_TYPE,
                    "image/jpeg"
                )

                // RELATIVE_PATH places the file under DCIM in a folder named after app_name.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + getString(R.string.app_name)) //Directory named after the app under DCIM
                //Creates the gallery entry that will hold the image
                var uri: Uri? = null
                try {
                    // insert creates the gallery row and returns its URI. A thrown exception is
                    // sent to Crashlytics, and the user is asked to retry after granting
                    // permissions.
                    uri = contentResolver.insert(images!!, contentValues)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Toast.makeText(
                        this,
                        "Error al grabar la foto. Por favor volvé a intentarlo otorgando los permisos solicitados. Error D11",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (uri == null) {
                    //If URI is null then we can't proceed further.
                    Toast.makeText(
                        this,
                        "Error al grabar la foto. Error D1",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The provider may return null here, which is reported instead of writing.
                val outputStream = contentResolver.openOutputStream(uri)
                if (outputStream == null) {
                    Toast.makeText(
                        this,
                        "Error al abrir el archivo para escritura. Error D12",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    //Now we just have to write the image to this outputStream.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    // Flushes the stream before closing it so the JPEG bytes are written to the
                    // gallery entry.
                    outputStream.flush()
                    outputStream.close()
                    Toast.makeText(
                        this,
                        "Se bajó a la Galería, carpeta " + getString(R.string.app_name_all_caps),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: IOException) {
            Toast.makeText(this, "Error al grabar la foto. Error D2", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Each page is a FragmentPhotoFullScreen tied to the activity's fragment manager and
     * lifecycle, and the page count equals the number of photos.
     */
    private class FullScreenPagerAdapter(val fa: FragmentManager, lifecycle: Lifecycle, val producto: ProductoLocal):
        FragmentStateAdapter(fa, lifecycle) {

        override fun getItemCount(): Int = producto.fotosProducto.size

        override fun createFragment(position: Int): Fragment {
            val fragment = FragmentPhotoFullScreen()
            // The URL is set as a property after construction, not passed through fragment
            // arguments.
            fragment.url = producto.fotosProducto[position].url
            return fragment
        }
    }

    private fun showWizard() {
        // Builds a spotlight coach mark around the download button, using a custom layout for its
        // text.
        FancyShowCaseView.Builder(this).fitSystemWindows(true)
            .focusOn(binding.photoDownload as View)
            .focusCircleRadiusFactor(2.0)
            .customView(R.layout.layout_fancy_view_app_bar, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    // Fills the coach text from a string resource and applies the
                    // helvetica_neue_lt_std_condensed typeface.
                    view.findViewById<TextView>(R.id.fancyViewText).text = getString(R.string.coach_comprador_descargar_foto)
                    view.findViewById<TextView>(R.id.fancyViewText).typeface = helvetica_neue_lt_std_condensed
                }
            })
            .showOnce(localClassName)
            .focusCircleRadiusFactor(2.0)
            .build().show()
    }
}
