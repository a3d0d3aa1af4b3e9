/*
 * Binds the word details screen: a header and footer, speak, next, previous and play-once buttons,
 * a ViewPager2 for content, an included title bar and two text views. bind walks eleven lookups in
 * a fixed order and turns the included title view into a nested TitleBinding as soon as it is
 * found. If every lookup succeeds, it returns the binding with the FrameLayout root. The first
 * lookup that returns null stops the walk and leads to a NullPointerException naming that ID. Both
 * inflate overloads inflate R.layout.activity_word_details and pass the root to bind, so callers
 * get a fully populated binding or an exception.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravetix.childrenenglish.R;
import com.ly.tool.databinding.TitleBinding;

/**
 * Created only through bind, and every field is final and fixed for the life of the instance.
 */
public final class ActivityWordDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ImageView playOnceButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ViewPager2 contentPager;
    /**
     * titleBar is a binding of its own rather than a view, and the title's views are reached
     * through it.
     */
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView firstPageText;
    @NonNull
    public final TextView backText;

    /**
     * bind has already checked every argument against null before this runs.
     */
    private ActivityWordDetailsBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout adLayout,
                                       @NonNull LinearLayout headerLayout, @NonNull ImageView speakButton,
                                       @NonNull ImageView nextButton, @NonNull ImageView previousButton,
                                       @NonNull ImageView playOnceButton, @NonNull LinearLayout footerLayout,
                                       @NonNull ViewPager2 contentPager, @NonNull TitleBinding titleBar,
                                       @NonNull TextView firstPageText, @NonNull TextView backText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.speakButton = speakButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.playOnceButton = playOnceButton;
        this.footerLayout = footerLayout;
        this.contentPager = contentPager;
        this.titleBar = titleBar;
        this.firstPageText = firstPageText;
        this.backText = backText;
    }

    @NonNull
    public static ActivityWordDetailsBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. If the header, speak, next and previous views
        // exist but details_play_once_button does not, id is R.id.details_play_once_button when
        // the nest is left.
        int id = R.id.adLayout;
        LinearLayout adLayout = rootView.findViewById(R.id.adLayout);
        if (adLayout != null) {
            id = R.id.details_header_layout;
            LinearLayout headerLayout = rootView.findViewById(R.id.details_header_layout);
            if (headerLayout != null) {
                id = R.id.details_speak_button;
                ImageView speakButton = rootView.findViewById(R.id.details_speak_button);
                if (speakButton != null) {
                    id = R.id.details_next_button;
                    ImageView nextButton = rootView.findViewById(R.id.details_next_button);
                    if (nextButton != null) {
                        id = R.id.details_prev_button;
                        ImageView previousButton = rootView.findViewById(R.id.details_prev_button);
                        if (previousButton != null) {
                            id = R.id.details_play_once_button;
                            ImageView playOnceButton = rootView.findViewById(R.id.details_play_once_button);
                            if (playOnceButton != null) {
                                id = R.id.details_footer_layout;
                                LinearLayout footerLayout = rootView.findViewById(R.id.details_footer_layout);
                                if (footerLayout != null) {
                                    id = R.id.details_content_pager;
                                    ViewPager2 contentPager = rootView.findViewById(R.id.details_content_pager);
                                    if (contentPager != null) {
                                        id = R.id.title;
                                        // The title is found as a plain View and only then bound,
                                        // so a missing title is reported under R.id.title before
                                        // TitleBinding.bind is ever called.
                                        View titleBar = rootView.findViewById(R.id.title);
                                        if (titleBar != null) {
                                            // The nested binding is built here, before the
                                            // first-page and back texts are looked up, so any
                                            // exception from it comes ahead of those checks.
                                            TitleBinding titleBinding = TitleBinding.bind(titleBar);
                                            id = R.id.details_first_page_text;
                                            TextView firstPageText = rootView.findViewById(R.id.details_first_page_text);
                                            if (firstPageText != null) {
                                                id = R.id.details_back_text;
                                                TextView backText = rootView.findViewById(R.id.details_back_text);
                                                if (backText != null) {
                                                    // rootView must be a FrameLayout, or this cast
                                                    // throws ClassCastException. The ad layout is
                                                    // checked here but the constructor does not keep it.
                                                    return new ActivityWordDetailsBinding((FrameLayout) rootView,
                                                            adLayout, headerLayout, speakButton, nextButton,
                                                            previousButton, playOnceButton, footerLayout,
                                                            contentPager, titleBinding, firstPageText, backText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the saved ID into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, which is what bind
        // needs; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_word_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
