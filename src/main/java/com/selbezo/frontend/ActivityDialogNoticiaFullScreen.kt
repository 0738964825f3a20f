/*
 * Shows one ad full-screen, taking it from app-wide state and handing its UI and internal
 * navigation to AdFullScreenController. The window is set to draw edge-to-edge before
 * super.onCreate, and the content view is then padded by the system bar insets. The system back
 * gesture, the legacy back key and the back icon all go to the controller's handleBackPressed,
 * while the close icon finishes the activity. The controller is lateinit and is assigned after the
 * back callbacks are registered, so those callbacks depend on onCreate having finished. A granted
 * permission result retries opening the ad's URL.
 */
package com.selbezo.frontend

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.DialogNoticiaFullScreenBinding
import com.selbezo.entities.Anuncio
import com.selbezo.frontend.ads.AdFullScreenController
import com.selbezo.utils.Utils

class ActivityDialogNoticiaFullScreen : AppCompatActivity() {

    private lateinit var controller: AdFullScreenController
    private lateinit var anuncio: Anuncio
    private lateinit var binding: DialogNoticiaFullScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        val window = this.window

        // Desactivar el contraste forzado de la barra de estado en Android 15+ (API 35)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.isStatusBarContrastEnforced = false
        }

        // Permitir el dibujo edge-to-edge desde el código
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Because the decor no longer fits system windows, this listener gives the content view
        // the header colour and pads it top and bottom so nothing sits under the bars; it returns
        // the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val headerColor =
                androidx.core.content.ContextCompat.getColor(aat_app.getContext(), R.color.header)
            val finalColor = headerColor

            // Aplicar color de fondo
            v.setBackgroundColor(finalColor)

            // The systemBars type covers both the status and navigation bars, and left and right
            // padding stay zero.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Padding real para que quepa ENTERO (Top y Bottom)
            v.setPadding(0, bars.top, 0, bars.bottom)

            insets
        }
        Utils.setSystemBarColors(
            window,
            androidx.core.content.ContextCompat.getColor(this, R.color.header),
            androidx.core.content.ContextCompat.getColor(this, R.color.navigation_bar)
        )
        super.onCreate(savedInstanceState)

        binding = DialogNoticiaFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad comes from shared app state, so aat_app.currentAnuncio has to be set before this
        // activity is launched.
        anuncio = aat_app.currentAnuncio

        binding.imgClose.setOnClickListener { finish() }

        binding.imgBack.setOnClickListener { controller.handleBackPressed() }

        // Habilitar "Predictive Back" (Gesto de deslizamiento atrás)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the platform back dispatcher is used, and below that the androidx
            // dispatcher is used, so back reaches the controller rather than closing the screen
            // directly.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                controller.handleBackPressed()
            }
        } else {
            // Para versiones anteriores (Android 12 hacia abajo)
            onBackPressedDispatcher.addCallback(this) {
                controller.handleBackPressed()
            }
        }

        // The `false` flag is passed as it stands. setupUI has to run after binding and anuncio
        // are set, because the controller works on both.
        controller = AdFullScreenController(binding, anuncio, this, false)
        controller.setupUI()

        binding.imgClose.setOnClickListener { finish() }
        // icon_atras ahora controla la navegación interna de la imagen
        binding.imgBack.setOnClickListener { controller.handleBackPressed() }
    }

    /**
     * This covers code paths that still call onBackPressed directly and keeps them on the same
     * controller navigation.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        controller.handleBackPressed()
    }



    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 10000 is handled. An empty result, as from a cancelled request, or a denial
        // does nothing.
        if (requestCode == 10000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                controller.abrirUrl(anuncio)
            }
        }
    }
}
