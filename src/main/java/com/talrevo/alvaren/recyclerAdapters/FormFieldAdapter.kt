/*
 * Shows one dropdown row per FormField and writes each user choice back into that FormField's
 * selectedValue, so the read methods reflect the latest picks. The owner passes onDropDownSelected
 * to hear about each change. Results are read through getSelectedFormFields, the id-to-value map,
 * or the all-selected check.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormFieldBinding
import com.talrevo.alvaren.models.companysettings.FormField
import com.talrevo.alvaren.models.companysettings.SelectedFormField
import com.talrevo.alvaren.views.GHDropdownView

class FormFieldAdapter(var formFields: ArrayList<FormField>, val onDropDownSelected: () -> Unit) :
    RecyclerView.Adapter<FormFieldAdapter.FormFieldViewHolder>() {

    fun getSelectedFormFields(): List<SelectedFormField> {
        return formFields.map {
            SelectedFormField(it.id, it.selectedValue)
        }
    }

    /**
     * associate keeps the last pair for a repeated id, so duplicate ids collapse to one entry
     * here, while getSelectedFormFields keeps them all.
     */
    fun getSelectedFormFieldsMap(): Map<Int?, Int?> {
        return formFields.associate { it.id to it.selectedValue }
    }

    // True when every field has a selected value
    fun areNoFieldsSelected(): Boolean {
        return getSelectedFormFields().all {
            it.selectedValue != null
        }
    }

    inner class FormFieldViewHolder(val binding: FormFieldBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return formFields.size
    }

    override fun onBindViewHolder(holder: FormFieldViewHolder, position: Int) {
        val formField = formFields[position]
        holder.binding.root.apply {
            label = formField.fieldName
            values = formField.values
            // The value is written into the model before the owner is notified, so the callback
            // sees the new value when it queries this adapter.
            onFormFieldSelected = {
                formField.selectedValue = it
                onDropDownSelected.invoke()
            }
            selectedValueId = formField.selectedValue
            formFieldId = formField.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormFieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = FormFieldBinding.inflate(inflater, parent, false)

        return FormFieldViewHolder(binding)
    }
}
