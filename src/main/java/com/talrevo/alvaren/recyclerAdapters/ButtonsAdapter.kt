/*
 * Renders a list of Buttons models as single save-button rows and reports taps through the
 * onButtonClick callback, which the owner assigns after construction. A null buttons list gives a
 * count of zero, so no rows are bound.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SaveButtonBinding
import com.talrevo.alvaren.models.Buttons
import com.talrevo.alvaren.utils.setTextOrInvisible

class ButtonsAdapter(
    private var buttons: List<Buttons>?,
    private var context: Context?
) : RecyclerView.Adapter<ButtonsAdapter.SingleActionButtonViewHolder>() {

    inner class SingleActionButtonViewHolder(val binding: SaveButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return buttons?.size ?: 0
    }

    var onButtonClick: ((Int, String) -> Unit)? = null

    override fun onBindViewHolder(holder: SingleActionButtonViewHolder, position: Int) {
        val button = buttons?.get(position)
        setTextOrInvisible(holder.binding.saveButton, button?.label)

        // The listener keeps the position from bind time and sends the button's displayed text,
        // not the model label; while onButtonClick is null, taps do nothing.
        holder.binding.saveButton.setOnClickListener {
            onButtonClick?.invoke(position, holder.binding.saveButton.text.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleActionButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SaveButtonBinding.inflate(inflater, parent, false)
        return SingleActionButtonViewHolder(binding)
    }
}
