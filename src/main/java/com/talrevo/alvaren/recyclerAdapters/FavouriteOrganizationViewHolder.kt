/*
 * Caches the child views of one favourite-organization row, looked up once by id when the holder
 * is built so binding code avoids repeated searches. Every field is nullable and mutable. A layout
 * that lacks an id leaves that field null, so callers must null-check before use.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources

class FavouriteOrganizationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var checkBox: CheckBox? = itemView.findViewById(AppResources.ViewIds.checkBox)
    var logoImage: ImageView? = itemView.findViewById(AppResources.ViewIds.logoImage)
    var actionIcon: ImageView? = itemView.findViewById(AppResources.ViewIds.actionIcon)
    var goalsText: TextView? = itemView.findViewById(AppResources.ViewIds.goalsText)
    var selectedText: TextView? = itemView.findViewById(AppResources.ViewIds.selectedText)
    var seekBar: SeekBar? = itemView.findViewById(AppResources.ViewIds.seekBar)
    var infoText: TextView? = itemView.findViewById(AppResources.ViewIds.infoText)
    var firstView: View? = itemView.findViewById(AppResources.ViewIds.firstView)
    var selectView: View? = itemView.findViewById(AppResources.ViewIds.selectView)
    var secondView: View? = itemView.findViewById(AppResources.ViewIds.secondView)
    var nameText: TextView? = itemView.findViewById(AppResources.ViewIds.nameText)
}
