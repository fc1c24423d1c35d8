/*
 * Binds each log entry to an expandable row where the user picks an activity, types a value and
 * sends it out through valueListener. A row's picked activity, parameter id, picker index and
 * expanded state live in locals of onBindViewHolder that its click listeners capture, so every
 * rebind starts them over. status decides whether the row's controls accept input,
 * autoConvertActivities feeds the picker and the preselection, and convertedActivities fills a
 * nested list shared by all rows. The private date and dialog helpers work on their own arguments
 * and the adapter's headingText.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUpdateBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.AutoConvertActivitiesList
import com.talrevo.alvaren.models.AutoConvertedActivities
import com.talrevo.alvaren.models.LogData
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.views.NumberPickerDialog
import com.talrevo.alvaren.views.StringIntListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * logs sets the row count and each row's labels; autoConvertActivities must be non-null by the
 * time a row binds, because onBindViewHolder dereferences it with !!.
 */
class AutoConvertAdapter(
    private val logs: List<LogData>?,
    private val headingText: String?,
    private val metricLabel: String?,
    private val context: Context?,
    var valueListener: ((Int?, String?, String?, Int?,AutoConvertActivitiesList?) -> Unit)? = null,
    var countListener: ((Int?, Int?) -> Unit)? = null,
    var status: Int?,
    var convertedActivities: ArrayList<AutoConvertedActivities>?,
    var autoConvertActivities: ArrayList<AutoConvertActivitiesList>?
) : RecyclerView.Adapter<AutoConvertAdapter.LogViewHolder>() {
    /**
     * Rows reach every view through the generated binding rather than findViewById.
     */
    inner class LogViewHolder(val binding: ActivityUpdateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding =
            ActivityUpdateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }

    /**
     * A null logs list yields zero rows, so onBindViewHolder never runs.
     */
    override fun getItemCount(): Int = logs?.size ?: 0

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val logItem = logs?.get(position)
        // Starts false but is always overwritten below from the size of logs before the arrow
        // listener reads it.
        var isShow: Boolean? = false
        // The row's own choice: what its Update button logs against.
        var selectedActivity:AutoConvertActivitiesList? = null
        // Taken from the first progress entry and matched against each entry's Id to preselect an
        // activity.
        var selectedParameterId:Int? = null
        // The empty listener makes the overlay clickable, so while it is visible it takes the taps
        // meant for the controls beneath it.
        holder.binding.viewDisabled.setOnClickListener {
        }
        // Only status == 1 enables the row; null or any other value shows the overlay and dims the
        // Update button to 0.4 alpha.
        if(status == null || status != 1) {
            holder.binding.viewDisabled.visibility = View.VISIBLE
            holder.binding.edSteps.isFocusable = false
            holder.binding.edSteps.isEnabled = false
            holder.binding.edSteps.isCursorVisible = false
            holder.binding.imageArrow.isClickable = false
            holder.binding.btnUpdate.isClickable = false
            holder.binding.btnUpdate.alpha = 0.4f

        }
        else {
            holder.binding.edSteps.isFocusable = true
            holder.binding.edSteps.isEnabled = true
            holder.binding.imageArrow.isClickable = true
            holder.binding.btnUpdate.isClickable = true
            holder.binding.btnUpdate.alpha = 1f
            holder.binding.viewDisabled.visibility = View.GONE
        }

        // The "0" hint shows only while the field is unfocused, so it is cleared while the user
        // types.
        holder.binding.edSteps.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        holder.binding.edSteps.hint = ""
                    } else {
                        holder.binding.edSteps.hint = "0"
                    }
                }
            }
        setTextOrHide(holder.binding.tvHeading,logItem?.label)

        val progressLogItem = logItem?.Activity?.progress
        // Only the first progress entry is read; its labels stand unless an entry in
        // autoConvertActivities with the same Id overwrites them just below.
        if (progressLogItem != null && progressLogItem.size > 0 ) {
            holder.binding.selectedActivity.text = progressLogItem[0].label3
            holder.binding.tvHeading3.text = progressLogItem[0].label1
            holder.binding.edSteps.setText("")
            holder.binding.tvHeading4.text = progressLogItem[0].label3
            selectedParameterId = progressLogItem[0].ParameterId
        }
        val na = convertedActivities

        // Every row gets the same convertedActivities list; nested scrolling is off so the inner
        // list does not scroll on its own inside the outer one.
        if( na != null && na.size >0 ){
            val adapterActivity = ActivityAdapter(na, context!!)
            holder.binding.activityList.layoutManager = LinearLayoutManager(context)
            holder.binding.activityList.isNestedScrollingEnabled = false
            holder.binding.activityList.adapter = adapterActivity
        }
        // Picker start position. With Ids [4, 7, 9] and selectedParameterId 7 it becomes 1; with
        // no match it stays 0 and selectedActivity stays null.
        var defaultIndex = 0
        val na1 = autoConvertActivities
        // If several entries share the matching Id, the last one sets the labels, the index and
        // selectedActivity.
        for ((index,item) in na1!!.withIndex()) {
            if(selectedParameterId == item.Id) {
                defaultIndex = index
                 selectedActivity = item
                holder.binding.selectedActivity.text = item.Name
                holder.binding.tvHeading3.text = item.label
                holder.binding.edSteps.setText("")
                holder.binding.tvHeading4.text = item.Metric
                // isDecimalAllowed == 1 allows signed decimals; any other value, null included,
                // allows plain digits only.
                if(item.isDecimalAllowed == 1) {
                    holder.binding.edSteps.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                } else {
                    holder.binding.edSteps.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

        }
        // Names are listed in autoConvertActivities order, so the picker index equals the list
        // position; every Name must be non-null or the !! throws.
        holder.binding.selectedActivity.setOnClickListener {
            val na1 = autoConvertActivities
            if( na1 != null && na1.size > 0 ) {
                val filteredCategoryList = ArrayList<String>()
                for (n in na1) {
                    val nName = n.Name!!
                    filteredCategoryList.add(nName)
                }
                println("this is a list ${ filteredCategoryList.toTypedArray().size } and ${filteredCategoryList.size}")
                val numberDialog = NumberPickerDialog()
                numberDialog.showPickerDialog(context!!, defaultIndex, filteredCategoryList.toTypedArray(),
                    object : StringIntListener {
                        override fun onItemChanged(value: String, index: Int) {
                            // Saved so the next opening of the picker starts on the last pick.
                            defaultIndex = index
                            for (item in autoConvertActivities!!) {
                                // The entry named exactly as the pick decides the row's labels
                                // and selectedActivity.
                                if( item.Name!! == value) {
                                    holder.binding.selectedActivity.text = item.Name
                                    holder.binding.tvHeading3.text = item.label
                                    holder.binding.edSteps.setText("")
                                    holder.binding.tvHeading4.text = item.Metric
                                    selectedActivity = item
                                    if(item.isDecimalAllowed == 1) {
                                        holder.binding.edSteps.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                                    } else {
                                        holder.binding.edSteps.inputType = InputType.TYPE_CLASS_NUMBER
                                    }

                                }
                            }


                        }
                    })

            }
        }

        // Activity.status picks the tint: 0 gives statusZeroTint, any other value
        // statusDefaultTint. When it is null, the first progress entry's status decides in the
        // same way; when both are null, the tint is not set in this bind.
        val activityStatus = logItem?.Activity?.status
        if( activityStatus != null )  {
            if(activityStatus == 0){
                holder.binding.root.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context!!,
                       AppResources.ColorRes.statusZeroTint
                    )
            }
            else {
                holder.binding.root.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context!!,
                        AppResources.ColorRes.statusDefaultTint
                    )
            }

        }
        else {
            val progressLogItem1 = logItem?.Activity?.progress
            if (progressLogItem1 != null && progressLogItem1.size > 0 )  {
                val activityStatusInActivity = progressLogItem1[0].status
                if( activityStatusInActivity!= null) {
                    if (activityStatusInActivity == 0) {
                        holder.binding.root.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context!!,
                                AppResources.ColorRes.statusZeroTint
                            )
                    } else {
                        holder.binding.root.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context!!,
                                AppResources.ColorRes.statusDefaultTint
                            )
                    }
                }
            }
        }


        // A lone row starts expanded; when there are several, each starts collapsed.
        if( logs != null && logs.size == 1) {
            isShow = true

            holder.binding.imageArrow.setImageResource(AppResources.DrawableIds.arrowExpanded)
            holder.binding.consSteps.visibility = View.VISIBLE
        } else {
            isShow = false

            holder.binding.imageArrow.setImageResource(AppResources.DrawableIds.arrowCollapsed)
            holder.binding.consSteps.visibility = View.GONE
        }
        // Flips the icon and the consSteps panel together, keeping isShow in step so the next tap
        // reverses it.
        holder.binding.imageArrow.setOnClickListener {
            if (isShow == false){
                holder.binding.imageArrow.setImageResource(AppResources.DrawableIds.arrowExpanded)
                holder.binding.consSteps.visibility = View.VISIBLE
                isShow = true
            }
            else {
                holder.binding.imageArrow.setImageResource(AppResources.DrawableIds.arrowCollapsed)
                holder.binding.consSteps.visibility = View.GONE
                isShow = false
            }
        }

        holder.binding.btnUpdate.setOnClickListener {
            // Only the exact strings "0" and "" are refused; "00" or "0.0" pass on to the
            // listener.
            if(holder.binding.edSteps.text.toString().equals("0") || holder.binding.edSteps.text.toString().equals("")) {
                val message = context?.getString(AppResources.StringIds.emptyValueMessage)
                ErrorDialogue(context,context?.getString(AppResources.StringIds.emptyValueTitle),message,context?.getString(AppResources.StringIds.errorDialogButton)).show()
            }
            else if (selectedActivity == null) {
                // No entry matched the row's parameter id and none was picked yet: the picker
                // asks for one.
                holder.binding.selectedActivity.performClick()
            }
            else {
                // The fourth argument is always 0.
                valueListener?.let { it(position, holder.binding.edSteps.text.toString(), holder.binding.tvHeading4.text.toString(),0,selectedActivity) }
            }

        }
        // The button label comes from the entry's Activity.button.label.
        setButtonText(holder.binding.btnUpdate, logItem?.Activity?.button?.label)
    }

    /**
     * Strict check against the "MMM dd yyyy" pattern with English month names; non-lenient parsing
     * rejects out-of-range fields such as a day of 32 instead of rolling them over.
     */
    private fun isValidDate(input: String): Boolean {
        val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        format.isLenient = false
        return try {
            format.parse(input)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Input already in the display pattern is returned unchanged; otherwise it is parsed as
     * "yyyy-MM-dd" and reformatted. If that parse fails, the stack trace is printed and an empty
     * string is returned.
     */
    private fun toDisplayDate(input: String): String? {
        if (isValidDate(input)) {
            return input
        }
        // Fall back to the "yyyy-MM-dd" format
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(input)

            val outputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            return date?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Builds a bottom-anchored confirm dialog asking whether to log the given value, metric and
     * label; listener runs only when the user confirms.
     */
    private fun showLogDialog(
        context: Context, log: String, metricLabel: String, label: String, listener: () -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.logConfirmDialog)
        val tvContent = dialog.findViewById<TextView>(AppResources.ViewIds.tvContent)
        val tvLabel = dialog.findViewById<TextView>(AppResources.ViewIds.tvLabel)
        // The label shows the adapter's headingText, not the label argument, which only goes into
        // the question text.
        setTextOrInvisible(tvLabel,headingText)


        tvContent.text = "Do you want to log $log $metricLabel for $label?"
        val ivCross = dialog.findViewById<ImageView>(AppResources.ViewIds.ivCross)
        val btnDismiss = dialog.findViewById<Button>(AppResources.ViewIds.btnDismiss)
        val btnConfirm = dialog.findViewById<Button>(AppResources.ViewIds.btnConfirm)

        // Back presses and outside taps do not close it; only the cross, dismiss and confirm
        // controls do.
        dialog.setCancelable(false)
        dialog.show()
        // The window is stretched to full width, given a transparent background and pinned to the
        // bottom with the bottom-sheet animation.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        dialog.window?.setGravity(android.view.Gravity.BOTTOM)

        // The cross is looked up with a safe call, so a layout without it still builds the dialog,
        // while the two buttons are dereferenced directly.
        ivCross?.setOnClickListener {
            onDialogCancel(dialog,it)
        }

        btnDismiss.setOnClickListener {
            onDialogDismiss(dialog,it)
        }

        btnConfirm.setOnClickListener {
            onDialogConfirm(listener, dialog,it)
        }
    }

    private fun onDialogCancel(
        dialog: Dialog,
        view: View
    ) {
        dialog.dismiss()
    }

    private fun onDialogDismiss(
        dialog: Dialog,
        view: View
    ) {
        dialog.dismiss()
    }

    /**
     * The listener runs before dismissal, so if it throws, the dialog stays open.
     */
    private fun onDialogConfirm(
        listener: () -> Unit,
        dialog: Dialog,
        view: View
    ) {
        listener()
        dialog.dismiss()
    }
}
