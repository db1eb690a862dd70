/*
 * Grid that shows a list of strings, one per cell, through a private adapter created in the
 * constructor. Assigning data hands the same list to the adapter, which notifies the grid to
 * refresh.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView

import com.velsalin.fireworklibrary.R

class EmojiGridView : GridView {
    private var gridViewAdapter: GridViewAdapter? = null

    var data: ArrayList<String>? = null
        set(value) {
            field = value
            gridViewAdapter?.setData(value)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    {
        // data is still null here, so the grid starts empty until data is assigned.
        gridViewAdapter = GridViewAdapter(context, data)

        adapter = gridViewAdapter

    }

    private class GridViewAdapter(val context: Context, private var list: ArrayList<String>?) : BaseAdapter()
    {
        fun setData(data: ArrayList<String>?)
        {
            // The list is stored by reference, not copied, and the grid is notified of changes
            // only through this method.
            list = data
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            // A null list counts as zero cells.
            return list?.size ?: 0
        }

        override fun getItem(position: Int): Any?
        {
            return list?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
        {
            val holder: MyHolder
            val result: View
            // A new cell is inflated only when no recycled view is given, and its TextView is
            // cached in a holder stored in the tag. A recycled view has its holder read back from
            // the tag.
            if (null == convertView) {
                holder = MyHolder()
                result = LayoutInflater.from(context).inflate(R.layout.fw_emoji_grid_item, null)
                holder.textView = result.findViewById<TextView>(R.id.tv_emoji)
                result.tag = holder
            }
            else {
                result = convertView
                holder = convertView.tag as MyHolder
            }
            // Every call overwrites the text, so a recycled cell never keeps the text from its old
            // position.
            holder.textView.text = list?.get(position)
            return result
        }

        inner class MyHolder {
            lateinit var textView: TextView
        }
    }

}
