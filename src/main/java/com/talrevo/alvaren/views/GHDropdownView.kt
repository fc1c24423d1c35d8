/*
 * Wraps an inflated layout holding a label, a value field, an icon and a spinner, and lets the
 * caller pick one Value from a list. Assigning values builds an adapter of names. A click on the
 * field or icon marks the choice as user-made and opens the spinner. The spinner's selection
 * callback then sets selectedValue, which writes the name into the field, and reports its id
 * through onFormFieldSelected. values must be set before selectedValueId, since the id is looked
 * up in that list.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GenderFieldBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.companysettings.Value
import com.talrevo.alvaren.utils.AppUtils

/**
 * Reusable dropdown view that can be used anywhere in the app.
 *
 * Usage:
 * call setValues(list: List<Value>)
 * optionally call setSelectedValue(value) or setSelectedValueId(id)
 * set label by calling setLabel(labelText)
 */
class GHDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GenderFieldBinding =
        GenderFieldBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? = null
        set(value) {
            field = value
            binding.labelText.text = value.toString()
        }

    var values: List<Value>? = null
        set(value) {
            field = value
            populateAdapter()
        }

    var selectedValue: Value? = null
        set(value) {
            field = value
            updateSelectedText()
        }

    /**
     * The getter ignores the stored field and returns selectedValue's id. Example: with ids [3,
     * 7], assigning 7 selects the second entry and moves the spinner to index 1, while assigning 9
     * leaves selectedValue null and reads back null.
     */
    var selectedValueId: Int? = null
        get() = selectedValue?.id
        set(value) {
            field = value
            val match = values?.firstOrNull { it.id == value }
            selectedValue = match
            // indexOf finds the entry by equality, and the idx >= 0 check skips moving the spinner
            // when nothing matches.
            selectedValue?.let { sv ->
                values?.indexOf(sv)?.let { idx -> if (idx >= 0) binding.genderSpinner.setSelection(idx) }
            }
        }

    var formFieldId: Int? = null
    var onFormFieldSelected: ((Int?) -> Unit)? = null

    init {
        // Clicking on the value or dropdown icon will open the spinner
        binding.valueEdit.setOnClickListener { openDropdown() }
        binding.dropDownIcon.setOnClickListener { openDropdown() }
    }

    /**
     * This starts false, so selection callbacks that come before the user has opened the dropdown
     * do not report through onFormFieldSelected. Nothing resets it, so after the first open, later
     * selections report too.
     */
    private var userSelected = false
    private fun openDropdown() {
        userSelected = true
        AppUtils.disableClickFor500Ms(binding.root)
        AppUtils.hideKeyboard(binding.valueEdit, context )
        binding.genderSpinner.performClick()
    }

    private fun updateSelectedText() {
        binding.valueEdit.setText(selectedValue?.name)
    }

    private fun populateAdapter() {
        values?.let { listValues ->
            val names = listValues.map { it.name ?: "" }
            val adapter = ArrayAdapter(context, AppResources.LayoutIds.spinnerItem, names)
            binding.genderSpinner.adapter = adapter
            binding.genderSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                    if(userSelected == true){
                        // position indexes values directly, which relies on names having been
                        // built one per value in the same order.
                        selectedValue = values?.get(position)
                        onFormFieldSelected?.invoke(selectedValue?.id)
                    }
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                    println("this is called for not selected ")
                }
            }
        }
    }


}
