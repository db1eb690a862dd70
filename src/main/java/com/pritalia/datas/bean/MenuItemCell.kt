/*
 * Holds one menu entry with a display name, link and optional target; two entries count as equal
 * whenever their targets match, whatever their other fields.
 */
package com.pritalia.datas.bean

import android.content.Context
import com.pritalia.R

data class MenuItemCell(
    val genericName: String,
    val name: String,
    val url: String,
    val image: String?,
    val target: String?,
    val needConnection: Boolean?
) {
    /**
     * Builds an entry from string resources, leaving genericName empty and pointing url at the
     * app's own scheme with target as the query value.
     */
    constructor(c: Context, target: String, nameResource: Int, needConnection: Boolean) : this(
        "",
        c.resources.getString(nameResource),
        "${c.resources.getString(R.string.app_scheme)}://menu?target=${target}",
        null,
        target,
        needConnection
    )


    /**
     * Yields the third "="-separated piece of url, so "a?b=1&c=2" gives "2"; a url with fewer than
     * two "=" gives an empty string.
     */
    var details : () -> String = {
        val step1 = url.split("=")
        if(step1.size>=3){
            step1[2]
        }else{
            ""
        }
    }

    // Cells are identified by their target only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MenuItemCell
        return target == other.target
    }

    override fun hashCode(): Int {
        // Uses target alone to match equals; a null target hashes to 0.
        return target?.hashCode() ?: 0
    }
}
