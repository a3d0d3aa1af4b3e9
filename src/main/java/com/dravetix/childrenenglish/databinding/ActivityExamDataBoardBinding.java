/*
 * Binds the activity_exam_data_board layout, exposing a DataBoardView and three text views over a
 * RelativeLayout root. Inflation goes through inflate, which hands the tree to bind. bind requires
 * the layout container, the board view and the board_first, board_second and board_third text
 * views, and throws naming the first one it cannot find. The data_board_view ID must be declared
 * with the DataBoardView class for the typed lookup to succeed.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;
import com.dravetix.childrenenglish.view.DataBoardView;

public final class ActivityExamDataBoardBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as the app's DataBoardView, so callers can use its own methods without casting.
     */
    @NonNull
    public final DataBoardView dataBoardView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    private ActivityExamDataBoardBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull DataBoardView dataBoardView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView) {
        this.root = root;
        this.dataBoardView = dataBoardView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityExamDataBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout parameters from XML are not applied
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExamDataBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets layout parameters be generated from it;
        // addView below attaches only on request and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_exam_data_board, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityExamDataBoardBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.data_board_view;
            // findViewById casts to the declared type, so a view with this ID of another class
            // throws ClassCastException rather than failing the null check.
            DataBoardView dataBoardView = rootView.findViewById(R.id.data_board_view);
            if (dataBoardView == null) {
                break missingId;
            }

            id = R.id.board_first_text_view;
            TextView firstTextView = rootView.findViewById(R.id.board_first_text_view);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.board_second_text_view;
            TextView secondTextView = rootView.findViewById(R.id.board_second_text_view);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.board_third_text_view;
            TextView thirdTextView = rootView.findViewById(R.id.board_third_text_view);
            if (thirdTextView == null) {
                break missingId;
            }

            return new ActivityExamDataBoardBinding((RelativeLayout) rootView, layout,
                    dataBoardView, firstTextView, secondTextView, thirdTextView);
        }
        // Reached only after a break; getResourceName converts the stored ID to its readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
