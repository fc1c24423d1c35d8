/*
 * Asks the user to confirm a goal action. On yes, it passes the stored favourite item, fragment
 * manager and position, plus the person-game id taken from the goal response, to
 * AppUtils.openAddedFavouritesFragment. All of these come from the six-argument constructor and
 * are read only when yes is tapped, so they must still be valid then. Cancel just closes the
 * dialog, and all visible text comes from string resources.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.utils.AppUtils;

public class GoalConfirmDialog extends Dialog {

    Context context;
    int favouriteItem;
    FragmentManager fragmentManager;
    int position;
    GoalDetailResponse userGoalsList;

    GameDetails goalItem;

    /**
     * Leaves context and the goal data null, while onCreate reads strings through context, so
     * dialogs that are shown use the six-argument constructor.
     */
    public GoalConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public GoalConfirmDialog(Context context, int favouriteItem,
                             FragmentManager fragmentManager,
                             int position, GoalDetailResponse userGoalsList, GameDetails goalItem) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.favouriteItem = favouriteItem;
        this.fragmentManager = fragmentManager;
        this.position = position;
        this.userGoalsList = userGoalsList;
        this.goalItem = goalItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // If setting the status bar colour fails, the exception is logged and skipped so the rest
        // of the layout is still built.
        try {
            getWindow().setStatusBarColor(Color.argb(0,0,0,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.dialog_goal_confirm);

        TextView headingTV = findViewById(R.id.heading_text);
        TextView messageTV = findViewById(R.id.message_text);
        Button yesButton = findViewById(R.id.positive_button);
        Button cancelButton = findViewById(R.id.negative_button);
        // Turning off all-caps keeps the button labels in the letter case of the string resources.
        yesButton.setAllCaps(false);
        cancelButton.setAllCaps(false);
        headingTV.setText(context.getString(R.string.alert_title));
        messageTV.setText(context.getString(R.string.goal_confirm_message));
        yesButton.setText(context.getString(R.string.yes));
        cancelButton.setText(context.getString(R.string.cancel));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.disableClickFor500Ms(view);
                // getGame() on the response must be non-null at tap time, because the person-game
                // id is read here and not at construction.
                AppUtils.openAddedFavouritesFragment(context, favouriteItem, fragmentManager, position, userGoalsList.getGame().getPersonGameId());
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
