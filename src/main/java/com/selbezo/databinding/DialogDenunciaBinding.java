/*
 * Holds direct references to the thirty views of dialog_denuncia beneath a ScrollView root, using
 * view binding. inflate builds the tree and passes it to bind. bind finds each view by id, in the
 * same order as the fields. It either returns a binding with all thirty set or throws a
 * NullPointerException naming the first id it could not find. The binding keeps no state beyond
 * these final references; every change to text, visibility or listeners is made by callers through
 * the public fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * The type Dialog denuncia binding.
 */
public final class DialogDenunciaBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ScrollView, the only root type bind accepts.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed Button, so the view with id btn_action may be a Button or any subclass; any other
     * class fails in bind with a ClassCastException at its assignment.
     */
    @NonNull
    public final Button btnAction;

    /**
     * Held as a TextView, so only TextView and View methods are available on it without a cast.
     */
    @NonNull
    public final TextView btnCambiarMailVendedor;

    @NonNull
    public final TextView btnCambiarWapp;

    @NonNull
    public final TextView contadorCaracteresDenunciaContacto;

    @NonNull
    public final TextView contadorCaracteresDenunciaDesc;

    @NonNull
    public final TextView contadorCaracteresMail;

    @NonNull
    public final TextView contadorName;

    /**
     * A LinearLayout, while the three container fields typed ConstraintLayout below need that
     * class instead. Changing an element's type in the layout means changing its field type here
     * and in bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout containerDenunciaDatos;

    @NonNull
    public final ConstraintLayout containerDialogRespuesta;

    @NonNull
    public final LinearLayout containerGeneralDenuncia;

    @NonNull
    public final LinearLayout containerMail;

    @NonNull
    public final LinearLayout containerName;

    @NonNull
    public final ConstraintLayout containerPhoneDenuncia;

    @NonNull
    public final ConstraintLayout containerWappNoLogueado;

    /**
     * AppCompatEditText, whereas the other editable fields are plain EditText. Because
     * AppCompatEditText extends EditText, shared code can treat them all as EditText.
     */
    @NonNull
    public final AppCompatEditText editWhatsapp;

    @NonNull
    public final Button enviarDenuncia;

    @NonNull
    public final EditText etContactoDenuncia;

    @NonNull
    public final EditText etDetallesDenuncia;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView labelContactoDenuncia;

    @NonNull
    public final TextView labelContactoMail;

    @NonNull
    public final TextView labelDetallesDenuncia;

    @NonNull
    public final TextView labelWhatsappExplicacion;

    /**
     * Held as EditText like etName, so its text is read through getText(), which returns an
     * Editable rather than a String.
     */
    @NonNull
    public final EditText mailRegistrado;

    @NonNull
    public final TextView prefijo;

    /**
     * AppCompatSpinner extends Spinner, so adapter and selection methods come from there.
     */
    @NonNull
    public final AppCompatSpinner spinnerPaisWapp;

    @NonNull
    public final TextView titleDenuncia;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtReportar;

    /**
     * Thirty-one arguments in the same order as the fields. bind passes them by position, so
     * reordering parameters here without changing the call in bind would pair views with the wrong
     * fields wherever their types match.
     */
    private DialogDenunciaBinding(@NonNull ScrollView rootView, @NonNull Button btnAction,
            @NonNull TextView btnCambiarMailVendedor, @NonNull TextView btnCambiarWapp,
            @NonNull TextView contadorCaracteresDenunciaContacto,
            @NonNull TextView contadorCaracteresDenunciaDesc,
            @NonNull TextView contadorCaracteresMail, @NonNull TextView contadorName,
            @NonNull LinearLayout container, @NonNull LinearLayout containerDenunciaDatos,
            @NonNull ConstraintLayout containerDialogRespuesta,
            @NonNull LinearLayout containerGeneralDenuncia, @NonNull LinearLayout containerMail,
            @NonNull LinearLayout containerName, @NonNull ConstraintLayout containerPhoneDenuncia,
            @NonNull ConstraintLayout containerWappNoLogueado,
            @NonNull AppCompatEditText editWhatsapp, @NonNull Button enviarDenuncia,
            @NonNull EditText etContactoDenuncia, @NonNull EditText etDetallesDenuncia,
            @NonNull EditText etName, @NonNull TextView labelContactoDenuncia,
            @NonNull TextView labelContactoMail, @NonNull TextView labelDetallesDenuncia,
            @NonNull TextView labelWhatsappExplicacion, @NonNull EditText mailRegistrado,
            @NonNull TextView prefijo, @NonNull AppCompatSpinner spinnerPaisWapp,
            @NonNull TextView titleDenuncia, @NonNull TextView txtName,
            @NonNull TextView txtReportar) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnCambiarMailVendedor = btnCambiarMailVendedor;
        this.btnCambiarWapp = btnCambiarWapp;
        this.contadorCaracteresDenunciaContacto = contadorCaracteresDenunciaContacto;
        this.contadorCaracteresDenunciaDesc = contadorCaracteresDenunciaDesc;
        this.contadorCaracteresMail = contadorCaracteresMail;
        this.contadorName = contadorName;
        this.container = container;
        this.containerDenunciaDatos = containerDenunciaDatos;
        this.containerDialogRespuesta = containerDialogRespuesta;
        this.containerGeneralDenuncia = containerGeneralDenuncia;
        this.containerMail = containerMail;
        this.containerName = containerName;
        this.containerPhoneDenuncia = containerPhoneDenuncia;
        this.containerWappNoLogueado = containerWappNoLogueado;
        this.editWhatsapp = editWhatsapp;
        this.enviarDenuncia = enviarDenuncia;
        this.etContactoDenuncia = etContactoDenuncia;
        this.etDetallesDenuncia = etDetallesDenuncia;
        this.etName = etName;
        this.labelContactoDenuncia = labelContactoDenuncia;
        this.labelContactoMail = labelContactoMail;
        this.labelDetallesDenuncia = labelDetallesDenuncia;
        this.labelWhatsappExplicacion = labelWhatsappExplicacion;
        this.mailRegistrado = mailRegistrado;
        this.prefijo = prefijo;
        this.spinnerPaisWapp = spinnerPaisWapp;
        this.titleDenuncia = titleDenuncia;
        this.txtName = txtName;
        this.txtReportar = txtReportar;
    }

    /**
     * Returns the same ScrollView that bind received, which is what a caller installs as the
     * dialog's content.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes have nothing to size against and the returned
     * tree is unattached.
     */
    @NonNull
    public static DialogDenunciaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDenunciaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, followed by addView below: the parent lends layout params during
        // inflation, but adding happens in one place. A true attachToParent with a null parent
        // reaches addView on null and throws.
        View root = inflater.inflate(R.layout.dialog_denuncia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Worked case: if the first twenty-one lookups succeed and label_contacto_mail is absent, id
     * still holds R.id.label_contacto_mail at the break, and the message names it. Later views,
     * such as prefijo, are never searched.
     */
    @NonNull
    public static DialogDenunciaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId:
        {
            id = R.id.btn_action;
            // Searches the descendants of rootView, not rootView itself. If rootView is not a
            // ViewGroup, every lookup returns null and the first id, btn_action, is the one
            // reported.
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_cambiar_mail_vendedor;
            TextView btnCambiarMailVendedor = ViewBindings.findChildViewById(rootView, id);
            if (btnCambiarMailVendedor == null) {
                break missingId;
            }

            id = R.id.btn_cambiar_wapp;
            TextView btnCambiarWapp = ViewBindings.findChildViewById(rootView, id);
            if (btnCambiarWapp == null) {
                break missingId;
            }

            id = R.id.contadorCaracteresDenunciaContacto;
            TextView contadorCaracteresDenunciaContacto = ViewBindings.findChildViewById(rootView, id);
            if (contadorCaracteresDenunciaContacto == null) {
                break missingId;
            }

            id = R.id.contadorCaracteresDenunciaDesc;
            TextView contadorCaracteresDenunciaDesc = ViewBindings.findChildViewById(rootView, id);
            if (contadorCaracteresDenunciaDesc == null) {
                break missingId;
            }

            id = R.id.contador_caracteres_mail;
            TextView contadorCaracteresMail = ViewBindings.findChildViewById(rootView, id);
            if (contadorCaracteresMail == null) {
                break missingId;
            }

            id = R.id.contadorName;
            TextView contadorName = ViewBindings.findChildViewById(rootView, id);
            if (contadorName == null) {
                break missingId;
            }

            id = R.id.container;
            // If the layout reuses an id, the first match found while walking the root's children
            // in order is the one bound.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_denuncia_datos;
            LinearLayout containerDenunciaDatos = ViewBindings.findChildViewById(rootView, id);
            if (containerDenunciaDatos == null) {
                break missingId;
            }

            id = R.id.container_dialog_respuesta;
            // Typed ConstraintLayout; if the element with this id is another class, a
            // ClassCastException is thrown here, not the missing-view error below.
            ConstraintLayout containerDialogRespuesta = ViewBindings.findChildViewById(rootView, id);
            if (containerDialogRespuesta == null) {
                break missingId;
            }

            id = R.id.container_general_denuncia;
            LinearLayout containerGeneralDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (containerGeneralDenuncia == null) {
                break missingId;
            }

            id = R.id.container_mail;
            LinearLayout containerMail = ViewBindings.findChildViewById(rootView, id);
            if (containerMail == null) {
                break missingId;
            }

            id = R.id.container_name;
            LinearLayout containerName = ViewBindings.findChildViewById(rootView, id);
            if (containerName == null) {
                break missingId;
            }

            id = R.id.container_phone_denuncia;
            ConstraintLayout containerPhoneDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (containerPhoneDenuncia == null) {
                break missingId;
            }

            id = R.id.container_wapp_no_logueado;
            ConstraintLayout containerWappNoLogueado = ViewBindings.findChildViewById(rootView, id);
            if (containerWappNoLogueado == null) {
                break missingId;
            }

            id = R.id.editWhatsapp;
            // Needs an AppCompatEditText or a subclass under this id for the assignment to
            // succeed.
            AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (editWhatsapp == null) {
                break missingId;
            }

            id = R.id.enviarDenuncia;
            // The second Button lookup; like btn_action, it must resolve to a Button or a
            // subclass.
            Button enviarDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (enviarDenuncia == null) {
                break missingId;
            }

            id = R.id.et_contacto_denuncia;
            EditText etContactoDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (etContactoDenuncia == null) {
                break missingId;
            }

            id = R.id.et_detalles_denuncia;
            EditText etDetallesDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (etDetallesDenuncia == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.label_contacto_denuncia;
            TextView labelContactoDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (labelContactoDenuncia == null) {
                break missingId;
            }

            id = R.id.label_contacto_mail;
            TextView labelContactoMail = ViewBindings.findChildViewById(rootView, id);
            if (labelContactoMail == null) {
                break missingId;
            }

            id = R.id.label_detalles_denuncia;
            TextView labelDetallesDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (labelDetallesDenuncia == null) {
                break missingId;
            }

            id = R.id.label_whatsapp_explicacion;
            TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
            if (labelWhatsappExplicacion == null) {
                break missingId;
            }

            id = R.id.mail_registrado;
            EditText mailRegistrado = ViewBindings.findChildViewById(rootView, id);
            if (mailRegistrado == null) {
                break missingId;
            }

            id = R.id.prefijo;
            TextView prefijo = ViewBindings.findChildViewById(rootView, id);
            if (prefijo == null) {
                break missingId;
            }

            id = R.id.spinner_pais_wapp;
            // Must resolve to an AppCompatSpinner or a subclass, or the assignment throws a
            // ClassCastException.
            AppCompatSpinner spinnerPaisWapp = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaisWapp == null) {
                break missingId;
            }

            id = R.id.title_denuncia;
            TextView titleDenuncia = ViewBindings.findChildViewById(rootView, id);
            if (titleDenuncia == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Last of the thirty lookups; reaching the return below means every id resolved.
            id = R.id.txt_reportar;
            TextView txtReportar = ViewBindings.findChildViewById(rootView, id);
            if (txtReportar == null) {
                break missingId;
            }

            // The cast to ScrollView runs only after all thirty lookups succeed, so a root of the
            // wrong type is reported as a ClassCastException, not as a missing view.
            return new DialogDenunciaBinding((ScrollView) rootView, btnAction, btnCambiarMailVendedor,
                    btnCambiarWapp, contadorCaracteresDenunciaContacto,
                    contadorCaracteresDenunciaDesc, contadorCaracteresMail, contadorName, container,
                    containerDenunciaDatos, containerDialogRespuesta, containerGeneralDenuncia,
                    containerMail, containerName, containerPhoneDenuncia, containerWappNoLogueado,
                    editWhatsapp, enviarDenuncia, etContactoDenuncia, etDetallesDenuncia, etName,
                    labelContactoDenuncia, labelContactoMail, labelDetallesDenuncia,
                    labelWhatsappExplicacion, mailRegistrado, prefijo, spinnerPaisWapp,
                    titleDenuncia, txtName, txtReportar);
        }
        // Turns the numeric id into a name such as com.selbezo:id/btn_action for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id always names one of the thirty views searched above.
        // getResourceName throws Resources.NotFoundException if rootView's resources do not know
        // the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
