/*
 * Looks up an item view's title text and card once, at construction, so binding code reuses these
 * references.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.R

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title = itemView.findViewById<TextView>(R.id.tv_card_title)
    var card = itemView.findViewById<CardView>(R.id.card_item)
}
