/*
 * Shows a list of strings in a RecyclerView, one DotTextBinding row each. A null list gives zero
 * rows. Each row's text goes through setTextOrInvisible.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DotTextBinding
import com.talrevo.alvaren.utils.setTextOrInvisible

class StringListAdapter(private var items: List<String>?) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // items is non-null whenever this runs, because a null list reports zero rows and so no
        // row is ever bound.
        holder.binding.dotText.setTextOrInvisible(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding = DotTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    inner class StringViewHolder(val binding: DotTextBinding) : RecyclerView.ViewHolder(binding.root)
}
