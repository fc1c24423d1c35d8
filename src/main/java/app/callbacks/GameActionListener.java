/*
 * Callbacks for a game list: selection, begin, update, end and reset, plus item range, removal and
 * card move events.
 */
package app.callbacks;

import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.UserGoalsList;

public interface GameActionListener {

    void onPositionSelected(int pos);

    void onBegin();

    void onGameUpdated(GameDetail gd, int lastPos, boolean pointsNeeded);

    void onEnd();

    void onReset();

    /**
     * Given as a start position plus an item count.
     */
    void onRangeChanged(int startPosition, int itemCount);

    void onItemRemoved(int removedAt);

    void onCardMoved(UserGoalsList.Card card, int pos);
}
