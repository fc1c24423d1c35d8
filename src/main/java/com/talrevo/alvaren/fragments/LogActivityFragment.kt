/*
 * Drives a log-activity screen for one person's goal, in one of two modes. In single-day mode it
 * keeps a selected day, with apiDate in yyyy-MM-dd form for requests and displayDate and tvDate
 * for display. In calendar mode, used when the response carries calendarLogData, it keeps a
 * multi-day window in minEpoch and maxEpoch. Each load goes through LogActivityViewModel, whose
 * date and personGameId are set just before loadLogActivity is called. Every emitted response is
 * stored in logActivityResponse and drawn by renderLogActivity, which chooses the calendar list or
 * one of three single-day lists. Row taps reach confirmation dialogs through callback fields, and
 * confirming calls saveLogActivity or submitSleepLog. Save results come back through invoke, which
 * shows success, signals listeners and reloads.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.ErrorDialogue
import com.talrevo.alvaren.models.AutoConvertActivitiesList
import com.talrevo.alvaren.models.CalendarLogData
import com.talrevo.alvaren.models.ConfirmationMessages
import com.talrevo.alvaren.models.LogActivity
import com.talrevo.alvaren.models.LogActivityResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.recyclerAdapters.ActivityLogAdapter
import com.talrevo.alvaren.recyclerAdapters.AutoConvertAdapter
import com.talrevo.alvaren.recyclerAdapters.ExpandableGoalsAdapter
import com.talrevo.alvaren.recyclerAdapters.LogActivityAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.ItalicTextHelper
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.isNonEmpty
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.viewmodels.LogActivityViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.FragmentLogActivityBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.models.UpdateLogActivityResponse
import com.talrevo.alvaren.models.dashboard.GoalUpdateEvent
import com.talrevo.alvaren.models.dashboard.GoalUpdateSpecificDateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class LogActivityFragment : ViewModelFragment2() {
    /**
     * Handler for a tapped row value: (position, value, unit text, from). setupSleepList and
     * setupLogValueList each assign it. The sleep adapter reads this field at tap time through a
     * wrapper lambda, while ActivityLogAdapter receives the value the field holds when the list is
     * built.
     */
    var valueCallback: ((Int, String, String, Int) -> Unit)? = null
    /**
     * Assigned in setupAutoConvertList. Besides the row data, it carries the
     * AutoConvertActivitiesList entry the user picked. That entry supplies EquivalentSteps for the
     * confirmation text and the Id that is saved as the parameter when the user confirms.
     */
    var autoConvertCallback: ((Int, String, String, Int, AutoConvertActivitiesList) -> Unit)? =
        null
    /**
     * Handler taking (row position, status) for status-style rows. Both setupLogValueList and
     * setupAutoConvertList route it to saveLogActivity with from = 1, so the save sends a status
     * and no value.
     */
    private var parameterCallback: ((Int, Int) -> Unit)? = null
    private var sleepValueCallback: ((String, Int) -> Unit)? = null

    /**
     * Set in onAttach by casting the host context. That cast throws a ClassCastException when the
     * host is not a DashboardActivity.
     */
    private var dashboardActivity: DashboardActivity? = null
    lateinit var dashBoardCommunicator: GameScreenView
    lateinit var binding: FragmentLogActivityBinding
    /**
     * Latest response from the ViewModel, replaced on each emission. Rendering, dialogs and saves
     * all read it. onDateTimeConfirmed writes picked sleep times into its progress labels, and
     * submitSleepLog later sends those edited labels.
     */
    private var logActivityResponse: LogActivityResponse? = null
    /**
     * Read from the "PersonGameId" argument in onCreateView and copied into the ViewModel before
     * every load. It stays null only when the fragment was created without an arguments bundle.
     */
    var personGameId: Long? = null
    var teamId: String? = null
    /**
     * Read from the "selected_date" argument. The string "0" means no preset day, so the screen
     * opens on today.
     */
    var selectedDate: String? = null
    /**
     * Today's label from AppUtils.formatDisplayDate. setDateByDayType parses it with MMM dd yyyy,
     * and onDateConfirmed compares it with that form to decide whether to add the "Today, "
     * prefix.
     */
    private var todayDate: String? = null
    private var displayDate: String? = null
    /**
     * Day sent to the server in single-day mode. showDateTimePicker also reads it for the sleep
     * picker's lower bound and time check, and onDateTimeConfirmed replaces it with the picked
     * day.
     */
    private var apiDate: String? = null
    /**
     * Today's date, captured once in initCurrentDates. showDateTimePicker parses it with
     * yyyy-MM-dd and uses it as the day from which picked times are checked against the clock.
     */
    var initialApiDate: String? = null
    /**
     * Set to the far end of a week or month step and cleared when a day is chosen in the date
     * picker.
     */
    private var endDate: String? = null
    private lateinit var logActivityViewModel: LogActivityViewModel
    private lateinit var itemLogActivityAdapterSleep: LogActivityAdapter
    private var lastValue: String? = null // Store the last value input
    /**
     * Millisecond bounds of the calendar range currently shown. They are seeded from fromDate and
     * toDate on the first calendar render and moved by the range arrows. maxEpoch is the date that
     * refreshLogActivity sends when reloading in calendar mode.
     */
    private var minEpoch: Long = 0
    private var maxEpoch: Long = 0
    /**
     * Candidate bounds computed by a range step before they are copied into minEpoch and maxEpoch.
     * They also feed the "from to" label.
     */
    private var windowStartEpoch: Long = 0
    private var windowEndEpoch: Long = 0
    /**
     * Once true, later renders stop reseeding minEpoch and maxEpoch from the response, so a range
     * the user navigated to survives reloads.
     */
    private var rangeInitialized = false
    /**
     * Rows behind the floating card. setupCalendarList replaces this list on each calendar render.
     */
    private var calendarLogDataList: ArrayList<CalendarLogData>? = null
    private var calendarAdapter: ExpandableGoalsAdapter? = null
    /**
     * First visible calendar row. It is used to repaint the floating card after a reload and is
     * reset to 0 on each range step, so the card shows the first day of the new range.
     */
    private var selectedPosition: Int = 0
    /**
     * One Calendar shared by both pickers. They read their start values from it and write the
     * chosen date, hour or minute back into it, so its state carries from one dialog to the next.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Sleep start and end in milliseconds, both starting at 0. This gives the end-versus-start
     * check in onDateTimeConfirmed a value even before a start time has been picked.
     * durationMinutes is their difference converted to minutes.
     */
    var startTimeEpoch: Long? = 0
    var endTimeEpoch: Long? = 0
    var durationMinutes: Long? = 0

    private var calendarDatesMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Preference key under which TeamsFetchCollector records the fetch time in milliseconds.
     */
    private val gamesLastFetchTime = "teamsLastFetchTime"

    private var isPullToRefresh = false

    var goalId: Long = 0L
    var goalName: String = ""
    private var currentDateValue: String = ""
    private var isFutureDate: Boolean = false

    /**
     * 86,400,000 ms. It appears only in the range-step log lines.
     */
    private var dayMillis = TimeUnit.DAYS.toMillis(1)

    private var isRefreshPending: Boolean? =
        false // re-attaches the calendar adapter after a range change

    /**
     * A coroutine context, not a scope. SupervisorJob keeps one failing child from cancelling
     * others, Dispatchers.IO moves the work off the main thread, and ErrorHandler receives
     * uncaught exceptions. invoke launches with it.
     */
    private val scope = (
            SupervisorJob() + Dispatchers.IO
                    + ErrorHandler(CoroutineExceptionHandler.Key, this)
            )

    /**
     * Turns a date string into epoch seconds. The literal "0" gives 0 without parsing, and the
     * "Today, " prefix is removed first. Any parse failure also gives 0, so callers cannot tell a
     * failure from the "0" input.
     */
    private fun parseEpochSeconds(dateStr: String, pattern: String): Long {
        return try {
            if (dateStr == "0") return 0L

            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            val date = sdf.parse(dateStr.replace("Today, ", ""))
            (date?.time ?: 0L) / 1000   // convert ms -> seconds

        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Adds the comma after the day: "MMM dd yyyy" text becomes "MMM dd, yyyy". Text that does not
     * parse is returned unchanged, so a string that is already formatted passes through.
     */
    private fun reformatWithComma(dateStr: String): String {
        return try {
            val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(dateStr.trim())
            outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            dateStr
        }
    }

    /**
     * Returns a valid "MMM dd yyyy" string as it is. Any other input has "Today, " removed and is
     * parsed as MMM dd yyyy, then returned in yyyy-MM-dd form. A parse failure returns an empty
     * string. setDateByDayType and setPreviousDate parse the result with MMM dd yyyy.
     */
    private fun normalizeToIsoDate(dateToBeConverted: String): String? {
        if (isDisplayDateValid(dateToBeConverted)) return dateToBeConverted
        return try {
            val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(dateToBeConverted.replace("Today, ", ""))
            outputFormat.format(date ?: return null)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Converts a valid "MMM dd yyyy" string to yyyy-MM-dd. Any other input, such as a date already
     * in yyyy-MM-dd form, is returned unchanged, so callers may pass either form. Failure inside
     * the conversion returns an empty string.
     */
    private fun convertToIsoDate(dateToBeConverted: String): String? {
        if (!isDisplayDateValid(dateToBeConverted)) return dateToBeConverted
        return try {
            val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(dateToBeConverted.replace("Today, ", ""))
            outputFormat.format(date ?: return null)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Converts yyyy-MM-dd to "MMM dd, yyyy" for the floating card and for calendar dialog titles.
     * A string that already passes isDisplayDateValid is returned as it is. An unparsable string
     * gives an empty string.
     */
    private fun toDisplayDate(dateToBeConverted: String): String? {
        if (isDisplayDateValid(dateToBeConverted)) return dateToBeConverted
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(dateToBeConverted)
            outputFormat.format(date ?: return null)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Non-lenient, so an impossible field, such as day 32, fails instead of rolling into the next
     * month. DateFormat.parse(String) reads from the start and ignores trailing text, but a
     * leading "Today, " makes the check fail.
     */
    private fun isDisplayDateValid(dateToValidate: String): Boolean {
        val sdf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        sdf.isLenient = false
        return try {
            sdf.parse(dateToValidate)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Groups digits with US commas, so "12345" becomes "12,345". Input that does not parse as an
     * Int is returned unchanged.
     */
    private fun formatIntegerWithCommas(strValue: String): String {
        return try {
            val number = strValue.toInt()
            val format = NumberFormat.getNumberInstance(Locale.US)
            format.format(number)
        } catch (e: Exception) {
            e.printStackTrace()
            strValue
        }
    }

    /**
     * Float version of the same grouping: "1234.5" becomes "1,234.5". The number instance keeps at
     * most three fraction digits. Unparsable input is returned unchanged.
     */
    private fun formatFloatWithCommas(strValue: String): String {
        return try {
            val number = strValue.toFloat()
            val format = NumberFormat.getNumberInstance(Locale.US)
            format.format(number)
        } catch (e: Exception) {
            e.printStackTrace()
            strValue
        }
    }

    /**
     * Builds the confirmation title. Sleep and blood-pressure goals use Template2, with
     * {parameter} removed and only the date filled in. All other goals use Template1, filled with
     * data, unit, parameter and date, with spacing inserted before "for" and "?". The filled-in
     * words are then italicized.
     */
    private fun buildConfirmationText(
        confirmationMessages: ConfirmationMessages?,
        data: String,
        unit: String,
        parameter: String,
        date: String
    ): SpannableString {
        // "Today," is removed first, and reformatWithComma trims the leftover space before adding
        // the comma after the day.
        val cleanDate = reformatWithComma(date.replace("Today,", ""))
        Log.e(
            "LogActivityFragment",
            "setTextTemplate before: data: $data unit: $unit gameId: ${logActivityResponse?.logActivity?.gameId} parameter: $parameter date: $cleanDate"
        )

        return when {
            logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id ||
                    logActivityResponse?.logActivity?.gameId == GoalType.BLOOD_PRESSURE.id -> {
                val text = confirmationMessages?.Template2
                    ?.replace("{parameter}", "")
                    ?.replace("{date}", "$cleanDate ")
                ItalicTextHelper.italicizeWords(text.toString(), arrayOf(cleanDate))
            }
            else -> {
                println("message is this " + confirmationMessages?.Template1)
                val text = confirmationMessages?.Template1
                    ?.replace("{data}", data)
                    ?.replace("{unit}", unit)
                    ?.replace("{parameter}", parameter)
                    ?.replace("{date}", cleanDate)
                    ?.replace("for", " for")
                    ?.replace("?", " ?")
                ItalicTextHelper.italicizeWords(text ?: "", arrayOf(data, unit, parameter, cleanDate))
                    .also {
                        Log.e(
                            "LogActivityFragment",
                            "setTextTemplate: after $text"
                        )
                    }
            }
        }
    }


    /**
     * Displays a dialog with Success
     */
    private fun showSuccessDialog(message: String?) {
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(AppResources.LayoutIds.dialogLogSuccess)

        val cross_btn = myDialog.findViewById<ImageView>(AppResources.ViewIds.crossButton)
        val messageView = myDialog.findViewById<TextView>(AppResources.ViewIds.tvSuccessMessage)
        // Falls back to a fixed message when the save response has none.
        messageView.text = message ?: "Activity Logged Successfully"

        // The dialog cannot be cancelled, so only the cross button closes it.
        myDialog.setCancelable(false)
        myDialog.show()
        myDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // The transparent background, bottom gravity and slide animation make the full-width
        // dialog look like a bottom sheet.
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window?.attributes?.windowAnimations = AppResources.Style.bottomSheetAnimation
        myDialog.window?.setGravity(Gravity.BOTTOM)

        cross_btn?.setOnClickListener { dismissSuccessDialog(myDialog, it) }
    }

    private fun dismissSuccessDialog(dialog: Dialog, view: View?) {
        // The view argument is not used; the handler only dismisses the dialog.
        dialog.dismiss()
    }

    private fun onEmptyTap(view: View) {
    }

    /**
     * Handles back navigation
     */
    private fun onBackPressedClick(v: LogActivityFragment, view: View) {
        // Sends the back-arrow tap through the dispatcher, so it gets the same handling as a
        // system back press, including the callback registered in onCreateView.
        v.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Copies the save into the ViewModel's fields and calls updateLogActivity2. A non-empty
     * goalDate, which is a calendar row's own day, wins over apiDate. With from 0 the value and
     * target are sent. Any other from sends a status instead. The fields must be set before the
     * update call, because it reads them.
     */
    private fun saveLogActivity(
        parameterId: Int?,
        value: String?,
        target: Long?,
        gameId: Int?,
        from: Int?,
        status: Int?,
        goalDate: String?
    ) {
        if (!goalDate.isNullOrEmpty()) logActivityViewModel.date = goalDate
        else logActivityViewModel.date = this.apiDate

        // TOTAL_WELL_BEING saves under the personGameId from the response instead of the
        // fragment's argument.
        if (GoalType.TOTAL_WELL_BEING.id == gameId) logActivityViewModel.personGameId = logActivityResponse?.logActivity?.personGameId
        else logActivityViewModel.personGameId = personGameId

        logActivityViewModel.parameterId = parameterId
        if (from == 0) {
            // Removes the display commas, so "12,345" is sent as "12345".
            logActivityViewModel.value = value.toString().replace(",", "")
            logActivityViewModel.target = target
        } else {
            logActivityViewModel.status = status
        }
        logActivityViewModel.gameId = gameId
        logActivityViewModel.activityType = from
        logActivityViewModel.updateLogActivity2()

    }

    /**
     * Handles pull-to-refresh action to reload logs
     */
    private fun onRefreshRequested(v: LogActivityFragment) {
        // Reloads, then stops the pull spinner at once. The loading collector also clears it on
        // every emission.
        v.refreshLogActivity()
        v.binding.swipeLeaderbaord.isRefreshing = false
    }

    /**
     * Sends sleep log data to the API via the ViewModel
     */
    private fun submitSleepLog() {
        // Sends the sleep entry from the first logData row. Each progress entry's label2, which
        // holds epoch seconds after a pick, becomes a Value paired with its ParameterId. The date
        // sent comes from tvDate, converted in the format the first entry's InputType calls for.
        val modelArray = JsonArray()

        val model1 = JsonObject()
        val model2 = JsonObject()
        val model3 = JsonObject()

        // --- model1 (bedtime) ---
        model1.addProperty("Value", logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.label2)
        model1.addProperty("ParameterId", logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.ParameterId)

        // --- model2 (wake up time) ---
        model2.addProperty("Value", logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(1)?.label2)
        model2.addProperty("ParameterId", logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(1)?.ParameterId)

        // --- model3 Duration (only if exists) ---
        if ((logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.size ?: 0) > 2) {
            model3.addProperty(
                "Value",
                logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(2)?.label2?.toInt()
            )
            model3.addProperty(
                "ParameterId",
                logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(2)?.ParameterId
            )
            // Duration is parsed to an Int and added before bedtime and wake time. The resulting
            // array order is duration when present, then bedtime, then wake time.
            modelArray.add(model3)
        }

        modelArray.add(model1)
        modelArray.add(model2)

        Log.e(
            "DEBUG", "updateLogActivityForSleep: date " + toIsoDateTime(binding.tvDate.text.toString()) +
                    " epoch: " + parseEpochSeconds(binding.tvDate.text.toString(), "MMM dd yyyy")
        )

        // picking correct date format
        val date = try {
            // A date-and-time input sends the day as epoch seconds. Text and every other input
            // type send "yyyy-MM-dd HH:mm:ss" at midnight. Any failure sends an empty string.
            when (logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)
                ?.InputType) {
                FieldTypes.instance.dateAndTimeType -> {
                    parseEpochSeconds(binding.tvDate.text.toString(), "MMM dd yyyy").toString()
                }

                FieldTypes.instance.textType -> {
                    toIsoDateTime(binding.tvDate.text.toString()).toString()
                }

                else -> {
                    toIsoDateTime(binding.tvDate.text.toString()).toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }


        // --- update viewmodel ---
        logActivityViewModel.date = date

        // The ViewModel's date and gameId are set before the update call, because
        // updateLogActivityForSleep reads them.
        logActivityViewModel.gameId = logActivityResponse?.logActivity?.gameId

        Log.e("DEBUG", "updateLogActivityForSleep: 1 $date")
        logActivityViewModel.updateLogActivityForSleep(modelArray)
    }

    private fun moveDateRangeForward(logActivity: LogActivity?) {
        // Shifts both bounds forward by noOfDaysToDisplayInLogActivity days. With 7 days each
        // bound moves 604,800,000 ms. A missing count shifts by 0, so the same range reloads.
        windowStartEpoch = minEpoch + TimeUnit.DAYS.toMillis((logActivity?.noOfDaysToDisplayInLogActivity
            ?: 0).toLong())
        windowEndEpoch = maxEpoch + TimeUnit.DAYS.toMillis((logActivity?.noOfDaysToDisplayInLogActivity
            ?: 0).toLong())

        Log.w("DEBUG",
            "date_nav: nextMaxDateEpoch ${formatEpoch(windowStartEpoch, "yyyy-MM-dd")} to ${formatEpoch(windowEndEpoch, "yyyy-MM-dd")}"
        )

        binding.tvDateNew.text =
            formatEpoch(windowStartEpoch, "MMM dd") + " to " + formatEpoch(windowEndEpoch, "MMM dd")

        // Any forward shift makes these comparisons true, so the window becomes the new range. A
        // shift of 0 leaves the range unchanged.
        if (minEpoch < windowStartEpoch || maxEpoch < windowEndEpoch) {
            minEpoch = windowStartEpoch
            maxEpoch = windowEndEpoch
        }

        Log.w("DEBUG",
            "date_nav: comp = ${minEpoch < windowStartEpoch} ${maxEpoch < windowEndEpoch} ${
                formatEpoch(minEpoch, "yyyy-MM-dd")
            } - ${formatEpoch(maxEpoch, "yyyy-MM-dd")}"
        )

        logActivityViewModel.personGameId = personGameId
        // The load asks for the last day of the new window, which is the same value maxEpoch now
        // holds.
        logActivityViewModel.date = formatEpoch(windowEndEpoch, "yyyy-MM-dd")
        logActivityViewModel.loadLogActivity(requireContext())
    }

    private fun moveDateRangeBackward(logActivity: LogActivity?) {
        // Mirror of moveDateRangeForward. Both bounds move back by the configured day count, and a
        // missing count moves them by 0.
        windowStartEpoch = minEpoch - TimeUnit.DAYS.toMillis((logActivity?.noOfDaysToDisplayInLogActivity
            ?: 0).toLong())
        windowEndEpoch = maxEpoch - TimeUnit.DAYS.toMillis((logActivity?.noOfDaysToDisplayInLogActivity
            ?: 0).toLong())

        Log.e("DEBUG",
            "date_nav: prevMinDateEpoch ${formatEpoch(windowStartEpoch, "yyyy-MM-dd")} to ${formatEpoch(windowEndEpoch, "yyyy-MM-dd")}"
        )

        binding.tvDateNew.text =
            formatEpoch(windowStartEpoch, "MMM dd") + " to " + formatEpoch(windowEndEpoch, "MMM dd")

        // True for any backward shift, so the earlier window replaces the range.
        if (minEpoch > windowStartEpoch || maxEpoch > windowEndEpoch) {
            minEpoch = windowStartEpoch
            maxEpoch = windowEndEpoch
        }

        Log.w("DEBUG",
            "date_nav: comp = ${minEpoch < windowStartEpoch} ${maxEpoch < windowEndEpoch} ${
                formatEpoch(minEpoch, "yyyy-MM-dd")
            } - ${formatEpoch(maxEpoch, "yyyy-MM-dd")}"
        )

        logActivityViewModel.personGameId = personGameId
        // Requests the range by its end day, as refreshLogActivity does in calendar mode.
        logActivityViewModel.date = formatEpoch(maxEpoch, "yyyy-MM-dd")
        logActivityViewModel.loadLogActivity(requireContext())
    }

    /**
     * Formats epoch milliseconds in the default locale. It returns "0" when epoch.toInt() is zero,
     * which covers the 0 that the parsers return on failure. A formatting error also gives "0".
     */
    private fun formatEpoch(epoch: Long, formatPattern: String): String {
        return if (epoch.toInt() == 0) {
            "0"
        } else {
            try {
                val sdf = SimpleDateFormat(formatPattern, Locale.getDefault())
                sdf.format(Date(epoch))
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }
    }

    /**
     * Converts "MMM dd yyyy" text, with any "Today, " prefix removed, into "yyyy-MM-dd HH:mm:ss".
     * The parse yields midnight, so the time part is always "00:00:00". Failure gives an empty
     * string.
     */
    private fun toIsoDateTime(dateToBeConverted: String): String? {
        return try {
            val inputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val date = inputFormat.parse(dateToBeConverted.replace("Today, ", ""))
            outputFormat.format(date ?: return null)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gives the local-midnight milliseconds of a yyyy-MM-dd string. The literal "0" and any
     * failure give 0. Callers use the result for picker bounds and for the range seeds.
     */
    private fun parseIsoDateMillis(dateStr: String): Long {
        return try {
            if (dateStr == "0") return 0L
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = sdf.parse(dateStr)
            date?.time ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Updates the floating calendar card when scroll position changes
     */
    private fun updateFloatingCard(
        pos: Int,
        list: ArrayList<CalendarLogData>
    ) {
        // Shows the card only for a position inside the list other than 0. Nothing here hides it
        // again.
        if (pos > 0 && pos < list.size) binding.floatingCardView.visibility = View.VISIBLE
        Log.e("LIST_DEBUG", "togglingFloatingCardForInfo: ${list.size}")
        // An empty list shows the header placeholder and stops before reading list[pos].
        if (list.isEmpty()) {
            binding.floatingHeaderView.visibility = View.VISIBLE
            return
        } else {
            binding.floatingHeaderView.visibility = View.GONE
        }
        // Calendar row dates arrive as yyyy-MM-dd, so the card shows them as "MMM dd, yyyy".
        binding.floatingDateTv.text = toDisplayDate(list[pos].date ?: "").toString()

        // The labels come from the day's first goal. When the day has no goals, the previous day's
        // labels stay on the card.
        if (list[pos].goalsList?.size != null && list[pos].goalsList?.size!! > 0) {
            binding.floatingLabelOneTv.text = list[pos].goalsList?.get(0)?.label1.toString()
            binding.floatingLabelTwoTv.text = list[pos].goalsList?.get(0)?.label2.toString()

        }

        // getOrNull keeps a day with an empty goal list from throwing. Such a day hides the
        // message line.
        if (list[pos].goalsList?.getOrNull(0)?.message != null) {
            binding.floatingTvHeader1.text = list[pos].goalsList?.get(0)?.message.toString()
            binding.floatingTvHeader1.visibility = View.VISIBLE
        } else {
            binding.floatingTvHeader1.visibility = View.GONE
        }
    }

    /**
     * Reloads the log activity for the selected date or the current range
     */
    fun refreshLogActivity() {
        // Sends personGameId and the date for the current mode, then loads. With calendarLogData
        // null, the date is the selected day. In calendar mode it is maxEpoch, the end of the
        // shown range.
        logActivityViewModel.personGameId = personGameId
        // The first test already requires null, so an empty but non-null calendar list takes the
        // calendar branch.
        if (logActivityResponse?.logActivity?.calendarLogData == null &&
            logActivityResponse?.logActivity?.calendarLogData.isNullOrEmpty()
        ) {
            // The sleep goal reads the day back from tvDate and converts it to yyyy-MM-dd. Other
            // goals send apiDate as it is.
            logActivityViewModel.date = if (logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id) {
                    convertToIsoDate(binding.tvDate.text.toString().replace("Today, ", "")).toString()
                } else {
                    apiDate
                }
        } else {
            Log.e(
                "DEBUG",
                "dateDebug: called logged_date: ${logActivityViewModel.date} prev: ${
                    formatEpoch(
                        maxEpoch,
                        "yyyy-MM-dd"
                    )
                }, next: ${formatEpoch(windowEndEpoch, "yyyy-MM-dd")}"
            )
            logActivityViewModel.date = formatEpoch(maxEpoch, "yyyy-MM-dd")
        }
        logActivityViewModel.loadLogActivity(requireContext())
    }

    /**
     * Fragment lifecycle - called when attached to activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both DashboardActivity and GameScreenView. If it does not,
        // either cast throws when the fragment attaches.
        dashboardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    /** Called to do initial creation of a fragment */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called to have the fragment instantiate its user interface view and inflate appropriate layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets up the ViewModel, header, listeners and starting dates, then requests the first
        // load. The response is drawn only once the collectors started in onViewCreated receive
        // it.
        binding = FragmentLogActivityBinding.inflate(inflater, container, false)

        // The callback is always enabled. It pops the activity's back stack when there is an
        // entry. With an empty stack the back press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // Scoped to this fragment, so the same ViewModel instance is kept across configuration
        // changes for as long as the fragment lives.
        logActivityViewModel = ViewModelProvider(this)[LogActivityViewModel::class.java]
        personGameId = arguments?.getLong("PersonGameId")
        teamId = arguments?.getString("TeamId")
        selectedDate = arguments?.getString("selected_date")

        // The saved token is sent as a Bearer authorization value. A missing token gives the bare
        // "Bearer " prefix.
        logActivityViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")

        binding.headerLayoutLogActivity.backArrow.setImageResource(AppResources.DrawableIds.icBack)
        binding.headerLayoutLogActivity.infoIcon.setOnClickListener {
            onEmptyTap(it)
        }
        binding.headerLayoutLogActivity.headerText.text = "Log Activity"
        binding.headerLayoutLogActivity.settingsIcon.visibility = View.INVISIBLE
        binding.headerLayoutLogActivity.backArrow.setOnClickListener {
            onBackPressedClick(
                this,
                it
            )
        }
        binding.swipeLeaderbaord.setOnRefreshListener {
            onRefreshRequested(
                this
            )
        }

        // Must run before the date text below, which reads todayDate and apiDate.
        initCurrentDates()

        binding.igvLeftarrow.setOnClickListener { v ->
            onPreviousDayClick(
                this,
                v
            )
        }

        binding.igvRightarrow.setOnClickListener { v ->
            onNextDayClick(
                this,
                v
            )
        }
        binding.tvDate.text = "Today, $todayDate"
        println("223435${todayDate}")
        // Any value other than "0" replaces the defaults, and so does a missing argument, because
        // null also differs from "0". In that case the text shows todayDate without the "Today, "
        // prefix.
        if (selectedDate != "0") {
            println("22343$selectedDate")
            apiDate = (selectedDate ?: todayDate)?.let { convertToIsoDate(it) }
            println("22343$apiDate")
            binding.tvDate.text = selectedDate ?: todayDate
        }

        binding.tvDate.setOnClickListener { v ->
            onDateFieldClick(
                this,
                v
            )
        }

        try {
            // Derives displayDate as "MMM dd yyyy" from apiDate. On failure displayDate stays
            // null, and the day arrows then step from todayDate.
            displayDate =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ENGLISH
                    ).parse(convertToIsoDate(apiDate ?: ""))!!
                )
            println("date issue this is called 1$displayDate")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        refreshLogActivity()

        return binding.root
    }

    private fun initCurrentDates() {
        // Seeds todayDate, apiDate and initialApiDate from the same truncated instant, so all
        // three describe the same day.
        val currentDate =
            System.currentTimeMillis() / 1000 * 1000 // truncates to whole seconds
        todayDate = AppUtils.formatDisplayDate(context, currentDate.toDouble()).also { println("date issue this is called $it") }
        apiDate = AppUtils.getDate3(context, currentDate.toDouble())
        initialApiDate = AppUtils.getDate3(context, currentDate.toDouble())
    }

    private fun onPreviousDayClick(v: LogActivityFragment, view: View) {
        // Steps one day back from the shown day, or from today when none is set, and reloads. The
        // value 36 selects a one-day step in setPreviousDate.
        println("this is called ${v.displayDate}")
        // 36: one day step
        if (v.displayDate == null) v.setPreviousDate(v.todayDate, 36)
        else v.setPreviousDate(v.displayDate, 36)

        v.refreshLogActivity()
    }

    private fun onNextDayClick(v: LogActivityFragment, view: View) {
        // Steps one day forward with the same fallback. setDateByDayType may refuse a future day,
        // and in that case the reload asks for the unchanged date.
        println("this is called and ${v.displayDate} and ${v.todayDate}")

        if (v.displayDate == null) v.setDateByDayType(v.todayDate, 36)
        else v.setDateByDayType(v.displayDate, 36)

        v.refreshLogActivity()
    }

    private fun onDateFieldClick(v: LogActivityFragment, view: View) {
        v.showDatePickerDialog()
    }

    /**
     * Opens date picker dialog and sets selected date
     */
    private fun showDatePickerDialog() {
        // Opens a bottom-sheet date picker on the selected day. When future navigation is not
        // allowed, days after today are blocked. Confirming hands the chosen day to
        // onDateConfirmed.
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(AppResources.LayoutIds.dialogSelectDate)
        val datePicker = myDialog.findViewById<View>(AppResources.ViewIds.datePicker) as DatePicker
        val tvCancel = myDialog.findViewById<View>(AppResources.ViewIds.tvCancel) as TextView
        val tvSetDate = myDialog.findViewById<View>(AppResources.ViewIds.tvSetDate) as TextView
        myDialog.setCancelable(false)
        myDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window?.attributes?.windowAnimations = AppResources.Style.bottomSheetAnimation
        myDialog.window?.setGravity(Gravity.BOTTOM)

        // Restrict future dates unless allowed
        if (!ValueUtils.isFlagSet(
                logActivityResponse?.logActivity?.allowFutureDateNavigation))
            // maxDate uses the current instant, so today remains selectable.
            datePicker.maxDate = System.currentTimeMillis()

        // Mutable holders shared by the change listener and the confirm handler, which are
        // separate lambdas.
        val mDay = Ref.IntRef()
        mDay.element = calendar[Calendar.DAY_OF_MONTH]
        val mMonth = Ref.IntRef()
        mMonth.element = calendar[Calendar.MONTH] + 1
        // Date picker start with 0, so need to plus 1
        val mYear = Ref.IntRef()
        mYear.element = calendar[Calendar.YEAR]

        if (mMonth.element < 10) mMonth.element = "0${mMonth.element}".toInt()
        if (mDay.element < 10) mDay.element = "0${mDay.element}".toInt()

        // When apiDate differs from the shared calendar's date text, the calendar is moved to
        // apiDate so the picker opens on the selected day. A parse failure leaves the calendar
        // where it was.
        if (apiDate != "${mYear.element}-${mMonth.element}-${mDay.element}") {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val dateObj = sdf.parse(normalizeToIsoDate(apiDate ?: ""))
                calendar.time = dateObj

                mDay.element = calendar[Calendar.DAY_OF_MONTH]
                mMonth.element = calendar[Calendar.MONTH] + 1
                mYear.element = calendar[Calendar.YEAR]
                if (mMonth.element < 10) mMonth.element = "0${mMonth.element}".toInt()
                if (mDay.element < 10) mDay.element = "0${mDay.element}".toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // DatePicker expects the 0-based Calendar month, so the calendar's month is passed without
        // adding 1.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        { view, year, monthOfYear, dayOfMonth ->
            onDatePicked(mDay, mMonth, mYear, view, year, monthOfYear, dayOfMonth)
        }
        tvCancel.setOnClickListener { dismissDialog(myDialog, it) }
        tvSetDate.setOnClickListener {
            onDateConfirmed(
                mMonth,
                mDay,
                mYear,
                this,
                myDialog,
                it
            )
        }

        myDialog.show()
    }

    private fun onDatePicked(
        mDay: Ref.IntRef,
        mMonth: Ref.IntRef,
        mYear: Ref.IntRef,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Stores the picked day. The month becomes 1-based because onDateConfirmed parses it with
        // the MM pattern.
        mDay.element = dayOfMonth
        mMonth.element = monthOfYear + 1
        mYear.element = year
        if (mMonth.element < 10) mMonth.element = "0${mMonth.element}".toInt()
        if (mDay.element < 10) mDay.element = "0${mDay.element}".toInt()
    }

    private fun dismissDialog(myDialog: Dialog, it: View) {
        myDialog.dismiss()
    }

    private fun onDateConfirmed(
        mMonth: Ref.IntRef,
        mDay: Ref.IntRef,
        mYear: Ref.IntRef,
        v: LogActivityFragment,
        myDialog: Dialog,
        it: View
    ) {
        // Rebuilds the picked day as "MM dd yyyy" text and derives both the display form and the
        // yyyy-MM-dd form from it. If parsing fails, apiDate and displayDate become null.
        val date = "${mMonth.element} ${mDay.element} ${mYear.element}"
        val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        val outputFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        var displayDate: String? = null
        var apiDate: String?
        try {
            val inputDate = inputFormat.parse(date)
            displayDate = outputFormat.format(inputDate)
            apiDate = outputFormat2.format(inputDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            apiDate = null
        }

        // The picked day is compared with todayDate in the same MMM dd yyyy form. A match restores
        // the "Today, " prefix on the label.
        if (v.todayDate == displayDate) {
            v.binding.tvDate.text = "Today, ${v.todayDate}"
            v.displayDate = displayDate
        } else {
            v.binding.tvDate.text = displayDate
            v.displayDate = displayDate
        }

        // Writes through v to the fragment's fields, because the locals above have the same names.
        // A range end from an earlier week or month step is cleared.
        v.apiDate = apiDate
        v.endDate = null

        myDialog.dismiss()
        v.refreshLogActivity()
    }

    private fun setDateByDayType(
        sDate: String?,
        daytype: Int?
    ) {
        // Moves the shown day forward by the step type: 36 adds 1 day, 37 adds 7 and 38 adds 30.
        // It then updates apiDate, displayDate, the label and the right arrow. The starting day
        // must come back from normalizeToIsoDate as "MMM dd yyyy", otherwise the parse fails and
        // nothing changes.
        val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        try {
            val date: Date = format.parse(normalizeToIsoDate(sDate ?: ""))
            val c = Calendar.getInstance()
            c.time = date
            // day type 36: day, 37: week, 38: month
            when (daytype) {
                36 -> c.add(Calendar.DATE, 1)
                37 -> c.add(Calendar.DATE, 7)
                38 -> c.add(Calendar.DATE, 30)
            }
            val getBackDay = format.format(c.time)
            val newDate: Date = format.parse(getBackDay)
            val today: Date = format.parse(todayDate)
            val format1 = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            // Future dates only when allowed
            if (today.before(newDate)) {
                // When future days are not allowed, a step past today disables the right arrow and
                // returns early. apiDate, displayDate and the label keep their old values.
                if (!ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)) {
                    binding.igvRightarrow.isClickable =
                        ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
                    binding.igvRightarrow.isEnabled =
                        ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
                    return
                }
            }

            // Only reached when the step is allowed. The new day becomes the request date, and
            // week and month steps also record endDate.
            apiDate = format2.format(newDate)
            if (daytype == 38 || daytype == 37) {
                endDate = format2.format(format1.parse(getBackDay))
            }

            // A past day re-enables the right arrow. Week and month steps show the span up to
            // today.
            if (today.after(newDate)) {
                displayDate = getBackDay
                binding.igvRightarrow.isClickable = true
                binding.igvRightarrow.isEnabled = true
                when (daytype) {
                    36 -> binding.tvDate.text = displayDate
                    37, 38 -> binding.tvDate.text = "$displayDate - $todayDate"
                }
            }

            // Both dates are parsed to midnight, so equal milliseconds mean the same day. On
            // today, the right arrow stays enabled only when future navigation is allowed.
            if (today == newDate) {
                displayDate = getBackDay
                binding.igvRightarrow.isClickable =
                    ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
                binding.igvRightarrow.isEnabled =
                    ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
                if (daytype == 36) {
                    binding.tvDate.text = "Today, $displayDate"
                }
            }

            // After the early return above, this branch runs only when future days are allowed. It
            // shows the future day without the "Today, " prefix.
            if (today.before(newDate)) {
                if (ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)) {
                    displayDate = getBackDay
                    binding.tvDate.text = displayDate.toString()
                } else {
                    displayDate = todayDate
                    binding.tvDate.text = "Today, $displayDate"
                }
                binding.igvRightarrow.isClickable =
                    ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
                binding.igvRightarrow.isEnabled =
                    ValueUtils.isFlagSet(logActivityResponse?.logActivity?.allowFutureDateNavigation)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the shown day back by the step type (1, 7 or 30 days) and sets displayDate, apiDate
     * and the label. Moving back always re-enables the right arrow, because the new day is earlier
     * than the start.
     */
    private fun setPreviousDate(sDate: String?, daytype: Int) {
        try {
            val sdf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val date: Date = sdf.parse(normalizeToIsoDate(sDate ?: ""))
            val c = Calendar.getInstance()
            c.time = date

            when (daytype) {
                36 -> c.add(Calendar.DATE, -1)
                37 -> c.add(Calendar.DATE, -7)
                38 -> c.add(Calendar.DATE, -30)
            }
            // This local todayDate holds the new, earlier day and hides the field of the same
            // name.
            val todayDate = sdf.format(c.time)
            val previousDate: Date = sdf.parse(todayDate)
            if (date.after(previousDate)) {
                binding.igvRightarrow.isClickable = true
                binding.igvRightarrow.isEnabled = true
            }
            displayDate = todayDate
            val sdf1 = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            try {
                apiDate = sdf2.format(previousDate)
                if (daytype == 37 || daytype == 38) {
                    endDate = sdf2.format(sdf1.parse(todayDate))
                }
                when (daytype) {
                    36 -> binding.tvDate.text = displayDate
                    // Week and month steps label the span from the new day to the day the step
                    // started from.
                    37, 38 -> binding.tvDate.text = "$todayDate - $sDate"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ERROR", "getPreviousDay: " + e.message)
        }
    }

    /**
     * Fragment lifecycle - called when fragment is destroyed
     */
    override fun onDestroy() {
        // Clears the "isautologing" preference when the fragment is destroyed.
        super.onDestroy()
        PreferenceUtils.putBoolean(context, "isautologing", false)
    }

    /**
     * Called immediately after onCreateView()
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wires the calendar list and starts the collectors. Each collector runs only while the
        // view is at least STARTED and suspends otherwise, so no response is drawn into a stopped
        // view.
        super.onViewCreated(view, savedInstanceState)

        binding.swipeLeaderbaord.setOnChildScrollUpCallback { parent, child ->
            binding.rcvLogactivity.canScrollVertically(-1)
        }
        binding.swipeLeaderbaord.setOnChildScrollUpCallback { parent, child ->
            binding.expandableRecyclerView.canScrollVertically(-1)
        }

        // Fixed size tells the RecyclerView that content changes do not resize it, so updates skip
        // a full relayout.
        binding.expandableRecyclerView.setHasFixedSize(true)

        binding.expandableRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first lambda handles a value typed into a calendar goal, and the second handles a
        // status tap. Both carry group and child positions plus the row's own date.
        calendarAdapter = ExpandableGoalsAdapter(
            requireContext(),
            { childPosition, groupPosition, value, text, from, status, activityDates, mParameter ->
                onLogValueEntered(
                    this,
                    childPosition,
                    groupPosition,
                    value,
                    text,
                    from,
                    status,
                    activityDates,
                    mParameter
                )
            },
            { childPosition, groupPosition, status, activityDates ->
                onCalendarGoalClick(this, childPosition, groupPosition, status, activityDates)
            }).apply {
            // ALLOW lets the list restore its scroll position as soon as the adapter is attached.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        binding.expandableRecyclerView.adapter = calendarAdapter

        // Every emitted response replaces logActivityResponse before rendering, so later dialogs
        // and saves read the data on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            logActivityViewModel.logActivityLiveData.collect {
                logActivityResponse = it
                renderLogActivity()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer save result arrives. Each
            // result refreshes the goal's details, flags the dashboard, shows the success dialog
            // and reloads (invoke).
            logActivityViewModel.updateLogActivityLiveData.collectLatest { this@LogActivityFragment(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The emitted value is ignored, and each emission stops the pull spinner.
            logActivityViewModel.loading.collect { binding.swipeLeaderbaord.isRefreshing = false }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            logActivityViewModel.errors.collect {
                // Each error opens a dialog showing the throwable's message.
                ErrorDialogue(requireContext(), "Error", it.message, "OK").show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            logActivityViewModel.responses.collect {
                // API responses are only logged here.
                Log.e("DEBUG", "date_nav: message $it")
            }
        }

    }

    /**
     * Decides what UI path to render based on response data
     */
    private fun renderLogActivity() {
        // Picks the layout for the response. With calendarLogData null it shows the single-day
        // view; otherwise it shows the calendar view. It then fills the headers and builds one of
        // three lists for logData. An empty logData shows the placeholder instead.
        binding.newDatePickerLayout.visibility = View.VISIBLE

        if (logActivityResponse?.logActivity?.calendarLogData == null && logActivityResponse?.logActivity?.calendarLogData.isNullOrEmpty()) {
            // The range indicator icon appears only in single-day mode and is removed in calendar
            // mode.
            binding.tvDateNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.DrawableIds.rangeIndicator, 0)
            binding.normalLogView.visibility = View.VISIBLE
            binding.calendarLogView.visibility = View.GONE
        } else {
            binding.normalLogView.visibility = View.GONE
            binding.calendarLogView.visibility = View.VISIBLE
            binding.tvDateNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setupCalendarList(logActivityResponse?.logActivity)
        }

        binding.tvHeader.setTextOrInvisible(logActivityResponse?.logActivity?.label1)

        if (!logActivityResponse?.logActivity?.logData.isNullOrEmpty()) {
            binding.tvHeader2.setTextOrHide(logActivityResponse?.logActivity?.logData?.get(0)?.label1)
            binding.tvHeader3.setTextOrHide(logActivityResponse?.logActivity?.logData?.get(0)?.label2)
            binding.tvHeader1.setTextOrHide(logActivityResponse?.logActivity?.logData?.get(0)?.message)
            binding.rcvLogactivity.visibility = View.VISIBLE
            binding.tvPlaceholder.visibility = View.GONE
            // Sleep and blood-pressure goals share the time-picker list. An isAutoConvertEnabled
            // value of 1 selects the conversion list, and every other case gets the plain value
            // list.
            when {
                logActivityResponse?.logActivity?.gameId == GoalType.SLEEP_BETTER.id -> setupSleepList()
                logActivityResponse?.logActivity?.gameId == GoalType.BLOOD_PRESSURE.id -> setupSleepList()
                logActivityResponse?.logActivity?.isAutoConvertEnabled == 1 -> setupAutoConvertList()
                else -> setupLogValueList()
            }
        } else {
            binding.rcvLogactivity.visibility = View.GONE
            binding.tvHeader2.visibility = View.GONE
            binding.tvHeader3.visibility = View.GONE
            binding.tvHeader1.visibility = View.GONE
            binding.tvPlaceholder.visibility = View.VISIBLE
        }

        binding.tvNote.setTextOrInvisible(logActivityResponse?.logActivity?.note)
    }

    /**
     * Sets up the calendar view and range textviews
     */
    private fun setupCalendarList(logActivity: LogActivity?) {
        // Rebinds the range arrows on every render, so they capture this response's day count. It
        // seeds the range once, pushes the days into the adapter and repaints the floating card.
        // Any exception is printed and the rest of the setup is skipped.
        try {
            binding.leftDateNavButton.setOnClickListener { onPreviousRangeClick(this, logActivity, it) }

            binding.rightDateNavButton.setOnClickListener { onNextRangeClick(this, logActivity, it) }

            binding.tvDateNew.setOnClickListener { onEmptyClick(it) }
            // The first calendar render labels and seeds the range from fromDate and toDate. After
            // that, the arrows own minEpoch and maxEpoch.
            if (!rangeInitialized) {
                binding.tvDateNew.text = "${formatEpoch(parseIsoDateMillis(logActivity?.fromDate ?: ""),"MMM dd")} to ${formatEpoch(parseIsoDateMillis(logActivity?.toDate ?: ""),"MMM dd")}"
                minEpoch = parseIsoDateMillis(logActivity?.fromDate ?: "")
                maxEpoch = parseIsoDateMillis(logActivity?.toDate ?: "")
                rangeInitialized = true
            }
            if (logActivity?.calendarLogData != null) {
                calendarLogDataList?.clear()
                // After a range step the same adapter is set again. The RecyclerView then drops
                // its current views and rebinds from the new data.
                if (isRefreshPending == true) {
                    binding.expandableRecyclerView.adapter = calendarAdapter
                    isRefreshPending = false
                }
                calendarAdapter?.updateData(
                    logActivity.calendarLogData!!,
                    logActivity.confirmationMessages.Note,
                    logActivityResponse?.logActivity?.gameId ?: 0,
                    logActivity.confirmationMessages
                )
                // The cast assumes the response list is an ArrayList. Any other list type throws,
                // and the catch below handles it.
                calendarLogDataList =
                    logActivity.calendarLogData!! as ArrayList<CalendarLogData>
                updateFloatingCard(selectedPosition, calendarLogDataList!!)
                // Keeps the floating card and selectedPosition on the first visible row as the
                // user scrolls.
                binding.expandableRecyclerView.attachScrollListener { onCalendarPositionChanged(this, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCalendarPositionChanged(v: LogActivityFragment, it: Int) {
        // update floating day/date + label when scrolling
        v.updateFloatingCard(it, v.calendarLogDataList!!)
        // Stored so the next reload repaints the card for the same row.
        v.selectedPosition = it
    }

    private fun onNextRangeClick(v: LogActivityFragment, logActivity: LogActivity?, it: View) {
        // Resetting first makes the reload show the new range's first day. isRefreshPending is
        // read when that response arrives.
        selectedPosition = 0
        moveDateRangeForward(logActivity)
        isRefreshPending = true
        Log.e(
            "DEBUG",
            "date_debug_log next: ${logActivity?.toDate} ${(parseIsoDateMillis(logActivity?.toDate
                ?: "") + dayMillis)}"
        )
    }

    private fun onPreviousRangeClick(v: LogActivityFragment, logActivity: LogActivity?, it: View) {
        // The reload is requested inside moveDateRangeBackward. The flag set next is read when the
        // response is rendered.
        v.moveDateRangeBackward(logActivity)
        isRefreshPending = true
        selectedPosition = 0
        Log.e(
            "DEBUG",
            "date_debug_log previous: ${logActivity?.fromDate} ${(parseIsoDateMillis(logActivity?.fromDate ?: "") - dayMillis)}"
        )

    }

    private fun onEmptyClick(it: View) {
    }

    /**
     * Today's date from AppUtils.getDate3, truncated to whole seconds as in initCurrentDates.
     */
    private fun fetchCurrentDate(): String {
        val currentDate =
            System.currentTimeMillis() / 1000 * 1000 // truncates to whole seconds

        return AppUtils.getDate3(context, currentDate.toDouble())

    }

    private fun setupSleepList() {
        // Value taps open the confirmation dialog with from as passed. Picker requests open the
        // date-and-time dialog for the tapped row.
        valueCallback = { position, value, text, from ->
            onLogItemValueSelected(
                this,
                position,
                value,
                text,
                from
            )
        }
        sleepValueCallback =
            { value, position -> onSleepPickerRequested(this, value, position) }
        // The wrapper lambdas force each nullable argument with !!, so a null from the adapter
        // throws. They also read the callback fields at call time.
        itemLogActivityAdapterSleep =
            LogActivityAdapter(
                logActivityResponse,
                logActivityResponse?.logActivity?.logData,
                context,
                { p, k, t, b -> valueCallback?.invoke(p!!, k!!, t!!, b!!) },
                { k, p -> sleepValueCallback?.invoke(k!!, p!!) },
                logActivityResponse?.logActivity?.allowLogActivity
            )

        binding.rcvLogactivity.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.rcvLogactivity.itemAnimator = DefaultItemAnimator()
        binding.rcvLogactivity.adapter = itemLogActivityAdapterSleep

        // When the first logData row has no progress list, the list is hidden and the placeholder
        // is shown, even though renderLogActivity made it visible.
        if (logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress != null) {
            binding.tvHeader2.setTextOrHide(
                logActivityResponse?.logActivity?.logData?.get(0)?.label1)
            binding.tvHeader3.setTextOrHide(
                logActivityResponse?.logActivity?.logData?.get(0)?.label2)
            binding.tvHeader1.setTextOrHide(
                logActivityResponse?.logActivity?.logData?.get(0)?.message)
            binding.rcvLogactivity.visibility = View.VISIBLE
            binding.tvPlaceholder.visibility = View.GONE
        } else {
            binding.rcvLogactivity.visibility = View.GONE
            binding.tvHeader2.visibility = View.GONE
            binding.tvHeader3.visibility = View.GONE
            binding.tvHeader1.visibility = View.GONE
            binding.tvPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun epochToCalendar(epochSeconds: Int): Calendar {
        // 0 means no time stored yet, so the picker opens on the current moment. Otherwise the
        // seconds are multiplied by 1000 into a Calendar.
        if (epochSeconds == 0) return Calendar.getInstance()

        return try {
            val sdf = SimpleDateFormat("MMM dd yyyy hh:mm a", Locale.getDefault())
            val date = Date(epochSeconds.toLong() * 1000) // seconds -> millis
            Calendar.getInstance().apply { time = date }
        } catch (e: Exception) {
            e.printStackTrace()
            Calendar.getInstance()
        }
    }


    private fun onSleepPickerRequested(
        v: LogActivityFragment,
        value: String,
        position: Int
    ) {
        // value is the row label. showDateTimePicker uses it as the dialog title and chooses the
        // start entry when the label begins with "Start".
        v.showDateTimePicker(value, position)
    }

    private fun onLogItemValueSelected(
        v: LogActivityFragment,
        position: Int,
        value: String,
        text: String,
        from: Int
    ) {
        // The parameter name comes from the row's Activity.label1. Zero group, child and status
        // plus empty dates mark the call as a single-day row in the dialog and on confirm.
        v.lastValue = value
        val parameter = v.logActivityResponse?.logActivity?.logData?.get(position)?.Activity?.label1
        v.showEditValueDialog(
            position,
            value,
            text,
            from,
            0,
            0,
            0,
            "",
            parameter.toString()
        )
    }

    /**
     * Builds the plain value list. Value taps go to a unit-aware dialog, and status taps save
     * straight away with from = 1.
     */
    private fun setupLogValueList() {
        valueCallback = { position, value, text, from ->
            onStateGoalValueSelected(
                this,
                position,
                value,
                text,
                from
            )
        }
        parameterCallback = { position, status ->
            onLogItemParameterSelected(
                this,
                position,
                status
            )
        }
        // The adapter gets apiDate and the confirmation messages so it can build its own row texts
        // for the selected day.
        val adapter = ActivityLogAdapter(
            logActivityResponse?.logActivity?.logData,
            logActivityResponse?.logActivity?.note.toString(),
            apiDate.toString(),
            logActivityResponse?.logActivity?.gameId ?: 0,
            logActivityResponse?.logActivity?.confirmationMessages,
            context,
            valueCallback,
            parameterCallback,
            logActivityResponse?.logActivity?.allowLogActivity
        )


        binding.rcvLogactivity.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }


        binding.rcvLogactivity.itemAnimator = DefaultItemAnimator()
        binding.rcvLogactivity.adapter = adapter
        binding.rcvLogactivity.visibility = View.VISIBLE
    }

    private fun onStateGoalValueSelected(
        v: LogActivityFragment,
        position: Int,
        value: String,
        text: String,
        from: Int
    ) {
        v.lastValue = value
        // The unit text chooses the display form. "steps" is grouped as an integer, "lbs" as a
        // decimal, and other units are shown as typed. An empty value for the first two is shown
        // as "0".
        when (text) {
            "steps" -> {
                val cleanedValue = if (isNonEmpty(value)) v.formatIntegerWithCommas(value)
                else "0"
                Log.w(
                    "DEBUG",
                    "logging_values_returned other_side 1 : $position $cleanedValue $text, $from"
                )
                val parameter = v.logActivityResponse?.logActivity?.logData?.get(position)?.Activity?.label1
                v.showEditValueDialog(position, cleanedValue, text, from, 0, 0, 0, "", parameter.toString())
            }

            "lbs" -> {
                val cleanedValue = if (isNonEmpty(value)) v.formatFloatWithCommas(value)
                else "0"
                Log.w(
                    "DEBUG",
                    "logging_values_returned other_side 2 : $position $cleanedValue $text, $from"
                )
                val parameter = v.logActivityResponse?.logActivity?.logData?.get(position)?.Activity?.label1
                v.showEditValueDialog(position, cleanedValue, text, from, 0, 0, 0, "", parameter.toString())
            }

            else -> {
                Log.w(
                    "DEBUG",
                    "logging_values_returned other_side 3 : $position $value $text, $from"
                )
                val parameter = v.logActivityResponse?.logActivity?.logData?.get(position)?.Activity?.label1
                v.showEditValueDialog(position, value, text, from, 0, 0, 0, "", parameter.toString())
            }
        }
    }

    private fun onLogItemParameterSelected(
        v: LogActivityFragment,
        position: Int,
        status: Int
    ) {
        // The status save uses the row's ParameterId, and the empty goalDate makes saveLogActivity
        // use apiDate.
        val goalID: Int? = v.logActivityResponse?.logActivity?.logData?.get(position)?.Activity?.ParameterId
        val gameID: Int? = v.logActivityResponse?.logActivity?.gameId
        v.saveLogActivity(
            parameterId = goalID,
            value = null,
            target = null,
            gameId = gameID,
            from = 1,
            status = status,
            goalDate = ""
        )
    }

    /**
     * Builds the conversion list. Value taps carry the chosen conversion entry to
     * showAutoConvertDialog, and status taps save straight away with from = 1.
     */
    private fun setupAutoConvertList() {
        autoConvertCallback = { position, value, text, from, list ->
            onAutoConvertCallbackInvoked(
                this,
                position,
                value,
                text,
                from,
                list
            )
        }
        parameterCallback = { i, pos ->
            onGoalParameterSelected(
                this,
                i,
                pos
            )
        }
        // The wrappers force every nullable adapter argument with !!, so a null passed by the
        // adapter throws.
        val adapter = AutoConvertAdapter(
            logActivityResponse?.logActivity?.logData,
            logActivityResponse?.logActivity?.note.toString(),
            apiDate.toString(),
            context,
            { p, k, t, b, l -> autoConvertCallback?.invoke(p!!, k!!, t!!, b!!, l!!) },
            { i, p -> parameterCallback?.invoke(i!!, p!!) },
            logActivityResponse?.logActivity?.allowLogActivity,
            logActivityResponse?.logActivity?.AutoConvertedActivities,
            logActivityResponse?.logActivity?.autoConvertActivitiesList
        )

        binding.rcvLogactivity.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }


        binding.rcvLogactivity.itemAnimator = DefaultItemAnimator()
        binding.rcvLogactivity.adapter = adapter

        binding.rcvLogactivity.visibility = View.VISIBLE
    }

    private fun onAutoConvertCallbackInvoked(
        v: LogActivityFragment,
        position: Int,
        value: String,
        text: String,
        from: Int, autoConvertActivitiesList: AutoConvertActivitiesList
    ) {
        // Status 0 and empty dates tell the dialog that this is a single-day row.
        v.lastValue = value

        Log.w(
            "DEBUG",
            "logging_values_returned other_side 3 : $position $value $text, $from"
        )

        v.showAutoConvertDialog(
            position, value, text, from, 0, "", autoConvertActivitiesList
        )
    }

    private fun onGoalParameterSelected(
        v: LogActivityFragment,
        i: Int,
        pos: Int
    ) {
        // Same status save as onLogItemParameterSelected, for rows in the conversion list.
        val goalID: Int? = v.logActivityResponse?.logActivity?.logData?.get(i)?.Activity?.ParameterId
        val gameID: Int? = v.logActivityResponse?.logActivity?.gameId
        v.saveLogActivity(
            parameterId = goalID,
            value = null,
            target = null,
            gameId = gameID,
            from = 1,
            status = pos,
            goalDate = ""
        )

    }

    private fun onCalendarGoalClick(
        v: LogActivityFragment,
        childPosition: Int,
        groupPosition: Int,
        status: Int,
        activityDates: String
    ) {
        // Looks up the tapped goal by group and child position. activityDates makes the save use
        // the row's own day instead of apiDate.
        val goalID: Int? =
            v.logActivityResponse?.logActivity?.calendarLogData?.get(groupPosition)?.goalsList?.get(childPosition)
                ?.activity?.ParameterId
        val gameID: Int? = v.logActivityResponse?.logActivity?.gameId
        v.saveLogActivity(
            parameterId = goalID,
            value = null,
            target = null,
            gameId = gameID,
            from = 1,
            status = status,
            goalDate = activityDates
        )

    }

    private fun onLogValueEntered(
        v: LogActivityFragment,
        childPosition: Int,
        groupPosition: Int,
        value: String,
        text: String,
        from: Int,
        status: Int,
        activityDates: String,
        mParameter: String
    ) {
        // The same unit rules as onStateGoalValueSelected apply. Position 0 is passed because
        // calendar rows are identified by group and child, and the confirm handler reads those.
        v.lastValue = value

        when (text) {
            "steps" -> {
                val cleanedValue = if (isNonEmpty(value)) v.formatIntegerWithCommas(value)
                else "0"
                Log.w(
                    "DEBUG",
                    "logging_values_returned 1 : $cleanedValue $text, $from, $groupPosition, $childPosition, $status"
                )
                v.showEditValueDialog(
                    0,
                    cleanedValue,
                    text,
                    from,
                    groupPosition,
                    childPosition,
                    status,
                    activityDates,
                    mParameter
                )
            }

            "lbs" -> {
                val cleanedValue = if (isNonEmpty(value)) v.formatFloatWithCommas(value)
                else "0"

                Log.w(
                    "DEBUG",
                    "logging_values_returned 2 : $cleanedValue $text, $from, $groupPosition, $childPosition, $status"
                )
                v.showEditValueDialog(
                    0,
                    cleanedValue,
                    text,
                    from,
                    groupPosition,
                    childPosition,
                    status,
                    activityDates,
                    mParameter
                )
            }


            else -> {
                Log.w(
                    "DEBUG",
                    "logging_values_returned 3 : $text, $from, $groupPosition, $childPosition, $status"
                )
                v.showEditValueDialog(
                    0,
                    value,
                    text,
                    from,
                    groupPosition,
                    childPosition,
                    status,
                    activityDates,
                    mParameter
                )
            }
        }
    }

    /**
     * show date time picker for sleep
     */
    private fun showDateTimePicker(value: String?, position: Int) {
        // Opens a bottom sheet with date and time pickers for one sleep bound. It starts on the
        // stored start or end time, tracks the choice in Ref holders and hands the result to
        // onDateTimeConfirmed.
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(AppResources.LayoutIds.dialogSelectDateTime)
        val datePicker = myDialog.findViewById<View>(AppResources.ViewIds.datePicker) as DatePicker
        val timePicker = myDialog.findViewById<View>(AppResources.ViewIds.timePicker) as TimePicker
        val tvCancel = myDialog.findViewById<View>(AppResources.ViewIds.tvCancel) as TextView
        val tvSetDate = myDialog.findViewById<View>(AppResources.ViewIds.tvSetDate) as TextView
        val tv_bottomSheetTitle = myDialog.findViewById<View>(AppResources.ViewIds.tvBottomSheetTitle) as TextView
        tv_bottomSheetTitle.text = value
        myDialog.setCancelable(false)
        myDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window?.attributes?.windowAnimations = AppResources.Style.bottomSheetAnimation
        myDialog.window?.setGravity(Gravity.BOTTOM)


        datePicker.setSaveEnabled(true)

        timePicker.setSaveEnabled(true)
        // Days after today are never selectable here.
        datePicker.maxDate = System.currentTimeMillis()
        // Non-sleep goals, or a screen with no response yet, cannot pick a day before apiDate. The
        // sleep goal may pick earlier days, for example a bedtime on the evening before.
        if (logActivityResponse != null && logActivityResponse?.logActivity != null) {
            if (logActivityResponse?.logActivity?.gameId == null || (logActivityResponse?.logActivity?.gameId != GoalType.SLEEP_BETTER.id)) {
                datePicker.minDate = parseIsoDateMillis(apiDate ?: "0")
            }
        } else {
            datePicker.minDate = parseIsoDateMillis(apiDate ?: "0")
        }

        Log.e("DEBUG", "pickDateTime: $apiDate $initialApiDate ${parseIsoDateMillis(apiDate ?: "0")}")

        // These defaults from the shared calendar are overwritten below with the stored time's
        // fields.
        val myDay = Ref.ObjectRef<String>()
        myDay.element = calendar[Calendar.DAY_OF_MONTH].toString()
        val myMonth = Ref.ObjectRef<String>()
        myMonth.element = (calendar[Calendar.MONTH] + 1).toString()
        val myYear = Ref.IntRef()
        myYear.element = calendar[Calendar.YEAR]
        val myHour = Ref.IntRef()
        myHour.element = calendar[Calendar.HOUR_OF_DAY]
        val myMin = Ref.IntRef()
        myMin.element = calendar[Calendar.MINUTE]
        if (myMonth.element.toInt() < 10) myMonth.element = "0" + myMonth.element
        if (myDay.element.toInt() < 10) myDay.element = "0" + myDay.element

        // start time uses the first progress entry, end time the second
        val inputCal: Calendar = if (value != null && value.startsWith("Start")) {
            epochToCalendar(
                (logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.label2
                    ?: "0").toInt()
            )
        } else {
            epochToCalendar(
                (logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(1)?.label2
                    ?: "0").toInt()
            )
        }
        Log.d(
            "TAG",
            "pickDateTimeDebug day: ${inputCal.get(Calendar.DAY_OF_MONTH)}  month: ${inputCal.get(Calendar.MONTH)}  year: ${inputCal.get(Calendar.YEAR)} hh: ${inputCal.get(Calendar.HOUR_OF_DAY)}  min: ${inputCal.get(Calendar.MINUTE)} ${inputCal.get(Calendar.AM_PM) == 0}  ${inputCal.get(Calendar.AM_PM) == 1}"
        )
        // label2 holds epoch seconds. For example, 0 opens the picker on the current moment.
        val day = inputCal.get(Calendar.DAY_OF_MONTH)
        val month = inputCal.get(Calendar.MONTH)
        val year = inputCal.get(Calendar.YEAR)
        val hour = inputCal.get(Calendar.HOUR_OF_DAY)
        val minute = inputCal.get(Calendar.MINUTE)
        myDay.element = inputCal.get(Calendar.DAY_OF_MONTH).toString()
        myMonth.element = (inputCal.get(Calendar.MONTH) + 1).toString()
        myYear.element = inputCal.get(Calendar.YEAR)
        if (myMonth.element.toInt() < 10) myMonth.element = "0" + myMonth.element
        if (myDay.element.toInt() < 10) myDay.element = "0" + myDay.element
        // rDate is the shown day in yyyy-MM-dd form. The time listener compares it once, so later
        // date changes do not affect that check.
        val rDate = "${myYear.element}-${myMonth.element}-${myDay.element}"

        datePicker.init(year, month, day)
        { view, pickedYear, monthOfYear, dayOfMonth ->
            onSleepDatePicked(myMonth, myDay, myYear, view, pickedYear, monthOfYear, dayOfMonth)
        }
        timePicker.hour = hour
        timePicker.minute = minute
        myHour.element = hour
        myMin.element = minute
        // The shared calendar takes the shown hour and minute so mTime starts as a valid "hh:mm
        // a" string if the user confirms without moving the picker.
        calendar[Calendar.HOUR_OF_DAY] = myHour.element
        calendar[Calendar.MINUTE] = myMin.element
        // A 12-hour display that matches the "hh:mm a" text kept in mTime.
        timePicker.setIs24HourView(false)

        // Uses the default locale, and its result goes into the string passed to
        // AppUtils.parseDateTimeToMillis.
        val mSDF = SimpleDateFormat("hh:mm a")
        val mTime = Ref.ObjectRef<String>()
        mTime.element = mSDF.format(calendar.time)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            // If either date fails to parse, no time listener is attached and mTime keeps its
            // starting value.
            val selectedApiDate = sdf.parse(initialApiDate)
            val pickedDate = sdf.parse(rDate)

            timePicker.setOnTimeChangedListener { view, hourOfDay, minuteOfHour ->
                onSleepTimeChanged(
                    pickedDate,
                    selectedApiDate,
                    myHour,
                    myMin,
                    this,
                    mTime,
                    mSDF,
                    view,
                    hourOfDay,
                    minuteOfHour
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvCancel.setOnClickListener { dismissDateTimeDialog(myDialog, it) }

        tvSetDate.setOnClickListener {
            onDateTimeConfirmed(
                myMonth,
                myDay,
                myYear,
                position,
                this,
                mTime,
                myHour,
                myMin,
                myDialog,
                it
            )
        }
        myDialog.show()
    }

    private fun onSleepDatePicked(
        myMonth: Ref.ObjectRef<String>,
        myDay: Ref.ObjectRef<String>,
        myYear: Ref.IntRef,
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Stores the picked day, zero-padded, in the form that onDateTimeConfirmed parses with MM
        // dd yyyy.
        myDay.element = dayOfMonth.toString()
        myMonth.element = (monthOfYear + 1).toString()
        myYear.element = year
        if (myMonth.element.toInt() < 10) myMonth.element = "0" + myMonth.element
        if (myDay.element.toInt() < 10) myDay.element = "0" + myDay.element
    }

    private fun onSleepTimeChanged(
        pickedDate: Date,
        selectedApiDate: Date,
        myHour: Ref.IntRef,
        myMin: Ref.IntRef,
        v: LogActivityFragment,
        mTime: Ref.ObjectRef<String>,
        mSDF: SimpleDateFormat,
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        // A day before initialApiDate can take any time, because it is fully in the past.
        if (pickedDate.before(selectedApiDate)) {
            myHour.element = hourOfDay
            myMin.element = minute

            v.calendar[Calendar.HOUR_OF_DAY] = myHour.element
            v.calendar[Calendar.MINUTE] = myMin.element

            mTime.element = mSDF.format(v.calendar.time)
            return
        }
        // This value is only logged. The check below decides whether the time is accepted.
        val isBeforeCurrentDate =
            v.parseIsoDateMillis(v.apiDate ?: "0") < Calendar.getInstance().timeInMillis

        Log.w("DEBUG", "pickDateTime: $isBeforeCurrentDate :: ${v.parseIsoDateMillis(v.apiDate ?: "0")}")

        // The picked hour and minute on apiDate's day must not lie after now.
        if (v.parseIsoDateMillis(v.apiDate ?: "0") + (hourOfDay * 60 + minute) * 60_000L < Calendar.getInstance().timeInMillis) {
            // Example: 22:30 adds (22 × 60 + 30) × 60,000 = 81,000,000 ms to apiDate's midnight.
            // The time is kept only if that instant is still before now.
            myHour.element = hourOfDay
            myMin.element = minute
            v.calendar[Calendar.HOUR_OF_DAY] = myHour.element
            v.calendar[Calendar.MINUTE] = myMin.element
            mTime.element = mSDF.format(v.calendar.time)
        } else {
            // A rejected time leaves the holders and mTime unchanged, so confirming sends the last
            // accepted time.
            ErrorDialogue(
                v.context,
                v.context?.getString(AppResources.StringIds.alertTitle),
                "Selected time should be less than current time",
                v.context?.getString(AppResources.StringIds.ok)
            ).show()
        }
    }

    private fun dismissDateTimeDialog(mDialog: Dialog, it: View) {
        mDialog.dismiss()
    }

    private fun onDateTimeConfirmed(
        myMonth: Ref.ObjectRef<String>,
        myDay: Ref.ObjectRef<String>,
        myYear: Ref.IntRef,
        position: Int,
        v: LogActivityFragment,
        mTime: Ref.ObjectRef<String>,
        myHour: Ref.IntRef,
        myMin: Ref.IntRef,
        mDialog: Dialog,
        it: View
    ) {
        try {
            // Rebuilds the picked day and converts it to yyyy-MM-dd. A parse failure leaves
            // apiDate null, and the time string then starts with "null".
            val mDate = "${myMonth.element} ${myDay.element} ${myYear.element}"

            val inputFormat = SimpleDateFormat("MM dd yyyy", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val outputFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var apiDate: String?

            try {
                val date = inputFormat.parse(mDate)
                outputFormat.format(date)
                apiDate = outputFormat2.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                apiDate = null
            }

            // Position 0 is the start entry. Its millisecond time is stored in startTimeEpoch, and
            // label2 receives seconds, which is the form submitSleepLog sends.
            if (position == 0) {
                v.startTimeEpoch = AppUtils.parseDateTimeToMillis("$apiDate ${mTime.element}")

                v.logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.label2 =
                    (v.startTimeEpoch?.div(1000)).toString()
                v.itemLogActivityAdapterSleep.notifyDataSetChanged()
            } else {
                val previousEnd = v.endTimeEpoch
                // Any other position is the end entry. Its time is checked against the current
                // start before it is kept.
                v.endTimeEpoch = AppUtils.parseDateTimeToMillis("$apiDate ${mTime.element}")
                // An end time equal to or earlier than the start time is rejected: the label and
                // endTimeEpoch keep their previous values.
                if (v.endTimeEpoch!! <= v.startTimeEpoch!!) {
                    v.endTimeEpoch = previousEnd
                    v.calendar[Calendar.HOUR_OF_DAY] = myHour.element
                    v.calendar[Calendar.MINUTE] = myMin.element

                    ErrorDialogue(
                        v.context,
                        v.context?.getString(AppResources.StringIds.alertTitle),
                        "Selected end time should be greater than start time",
                        v.context?.getString(AppResources.StringIds.ok)
                    ).show()
                } else {
                    v.logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(1)?.label2 =
                        (v.endTimeEpoch?.div(1000)).toString()
                }

                v.itemLogActivityAdapterSleep.notifyDataSetChanged()
            }
            // Example: 27,000,000 ms becomes 27,000 s and then 450 minutes. A null epoch throws
            // here, and the catch below handles it.
            v.durationMinutes = (v.endTimeEpoch!! - v.startTimeEpoch!!)
            v.durationMinutes = TimeUnit.MILLISECONDS.toSeconds(v.durationMinutes!!)
            v.durationMinutes = TimeUnit.SECONDS.toMinutes(v.durationMinutes!!)

            // The picked day replaces the fragment's apiDate, so later pickers and reloads use it.
            v.apiDate = apiDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mDialog.dismiss()
    }

    private fun showEditValueDialog(
        pos: Int?,
        value: String?,
        text: String?,
        from: Int?,
        groupPosition: Int,
        childPosition: Int,
        status: Int,
        activityDates: String,
        parameter: String?
    ) {
        // Opens the bottom-sheet confirmation for a typed value. The title names the value, unit,
        // parameter and day. Confirming forwards every row identifier to onEditConfirmed; the
        // cross and cancel buttons only dismiss.
        lastValue = value
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(AppResources.LayoutIds.dialogConfirmLog)
        val tv_tilte: TextView = myDialog.findViewById(AppResources.ViewIds.tvTitle)
        val tv_message: TextView = myDialog.findViewById(AppResources.ViewIds.tvMessage)


        Log.e(
            "LogActivityFragment",
            "updateEditValueOfLogActivity: value: $value text: $text parameter: $parameter"
        )
        // A calendar row's own day is converted for display. Single-day rows use the label shown
        // in tvDate.
        tv_tilte.text = buildConfirmationText(
            logActivityResponse?.logActivity?.confirmationMessages,
            value.toString(),
            text.toString(),
            parameter.toString(),
            // a calendar row names its own day; the other rows are for the day shown
            if (activityDates.isEmpty()) binding.tvDate.text.toString() else toDisplayDate(activityDates).toString()
        )
        tv_message.setTextOrInvisible(logActivityResponse?.logActivity?.note)

        val cross_btn = myDialog.findViewById<ImageView>(AppResources.ViewIds.crossButton)
        val btnCancelled: Button = myDialog.findViewById(AppResources.ViewIds.btnCancel)
        val btnConfirmed: Button = myDialog.findViewById(AppResources.ViewIds.btnConfirm)
        myDialog.setCancelable(false)
        myDialog.show()
        myDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window?.attributes?.windowAnimations = AppResources.Style.bottomSheetAnimation
        myDialog.window?.setGravity(Gravity.BOTTOM)
        cross_btn?.setOnClickListener { dismissEditDialog(myDialog, it) }

        btnCancelled.setOnClickListener { v -> dismissConfirmDialog(myDialog, v) }
        btnConfirmed.setOnClickListener {
            onEditConfirmed(
                myDialog,
                from,
                this,
                groupPosition,
                childPosition,
                value,
                status,
                activityDates,
                pos,
                it
            )
        }
    }

    private fun dismissEditDialog(myDialog: Dialog, it: View) {
        myDialog.dismiss()
    }

    private fun dismissConfirmDialog(myDialog: Dialog, v: View) {
        myDialog.dismiss()
    }

    private fun onEditConfirmed(
        myDialog: Dialog,
        from: Int?,
        v: LogActivityFragment,
        groupPosition: Int,
        childPosition: Int,
        value: String?,
        status: Int,
        activityDates: String,
        pos: Int?,
        it: View
    ) {
        myDialog.dismiss()
        // from 0 saves a value and from 1 submits the sleep entry. Any other from only closes the
        // dialog.
        if (from == 0) {
            // In calendar mode the parameter comes from the group and child goal's first progress
            // entry. The empty target makes the save skip a target.
            if (v.logActivityResponse?.logActivity?.calendarLogData != null) {
                val parameterId: Int? =
                    v.logActivityResponse?.logActivity?.calendarLogData?.get(groupPosition)?.goalsList?.get(
                        childPosition
                    )?.activity?.progress?.get(0)?.ParameterId

                val gameId: Int? = v.logActivityResponse?.logActivity?.gameId

                v.saveLogActivity(
                    parameterId = parameterId,
                    value = value,
                    target = null,
                    gameId = gameId,
                    from = from,
                    status = status,
                    goalDate = activityDates
                )
            } else {
                // A single-day row uses its position and also sends the progress target. A null
                // pos throws here.
                val parameterId: Int? = v.logActivityResponse?.logActivity?.logData?.get(pos!!)?.Activity?.progress?.get(0)?.ParameterId
                val target = v.logActivityResponse?.logActivity?.logData?.get(pos!!)?.Activity?.progress?.get(0)?.target?.toLong()
                val gameId: Int? = v.logActivityResponse?.logActivity?.gameId

                v.saveLogActivity(
                    parameterId = parameterId,
                    value = value,
                    target = target,
                    gameId = gameId,
                    from = 0,
                    status = 0,
                    goalDate = activityDates
                )
            }
        } else if (from == 1) {
            // Sleep confirmations send every progress entry at once instead of one value.
            v.submitSleepLog()
        }
    }

    private fun showAutoConvertDialog(
        pos: Int?,
        value: String?,
        text: String?,
        from: Int?,
        status: Int,
        activityDates: String,
        autoConvertActivitiesList: AutoConvertActivitiesList
    ) {

        // Builds the conversion confirmation. The title comes from Template4 when the chosen entry
        // has conversion enabled and from Template1 otherwise, and the note shows the new total.
        // An exception in either branch leaves the title and message as the layout defines them.
        lastValue = value
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(AppResources.LayoutIds.dialogConfirmAutoConvert)
        val tv_tilte: TextView = myDialog.findViewById(AppResources.ViewIds.tvTitle)
        val tv_message: TextView = myDialog.findViewById(AppResources.ViewIds.tvMessage)
        // Groups whole numbers with commas, for example 10000 as "10,000".
        val myFormatter = DecimalFormat("#,###,###")

        if (autoConvertActivitiesList.isAutoConvertEnabled == 1) {
            try {

                val template3 = logActivityResponse?.logActivity?.confirmationMessages!!.Template4
                val note = logActivityResponse?.logActivity?.confirmationMessages!!.Note

                // Example: a value of 2 with 3,000 EquivalentSteps gives 6,000. With 4,000 already
                // logged in the first progress entry, the note shows a total of "10,000".
                val metricValue = value!!.toDouble() * autoConvertActivitiesList.EquivalentSteps!!.toDouble()

                val targetValue = logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.label2!!.toInt() + metricValue
                val title =
                    template3!!.replace("{unit}", autoConvertActivitiesList.Metric + " ")

                val unit = autoConvertActivitiesList.Metric.toString()
                val date = binding.tvDate.text.toString().replace("Today, ", "")
                val datee = StringBuilder(date)
                // Index 6 follows "MMM dd", so "MMM dd yyyy" becomes "MMM dd, yyyy". A shorter
                // label throws, and the catch below handles it. The variable named parameter holds
                // this date text.
                datee.insert(6, ",")
                val parameter = datee.toString()
                val titleMessage = title.replace("{date}", datee.toString() + " ")

                val titleMessage1 = titleMessage.replace(
                    "{parameter}",
                    autoConvertActivitiesList.Name!! + " "
                )
                val input = autoConvertActivitiesList.Name!!

                val equalValue: String
                val finalTitle: String

                // Decimal entries show the value as typed into a Float. Otherwise the value is
                // parsed as an Int, so a fractional value throws and the title keeps its layout
                // default.
                if (autoConvertActivitiesList.isDecimalAllowed == 1) {
                    equalValue = value.toFloat().toString()

                    finalTitle = titleMessage1.replace(
                        "{data}",
                        (value.toFloat().toString() + " ")
                    )
                } else {
                    equalValue = myFormatter.format(value.toInt())
                    finalTitle = titleMessage1.replace(
                        "{data}",
                        myFormatter.format(value.toInt()).toString() + " "
                    )
                }

                val xxxxValue1 = myFormatter.format(targetValue.toInt())

                val note2 = note!!.replace("{xxxx}", xxxxValue1)

                val fixed = finalTitle.replace("{xxxx}", myFormatter.format(metricValue.toInt()) + " ")
                val toupdate = fixed

                tv_tilte.text = ItalicTextHelper.italicizeWords(toupdate, arrayOf(equalValue, myFormatter.format(metricValue.toInt()), unit, input, parameter))

                tv_message.setTextOrInvisible(note2)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The same fill-in as above using Template1. The decimal path here formats the value
            // as a Double.
            try {

                val template2 = logActivityResponse?.logActivity?.confirmationMessages!!.Template1
                val note = logActivityResponse?.logActivity?.confirmationMessages!!.Note

                val metricValue = value!!.toDouble() * autoConvertActivitiesList.EquivalentSteps!!.toDouble()

                val targetValue =
                    logActivityResponse?.logActivity?.logData?.get(0)?.Activity?.progress?.get(0)?.label2!!.toInt() + metricValue

                val title =
                    template2!!.replace("{unit}", autoConvertActivitiesList.Metric + " ")

                val unit = autoConvertActivitiesList.Metric.toString()
                val date = binding.tvDate.text.toString().replace("Today, ", "")
                val datee = StringBuilder(date)
                datee.insert(6, ",")
                val titleMessage = title.replace("{date}", datee.toString() + " ")
                val parameter = datee.toString()
                val titleMessage1 = titleMessage.replace(
                    "{parameter}",
                    autoConvertActivitiesList.Name!! + " "
                )
                val input = autoConvertActivitiesList.Name!!
                val equalValue: String
                val finalTitle: String

                if (autoConvertActivitiesList.isDecimalAllowed == 1) {
                    equalValue = value.toDouble().toString()
                    finalTitle = titleMessage1.replace(
                        "{data}",
                        (value.toDouble().toString() + " ")
                    )
                } else {
                    equalValue = myFormatter.format(value.toInt())
                    finalTitle = titleMessage1.replace(
                        "{data}",
                        myFormatter.format(value.toInt()).toString() + " "
                    )
                }

                val xxxxValue1 = myFormatter.format(targetValue.toInt())
                val newString: String = note!!.replace("{xxxx}", xxxxValue1)

                val fixed = finalTitle.replace("{xxxx}", myFormatter.format(metricValue.toInt()) + " ")
                val toupdate = fixed

                tv_tilte.text = ItalicTextHelper.italicizeWords(toupdate, arrayOf(equalValue, myFormatter.format(metricValue.toInt()), unit, input, parameter))
                tv_message.setTextOrInvisible(newString)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        val cross_btn = myDialog.findViewById<ImageView>(AppResources.ViewIds.crossButton)
        val btnCancelled: Button = myDialog.findViewById(AppResources.ViewIds.btnCancel)
        val btnConfirmed: Button = myDialog.findViewById(AppResources.ViewIds.btnConfirm)

        myDialog.setCancelable(false)
        myDialog.show()
        myDialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window?.attributes?.windowAnimations = AppResources.Style.bottomSheetAnimation
        myDialog.window?.setGravity(Gravity.BOTTOM)
        cross_btn?.setOnClickListener { dismissAutoConvertDialog(myDialog, it) }

        btnCancelled.setOnClickListener { v -> dismissAutoConvertButton(myDialog, v) }
        // Confirming hands the chosen conversion entry to onAutoConvertConfirmed, which supplies
        // the parameter id.
        btnConfirmed.setOnClickListener {
            onAutoConvertConfirmed(
                myDialog,
                from,
                this,
                autoConvertActivitiesList,
                value,
                status,
                activityDates,
                pos,
                it
            )
        }
    }

    private fun dismissAutoConvertDialog(myDialog: Dialog, it: View) {
        myDialog.dismiss()
    }

    private fun dismissAutoConvertButton(myDialog: Dialog, v: View) {
        myDialog.dismiss()
    }

    private fun onAutoConvertConfirmed(
        myDialog: Dialog,
        from: Int?,
        v: LogActivityFragment,
        autoConvertActivitiesList: AutoConvertActivitiesList,
        value: String?,
        status: Int,
        activityDates: String,
        pos: Int?,
        it: View
    ) {
        // Mirrors onEditConfirmed, except that the parameter saved is always the chosen conversion
        // entry's Id, not a row's ParameterId.
        myDialog.dismiss()
        if (from == 0) {
            if (v.logActivityResponse?.logActivity?.calendarLogData != null) {
                val parameterId: Int? =
                    autoConvertActivitiesList.Id
                val gameId: Int? = v.logActivityResponse?.logActivity?.gameId

                v.saveLogActivity(
                    parameterId = parameterId,
                    value = value,
                    target = null,
                    gameId = gameId,
                    from = from,
                    status = status,
                    goalDate = activityDates
                )
            } else {
                val parameterId: Int? = autoConvertActivitiesList.Id
                // A single-day save still takes the target from the tapped row's first progress
                // entry. A null pos throws.
                val target = v.logActivityResponse?.logActivity?.logData?.get(pos!!)?.Activity?.progress?.get(0)?.target?.toLong()
                val gameId: Int? = v.logActivityResponse?.logActivity?.gameId

                v.saveLogActivity(
                    parameterId = parameterId,
                    value = value,
                    target = target,
                    gameId = gameId,
                    from = 0,
                    status = 0,
                    goalDate = activityDates
                )
            }
        } else if (from == 1) {
            v.submitSleepLog()
        }
    }

    /**
     * Reports the first visible item position while the list scrolls
     */
    fun RecyclerView.attachScrollListener(onScrollUpdate: (Int) -> Unit) {
        // Reports the first visible position on every scroll event, during dragging as well as
        // settling. The callback is skipped when the list has no LinearLayoutManager or when
        // nothing is visible.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = this@attachScrollListener.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) onScrollUpdate(position)
            }
        })
    }

    /**
     * Scroll listener that reports the first visible position only once scrolling stops. It reads
     * the layout manager of the list given to its constructor, and the cast throws when that
     * manager is not a LinearLayoutManager.
     */
    inner class FirstVisibleItemListener(
        private val recyclerView: RecyclerView,
        private val onFirstVisibleItem: (Int) -> Unit
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                onFirstVisibleItem(firstVisibleItem)
            }
        }

    }

    /**
     * Handles a save result and is called as this@LogActivityFragment(it) from the collector in
     * onViewCreated. A null result does nothing. Otherwise it fetches goal details, shows success,
     * emits the signals, flags the dashboard for a fetch, reloads and posts two EventBus events.
     */
    operator fun invoke(logActivityUpdateResponse: UpdateLogActivityResponse?) {
        logActivityUpdateResponse?.let {
            logActivityViewModel.fetchGoalDetails()
            showSuccessDialog(it.message)
            // Signals are emitted in load, refresh, done order; each is skipped when
            // teamViewModel is null.
            lifecycleScope.launch(scope) {
                // scope carries its own SupervisorJob, so this coroutine is a child of that job,
                // not of the lifecycle. It runs on Dispatchers.IO, and its failures go to
                // ErrorHandler.
                teamViewModel?.loadSignal?.emit(Unit)
                teamViewModel?.refreshSignal?.emit(Unit)
                teamViewModel?.doneSignal?.emit(Unit)
            }
            PreferenceUtils.saveBoolean(context, "shouldfetchdashboard", true)
            refreshLogActivity()
            // Notify listeners that the goal was updated
            val refreshDate = apiDate ?: currentDateValue
            // Listeners get the saved day, or currentDateValue when apiDate is null, with 0 when
            // personGameId is null. A general GoalUpdateEvent follows.
            EventBus.getDefault().post(GoalUpdateSpecificDateEvent(refreshDate, personGameId ?: 0L))
            EventBus.getDefault().post(GoalUpdateEvent(true))
        }
    }

    /**
     * Collector that records the fetch time under gamesLastFetchTime on every emission, including
     * a null one. It then stores and renders a non-null response, as the collector in
     * onViewCreated does.
     */
    inner class TeamsFetchCollector(private val fragment: LogActivityFragment) :
        FlowCollector<LogActivityResponse?> {
        override suspend fun emit(value: LogActivityResponse?) {
            PreferenceUtils.saveLong(
                fragment.context,
                fragment.gamesLastFetchTime,
                System.currentTimeMillis()
            )
            value?.let {
                fragment.logActivityResponse = it
                fragment.renderLogActivity()
            }
        }
    }

    /**
     * Forwards each loading flag to the host's progress indicator. Hosts that are not a
     * BaseActivity are ignored.
     */
    inner class LoadingStateCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (fragment.context is BaseActivity)
                (fragment.context as BaseActivity).showProgress(value)
        }
    }

    /**
     * Shows a network error for each non-null throwable and skips null emissions.
     */
    inner class ErrorCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Throwable?> {
        override suspend fun emit(value: Throwable?) {
            value?.let {
                AppUtils.showNetworkError(fragment.requireContext(), it)
            }
        }
    }

    /**
     * Passes each non-null Retrofit response to AppUtils.handleApiError.
     */
    inner class ResponseCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Response<JsonObject?>?> {
        override suspend fun emit(value: Response<JsonObject?>?) {
            value?.let {
                AppUtils.handleApiError(fragment.requireContext(), it)
            }
        }
    }

    /**
     * Uncaught exception handler for coroutines launched with scope. It hides the ViewModel's
     * loading state, shows a network error on the host activity and logs the message.
     */
    inner class ErrorHandler(key: CoroutineExceptionHandler.Key, private val fragment: LogActivityFragment) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.logActivityViewModel.hideLoading()
            AppUtils.showNetworkError(fragment.activity, exception)
            Log.e("DEBUG", "exceptionHandler: " + exception.message)
        }
    }

    /**
     * Plain holder for one calendar date: its key, day number, weekday text, sort text and boolean
     * flags. It has no behavior.
     */
    class CalendarDateModal(
        val dateKey: String,
        val dateValue: Int,
        val dateOfWeek: String,
        val isCurrentDate: Boolean,
        val isValidDate: Boolean,
        val isWeeklyCompleted: Boolean,
        val isFutureDate: Boolean,
        val isSelectedDate: Boolean,
        val sortDate: String
    )

}
