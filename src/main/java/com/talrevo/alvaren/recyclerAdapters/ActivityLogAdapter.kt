/*
 * Binds a list of LogData entries into expandable activity rows, where the user either types a
 * value or confirms a completion through a bottom dialog. onBindViewHolder picks each row's layout
 * from the entry's InputType, progress list and status. It then creates Ref holders for the
 * expanded, completed and status state, and every click listener of that row shares them. Taps on
 * the round status icon, or on the second heading of a RadioButton row, go through showLogDialog
 * and buildTextTemplate; only the dialog's OK button flips the completed state and reports it
 * through onStatusChanged. The update button reports the typed value through onLogValueChanged,
 * while editMode and then each entry's allowLogActivity decide whether a row accepts input at all.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StepsUpdateBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.ConfirmationMessages
import com.talrevo.alvaren.models.LogData
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.ItalicTextHelper
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A null logs counts as an empty list. date is normalized and placed into the dialog text, gameId
 * selects the message template and messages supplies the templates. context is dereferenced with
 * !! when rows are tinted, so it must be non-null once any entry has a status. onLogValueChanged
 * receives the position, typed text, unit label and an isAgain flag that this adapter always sends
 * as 0. onStatusChanged receives the position and 0 for completed or 1 for pending. editMode 1
 * enables input; null or any other value disables it.
 */
