/*
 * Receives Firebase Cloud Messaging pushes, turns each into a system notification and keeps the
 * device's FCM token registered with the backend. onMessageReceived builds one
 * NotificationCompat.Builder, logs the push to Crashlytics and starts a background startup-data
 * load. It then fills in title, text and tap target, depending on whether the message came from a
 * topic or carries a numeric notificationType in its data. The tap target comes from the private
 * PendingIntent getters, which read activity_actual on aat_app and the stored user token to choose
 * splash, login, MiLocal or ActivityEmpty. A type of 100 also sets closeSession and posts a sticky
 * LoginEvent once the notification is shown, while token refreshes flow through onNewToken into
 * sendRegistrationToServer.
 */
package com.selbezo.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.adapter.LoginEvent
import com.selbezo.frontend.ActivityEmpty
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivityRegistracionIntro
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.requests.RequestRegistrarDispositivo
import com.selbezo.responses.Response
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.StartupUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback

/**
 * Servicio de mensajería de Firebase para la aplicación
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    // Identificadores de tipos de notificaciones
    private val TYPE_PRODUCTO_APROBADO = 1
    private val TYPE_PRODUCTO_RECHAZADO = 2
    private val TYPE_LOCAL_APROBADO = 3
    private val TYPE_LOCAL_RECHAZADO = 4
    private val TYPE_LOCAL_OFERTAS_VENCIDAS = 5
    private val TYPE_VENDEDOR_GENERICO = 6
    private val TYPE_COMPRADOR_GENERICO = 7
    private val TYPE_LOCAL_CONTRATOS = 8
    /**
     * Set apart from types 1 to 8: the only type that changes session state and emits an EventBus
     * event instead of only showing a notification.
     */
    private val TYPE_CERRAR_SESION = 100

    /**
     * Método llamado cuando se recibe un mensaje de FCM
     * @param remoteMessage Mensaje recibido
     */
    @SuppressLint("NewApi")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        
        // Crear canal de notificación
        val channelId: String = "avellaneda".lowercase(Locale.getDefault()).replace(" ", "")
        
        // Configurar canal para versiones de Android 8.0 o superior
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification is posted only if its channel exists, so the channel
            // is created on every message; creating an id that already exists does not add a
            // second channel. Both id and name are "avellaneda" after lowercasing and removing
            // spaces.
            val description = "avellaneda"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(
                channelId, channelId,
                importance
            )
            notificationChannel.description = description
            val mNotificationManager = getSystemService(NotificationManager::class.java)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        
        // Configurar notificación
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            applicationContext,
            "M_CH_ID"
        )
        // Auto-cancel removes the notification once its content intent is tapped. PRIORITY_MAX
        // only takes effect below Android 8.0; from 8.0 on, the channel's IMPORTANCE_DEFAULT
        // decides. The builder starts on "M_CH_ID" until setChannelId runs just before notify.
        builder.setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notif_2)
            .setPriority(Notification.PRIORITY_MAX)
        
        // Registrar mensaje recibido en Crashlytics
        if (remoteMessage.from != null && remoteMessage.from!!.contains("topic")) {
            // Topic pushes carry their text in the notification payload, so only its body is
            // logged; direct pushes log the whole data map instead.
            FirebaseCrashlytics.getInstance().log(
                "Push recibida. " + remoteMessage.notification?.body
            )
        } else {
            FirebaseCrashlytics.getInstance().log(
                "Push recibida. " + remoteMessage.data
            )
        }
        
        // Cargar datos de startup
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // The launch is not awaited, so startup data loads at the same time as the
            // notification is built and posted. Every callback is empty, so the result of the load
            // never changes what this method shows. The scope is new for each message.
            withContext(Dispatchers.IO) {
                StartupUtils.startupData(
                    this@MyFirebaseMessagingService,
                    object : StartupUtils.CallbackStartup {
                        override fun onOK() {

                        }

                        override fun onError(message: String) {
                        }

                        override fun log(message: String) {

                        }

                        override fun retry(title: String, message: String) {
                        }

                        override fun onFinish() {

                        }
                    })
            }
        }
        
        // Procesar tipo de notificación
        var emitirEvento = false
        // titulo starts as an empty string, so a data push without a title still reaches the
        // app-name fallback further down; every branch assigns texto before it is used.
        var titulo: String? = ""
        var texto: String? = null
        
        // Any sender containing "topic" (for example a path such as /topics/news) takes this
        // branch. The notification body becomes the title; no content text or big-text style is
        // set, and titulo stays empty.
        if (remoteMessage.from != null && remoteMessage.from!!.contains("topic")) {
            // Notificación recibida por un tópico
            builder.setContentTitle(remoteMessage.notification?.body)
            // With no activity recorded, the tap opens ActivitySplash; when one is recorded, the
            // notification gets no tap action at all.
            if (aat_app.activity_actual == null) {
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        this, 0,
                        Intent(applicationContext, ActivitySplash::class.java),
                        AndroidUtils.getPendingFlag(false)
                    )
                )
            } else {
                builder.setContentIntent(null)
            }
            texto = ""
        } else {
            // Notificación con datos
            val type = remoteMessage.data["notificationType"]
            if (type != null) {
                // toInt throws NumberFormatException for a non-numeric notificationType, so
                // onMessageReceived ends there and nothing is posted.
                val notificationType = type.toInt()
                // A missing body becomes "", which the branches below treat as the signal to use
                // their default text. For example, type 3 with no body shows "Tu local ha sido
                // aprobado...", and the empty title later becomes the app name.
                texto = if (remoteMessage.data["body"] != null) {
                    remoteMessage.data["body"].toString()
                } else {
                    ""
                }
                if (remoteMessage.data["title"] != null) {
                    titulo = remoteMessage.data["title"].toString()
                }

                // Procesar según el tipo de notificación
                if (notificationType == TYPE_PRODUCTO_APROBADO) {
                    // Types 1, 2, 3, 5 and 6 open homeIntent. Types 1, 2, 3 and 5 also replace an
                    // empty body with a fixed Spanish message, while type 6 shows the body exactly
                    // as sent.
                    builder.setContentIntent(homeIntent)
                    if (texto!!.isEmpty()) {
                        texto =
                            "Una de tus publicaciones ha sido aprobada y los compradores ya la están viendo"
                    }
                } else if (notificationType == TYPE_PRODUCTO_RECHAZADO) {
                    builder.setContentIntent(homeIntent)
                    if (texto!!.isEmpty()) {
                        texto =
                            "Una de tus publicaciones no fue aprobada. Por favor revisala y enviala nuevamente"
                    }
                } else if (notificationType == TYPE_LOCAL_APROBADO) {
                    builder.setContentIntent(homeIntent)
                    if (texto!!.isEmpty()) {
                        texto = "Tu local ha sido aprobado. Ya podés publicar tus productos!"
                    }
                } else if (notificationType == TYPE_LOCAL_RECHAZADO) {
                    // A rejected shop does not route to MiLocal: getTotallyNewAppInstance clears
                    // the task and reopens ActivitySplash.
                    builder.setContentIntent(getTotallyNewAppInstance())
                    if (texto!!.isEmpty()) {
                        texto = "Tu local no fue aprobado. Por favor registrate nuevamente"
                    }
                } else if (notificationType == TYPE_LOCAL_OFERTAS_VENCIDAS) {
                    builder.setContentIntent(homeIntent)
                    if (texto!!.isEmpty()) {
                        texto =
                            "Se vencieron publicaciones de tu local. Ingresá a la aplicación para publicarlas de nuevo"
                    }
                } else if (notificationType == TYPE_LOCAL_CONTRATOS) {
                    // Contract notices have no default text, so an empty body leaves only the
                    // title; a logged-in user lands on tab 2 of ActivityMiLocal.
                    builder.setContentIntent(suscrioptionsIntent)
                } else if (notificationType == TYPE_VENDEDOR_GENERICO) {
                    builder.setContentIntent(homeIntent)
                } else if (notificationType == TYPE_COMPRADOR_GENERICO) {
                    builder.setContentIntent(splashIntent)
                } else if (notificationType == TYPE_CERRAR_SESION) {
                    // Notificación para cerrar sesión
                    aat_app.closeSession = true
                    // The flag defers the sticky LoginEvent until after notify, so the event
                    // carries the final titulo and texto. The tap target depends on which profile
                    // is loaded; with neither profile the builder has no content intent.
                    emitirEvento = true
                    if (UserVendedor.getInstance().profile != null) {
                        builder.setContentIntent(
                            PendingIntent.getActivity(
                                this, 0,
                                Intent(applicationContext, ActivityMiLocal::class.java),
                                AndroidUtils.getPendingFlag(false)
                            )
                        )
                    } else if (UserComprador.getInstance().profile != null) {
                        builder.setContentIntent(
                            PendingIntent.getActivity(
                                this, 0,
                                Intent(applicationContext, ActivityMainRedesign::class.java),
                                AndroidUtils.getPendingFlag(false)
                            )
                        )
                    }
                } else {
                    // Unrecognised numeric types open splashIntent. They take their text from the
                    // notification payload when present, overriding the data body read above, and
                    // that value can be null here.
                    builder.setContentIntent(splashIntent)
                    texto = if (remoteMessage.notification != null) {
                        remoteMessage.notification!!.body
                    } else {
                        remoteMessage.data["body"]
                    }
                }
            } else {
                // Without notificationType, title and text come as a pair from one source: the
                // notification payload if present, otherwise the data map. Either of them can be
                // null.
                builder.setContentIntent(splashIntent)
                if (remoteMessage.notification != null) {
                    texto = remoteMessage.notification!!.body
                    titulo = remoteMessage.notification!!.title
                } else {
                    texto = remoteMessage.data["body"]
                    titulo = remoteMessage.data["title"]
                }
            }

            // Configurar título y texto de la notificación
            if (titulo == null || titulo!!.isEmpty()) {
                // A null or empty title falls back to the app name, so every non-topic push shows
                // a title; texto can still be null or empty.
                titulo = getString(R.string.app_name)
            }
            // BigTextStyle lets long bodies expand past the single collapsed line set by
            // setContentText.
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(texto)
                    .setBigContentTitle(titulo)
            )
            builder.setContentTitle(titulo)
            builder.setContentText(texto)
        }
        
        // Mostrar notificación
        val mNotificationManager = applicationContext
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Replaces the "M_CH_ID" given to the builder, so the notification goes to the channel
        // created above (on Android 8.0 and later).
        builder.setChannelId(channelId)
        // Posting with the same fixed id replaces whatever notification this service showed last.
        mNotificationManager.notify(NOTIFICATION_ID, builder.build())
        
        // Emitir evento de cierre de sesión si es necesario
        if (emitirEvento) {
            // postSticky keeps the last LoginEvent in EventBus, so a subscriber that registers
            // later still receives it. The first argument is true when a seller profile is loaded
            // at this moment.
            EventBus.getDefault().postSticky(
                LoginEvent(
                    UserVendedor.getInstance().profile != null,
                    TYPE_CERRAR_SESION, titulo, texto
                )
            )
        }
    }

    /**
     * Obtiene el intent de registro según el contexto actual
     * @return Intent configurado para registro
     */
    private val registrationIntent: PendingIntent
        get() {
            // Chooses the target from the name held in activity_actual. If
            // "ActivityRegistracionIntro" is recorded it opens ActivityEmpty, any other recorded
            // name opens ActivityRegistracionIntro, and nothing recorded opens ActivitySplash.
            // Unlike the other getters, it adds no from_notificacion extra.
            val notificationIntent: Intent
            if (aat_app.activity_actual != null) {
                if (aat_app.activity_actual == "ActivityRegistracionIntro") {
                    notificationIntent = Intent(applicationContext, ActivityEmpty::class.java)
                } else {
                    notificationIntent = Intent(
                        applicationContext,
                        ActivityRegistracionIntro::class.java
                    )
                }
            } else {
                notificationIntent = Intent(applicationContext, ActivitySplash::class.java)
            }
            return PendingIntent.getActivity(
                this, 0, notificationIntent,
                AndroidUtils.getPendingFlag(false)
            )
        }

    /**
     * Obtiene el intent para la pantalla principal
     * @return Intent configurado para la pantalla principal
     */
    private val homeIntent: PendingIntent
        get() {
            // With no recorded activity the target is ActivitySplash. If the stored user token is
            // empty, it is ActivityLogin, or ActivityEmpty when "ActivityLogin" is already
            // current. Otherwise it is ActivityMiLocal, or ActivityEmpty when "ActivityMiLocal" is
            // current. For example, a logged-in user on ActivityMiLocal gets ActivityEmpty.
            var notificationIntent: Intent? = null
            if (aat_app.activity_actual != null) {
                if (Utils.getConfiguracion(this).usuario.token.isEmpty()) {
                    if (aat_app.activity_actual == "ActivityLogin") {
                        notificationIntent = Intent(applicationContext, ActivityEmpty::class.java)
                    } else {
                        notificationIntent = Intent(applicationContext, ActivityLogin::class.java)
                    }
                } else {
                    if (aat_app.activity_actual == "ActivityMiLocal") {
                        notificationIntent = Intent(applicationContext, ActivityEmpty::class.java)
                    } else {
                        notificationIntent = Intent(applicationContext, ActivityMiLocal::class.java)
                    }
                }
            } else {
                notificationIntent = Intent(applicationContext, ActivitySplash::class.java)
            }
            // Each target is marked with from_notificacion=true, so the opened screen receives
            // that extra.
            notificationIntent.putExtra("from_notificacion", true)
            return PendingIntent.getActivity(
                this, 0, notificationIntent,
                AndroidUtils.getPendingFlag(false)
            )
        }

    /**
     * Obtiene el intent para la pantalla de suscripciones
     * @return Intent configurado para la pantalla de suscripciones
     */
    private val suscrioptionsIntent: PendingIntent
        get() {
            // Uses the same login checks as homeIntent. A logged-in user, however, always gets
            // ActivityMiLocal, even if it is already current, with tabInicial=2 and
            // NEW_TASK|CLEAR_TASK, which replaces the existing task.
            var notificationIntent: Intent? = null
            if (aat_app.activity_actual != null) {
                if (Utils.getConfiguracion(this).usuario.token.isEmpty()) {
                    if (aat_app.activity_actual == "ActivityLogin") {
                        notificationIntent =
                            Intent(applicationContext, ActivityEmpty::class.java)
                    } else {
                        notificationIntent =
                            Intent(applicationContext, ActivityLogin::class.java)
                    }
                } else {
                    notificationIntent = Intent(applicationContext, ActivityMiLocal::class.java)
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    notificationIntent.putExtra("tabInicial", 2)
                }
            } else {
                notificationIntent = Intent(applicationContext, ActivitySplash::class.java)
            }
            notificationIntent.putExtra("from_notificacion", true)
            return PendingIntent.getActivity(
                this, 0, notificationIntent,
                AndroidUtils.getPendingFlag(false)
            )
        }

    /**
     * Obtiene el intent para la pantalla de splash
     * @return Intent configurado para la pantalla de splash
     */
    private val splashIntent: PendingIntent
        get() {
            // Whenever activity_actual holds any name, the tap opens ActivityEmpty instead of
            // going back through ActivitySplash.
            var notificationIntent: Intent? = null
            if (aat_app.activity_actual != null) {
                notificationIntent = Intent(applicationContext, ActivityEmpty::class.java)
            } else {
                notificationIntent = Intent(applicationContext, ActivitySplash::class.java)
            }
            notificationIntent.putExtra("from_notificacion", true)
            return PendingIntent.getActivity(
                this, 0, notificationIntent,
                AndroidUtils.getPendingFlag(false)
            )
        }

    /**
     * Obtiene el intent para reiniciar la aplicación
     * @return Intent configurado para reiniciar la aplicación
     */
    private fun getTotallyNewAppInstance(): PendingIntent {
        // activity_actual is not consulted here. NEW_TASK|CLEAR_TASK removes every activity in the
        // task before ActivitySplash starts, so the app begins again from its splash flow whatever
        // screen was showing.
        val i = Intent(applicationContext, ActivitySplash::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.putExtra("from_notificacion", true)
        return PendingIntent.getActivity(
            this, 0, i,
            AndroidUtils.getPendingFlag(false)
        )
    }

    /**
     * Método llamado cuando se genera un nuevo token de FCM
     * @param token Nuevo token generado
     */
    override fun onNewToken(token: String) {
        // The value sent is the result of FirebaseMessaging's token task, not the parameter. It is
        // sent only when that task succeeds; a failed fetch is dropped without any retry.
        super.onNewToken(token)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                { task ->
                    if (task.isSuccessful) {
                        // Obtener token
                        val token = task.result

                        // Enviar token al servidor
                        sendRegistrationToServer(applicationContext, token)
                    }
                })
    }

    companion object {
        /**
         * Envía el token de registro al servidor
         * @param context Contexto de la aplicación
         * @param token Token FCM a registrar
         */
        @JvmStatic
        fun sendRegistrationToServer(context: Context?, token: String?) {
            // configuracion is read before branching, but it is only written back on the path
            // without an access token.
            val configuracion = Utils.getConfiguracion(context)
            val androidId = Utils.getDeviceId(context)
            // With an access token, the device is registered on the server with the new token and
            // the value from getOldClave(token, context).
            if (AccessUtils.getAccessToken() != null) {
                // Tenant and device id go as separate arguments, and the request body carries the
                // getOldClave value, the new token, null and "android". Both callbacks are empty,
                // so a failed call is neither retried nor saved locally.
                ApiUtils.getApiServiceVendedor().registerInfoDevice(
                    AccessUtils.getAccessToken(),
                    Utils.getTenant(), androidId,
                    RequestRegistrarDispositivo(
                        Utils.getOldClave(token, context),
                        token, null, "android"
                    )
                ).enqueue(object : Callback<Response?> {
                    override fun onResponse(
                        call: Call<Response?>,
                        response: retrofit2.Response<Response?>
                    ) {
                    }

                    override fun onFailure(
                        call: Call<Response?>,
                        t: Throwable
                    ) {
                    }
                })
            } else {
                // Without an access token the token is only stored as fcmToken in the
                // configuration; this method does not send it later.
                configuracion.app.fcmToken = token
                Utils.setConfiguracion(context, configuracion)
            }
        }

        /**
         * The single id used for every notify call, so at most one notification from this service
         * is visible at a time.
         */
        const val NOTIFICATION_ID: Int = 1
    }
}
