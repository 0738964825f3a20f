/*
 * Holds the text in the fragment arguments, not in a field, so it is still there when the system
 * recreates the dialog through the no-argument constructor; the view reads it back on creation.
 */
package com.selbezo.frontend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.databinding.DialogReportarProblemaBinding

/** Shows the server's answer to a report; the button closes it. */
class DialogReportarProblema() : DialogFragment() {

    constructor(message: String) : this() {
        arguments = Bundle().apply { putString("message", message) }
    }

    /**
     * Throws if the dialog was built without arguments or without a "message" entry.
     */
    private val message: String get() = requireArguments().getString("message")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReportarProblemaBinding.inflate(inflater, container, false)
        binding.txtReportar.text = message
        binding.btnAction.text = getString(R.string.aceptar)
        binding.btnAction.setOnClickListener { dismiss() }
        return binding.root
    }
}
