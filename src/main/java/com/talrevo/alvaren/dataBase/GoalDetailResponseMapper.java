/*
 * Converts a GoalDetailSource into a GoalDetailResponse. The public entry point passes the source
 * straight to a private builder, which copies the game details, card details, favourite flag and
 * update time into the response and fills three constructor arguments with null.
 */
package com.talrevo.alvaren.dataBase;

import com.talrevo.alvaren.models.GoalDetailResponse;

import com.talrevo.alvaren.models.db.GoalDetailSource;

public final class GoalDetailResponseMapper {

  public static final GoalDetailResponse toGoalDetailResponse(
      GoalDetailSource $this$toGoalDetailResponse) {
    return buildGoalDetailResponse($this$toGoalDetailResponse);
  }

  private static final GoalDetailResponse buildGoalDetailResponse(
      GoalDetailSource $this$buildGoalDetailResponse) {
    // Argument order follows the GoalDetailResponse constructor, with updatedAt (localUpdatedAt) coming
    // after the three null fields.
    return new GoalDetailResponse($this$buildGoalDetailResponse.getGameDetails(), $this$buildGoalDetailResponse.getCardDetails(),
        $this$buildGoalDetailResponse.isFavouriteExist(), null, null, null,
        $this$buildGoalDetailResponse.getUpdatedAt());
  }
}
