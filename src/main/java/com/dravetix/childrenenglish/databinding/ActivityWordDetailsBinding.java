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

import com.ly.tool.databinding.TitleBinding;

/**
 * Binding for the word details screen. It also holds a nested TitleBinding for the included title
 * bar.
 */
public final class ActivityWordDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ViewPager2 contentPager;
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView wordText;
    @NonNull
    public final TextView phoneticText;

    private ActivityWordDetailsBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout title,
                                       @NonNull LinearLayout container, @NonNull ImageView main, @NonNull ImageView filter,
                                       @NonNull ImageView sort, @NonNull ImageView back,
                                       @NonNull LinearLayout statusBar, @NonNull ViewPager2 content,
                                       @NonNull TitleBinding header, @NonNull TextView word,
                                       @NonNull TextView phonetic) {
        this.rootLayout = rootLayout;
        this.headerLayout = container;
        this.speakButton = main;
        this.collectButton = filter;
        this.shareButton = sort;
        this.closeButton = back;
        this.footerLayout = statusBar;
        this.contentPager = content;
        this.titleBar = header;
        this.wordText = word;
        this.phoneticText = phonetic;
    }

    @NonNull
    public static ActivityWordDetailsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception names the first missing view. Lookups
        // run in the order listed, and a later missing view is reported only when every earlier
        // one exists.
        int id = 2131230792;
        LinearLayout header = rootView.findViewById(2131230792);
        if (header != null) {
            id = 2131230821;
            LinearLayout title = rootView.findViewById(2131230821);
            if (title != null) {
                id = 2131230957;
                ImageView speak = rootView.findViewById(2131230957);
                if (speak != null) {
                    id = 2131230961;
                    ImageView collect = rootView.findViewById(2131230961);
                    if (collect != null) {
                        id = 2131230962;
                        ImageView share = rootView.findViewById(2131230962);
                        if (share != null) {
                            id = 2131230968;
                            ImageView close = rootView.findViewById(2131230968);
                            if (close != null) {
                                id = 2131230977;
                                LinearLayout footer = rootView.findViewById(2131230977);
                                if (footer != null) {
                                    id = 2131231068;
                                    ViewPager2 content = rootView.findViewById(2131231068);
                                    if (content != null) {
                                        id = 2131231191;
                                        // The included title bar is found as a plain View and
                                        // wrapped with TitleBinding.bind. Any exception thrown
                                        // inside TitleBinding.bind propagates as it is and
                                        // bypasses the message below.
                                        View titleBar = rootView.findViewById(2131231191);
                                        if (titleBar != null) {
                                            TitleBinding titleBinding = TitleBinding.bind(titleBar);
                                            id = 2131231231;
                                            TextView word = rootView.findViewById(2131231231);
                                            if (word != null) {
                                                id = 2131231257;
                                                TextView phone = rootView.findViewById(2131231257);
                                                if (phone != null) {
                                                    // rootView must be a FrameLayout, or this cast
                                                    // throws ClassCastException. The header and title
                                                    // layouts are checked here but the constructor
                                                    // stores only title, under headerLayout.
                                                    return new ActivityWordDetailsBinding((FrameLayout) rootView,
                                                            header, title, speak, collect, share, close, footer, content,
                                                            titleBinding, word, phone);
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
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID last stored in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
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
        // attachToRoot is false so inflate returns the inflated root. With true it would return
        // the parent, and bind would then search the wrong view.
        View root = inflater.inflate(2131427371, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The single-argument inflate never reaches this line
            // because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }
}
