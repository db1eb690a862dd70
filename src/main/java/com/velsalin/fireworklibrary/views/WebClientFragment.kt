package com.velsalin.fireworklibrary.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velsalin.fireworklibrary.DialogDismissListener
import com.velsalin.fireworklibrary.databinding.FwActivityWebClientBinding

/** A dialog showing the web page given by the "url" argument (a product's page); its back button closes it. */
class WebClientFragment : DialogFragment() {

    var dialogDismissListener: DialogDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FwActivityWebClientBinding.inflate(inflater, container, false)
        binding.back.setOnClickListener { dismiss() }
        binding.webview.loadUrl(requireArguments().getString(ARG_URL) ?: "")
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissListener?.onDismissed()
    }

    companion object {
        const val ARG_URL = "url"
    }
}
