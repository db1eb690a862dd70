/*
 * A link span that, when tapped, asks the system to open the span's URL through an ACTION_VIEW
 * intent started from the given RegistrationTermsActivity.
 */
package com.pritalia.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.pritalia.ui.fragment.loyalty.RegisterConditionsFragment

class RegistrationTermsActivityMakeLinkClickableClickableClosure internal constructor(private val span: URLSpan, private val activity: RegistrationTermsActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        val bundle = Bundle().apply {
            putString("URL", span.url)
        }
        (RegisterConditionsFragment().arguments) = bundle

        // Uri.parse does no validation, so if no installed app handles this URL, startActivity
        // throws ActivityNotFoundException.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
        activity.startActivity(i)
    }
}
