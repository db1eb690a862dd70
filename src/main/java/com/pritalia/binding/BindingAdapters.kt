/*
 * Supplies data-binding adapters that restyle views from a string tag given in the layout, and
 * most of them branch on whether ProxyClient.appConfiguration reports isWestfield as true. Each
 * adapter reads that global configuration at the moment binding calls it, and some also read
 * ProxyClient.appHomepage or ProxyClient.loyaltyConfig. The configuration should therefore be
 * loaded before the layout binds, and a missing configuration counts as false. Localized text
 * comes through the getString view extension, and image loading is handed to ImageUtils. The
 * adapters only change the view passed in and keep no state between calls.
 */
package com.pritalia.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.pritalia.R
import com.pritalia.extensions.applyUnderline
import com.pritalia.extensions.capitalize
import com.pritalia.extensions.getString
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.widget.Toolbar
import com.prinedor.proxyclient.ProxyClient
import java.util.Locale

/**
 * Maps the tag to a localized label: "new" and "coming_soon" each look up their own key, and any
 * other value, null included, shows the literal text "new". When the flag is set, the font and
 * background tint are then swapped.
 */
@BindingAdapter("bindNewLabel")
fun setNewLabelLanguage(view: TextView, textType: String?) {
    if (textType == "new")
        view.text = view.getString("stores.list.new")
    else if (textType == "coming_soon")
        view.text = view.getString("stores.list.comingsoon")
    else
        view.text = "new"

    // The text is already assigned at this point, so this block changes only appearance and tint.
    // A null configuration or a false flag leaves the layout's own style in place.
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        TextViewCompat.setTextAppearance(view, R.style.WFFlama)
        // Tints the background drawable the view already has instead of replacing it, so the
        // drawable's shape from the layout is kept.
        view.background.setTint(view.resources.getColor(R.color.westfield_secondary_dark))
    }

}

@BindingAdapter("bindBackground")
fun setDynamicBackground(view: View, type: String?) {
    // Only the two banner tags under the flag do anything here; any other tag leaves the view
    // unchanged.
    if ((ProxyClient.appConfiguration?.details?.isWestfield == true) &&
            (type == "your_mall_banner" || type == "home_banner")
    ) {
        // A RelativeLayout gets a flat colour and an ImageView gets the gradient as its image.
        // Other view types pass through untouched even when the tag matches.
        if (view is RelativeLayout) {
            view.setBackgroundColor(view.resources.getColor(R.color.westfield_secondary_background))
        } else if (view is ImageView) {
            view.setImageResource(R.drawable.gradient_linear_black_to_transparent)
        }
    }

}

/**
 * Dispatches from a layout tag to text styling. Under the flag, each TextView tag gets its own
 * style, and the Toolbar and ImageView branches are reached only by views that are not TextViews.
 * Without the flag, only four TextView tags are handled.
 */
