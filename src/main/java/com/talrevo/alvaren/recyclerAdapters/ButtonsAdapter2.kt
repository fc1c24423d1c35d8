/*
 * Uses the same save-button row as the single-action list, but each tap also reports the button's
 * action string, so one callback can tell buttons apart by action rather than by label. Taps have
 * no effect until the owner sets onButtonClick.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SaveButtonBinding
import com.talrevo.alvaren.models.Buttons
import com.talrevo.alvaren.utils.setTextOrInvisible

class ButtonsAdapter2(
    private var buttons: List<Buttons>?,
    private var context: Context?) :
    RecyclerView.Adapter<ButtonsAdapter2.ActionButtonViewHolder>() {

    inner class ActionButtonViewHolder(val binding: SaveButtonBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return buttons?.size ?: 0
    }

    var onButtonClick: ((Int, String, String) -> Unit)? = null

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        val button = buttons?.get(position)
        setTextOrInvisible(holder.binding.saveButton, button?.label)
        // When the model or its action is null, the callback receives the literal "default";
        // position is the value captured at bind time.
        holder.binding.saveButton.setOnClickListener { onButtonClick?.invoke(position, holder.binding.saveButton.text.toString(), button?.action ?: "default") }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SaveButtonBinding.inflate(inflater, parent, false)
        return ActionButtonViewHolder(binding)
    }
}
