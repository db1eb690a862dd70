/*
 * Renders a service category as a title plus service cells, restyled when it is the loyalty
 * category. ButterKnife binds the views in init, and the default colours are captured afterwards
 * so bind can restore them on a recycled holder. Each bind clears both containers and inflates
 * fresh cells: the first three are classic and the rest are tiny. The isWestfield configuration
 * flag swaps the loyalty colours and the VIP badge background.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.pritalia.datas.Centre
import com.pritalia.datas.bean.Category
import com.pritalia.datas.bean.Service
import com.pritalia.parquesur.R
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.prinedor.proxyclient.ProxyClient

@Suppress("UNREACHABLE_CODE")
class ServiceCategoryHeaderViewHolder(var viewHolder: View) :
    RecyclerView.ViewHolder(viewHolder) {
    @BindView(R.id.services_category_title)
    lateinit var title: TextView

    @BindView(R.id.classic_services_container)
    lateinit var classicServices: LinearLayout

    @BindView(R.id.tiny_services_container)
    lateinit var tinyServices: GridLayout

    // the number of offers to display as classic offers, the others will be tiny.
    private val NUMBER_OF_CLASSIC_OFFERS = 3

    /**
     * This must run before the property initializers below. Kotlin runs init blocks and
     * initializers in declaration order, and defaultTitleColors reads the lateinit title.
     */
    init {
        ButterKnife.bind(this, viewHolder)
    }

    // the layout's own background and title colours, restored for other categories than the loyalty one.
    private val defaultBackgroundState = viewHolder.background?.constantState
    private val defaultTitleColors = title.textColors

    fun bind(category: Category) {
        //change background for the loyalty category.
        val isLoyalty = category.name != null && category.name == viewHolder.context.getString(com.pritalia.R.string.label_top_loyalty_services)
        // A category is the loyalty one only when its non-null name equals the localised loyalty
        // label.
        if (isLoyalty) {
            viewHolder.setBackgroundColor(Centre.getInstance().getCenterColor(viewHolder.context))
            title.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.WHITE))
            // With the isWestfield flag, the centre colour and white title are replaced by a light
            // background and a black title.
            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                viewHolder.setBackgroundColor(viewHolder.context.resources.getColor(com.pritalia.R.color.squirrel_light))
                title.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.BLACK))
            }
        } else {
            // Sets a fresh copy of the layout's background so loyalty styling from an earlier bind
            // does not stay on a recycled holder.
            viewHolder.background = defaultBackgroundState?.newDrawable()
            title.setTextColor(defaultTitleColors)
        }

        val name = category.name
        val displayName = if (StringUtils.isEmpty(name)) category.genericName else name
        title.text = displayName
        // clear the views.
        classicServices.removeAllViews()
        tinyServices.removeAllViews()

        // add the views to the container based on the input param.
        var index = 0
        // With five children, indices 0 to 2 become classic cells and indices 3 and 4 become tiny
        // cells.
        for (bean in category.children) {

            // Every child must be a Service, otherwise this cast throws.
            val service = bean as Service
            val view: View
            if (index < NUMBER_OF_CLASSIC_OFFERS) {
                view = LayoutInflater.from(classicServices.context).inflate(com.pritalia.R.layout.cell_classic_service, classicServices, false)
                classicServices.addView(view)
            } else {
                view = LayoutInflater.from(tinyServices.context).inflate(com.pritalia.R.layout.cell_tiny_service, tinyServices, false)
                tinyServices.addView(view)

            }

            // find and load the images
            val logo = view.findViewById<ImageView>(com.pritalia.R.id.service_logo)
            val vip = view.findViewById<TextView>(com.pritalia.R.id.service_vip)
            val nameView = view.findViewById<TextView>(com.pritalia.R.id.service_name)

            // The VIP badge is tinted with the centre colour, then swapped for a badge drawable
            // when the isWestfield flag is set.
            vip.setBackgroundColor(Centre.getInstance().getCenterColor(viewHolder.context))

            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                vip.background = viewHolder.context.resources.getDrawable(com.pritalia.R.drawable.badge_services_item_vip)
            }

            vip.text = viewHolder.context.getString(com.pritalia.R.string.vip_label)

            // Prefers visualOff and falls back to visualOn; when both are empty, no image is
            // loaded.
            val visualOff = if (StringUtils.isNotEmpty(service.visualOff)) service.visualOff!! else service.visualOn
            if (StringUtils.isNotEmpty(visualOff)) {
                ImageUtils.loadImageIntoView(viewHolder.context, logo, visualOff)
            }

            // The cell is freshly inflated on each bind, so the badge keeps its layout visibility
            // unless the service is fid and the category is not loyalty.
            if (service.isFid && !isLoyalty) {
                vip.visibility = View.VISIBLE
            }

            nameView.text = service.name
            // Service names follow the title colour: white in the loyalty category, or black when
            // the isWestfield flag is set.
            if (isLoyalty) {
                nameView.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.WHITE))
                if (ProxyClient.getAppConfiguration()?.details!!.isWestfield) {
                    nameView.setTextColor(viewHolder.context.resources.getColor(com.pritalia.R.color.BLACK))
                }
            }
            ++index
        }
    }
}