@BindingAdapter("bindStyle")
fun setDynamicStyle(view: View, textType: String?) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        if (view is TextView) {
            // Any tag not listed here, null included, falls through to WFCatTitle. Binding this
            // attribute to a TextView under the flag therefore always changes its font.
            when (textType) {
                "movies_sub_header" -> {
                    view.setBackgroundColor(view.context.resources.getColor(R.color.FULL_BLACK))

                }

                "bookmark_empty_text" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)

                }

                "bookmark_button_empty" -> {
                    // setBackgroundColor replaces any background drawable from the layout, such as
                    // a rounded shape, with a plain colour.
                    view.setBackgroundColor(view.context.resources.getColor(R.color.BLACK))
                    view.setTextColor(view.context.resources.getColor(R.color.WHITE))

                }

                "text_reward_invitation" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)

                }
                "sp_confirmation_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    // setTextAppearance applies the style's own text size, so the explicit size
                    // must come after it. With the two lines swapped, the style's size would win
                    // wherever the style defines one.
                    view.textSize = 20f
                }
                "sp_tuto_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 30f
                }
                "sp_tuto_body" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "queue_cancel" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    view.textSize = 22f
                }
                "queuing_service_active_your_turn" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 28f
                }
                "queuing_service_active_timer" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    view.textSize = 28f
                }
                "queuing_service_active_checkin" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                }
                "center_services_detail_name" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    // Uppercases whatever text the view holds when this adapter runs, using the
                    // default locale; text assigned to the view later is not converted. For
                    // example, "Parking" already present becomes "PARKING".
                    val value = view.text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                    view.textSize = 22f
                }
                "offer_fid_text" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }

                "movie_detail_name" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                }
                "carousel_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                }
                "carousel_offer_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }

                "carousel_offer_value" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "carousel_stores_title_value" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                    view.textSize = 16f

                }

                "carousel_personalized_item_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    view.textSize = 22f

                }
                "personalized_not_logged_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 30f

                }

                "personalized_not_logged_body" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)

                }
                "register_separation_text" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFhomeCenterName)
                    val value = (view as TextView).text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                }
                "signup_congratulations" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 30f
                }
                "signup_confirmation" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                    // The colour is set after the appearance for the same reason as the sizes:
                    // applying the style afterwards would overwrite it.
                    view.setTextColor(view.context.resources.getColor(R.color.LESS_DARK_GREY))
                }
                "services_category" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                }
                "text_link_see_more" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "btn_reward_enroll" -> {
                    view.setBackgroundColor(view.context.resources.getColor(R.color.BLACK))
                    view.setTextColor(view.context.resources.getColor(R.color.WHITE))
                }
                "movie_section_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }
                "text_reward_description" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "search_page_category_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlamaSemiBold)
                    view.textSize = 18f
                }
                "payment_timeline_date_separation_text" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    val value = view.text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                    view.textSize = 18f
                }
                "email_in_use_loyalty_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    val value = view.text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                    view.textSize = 25f
                }
                "homepage_schedule_label" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }
                "detail_news_type" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.setTextColor(view.context.resources.getColor(R.color.LESS_DARK_GREY))
                    view.textSize = 20f
                }
                "news_list_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.setTextColor(view.context.resources.getColor(R.color.LESS_DARK_GREY))
                    view.textSize = 20f
                }
                "homepage_schedule" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "homepage_carousel_news_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }
                "detail_news_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }
                "offer_detail_bold" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSansBold)
                }
                "offer_detail" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "event_loyalty_worker_text" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "feature_needed_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                }
                "vme_navigation_bottom_sheet_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                    val value = view.text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                    view.textSize = 24f
                }
                "vme_navigation_bottom_sheet_add_step_text" -> {
                    view.setTextColor(view.resources.getColor(R.color.BLACK))
                    ((view as TextView).paintFlags and Paint.UNDERLINE_TEXT_FLAG)
                    view.textSize = 14f
                }
                "account_tempting_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 20f
                }
                "smartpark_guided_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 30f
                }
                "account_points_explanation_amount" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFrewardValue)
                }
                "tuto_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlama)
                    view.textSize = 30f
                }
                "tuto_body" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "line_pass_header_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFFlamaSemiBold)
                    view.textSize = 20f
                }
                "tuto_cta" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "home_center_name", "mall_center_name" -> {
                    // Forces the label visible and fills it with the homepage centre's short name.
                    // If the homepage, centre or name is null, the text becomes an empty string.
                    view.visibility = View.VISIBLE
                    view.text =
                        ProxyClient.appHomepage?.center?.shortName ?: ""
                    TextViewCompat.setTextAppearance(view, R.style.WFhomeCenterName)
                }
                "registration_header_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
                }
                else ->
                    TextViewCompat.setTextAppearance(view, R.style.WFCatTitle)
            }

        } else if (view is Toolbar) {
            // Only the loyalty tag restyles the toolbar title; other tags leave it as declared.
            if (textType == "loyalty_toolbar") {
                view.setTitleTextAppearance(view.context, R.style.Toolbar_WFTitleText)
            }
        } else if (view is ImageView) {
            // Tints the fingerprint icon through a colour filter, so the drawable itself is left
            // as is.
            if (textType == "login_fingerprint") {
                view.setColorFilter(
                    ContextCompat.getColor(view.context, R.color.squirrel_light)
                )
            }
        }
    } else {
        // This when has no else branch, so every tag except the four below leaves the TextView
        // untouched. Views that are not TextViews are ignored entirely when the flag is off.
        if (view is TextView)
            when (textType) {
                "mall_center_name" -> {
                    view.visibility = View.VISIBLE
                    view.text =
                        ProxyClient.appHomepage?.center?.shortName ?: ""
                    view.textSize = 22f
                    // The appearance is applied after the 22f size, so the 22f holds only if
                    // WFOpenSans sets no text size of its own.
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                }
                "carousel_personalized_item_title" -> {
                    view.text = view.text.toString().capitalize()
                }
                "carousel_title" -> {
                    TextViewCompat.setTextAppearance(view, R.style.WFOpenSans)
                    val value = view.text.toString()
                    view.text = value.uppercase(Locale.getDefault())
                }
                "btn_reward_enroll" -> {
                    // The CTA colours come from the loyalty config as strings and fall back to
                    // fixed hex values when the config or field is null. Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse, so a malformed config
                    // value fails here.
                    view.setBackgroundColor(
                        Color.parseColor(
                            ProxyClient.loyaltyConfig?.ctaColor ?: "#F5EC48"
                        )
                    )
                    view.setTextColor(Color.parseColor(ProxyClient.loyaltyConfig?.ctaColorText ?: "#393939"))
                }

            }
    }

}


