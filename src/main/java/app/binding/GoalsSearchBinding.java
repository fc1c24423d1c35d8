/*
 * Wraps the goals_search layout, whose root is a RelativeLayout, exposing its recycler, search
 * input and prompt text as final fields. inflate builds the view tree and passes its root to bind.
 * bind finds the three children by ID in order and only then constructs the binding, throwing with
 * the resource name of the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class GoalsSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView goalsRecycler;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView whatToDoText;

    private GoalsSearchBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView goalsRecyclerView,
            @NonNull EditText searchAutoComplete, @NonNull TextView tvWhattodo) {
        this.root = rootView;
        // The fields are named apart from their IDs: goalsRecycler, searchInput and whatToDoText
        // hold the views with IDs goalsRecyclerView, searchAutoComplete and tvWhattodo.
        this.goalsRecycler = goalsRecyclerView;
        this.searchInput = searchAutoComplete;
        this.whatToDoText = tvWhattodo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoalsSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the code after this block, where id still holds the failing
        // ID; the lookups after it are skipped.
        missingId: {
            id = R.id.goalsRecyclerView;
            RecyclerView goalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goalsRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchAutoComplete;
            EditText searchAutoComplete = ViewBindings.findChildViewById(rootView, id);
            if (searchAutoComplete == null) {
                break missingId;
            }

            id = R.id.tvWhattodo;
            TextView tvWhattodo = ViewBindings.findChildViewById(rootView, id);
            if (tvWhattodo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast is what enforces it, and it runs only
            // after all three children are found.
            return new GoalsSearchBinding((RelativeLayout) rootView, goalsRecyclerView, searchAutoComplete,
                    tvWhattodo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GoalsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root itself. With attachToParent
        // true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.goals_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
