package com.talrevo.alvaren.utils;

import android.content.Context;

import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.goal.DetailData;

import java.util.Calendar;
import java.util.List;

/**
 * Helper class for game related logic to get required fields
 */
public class GameUtils {

    /**
     * returns the target from the game progress
     *
     * @param gameProgress list of game progress entries
     * @param parameterId  parameter to look up
     * @return target for this parameterId, or -1 if not found
     */
    public static long getGameProgressTarget(List<DetailData.GameProgress> gameProgress, int parameterId) {
        // A null list or an unparsable target is caught and reported as -1, the same value as "not
        // found".
        try {
            for (DetailData.GameProgress progress : gameProgress) {
                // The first entry matching the parameterId wins, so any later duplicates are
                // ignored.
                if (progress.getParameterId() == parameterId) {
                    return Long.parseLong(progress.getTarget());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Method to get team name by using passed team id
     *
     * @param context Context The class context
     * @param teamId  String The team id from which team name needs to fetch
     * @return team name
     */
    public static String getTeamName(Context context, String teamId) {
        try {
            // A missing team, or missing common data, yields an empty string instead of a null.
            return DbUtils.getTeam(context, teamId).getCommonData().getName();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * This method checks if the game is of type onetime
     * and the goal is achieved
     *
     * @param goalItem the game details to check
     * @return true if the game is of type onetime and goal achieved else false
     */
    public static boolean isOnetimeGoalAchieved(GameDetails goalItem) {
        try {
            if (goalItem.getDetaildata() != null) {
                // The reward frequency is compared without regard to case. Any null along this
                // chain is caught and the result is false.
                if (goalItem.getDetaildata().getTab1().getGameSetting().getReward().getRewardFrequency().equalsIgnoreCase("Onetime")) {
                    // The goal counts as achieved only when the flag parses to exactly 1. A
                    // non-numeric flag is caught and the result is false.
                    if (Integer.parseInt(goalItem.getListData().isGoalAchieved()) == 1) {
                        return true;
                    } else {
                        int gameId = goalItem.getDetaildata().getTab1().getGameSetting().getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the item belongs to a team, meaning it has a non-empty teamId, and the
     * admin flag is not "1". A missing team detail is caught and returns false.
     */
    public static boolean isNonAdminTeamMember(Context context, GameDetail goalItem) {
        try {
            // 1 - admin
            if (goalItem != null
                    && goalItem.getCommonData() != null
                    && goalItem.getCommonData().getTeamId() != null
                    && goalItem.getCommonData().getTeamId().length() > 0
                    && !"1".equalsIgnoreCase(goalItem.getCommonData().getTeamDetail().getCommonData().getIsAdmin())
            ) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns true for a null or empty teamUserId. commonData itself must not be null.
     */
    public static boolean isTeamUserIdEmpty(CommonData commonData) {
        return commonData.getTeamUserId() == null || commonData.getTeamUserId().length() == 0;
    }

    /**
     * This mirrors isNonAdminTeamMember. It returns true only when the item has a team and the
     * admin flag equals "1".
     */
    public static boolean isAdminOfTeam(Context context, GameDetail goalItem) {
        try {
            // 1 - admin
            if (goalItem != null
                    && goalItem.getCommonData() != null
                    && goalItem.getCommonData().getTeamId() != null
                    && goalItem.getCommonData().getTeamId().length() > 0
                    && "1".equalsIgnoreCase(goalItem.getCommonData().getTeamDetail().getCommonData().getIsAdmin())
            ) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** The same test on a team user id already read out: "0" counts as absent, like null. */
    public static boolean hasTeamUserId(String teamUserId) {
        return teamUserId != null && !"0".equals(teamUserId);
    }

    public static boolean hasTeamUserId(GameDetails commonData) {
        try {
            // A teamUserId of "0" is treated as absent, the same as null. Any null along the chain
            // returns false.
            if (
                    commonData.getListData().getTeam().getTeamUserId() != null
                            && !"0".equals(commonData.getListData().getTeam().getTeamUserId())
            ) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The input and the output are both in seconds. The result is 23:59:59 of the same day in the
     * device's time zone. For example, a midday stamp maps to that day's last second.
     */
    public static long getEndOfDaySeconds(long timeInStamp) {
        Calendar calendar = Calendar.getInstance();
        long timeInMilliseconds = timeInStamp * 1000;
        calendar.setTimeInMillis(timeInMilliseconds);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.SECOND, 59); // set second and minute to the max
        calendar.set(Calendar.MINUTE, 59);
        // Dividing by 1000 drops the milliseconds, which were already zeroed.
        return calendar.getTimeInMillis() / 1000;
    }

}