/**
 * Delegates entirely to ImageUtils with the view's own context and passes the URL through
 * unchanged, null included.
 */
@BindingAdapter("imageFromURL")
fun setImageFromUrl(view: ImageView, urlStr: String?) {
    ImageUtils.loadImageIntoView(view.context, view, urlStr)
}

/**
 * Can only make a view visible. With the flag and the banner tag it shows the view; in every other
 * case the visibility set in the layout is left as it is.
 */
@BindingAdapter("bindVisibility")
fun setVisibility(view: View, viewType: String?) {
    if ((ProxyClient.appConfiguration?.details?.isWestfield == true) &&
        (viewType == "fid_banner_westfield")
    ) {
        view.visibility = View.VISIBLE

    }
}

/**
 * Two adapters share this attribute, and data binding picks the one whose parameter type matches
 * the bound view. Both expect children with the ids menu_image and menu_title, and a lookup that
 * returns null throws NullPointerException when its method is called. The urlStr argument is not
 * read.
 */
@BindingAdapter("bindFIDbannerItemCenterHue")
fun setFIDmenuItemStyle(view: RelativeLayout, urlStr: String?) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        // Under the flag, the RelativeLayout variant gets a rounded dark drawable, and the icon
        // and title are turned white to contrast with it.
        view.background = view.resources.getDrawable(R.drawable.border_radius_dark)
      view.findViewById<ImageView>(R.id.menu_image).setColorFilter(
          ContextCompat.getColor(view.context, R.color.WHITE))
           view.findViewById<TextView>(R.id.menu_title).setTextColor(view.resources.getColor(R.color.white))

    } else {
       // Without the flag only the icon tint changes, to black; the background and title colour
       // keep their layout values.
       view.findViewById<ImageView>(R.id.menu_image).setColorFilter(
           ContextCompat.getColor(view.context, R.color.BLACK)
            )
    }

}

/**
 * ConstraintLayout counterpart of the adapter above, differing only in using a flat black
 * background instead of the rounded drawable.
 */
@BindingAdapter("bindFIDbannerItemCenterHue")
fun setFIDmenuItemStyle(view: ConstraintLayout, urlStr: String?) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        view.setBackgroundColor(view.resources.getColor(R.color.BLACK))
        view.findViewById<ImageView>(R.id.menu_image).setColorFilter(
            ContextCompat.getColor(view.context, R.color.WHITE))
        view.findViewById<TextView>(R.id.menu_title).setTextColor(view.resources.getColor(R.color.white))

    } else {
        view.findViewById<ImageView>(R.id.menu_image).setColorFilter(
            ContextCompat.getColor(view.context, R.color.BLACK))
    }

}


