package com.talrevo.alvaren.fragments

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.models.LogActivityResponse
import com.talrevo.alvaren.models.UpdateLogActivityResponse
import com.talrevo.alvaren.models.dashboard.GoalUpdateEvent
import com.talrevo.alvaren.models.dashboard.GoalUpdateSpecificDateEvent
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.LogActivityViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

open class LogActivityFragment : Fragment() {

    private var calendarDatesMap: MutableMap<String, String> = mutableMapOf()

    private val gamesLastFetchTime = "teamsLastFetchTime"

    private var isPullToRefresh = false
    var personGameId: Long? = 0L

    private lateinit var logActivityResponse: LogActivityResponse
    private lateinit var logActivityViewModel: LogActivityViewModel

    var goalId: Long = 0L
    var goalName: String = ""
    private var currentDateValue: String = ""
    private var isFutureDate: Boolean = false

    /**
     * Background work runs on the IO dispatcher under a SupervisorJob, so one failed child does
     * not cancel the others; uncaught failures go to ErrorHandler.
     */
    private val scope = (
            SupervisorJob() + Dispatchers.IO
                    + ErrorHandler(CoroutineExceptionHandler.Key, this)
            )

    inner class FirstVisibleItemListener(
        private val recyclerView: RecyclerView,
        private val onFirstVisibleItem: (Int) -> Unit
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Reports only when scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
                val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
                // Can be RecyclerView.NO_POSITION (-1) when no item is visible, for example in an
                // empty list.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                onFirstVisibleItem(firstVisibleItem)
            }
        }

    }

    /**
     * Runs only for a non-null update result; a null result is ignored and nothing is refreshed or
     * posted.
     */
    operator fun invoke(logActivityUpdateResponse: UpdateLogActivityResponse?) {
        logActivityUpdateResponse?.let {
            logActivityViewModel.fetchGoalDetails()
            onSuccessMessageReceived(it.message)
            // Signals are emitted in load, refresh, done order; each is skipped when
            // goalDetailsViewModel is null.
            lifecycleScope.launch(scope) {
                goalDetailsViewModel?.loadSignal?.emit(Unit)
                goalDetailsViewModel?.refreshSignal?.emit(Unit)
                goalDetailsViewModel?.doneSignal?.emit(Unit)
            }
            // Flags the dashboard for a fresh fetch the next time it reads this preference.
            PreferenceUtils.saveBoolean(context, "shouldfetchdashboard", true)
            refreshLogActivity()
            // Notify listeners that the goal was updated
            val refreshDate = apiDate ?: currentDateValue
            // A null personGameId is sent as 0.
            EventBus.getDefault().post(GoalUpdateSpecificDateEvent(refreshDate, personGameId ?: 0L))
            EventBus.getDefault().post(GoalUpdateEvent(true))
        }
    }

    inner class TeamsFetchCollector(private val fragment: LogActivityFragment) :
        FlowCollector<LogActivityResponse?> {
        override suspend fun emit(value: LogActivityResponse?) {
            // The fetch time is stored for every emission, even a null response, so a null result
            // still counts as a fetch.
            PreferenceUtils.saveLong(
                fragment.context,
                fragment.gamesLastFetchTime,
                System.currentTimeMillis()
            )
            // A null response leaves the previous logActivityResponse in place and skips the
            // update notice.
            value?.let {
                fragment.logActivityResponse = it
                fragment.notifyLogActivityUpdated()
            }
        }
    }

    inner class LoadingStateCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Progress is shown only when hosted by a BaseActivity; any other host gets no loading
            // indicator.
            if (fragment.context is BaseActivity)
                (fragment.context as BaseActivity).showProgress(value)
        }
    }

    inner class ErrorCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Throwable?> {
        override suspend fun emit(value: Throwable?) {
            value?.let {
                // requireContext throws if the fragment is detached when an error arrives.
                AppUtils.showNetworkError(fragment.requireContext(), it)
            }
        }
    }

    inner class ResponseCollector(private val fragment: LogActivityFragment) :
        FlowCollector<Response<JsonObject?>?> {
        override suspend fun emit(value: Response<JsonObject?>?) {
            value?.let {
                AppUtils.handleApiError(fragment.requireContext(), it)
            }
        }
    }

    inner class ErrorHandler(key: CoroutineExceptionHandler.Key, private val fragment: LogActivityFragment) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Loading is hidden first so the progress indicator does not stay up behind the error
            // dialog.
            fragment.logActivityViewModel.hideLoading()
            // activity may be null here if the fragment is already detached.
            AppUtils.showNetworkError(fragment.activity, exception)
            Log.e("DEBUG", "exceptionHandler: " + exception.message)
        }
    }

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
