/*
 * Binds the activity_main layout, whose root is a LinearLayout rather than a RelativeLayout. It
 * exposes a RadioGroup, a ViewPager2 and four radio buttons, and leaves the wiring between button
 * selection and pager pages to its callers. The inflate overloads create the tree and call bind.
 * bind looks up seven IDs in order, including the container with ID layout, and constructs the
 * binding only once all are present; otherwise it throws with the first absent ID.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravetix.childrenenglish.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Typed as LinearLayout, so getRoot callers receive that class, and bind rejects any other
     * root class with a ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * This is the AndroidX ViewPager2, so its adapter and page callbacks follow that class's API.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioButton thirdRadioButton;

    @NonNull
    public final RadioButton fourthRadioButton;

    /**
     * Private; bind passes in views that have each already passed a null check.
     */
    private ActivityMainBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout layout,
            @NonNull RadioGroup radioGroup,
            @NonNull ViewPager2 viewPager,
            @NonNull RadioButton firstRadioButton,
            @NonNull RadioButton secondRadioButton,
            @NonNull RadioButton thirdRadioButton,
            @NonNull RadioButton fourthRadioButton) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Default overload with no parent and no attachment, so the root's layout parameters from
        // XML are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater; a true flag with
        // a null parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The order of lookups decides which ID is reported when several are missing: layout
        // first, then radio_group, view_pager and the four radio buttons.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // A view with this ID that is not a ViewPager2 makes this assignment throw
            // ClassCastException instead of the missing-view error.
            ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.first_radio_button;
            RadioButton firstRadioButton = rootView.findViewById(R.id.first_radio_button);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.second_radio_button;
            RadioButton secondRadioButton = rootView.findViewById(R.id.second_radio_button);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.third_radio_button;
            RadioButton thirdRadioButton = rootView.findViewById(R.id.third_radio_button);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = R.id.fourth_radio_button;
            RadioButton fourthRadioButton = rootView.findViewById(R.id.fourth_radio_button);
            if (fourthRadioButton == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, layout, radioGroup, viewPager,
                    firstRadioButton, secondRadioButton, thirdRadioButton, fourthRadioButton);
        }
        // Only reached through a break; getResourceName turns id into its name so the message
        // points at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
