/*
 * Goal screen callbacks for selection, save or cancel, cards and additions.
 */
package app.callbacks;

import com.talrevo.alvaren.models.UserGoalsList;

public interface GoalListener {

    /**
     * Only callback here declaring a checked exception; callers must catch or rethrow it.
     */
    void onGoalSelected(int position) throws Exception;

    void onGoalStart();

    void onGoalEnd();

    void onGoalReset();

    void onGoalSave();

    void onGoalCancel();

    void onCardClicked(UserGoalsList.Card card);

    void onCardToggled(boolean toggle, int pos);

    void onGoalAdded();

    void onGoalRemoved();
}
