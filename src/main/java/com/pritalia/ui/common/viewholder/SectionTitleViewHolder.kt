/*
 * Shows a section header whose text bind picks from two supplied titles by section type; create
 * inflates the header layout for the RecyclerView.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pritalia.R
import com.pritalia.databinding.FilmHeaderBinding

class SectionTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

 fun bind(movieSectionsTitles: List<String>?, sectionType: String) {

   val header = itemView.findViewById<TextView>(R.id.header)
   // "section_new" takes index 0 and any other type takes index 1, so the list needs two entries;
   // a null list leaves the header text null.
   var sectionTitle = if (sectionType == "section_new") movieSectionsTitles?.get(0) else movieSectionsTitles?.get(1)
   header.text = sectionTitle
 }

 companion object {

  fun create(parent: ViewGroup): SectionTitleViewHolder {
   val binding = FilmHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

   val view = binding.root
   return SectionTitleViewHolder(view)
  }
 }
}
