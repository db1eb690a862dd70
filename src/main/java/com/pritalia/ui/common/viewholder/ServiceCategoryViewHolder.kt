/*
 * Renders a proxy-client service category as a title plus clickable service cells, each built from
 * a data-binding layout. bind restyles the header for VIP categories and otherwise restores the
 * colours captured at construction. It then clears both containers and inflates one cell per
 * nested service: the first three as classic cells, the rest as tiny cells. Tapping a cell posts a
 * navigation event carrying the service id on the default EventBus.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import com.pritalia.R
import com.pritalia.databinding.CellClassicServiceBinding
import com.pritalia.databinding.CellTinyServiceBinding
import com.pritalia.databinding.SectionServicesCategoryBinding
import com.pritalia.datas.Centre
import com.pritalia.event.NavEvent
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterService
import com.prinedor.proxyclient.model.remote.ServiceCategory

import org.greenrobot.eventbus.EventBus

class ServiceCategoryViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    // the number of offers to display as classic offers, the others will be tiny.
    private val NUMBER_OF_CLASSIC_OFFERS = 3

    // the layout's own background and title colours, restored for non-VIP categories.
    private val defaultBackgroundState = view.background?.constantState
    /**
     * Read once at construction, before any bind has recoloured the title, so the layout's own
     * colours can be restored later.
     */
    private val defaultTitleColors = itemView.findViewById<TextView>(R.id.services_category_title).textColors

    fun bind(serviceCategory: ServiceCategory?) {
        // Throws on a null category and lets the rest of bind treat it as non-null.
        serviceCategory!!
        //change background for the VIP category.
        if (serviceCategory.vip) {
            // A VIP category with the isWestfield flag gets a light background and a black title;
            // otherwise it gets the centre colour and a white title.
            if (ProxyClient.getAppConfiguration()?.details?.isWestfield!!) {
                view.setBackgroundColor(itemView.context.resources.getColor(R.color.squirrel_light))
                itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(itemView.context.resources.getColor(R.color.BLACK))
            } else {
                view.setBackgroundColor(Centre.getInstance().getCenterColor(itemView.context))
                itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(itemView.context.resources.getColor(R.color.WHITE))
            }
        } else {
            // A recycled holder may carry VIP styling from its last category, so a fresh copy of
            // the default background is set.
            view.background = defaultBackgroundState?.newDrawable()
            itemView.findViewById<TextView>(R.id.services_category_title).setTextColor(defaultTitleColors)
        }
        // An empty name falls back to the generic name.
        itemView.findViewById<TextView>(R.id.services_category_title).text = if (serviceCategory.name.isEmpty()) serviceCategory.genericName else serviceCategory.name

        // clear views.
        itemView.findViewById<LinearLayout>(R.id.classic_services_container).removeAllViews()
        itemView.findViewById<GridLayout>(R.id.tiny_services_container).removeAllViews()

        // add the views to the container based on the input param.
        var i = 0
        // Each nested service must be a CenterService. With five of them, i values 0 to 2 give
        // classic cells and 3 and 4 give tiny ones.
        for (nestedService in serviceCategory.nestedServices) {
            val service = nestedService as CenterService
            val cellServiceView: View // holds the view

            if (i < NUMBER_OF_CLASSIC_OFFERS) {
                // Inflated against the container for layout params but not attached, then added
                // explicitly. The classic binding also receives the flag and the VIP state, while
                // the tiny one gets only the service.
                cellServiceView = CellClassicServiceBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        itemView.findViewById(R.id.classic_services_container),
                        false).let {
                    it.service = service
                    it.isWestfield = ProxyClient.getAppConfiguration()?.details?.isWestfield
                    it.isVIPcategory = serviceCategory.vip
                    it.root
                }
                itemView.findViewById<LinearLayout>(R.id.classic_services_container).addView(cellServiceView)
            } else {
                cellServiceView = CellTinyServiceBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        itemView.findViewById<GridLayout>(R.id.tiny_services_container),
                        false).let {
                    it.service = service
                    it.root
                }
                itemView.findViewById<GridLayout>(R.id.tiny_services_container).addView(cellServiceView)
            }

            // target click listener
            cellServiceView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", service.id)

                EventBus.getDefault().post(NavEvent.GoServiceDetailsEvent(bundle))
            }
            ++i
        }
    }


    /*
		RECYCLER-ITEM: cell-view holder
	 */
    companion object {
        fun create(parent: ViewGroup): ServiceCategoryViewHolder {
            // Inflated with the parent for layout params only; RecyclerView attaches the root
            // itself.
            val serviceBind = SectionServicesCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view = serviceBind.root

            return ServiceCategoryViewHolder(view)
        }
    }
}
