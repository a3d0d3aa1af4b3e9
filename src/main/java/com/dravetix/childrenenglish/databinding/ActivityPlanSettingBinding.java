/*
 * Binds the activity_plan_setting layout over a RelativeLayout root, exposing a button, a text
 * view, an edit text and a card view. bind requires more views than it exposes: the plan_layout
 * container, the plan_first_text_view text view and an included title found at title_binding must
 * also exist. The title is wrapped in a TitleBinding during the check. inflate creates the tree
 * and hands it to bind, which throws naming the first missing ID.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.databinding.TitleBinding;
import com.dravetix.childrenenglish.R;

public final class ActivityPlanSettingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button button;

    /**
     * Comes from plan_text_view, not a text_view ID, so the field name does not follow the
     * resource name.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final CardView cardView;

    /**
     * Private; only bind calls it, after each argument has passed its null check.
     */
    private ActivityPlanSettingBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull Button button,
            @NonNull TextView textView,
            @NonNull EditText editText,
            @NonNull LinearLayout firstLayout,
            @NonNull TitleBinding titleBinding,
            @NonNull TextView firstTextView,
            @NonNull CardView cardView) {
        this.root = root;
        this.button = button;
        this.textView = textView;
        this.editText = editText;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation, with no parent to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout parameters derived from the
        // parent; addView then attaches on request and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_plan_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPlanSettingBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = rootView.findViewById(R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.plan_text_view;
            TextView textView = rootView.findViewById(R.id.plan_text_view);
            if (textView == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = rootView.findViewById(R.id.edit_text);
            if (editText == null) {
                break missingId;
            }

            // plan_layout, the title and plan_first_text_view are still required here, so removing
            // any of them from the layout makes bind throw even though no field exposes them.
            id = R.id.plan_layout;
            LinearLayout firstLayout = rootView.findViewById(R.id.plan_layout);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.title_binding;
            // The include is fetched as a plain View by the ID on its include tag and then
            // wrapped, so its children are reached through the TitleBinding type.
            View titleBinding = rootView.findViewById(R.id.title_binding);
            if (titleBinding == null) {
                break missingId;
            }
            TitleBinding binding_titleBinding = TitleBinding.bind(titleBinding);

            id = R.id.plan_first_text_view;
            TextView firstTextView = rootView.findViewById(R.id.plan_first_text_view);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            // The cast limits bind to a RelativeLayout root; any other class throws
            // ClassCastException.
            return new ActivityPlanSettingBinding((RelativeLayout) rootView, layout, button,
                    textView, editText, firstLayout, binding_titleBinding, firstTextView, cardView);
        }
        // Failure path only: id holds the ID of the lookup that broke out, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