/**
 * Under the flag, shows the view and uses the bound drawable as its background rather than as its
 * image source. Otherwise the visibility and background stay as declared in the layout.
 */
@BindingAdapter("appHomeLogoImage")
fun setHomePageLogo(view: ImageView, resId: Drawable) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        view.visibility = View.VISIBLE
        view.background = resId
    }

}

/**
 * Under the flag, picks a fixed drawable for each of the two known icon tags. Any other tag, or
 * the flag being off, leaves the background unchanged.
 */
@BindingAdapter("bindWestfieldIcons")
fun bindWestfieldIcons(view: ImageView, iconType: String) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        if (iconType == "map_icon")
            view.background = view.context.getDrawable(R.drawable.geolocalisation_60px)
        else if (iconType == "make_call_icon")
            view.background = view.context.getDrawable(R.drawable.phone_60px)

    }
}

@BindingAdapter("bindText")
fun setTextAttr(view: TextView, textKey: String?) {
    // Resolves the bound key through the getString view extension; a null key throws
    // NullPointerException at the !! before any lookup happens.
    view.text = view.getString(textKey!!)
}

/**
 * Applies a text transform named by the tag, and unknown or null tags do nothing. The safe casts
 * skip views that are not TextViews. Because Button extends TextView, a Button passes both casts
 * in the underline branch and both underline calls run on it.
 */
@BindingAdapter("bindTextFormat")
fun applyTextFormat(view: View, transformation: String?) {
    when (transformation) {
        "capitalize" ->
            (view as? TextView)?.let { it.text = it.text.toString().capitalize() }


        "underline" -> {
            (view as? TextView)?.applyUnderline()
            (view as? Button)?.applyUnderline()
        }
    }
}

/**
 * Under the flag, a RadioButton gets FULL_BLACK as its text-selection highlight colour. Other view
 * types are ignored, and the transformation argument is not read.
 */
@BindingAdapter("bindWestfieldComponents")
fun applyWFformat(view: View, transformation: String?) {
    if (ProxyClient.appConfiguration?.details?.isWestfield == true) {
        when (view) {
            is RadioButton -> {
                view.setHighlightColor(view.resources.getColor(R.color.FULL_BLACK))
            }
        }
    }

}

@BindingAdapter("bindWestfieldTheme")
fun setWestfieldThemeToSeeMoreCarousel(view: View, type: String?) {
    // The elvis default treats a missing configuration as false, matching the == true checks used
    // elsewhere in these adapters.
    val isWestfield = ProxyClient.appConfiguration?.details?.isWestfield ?: false
    if (isWestfield) {
        // The background tag casts the view to LinearLayout, so it throws ClassCastException if
        // bound to any other view type.
        if (type == "carousel_see_all_background") {
            (view as LinearLayout).setBackgroundColor(view.resources.getColor(R.color.squirrel_light))
        }else if(type=="carousel_see_all_icon"){
            // A null loyalty config or a null secondary colour returns early and leaves the
            // current tint, while a malformed string makes parseColor throw. Every state in the
            // list below maps to the same colour, so a value such as "#112233" tints the icon
            // identically whether it is enabled, disabled or pressed. The first two entries alone
            // already match every state.
            val colorPrim = ProxyClient.loyaltyConfig?.secondaryColor?.let { Color.parseColor(it) } ?: return
            (view as ImageView).imageTintList =  ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),     // enabled
                    intArrayOf(-android.R.attr.state_enabled),    // disabled
                    intArrayOf(-android.R.attr.state_checked),    // unchecked
                    intArrayOf(android.R.attr.state_pressed),     // pressed
                    intArrayOf(android.R.attr.state_selected)     // selected
                ), intArrayOf(
                    colorPrim,
                    colorPrim,
                    colorPrim,
                    colorPrim,
                    colorPrim
                )
            )
        }
    }
}
