/*
 * Lets a vendor request password recovery by entering either an e-mail address or an all-digit
 * WhatsApp number. Pressing aceptar runs validar, which checks the input, shows a progress dialog
 * on the host ActivityCustom and sends the value to the vendor service asynchronously. The outcome
 * reaches the caller only through the IPopupPasswordCallback passed to setCallback; if none is set
 * when the reply arrives, the result is dropped. onStart sizes the dialog window from the screen
 * size each time it starts.
 */
package com.selbezo.frontend.recuperarcontraseniavendedor

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.frontend.ActivityCustom
import com.selbezo.responses.NewResponse
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogRecuperarContraseniaVendedor : DialogFragment(), View.OnClickListener {
  /**
   * Stays null until setCallback is called; every callback use in validar is guarded by a null
   * check.
   */
  private var callbackPopupPassword: IPopupPasswordCallback? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val v = inflater.inflate(R.layout.dialog_recuperar_contrasenia_vendedor_rediseno, container, false)


    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    setCancelable(true)




    v.findViewById<View>(R.id.aceptar).setOnClickListener(this)
    v.findViewById<View>(R.id.cancelar).setOnClickListener(this)
    v.findViewById<View>(R.id.btn_close).setOnClickListener(this)

    val editText = v.findViewById<EditText>(R.id.email)
    editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A blank entry such as "   " still enables aceptar; validar trims it and rejects it with
        // a toast.
        v.findViewById<View>(R.id.aceptar).isEnabled = !s.isNullOrEmpty()
      }

      override fun afterTextChanged(s: Editable?) {
      }

    })

    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    return v
  }

  private fun validar() {
    // Trims spaces and control characters from both ends, so " 123 " becomes "123".
    val edEmail = view?.findViewById<EditText>(R.id.email)!!.text.toString().trim { it <= ' ' }

    if (edEmail.isEmpty()) {
      Toast.makeText(context, R.string.ingresa_mail, Toast.LENGTH_LONG).show()
      return
    } else {
      val configuracion = Utils.getConfiguracion(requireContext())
      val cantidadDeDigitos: Int = configuracion.pais.longitudWhatsapp

      // Purely numeric input is treated as a WhatsApp number instead of an e-mail
      if (edEmail.matches("[0-9]+".toRegex())) {
        val length: Int = edEmail.length

        // Example: if longitudWhatsapp is 10, a nine-digit entry is rejected here, and the toast
        // states the required digit count.
        if (length != cantidadDeDigitos) {
          Toast.makeText(
            context,
            getString(R.string.wapp_invalido_digitos, cantidadDeDigitos.toString()),
            Toast.LENGTH_LONG
          ).show()
          return
        }
        // Numbers starting with "54" or "00" are rejected with the prefix message even when they
        // have the right length.
        if (edEmail.startsWith("+") || edEmail.startsWith("54") || edEmail.startsWith("00")) {
          Toast.makeText(
            context,
            R.string.wapp_invalido_codigo,
            Toast.LENGTH_LONG
          ).show()
          return
        }
      }
      // Input that is not all digits must pass Utils.validMail.
      if (!edEmail.matches("[0-9]+".toRegex()) && !Utils.validMail(edEmail)) {
        Toast.makeText(
          context,
          R.string.mail_invalido,
          Toast.LENGTH_SHORT
        ).show()
        return
      }
      // The maximum length comes from a resource and is checked only for e-mail input.
      val maxCaracteres = requireContext().resources.getInteger(R.integer.max_longitud_mail)

      if (!edEmail.matches("[0-9]+".toRegex()) && edEmail.length > maxCaracteres) {
        Toast.makeText(
          context,
          R.string.mail_invalido_largo,
          Toast.LENGTH_SHORT
        ).show()
        return
      }
      (context as ActivityCustom?)!!.showProgressDialog("Enviando...")

      // The trimmed value is sent as a plain-text request body.
      val edEmailRequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), edEmail)

      val call = ApiUtils.getApiServiceVendedor().sendEmailToRecoverPasswordVendedor(
        Utils.getTenant(), edEmailRequestBody
      )
      // The callbacks can run after the dialog is detached, when context is null.
      val appContext = requireContext().applicationContext
      call.enqueue(object : Callback<NewResponse?> {
        override fun onResponse(call: Call<NewResponse?>, response: Response<NewResponse?>) {
          // Dismisses only while the fragment is still attached to its activity.
          if (isAdded) dismiss()
          (context as ActivityCustom?)?.hideProgressDialog()

          if (response.code() == 200) {
            if (callbackPopupPassword != null) {
              (callbackPopupPassword as IPopupPasswordCallback).onSuccess(
                response.body()?.message,
                response.body()?.code == 1,
                edEmail
              )
            }
          } else {
            try {
              // Only a 500 with an error body is parsed; other non-200 codes report a generic error.
              if (response.errorBody() != null && response.code() == 500) {
                // If the error body parses to null or cannot be parsed, the exception is caught
                // and a generic error is reported.
                val msg = Gson().fromJson(
                  response.errorBody()?.charStream(), NewResponse::class.java
                )
                if (callbackPopupPassword != null) {
                  callbackPopupPassword!!.onError(msg.message)
                }
              } else if (callbackPopupPassword != null) {
                // Any other non-200 code, such as 404, reports the generic error.
                callbackPopupPassword!!.onError(Utils.getErrorGenerico(appContext))
              }
            } catch (e: Exception) {
              if (callbackPopupPassword != null) {
                callbackPopupPassword!!.onError(Utils.getErrorGenerico(appContext))
              }
            }
          }
        }

        // On network failure, the dialog is not dismissed, so the user can press aceptar again.
        override fun onFailure(call: Call<NewResponse?>, t: Throwable) {
          (context as ActivityCustom?)?.hideProgressDialog()
          if (callbackPopupPassword != null) {
            callbackPopupPassword!!.onError(Utils.getErrorGenerico(appContext))
          }
        }
      })
    }
  }

  fun setCallback(callback: IPopupPasswordCallback?) {
    callbackPopupPassword = callback
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.aceptar -> validar()
      R.id.cancelar, R.id.btn_close -> dismiss()
    }
  }


  override fun onStart() {
    super.onStart()
    // HEIGHT_FIXED is false, so the window gets 95% of the screen width and its height wraps the
    // content.
    setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
  }

  /**
   * Example: on a 1080×2000 screen with width 0.95, the window is 1026 px wide; with fixedHeight
   * it is also 1600 px tall (0.8 of 2000).
   */
  private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
    dialog?.window?.let {

        window ->

      val display = window.windowManager.defaultDisplay
      val size = Point()
      display.getSize(size)
      val screenWidth = size.x
      val screenHeight = size.y


      if (fixedHeight) {
        window.setLayout((screenWidth * width).toInt(), (screenHeight * DIALOG_WINDOW_HEIGHT).toInt())
      } else {
        window.setLayout((screenWidth * width).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
      }

      window.setGravity(Gravity.CENTER)

    }
  }



  /**
   * Implemented by the caller; onSuccess receives the server message, the emailEnabled flag and
   * the trimmed input that was sent.
   */
  interface IPopupPasswordCallback {
    fun onSuccess(message: String?, emailEnabled: Boolean?, email: String)
    fun onError(message: String?)
  }

  companion object    {
    private const val DIALOG_WINDOW_WIDTH = 0.95
    private const val DIALOG_WINDOW_HEIGHT = 0.8
    private var HEIGHT_FIXED = false
  }
}
