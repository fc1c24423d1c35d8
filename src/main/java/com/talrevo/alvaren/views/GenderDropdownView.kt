/*
 * A gender form field that pairs a text field with a spinner: tapping the field or its icon marks
 * the choice as user-driven and opens the spinner, whose listener stores the picked entry and
 * reports its GenderId through onFormFieldSelected. Assigning values rebuilds the spinner's
 * adapter from the entries' names, so spinner positions match list indexes. Assigning
 * selectedValue or selectedValueId only refreshes the shown name, and selectedValueId also moves
 * the spinner to the matching position.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GenderFieldBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Genders
import com.talrevo.alvaren.utils.AppUtils

class GenderDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = GenderFieldBinding.inflate(LayoutInflater.from(context), this, true)
    var label: String? = null
        set(value) {
            field = value
            binding.labelText.text = value.toString()
        }

    var values: List<Genders>? = null
        set(data) {
            field = data
            // Each non-null assignment replaces both the adapter and the item listener, while a
            // null list leaves the previous adapter in place.
            setupAdapter()
        }
    var selectedValue: Genders? = null
        set(data) {
            field = data
            showSelectedName()
        }
    var formFieldId: Int? = null
    var selectedValueId: Int? = null
        get() = selectedValue?.GenderId
        set(value) {
            // The first entry with a matching GenderId wins; with no match or no values,
            // selectedValue becomes null, which clears the shown text through its setter.
            selectedValue = values?.firstOrNull { it.GenderId == value }
            val selected = selectedValue
            if (selected != null) {
                val position = values?.indexOf(selected)
                if (position != null && position >= 0) binding.genderSpinner.setSelection(position)
            }
            // The getter always derives the id from selectedValue, so this stored field is never
            // read back.
            field = value
        }
    var onFormFieldSelected: ((Int?) -> Unit)? = null
    /**
     * Set on the first tap and never reset here, so spinner callbacks fired before any tap, such
     * as the initial selection after the adapter is attached, neither change selectedValue nor
     * call onFormFieldSelected.
     */
    private var selectedByUser = false

    init {
        binding.valueEdit.setOnClickListener {
            openDropdown()
        }
        binding.dropDownIcon.setOnClickListener {
            openDropdown()
        }
    }

    private fun openDropdown() {
        selectedByUser = true
        AppUtils.disableClickFor500Ms(binding.root)
        AppUtils.hideKeyboard(binding.valueEdit, context)  // hide keyboard
        // Opens the spinner's list as though the spinner itself had been tapped.
        binding.genderSpinner.performClick()
    }

    private fun showSelectedName() {
        binding.valueEdit.setText(selectedValue?.name)
    }

    private fun setupAdapter() {
        values?.let {
            // Null names become empty strings rather than being dropped, so adapter position N
            // still maps to values[N] in onItemSelected.
            val adapter = ArrayAdapter(
                context, AppResources.layoutIds.spinnerItem, it.map { type ->
                    type.name ?: ""
                }
            )
            binding.genderSpinner.adapter = adapter
            binding.genderSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any exception from the lookup or from onFormFieldSelected is printed and
                    // swallowed instead of reaching the spinner.
                    try {
                        if (selectedByUser) {
                            selectedValue = values?.get(position)
                            onFormFieldSelected?.invoke(
                                selectedValue?.GenderId
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    println("this is called for not selected ")
                }

            }
        }
    }
}