class ActivityLogAdapter(
    private var logs: List<LogData>?, private var note: String?, private var date: String?, private var gameId: Int = 0, private var messages: ConfirmationMessages?, private var context: Context?, var onLogValueChanged: ((position: Int, data: String, data2: String, isAgain: Int) -> Unit)? = null,
    var onStatusChanged: ((position: Int, status : Int ) -> Unit)? = null, var editMode : Int?)
    : RecyclerView.Adapter<ActivityLogAdapter.LogViewHolder>() {

    inner class LogViewHolder(val binding: StepsUpdateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes it, so rows whose unit is
         * lbs can restore the layout's own input type on a holder that an earlier bind switched to
         * numeric.
         */
        val defaultInputType: Int = binding.stepsEdit.inputType
    }

    /**
     * Picks one of three templates, and the first matching case wins. Sleep and blood pressure
     * goals use Template2 with an empty parameter even when status is true. Otherwise status true
     * selects Template3, total well-being uses Template2 with the parameter, and every other case
     * uses Template1 with data, unit, parameter and date. The substituted words are then
     * italicized. Callers already append a space to value, unit and parameter, and each
     * replacement adds another, so a value 5 arrives as "5 " and is written as 5 followed by two
     * spaces.
     */
    private fun buildTextTemplate(
        messages: ConfirmationMessages?,
        value: String,
        unit: String,
        parameter: String,
        dateText: String,
        gameId: Int,
        status: Boolean?
    ): SpannableString {
        Log.e(
            "ItemLogActivityAdapter",
            "setTextTemplate: init data: $value unit: $unit gameId: $gameId status: $status parameter: $parameter note: $note"
        )
        // Dropping the Today, prefix leaves a leading space, which reformatDate trims. Text that
        // still does not parse as MMM dd yyyy is kept as it came.
        val formattedDate = reformatDate(dateText.replace("Today,", ""))

        return when {
            gameId == GoalType.SLEEP_BETTER.id || gameId == GoalType.BLOOD_PRESSURE.id -> {
                val text = messages?.Template2?.replace("{parameter}", "")?.replace("{date}", "$formattedDate ")
                ItalicTextHelper.italicizeWords(text.toString(), arrayOf(formattedDate))
            }

            status == true -> {
                val text = messages?.Template3
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}", "$formattedDate ")
                ItalicTextHelper.italicizeWords(text.toString(), arrayOf(parameter, formattedDate))
            }

            gameId == GoalType.TOTAL_WELL_BEING.id -> {
                val text = messages?.Template2
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}", "$formattedDate ")
                ItalicTextHelper.italicizeWords(text.toString(), arrayOf(parameter, formattedDate))
            }

            else -> {
                // Only this branch falls back to an empty string when the template is missing.
                val text = messages?.Template1
                    ?.replace("{data}", "$value ")
                    ?.replace("{unit}", "$unit ")
                    ?.replace("{parameter}", "$parameter ")
                    ?.replace("{date}", "$formattedDate ")
                Log.e("ItemLogActivityAdapter", "setTextTemplate: after ${text}")
                ItalicTextHelper.italicizeWords(
                    text ?: "",
                    arrayOf(value, unit, parameter, formattedDate)
                )
            }
        }
    }


    /**
     * Builds a non-cancelable dialog pinned to the bottom, with its message from
     * buildTextTemplate. The arguments shift position on the way in: the entry's label1 becomes
     * the template parameter, the parameter argument (a normalized date) becomes the date text,
     * and showImage becomes the status that can select Template3. The close icon and the cancel
     * button only dismiss. OK runs function first and then dismisses.
     */
    private fun showLogDialog(
        context: Context,
        value: String,
        unit: String,
        parameter: String?,
        logData: LogData?,
        showImage: Boolean,
        function: () -> Unit
    ) {
        val bottomSheetDialog = Dialog(context)

        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog.setContentView(R.layout.dialog_log_activity)

        var meditation_text: TextView = bottomSheetDialog.findViewById(R.id.tv_message)
        var parameter_desc: TextView = bottomSheetDialog.findViewById(R.id.tv_parameter_desc)

        var closeDialogue = bottomSheetDialog.findViewById<ImageView?>(R.id.iv_close)
        var cancelBtn: Button = bottomSheetDialog.findViewById(R.id.btn_cancel)
        var okBtn: Button = bottomSheetDialog.findViewById(R.id.btn_ok)

        meditation_text.text = buildTextTemplate(
            messages,
            "$value ",
            "$unit ",
            "${logData?.Activity?.label1} ",
            parameter ?: "",
            gameId,
            showImage
        )

        // Back presses and outside taps do not close the dialog; only its three buttons do.
        bottomSheetDialog.setCancelable(false)

        bottomSheetDialog.show()
        // The window is sized to full width and wrapped height, given a transparent background,
        // animated and pinned to the bottom, all after show().
        bottomSheetDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        bottomSheetDialog.window?.setGravity(Gravity.BOTTOM)

        closeDialogue?.setOnClickListener { view -> onCancelClick(bottomSheetDialog, view) }

        cancelBtn.setOnClickListener { view -> onCloseClick(bottomSheetDialog, view) }

        okBtn.setOnClickListener { view -> onConfirmClick(function, bottomSheetDialog, view) }

    }

    /**
     * Click handlers kept outside the instance. Each takes the adapter and the row's Ref holders
     * explicitly, and as members of the same class they can still reach its private fields and
     * methods.
     */
    companion object {
        /**
         * Flips the expanded state. Any value in isShow other than false is treated as expanded,
         * so the next tap collapses the row.
         */
        private fun toggleDetailsImage(
            isShow: Ref.ObjectRef<Any?>, holder: LogViewHolder, view: View?
        ) {
            if (isShow.element == false) {
                // Show stepsContainer and change arrow to down
                holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.stepsContainer.visibility = View.VISIBLE
                isShow.element = true
            } else {
                // Hide stepsContainer and change arrow to right
                holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_right)
                holder.binding.stepsContainer.visibility = View.GONE
                isShow.element = false
            }
        }

        /**
         * Opens the confirmation dialog for the status icon. showImage is true while the row is
         * not completed, so a pending row gets Template3 unless its goal type matches first. The
         * date is the adapter's date normalized to MMM dd yyyy, or empty when it matches neither
         * accepted format.
         */
        private fun onStatusImageClick(
            adapter: ActivityLogAdapter,
            holder: LogViewHolder,
            data: LogData?,
            isShowImage: Ref.BooleanRef,
            status: Ref.IntRef,
            position: Int,
            view: View?
        ) {
            val context = holder.binding.root.context
            val value = data?.Activity?.label1.toString()
            val unit = ""
            val parameter = adapter.normalizeDate(adapter.date ?: "").toString()

            adapter.showLogDialog(context, value, unit, parameter, data, isShowImage.element != true) {
                onStatusToggled(isShowImage, holder, adapter, status, position)
            }
        }

        /**
         * Runs only from the dialog's OK button. It flips the row between completed (completed
         * tint, tick icon, status 0) and pending (pending tint, log icon, status 1), which matches
         * the 0/1 meaning used when binding. It then reports the new status for the position
         * captured at bind time.
         */
        private fun onStatusToggled(
            isShowImage: Ref.BooleanRef,
            holder: LogViewHolder,
            adapter: ActivityLogAdapter,
            status: Ref.IntRef,
            position: Int
        ) {
            if (isShowImage.element == false) {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                    adapter.context!!, R.color.completed_tint
                )
                holder.binding.roundImage.setImageResource(R.drawable.ic_green_tick)
                isShowImage.element = true
                status.element = 0
            } else {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                    adapter.context!!, R.color.pending_tint
                )
                holder.binding.roundImage.setImageResource(R.drawable.ic_log_data)
                isShowImage.element = false
                status.element = 1
            }
            adapter.onStatusChanged?.invoke(position, status.element)
        }

        private fun onUpdateClick(
            holder: LogViewHolder,
            adapter: ActivityLogAdapter,
            position: Int,
            view: View?
        ) {
            // Only an exact 0 or an empty field is rejected; text such as 00 or 0.0 is passed on.
            // The unit shown in headingText4 is sent with the value.
            if (holder.binding.stepsEdit.text.toString() != "0" && holder.binding.stepsEdit.text.toString() != "") {
                adapter.onLogValueChanged?.invoke(
                    position,
                    holder.binding.stepsEdit.text.toString().toString(),
                    holder.binding.headingText4.text.toString(),
                    0
                )
            } else {
                // Invalid input only shows an error dialog; no listener is called.
                ErrorDialogue(
                    adapter.context,
                    adapter.context?.getString(R.string.error_title),
                    adapter.context?.getString(R.string.enter_valid_value),
                    adapter.context?.getString(R.string.ok)
                ).show()
            }
        }

        private fun onCancelClick(
            bottomSheetDialog: Dialog,
            view: View?
        ) {
            bottomSheetDialog.dismiss()
        }

        private fun onCloseClick(
            bottomSheetDialog: Dialog,
            view: View?
        ) {
            bottomSheetDialog.dismiss()
        }

        /**
         * The callback runs before dismiss, so if it throws, the dialog stays open.
         */
        private fun onConfirmClick(
            callback: () -> Unit,
            bottomSheetDialog: Dialog,
            view: View?
        ) {
            callback()

            bottomSheetDialog.dismiss()
        }

        /**
         * Attached to disabledView so that taps on it are consumed and do nothing.
         */
        private fun onNoOpClick(view: View?) { /* Block interaction */
        }


        /**
         * Handles taps on the second heading. RadioButton entries open the same confirmation
         * dialog as the status icon and return without expanding. Every other type toggles
         * expansion exactly as toggleDetailsImage does. The type check reads logs at the captured
         * position, while the dialog text uses the entry captured at bind.
         */
        private fun onItemClick(
            adapter: ActivityLogAdapter,
            position: Int,
            holder: LogViewHolder,
            data: LogData?,
            isShowImage: Ref.BooleanRef,
            isShow: Ref.ObjectRef<Any?>,
            status: Ref.IntRef,
            view: View?
        ) {
            // For clicking heading text 1
            val logData = adapter.logs?.get(position)

            if (logData?.Activity?.InputType == "RadioButton") {
                val context = holder.binding.root.context
                val value = data?.Activity?.label1.toString()
                val unit = ""
                val parameter = adapter.normalizeDate(adapter.date ?: "").toString()

                adapter.showLogDialog(
                    context,
                    value,
                    unit,
                    parameter,
                    data,
                    isShowImage.element != true
                ) {
                    onRadioStatusToggled(isShowImage, holder, adapter, status, position)
                }
                return
            }

            // Toggle existing behavior
            if (isShow.element == false) {
                holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.stepsContainer.visibility = View.VISIBLE
                isShow.element = true
            } else {
                holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_right)
                holder.binding.stepsContainer.visibility = View.GONE
                isShow.element = false
            }
        }

        /**
         * Performs the same flip and report as onStatusToggled, reached from the heading of
         * RadioButton rows.
         */
        private fun onRadioStatusToggled(
            isShowImage: Ref.BooleanRef,
            holder: LogViewHolder,
            adapter: ActivityLogAdapter,
            status: Ref.IntRef,
            position: Int
        ) {
            if (isShowImage.element == false) {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                    adapter.context!!, R.color.completed_tint
                )
                holder.binding.roundImage.setImageResource(R.drawable.ic_green_tick)
                isShowImage.element = true
                status.element = 0
            } else {
                holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                    adapter.context!!, R.color.pending_tint
                )
                holder.binding.roundImage.setImageResource(R.drawable.ic_log_data)
                isShowImage.element = false
                status.element = 1
            }
            adapter.onStatusChanged?.invoke(position, status.element)
        }
    }

    /**
     * Checks strictly for the abbreviated English month form, and non-lenient parsing rejects an
     * out-of-range day. SimpleDateFormat.parse only needs the start of the string to match, so
     * trailing text still passes.
     */
    private fun isValidDate(dateStr: String): Boolean {
        val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).apply { isLenient = false }
        return try {
            inputFormat.parse(dateStr)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Adds a comma after the day for display. Parsing is lenient here, and any failure returns the
     * input unchanged so the dialog still shows some date text.
     */
    private fun reformatDate(incomingDate: String): String {
        return try {
            val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)

            val date = inputFormat.parse(incomingDate.trim())
            outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            incomingDate // fallback to original if parsing fails
        }
    }

    /**
     * Returns the date in MMM dd yyyy form. Strings already in that form come back as they are,
     * and year-month-day strings are converted. Anything else, including an empty date, yields an
     * empty string after the stack trace is printed.
     */
    private fun normalizeDate(dateStr: String): String? {
        if (isValidDate(dateStr)) {
            return dateStr // already valid
        }

        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(dateStr)
            val outputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            date?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            "" // fallback
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding = StepsUpdateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }

    override fun getItemCount(): Int = logs?.size ?: 0

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // position stays below getItemCount, so logs is non-null here whenever a row exists.
        val data = logs?.get(position)

        // New holders are created on every bind, and the listeners set below capture them.
        // Expanded and completed state therefore lasts only until the holder is rebound, and is
        // then recomputed from the entry. status starts at 0 and only the dialog toggles write it.
        val isShow = Ref.ObjectRef<Any?>().apply { element = false }
        val isShowImage = Ref.BooleanRef().apply { element = false }
        val status = Ref.IntRef()

        holder.binding.disabledView.setOnClickListener { view -> onNoOpClick(view) }


        // editMode 1 unlocks the row. Any other value, including null, shows disabledView, locks
        // the input and dims the update button. allowLogActivity, checked at the end, can override
        // this.
        if (editMode == 1) {
            holder.binding.stepsEdit.isFocusable = true
            holder.binding.stepsEdit.isEnabled = true
            holder.binding.roundImage.isClickable = true
            holder.binding.arrowImage.isClickable = true
            holder.binding.updateButton.isClickable = true
            holder.binding.updateButton.alpha = 1f
            holder.binding.disabledView.visibility = View.GONE

        } else {
            holder.binding.disabledView.visibility = View.VISIBLE
            holder.binding.stepsEdit.isFocusable = false
            holder.binding.stepsEdit.isEnabled = false
            holder.binding.stepsEdit.isCursorVisible = false
            holder.binding.roundImage.isClickable = false
            holder.binding.arrowImage.isClickable = false
            holder.binding.updateButton.isClickable = false
            holder.binding.updateButton.alpha = 0.4f

        }

        holder.binding.headingText.setTextOrHide(data?.Activity?.label1);
        holder.binding.headingText1.setTextOrHide(data?.Activity?.label2);
        holder.binding.headingText2.setTextOrInvisible(data?.Activity?.label3)
        // Rows with no progress list, or with their own status, get the simple layout. Text
        // entries show the arrow and the input fields; any other type, including a null one, shows
        // only the round status icon. Only rows that have progress and no status reach the loop
        // below.
        if (data?.Activity?.progress == null || data.Activity?.status != null) {
            if (data?.Activity?.InputType.equals("Text")) {
                holder.binding.arrowImage.visibility = View.VISIBLE
                holder.binding.roundImage.visibility = View.INVISIBLE
                holder.binding.headingText3.visibility = View.VISIBLE
                holder.binding.headingText4.visibility = View.VISIBLE
                holder.binding.stepsEdit.visibility = View.VISIBLE
                holder.binding.updateButton.visibility = View.VISIBLE
            } else {
                holder.binding.arrowImage.visibility = View.INVISIBLE
                holder.binding.roundImage.visibility = View.VISIBLE
                holder.binding.headingText3.visibility = View.GONE
                holder.binding.headingText4.visibility = View.GONE
                holder.binding.stepsEdit.visibility = View.GONE
                holder.binding.updateButton.visibility = View.GONE
            }
        } else {
            // Every progress entry writes to the same views, so with two entries the second one's
            // labels, value, input type and icon choice are what remain. Only the lbs unit keeps
            // the layout's input type; every other unit, including none, switches the field to
            // numeric.
            for (i in 0 until data.Activity?.progress?.size!!) {
                try {
                    if (data.Activity?.progress?.get(i)?.label3 != "lbs") {
                        holder.binding.stepsEdit.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        holder.binding.stepsEdit.inputType = holder.defaultInputType
                    }

                    holder.binding.headingText3.setTextOrHide(data.Activity?.progress?.get(i)?.label1)
                    holder.binding.headingText4.setTextOrHide(data.Activity?.progress?.get(i)?.label3)
                    val EditText = data.Activity?.progress?.get(i)?.label2 ?: ""
                    println("edtext dfdf: $EditText")
                    // A stored 0 is shown as an empty field so the 0 hint appears instead. The
                    // focus listener clears that hint while the user types and restores it when
                    // focus leaves.
                    if (EditText.trim() == "0") {
                        holder.binding.stepsEdit.setText("")
                    } else {
                        holder.binding.stepsEdit.setTextOrHide(EditText)
                    }

                    holder.binding.stepsEdit.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                holder.binding.stepsEdit.hint = ""
                            } else {
                                // Restore hint when focus is lost
                                holder.binding.stepsEdit.hint = "0"
                            }
                        }

                    if (data.Activity?.progress?.get(i)?.InputType.equals("Text")) {
                        holder.binding.arrowImage.visibility = View.VISIBLE
                        holder.binding.roundImage.visibility = View.INVISIBLE
                    } else {
                        holder.binding.arrowImage.visibility = View.INVISIBLE
                        holder.binding.roundImage.visibility = View.VISIBLE

                    }

                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
                            //checking status for setting image as green tick or data loggable image
                if (data?.Activity?.status != null) {
                    // An entry status of 0 means completed and any other non-null value means
                    // pending. isShowImage is seeded from it, so the first dialog picks the
                    // matching template and the toggle goes in the right direction.
                    if (data?.Activity?.status == 0) {
                        holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                            context!!, R.color.completed_tint
                        )
                        holder.binding.roundImage.setImageResource(R.drawable.ic_green_tick)
                        isShowImage.element = true
                    } else {
                        holder.binding.root.backgroundTintList = ContextCompat.getColorStateList(
                            context!!, R.color.pending_tint
                        )
                        holder.binding.roundImage.setImageResource(R.drawable.ic_log_data)
                        isShowImage.element = false
                    }
                } else {
                    // Without an entry status, only the first progress entry's status is read, and
                    // it sets the tint alone. The icon is left as it is and isShowImage stays
                    // false.
                    if (data?.Activity?.progress != null && data.Activity?.progress!!.size > 0) {
                        if (data.Activity?.progress!![0].status != null) {
                            if (data.Activity?.progress!![0].status == 0) {
                                holder.binding.root.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        context!!, R.color.completed_tint
                                    )
                            } else {
                                holder.binding.root.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        context!!, R.color.pending_tint
                                    )
                            }
                        }
                    }
                }


        // A single row starts expanded
        if (logs?.size == 1) {
            // A list of exactly one row starts expanded; any other count starts collapsed, which
            // also resets a recycled holder.
            isShow.element = true
            holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down)
            holder.binding.stepsContainer.visibility = View.VISIBLE
        } else {
            isShow.element = false
            holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_right)
            holder.binding.stepsContainer.visibility = View.GONE
        }


        // Every listener below captures this bind's position and the same Ref holders, so the
        // heading, arrow and icon all see one expanded and completed state.
        holder.binding.headingText1.setOnClickListener { view ->
            onItemClick(this, position, holder, data, isShowImage, isShow, status, view)
        }

        holder.binding.arrowImage.setOnClickListener { view ->
            toggleDetailsImage(isShow, holder, view)
        }

        holder.binding.roundImage.setOnClickListener { view ->
            onStatusImageClick(this, holder, data, isShowImage, status, position, view)
        }

        holder.binding.updateButton.setOnClickListener { view ->
            onUpdateClick(holder, this, position, view)
        }

        holder.binding.updateButton.setButtonText(data?.Activity?.button?.label)

                 // Applied after editMode, so when present it has the last word: 1 unlocks the row
                 // including the heading, and any other value locks it. A null value keeps the
                 // editMode result. For a locked row with status 1, disabledView is made fully
                 // transparent but stays visible, so its no-op listener still consumes taps.
                 if (data?.Activity?.allowLogActivity != null) {
                     if(data?.Activity?.allowLogActivity == 1){
                         holder.binding.stepsEdit.isFocusable = true
                         holder.binding.stepsEdit.isEnabled = true
                         holder.binding.roundImage.isClickable = true
                         holder.binding.arrowImage.isClickable = true
                         holder.binding.updateButton.isClickable = true
                         holder.binding.headingText1.isClickable = true
                         holder.binding.disabledView.visibility = View.GONE
                     }else{
                         holder.binding.disabledView.visibility = View.VISIBLE
                         holder.binding.stepsEdit.isFocusable = false
                         holder.binding.stepsEdit.isEnabled = false
                         holder.binding.stepsEdit.isCursorVisible = false
                         holder.binding.roundImage.isClickable = false
                         holder.binding.arrowImage.isClickable = false
                         holder.binding.headingText1.isClickable = false
                         holder.binding.updateButton.isClickable = false
                         if(data?.Activity?.status == 1){
                             holder.binding.disabledView.alpha = 0f
                         }
                         holder.binding.updateButton.alpha = 0.4f

                     }
                 }
    }
}
