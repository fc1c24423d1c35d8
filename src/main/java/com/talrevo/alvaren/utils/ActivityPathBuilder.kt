/*
 * Builds navigation paths for logging activity from a challenge participant, a game detail or
 * loose values. Each builder picks one of two forms: a challenge-calendar path made of route,
 * person game id and a formatted date, or a "logactivity" path with an optional selected-goal
 * segment and a person-game-id query. The participant and detail builders pick by setting id 20,
 * while buildPath picks by whether route is non-null. A null participant or detail gives plain
 * "logactivity", and so does any exception thrown in buildDetailPath.
 */
package com.talrevo.alvaren.utils

import com.talrevo.alvaren.models.ChallengeParticipant
import com.talrevo.alvaren.models.GameDetail

class ActivityPathBuilder {
    fun buildParticipantPath(participant: ChallengeParticipant?): String? {
        participant?.let {
            // Only setting id 20 gives the calendar form, dated today. Example: route "r1",
            // personGameId 7 gives "/challenge-calendar/r1/7/" followed by today's formatted date.
            return if (it.setting.id == 20) {
                String.format(
                    "/%s/%s/%s/%s",
                    "challenge-calendar",
                    it.route,
                    it.personGameId,
                    DateTimeUtils.formatDate(System.currentTimeMillis())
                )
            } else {
                var path = "logactivity"
                // The goal segment is appended only when getSelectedGoalIds returns non-null.
                GoalParameterUtils.getSelectedGoalIds(it.setting)?.let { selectedGoal ->
                    path += String.format("/%s", selectedGoal)
                }
                // "PersonGameId".lowercase() is "persongameid". Example: goal "3" and id 7 give
                // "logactivity/3?persongameid=7".
                path += String.format(
                    "?" + "PersonGameId".lowercase() + "=%s", it.personGameId
                )
                return path
            }
        } ?: return "logactivity"
    }

    /**
     * timeStamp is taken as seconds since the epoch and scaled to milliseconds by fromEpoch; a
     * null timeStamp dates the path now. A non-numeric timeStamp makes toLong throw, and the catch
     * turns that into "logactivity".
     */
    fun buildDetailPath(detail: GameDetail?, timeStamp: String?): String? {
        return try {
            detail?.let {
                if (it.detailData.gameSetting.id == 20) {
                    String.format(
                        "/%s/%s/%s/%s",
                        "challenge-calendar",
                        it.commonData.route,
                        it.personGameId,
                        DateTimeUtils.formatDate(timeStamp?.toLong()?.fromEpoch() ?: System.currentTimeMillis())
                    )
                } else {
                    var path = "logactivity"
                    GoalParameterUtils.getSelectedGoalIds(it.detailData.gameSetting)?.let { selectedGoal ->
                        path += String.format("/%s", selectedGoal)
                    }
                    path += String.format(
                        "?" + "PersonGameId".lowercase() + "=%s", it.personGameId
                    )
                    // Returns from buildDetailPath itself, not just from the let block.
                    return path
                }
            } ?: "logactivity"
        } catch (e: Exception) {
            "logactivity"
        }
    }

    /**
     * A non-null route alone selects the calendar form, whatever selectedGoal holds. A null
     * personGameId is formatted as "null" there. Example: route "r1", id "7" gives
     * "challenge-calendar/r1/7/" plus today's date.
     */
    fun buildPath(selectedGoal: String?, personGameId: String?, route: String?): String? {
        var path = "logactivity"
        try {
            route?.let {
                return String.format(
                    "%s/%s/%s/%s",
                    "challenge-calendar",
                    it,
                    personGameId,
                    DateTimeUtils.formatDate(System.currentTimeMillis())
                )
            }

            selectedGoal?.let {
                path += String.format("/%s", selectedGoal)
            }
            // With a null personGameId no query is added, so the result is "logactivity" or
            // "logactivity/<goal>".
            personGameId?.let {
                path += String.format(
                    "?" + "PersonGameId".lowercase() + "=%s", personGameId
                )
            }
            return path
        } catch (e: Exception) {
            // Returns whatever path had been built before the exception.
            return path
        }
    }
}

/** A server timestamp in seconds since the epoch, as milliseconds. */
private fun Long.fromEpoch(): Long = this * 1000
