package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.databinding.TitleBinding;

/**
 * Binding for the plan fragment layout. It holds three cards, a scroll view, two lists and a
 * nested TitleBinding.
 */
public final class FragmentPlanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final CardView dailyCard;
    @NonNull
    public final CardView weeklyCard;
    @NonNull
    public final CardView monthlyCard;
    @NonNull
    public final ImageView planImage;
    @NonNull
    public final ScrollView planScroll;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView wordList;
    @NonNull
    public final RecyclerView dayWordList;
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView planListText;
    @NonNull
    public final TextView planNameText;

    private FragmentPlanBinding(@NonNull FrameLayout rootLayout, @NonNull CardView background,
                                @NonNull CardView bar, @NonNull CardView container, @NonNull ImageView statusBar,
                                @NonNull ScrollView rootContainer, @NonNull FrameLayout logo,
                                @NonNull RecyclerView title, @NonNull RecyclerView subtitle,
                                @NonNull TitleBinding question, @NonNull TextView answer, @NonNull TextView countdown,
                                @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.dailyCard = background;
        this.weeklyCard = bar;
        this.monthlyCard = container;
        this.planImage = statusBar;
        this.planScroll = rootContainer;
        this.contentFrame = logo;
        this.wordList = title;
        this.dayWordList = subtitle;
        this.titleBar = question;
        this.planListText = answer;
        this.planNameText = countdown;
    }

    @NonNull
    public static FragmentPlanBinding bind(@NonNull View rootView) {
        // id follows each lookup so the exception below names the first view that is missing. The
        // order of the checks decides which missing view is reported.
        int id = 2131230820;
        CardView dailyCard = rootView.findViewById(2131230820);
        if (dailyCard != null) {
            id = 2131230856;
            CardView weeklyCard = rootView.findViewById(2131230856);
            if (weeklyCard != null) {
                id = 2131230857;
                CardView monthlyCard = rootView.findViewById(2131230857);
                if (monthlyCard != null) {
                    id = 2131230955;
                    ImageView rootContainer = rootView.findViewById(2131230955);
                    if (rootContainer != null) {
                        id = 2131230988;
                        ScrollView logo = rootView.findViewById(2131230988);
                        if (logo != null) {
                            id = 2131230990;
                            FrameLayout statusBar = rootView.findViewById(2131230990);
                            if (statusBar != null) {
                                id = 2131231007;
                                RecyclerView title = rootView.findViewById(2131231007);
                                if (title != null) {
                                    id = 2131231100;
                                    RecyclerView subtitle = rootView.findViewById(2131231100);
                                    if (subtitle != null) {
                                        id = R.id.title;
                                        // The title bar ID comes from the imported androidx.media
                                        // R class. id is set to the same value so a missing title
                                        // bar is reported under it.
                                        View titleBar = rootView.findViewById(R.id.title);
                                        if (titleBar != null) {
                                            // The included title bar is wrapped only after its
                                            // view is found. An exception thrown by
                                            // TitleBinding.bind propagates as it is.
                                            TitleBinding question = TitleBinding.bind(titleBar);
                                            id = 2131231246;
                                            TextView answer = rootView.findViewById(2131231246);
                                            if (answer != null) {
                                                id = 2131231288;
                                                TextView countdown = rootView.findViewById(2131231288);
                                                if (countdown != null) {
                                                    id = 2131231290;
                                                    TextView emptyText = rootView.findViewById(2131231290);
                                                    if (emptyText != null) {
                                                        // rootView must be a FrameLayout, or this cast
                                                        // throws ClassCastException. emptyText has to exist
                                                        // for bind to return, even though the constructor
                                                        // stores only the other views.
                                                        return new FragmentPlanBinding((FrameLayout) rootView, dailyCard,
                                                                weeklyCard, monthlyCard, rootContainer, logo,
                                                                statusBar, title, subtitle, question, answer, countdown,
                                                                emptyText);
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
        }
        // Reached only when some lookup returned null. The resource name of the last ID stored in
        // id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, which bind expects. Passing a
        // non-null parent still lets the root's layout params be resolved against it.
        View root = inflater.inflate(2131427405, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The single-argument inflate
            // passes null and false, so it never gets here.
            parent.addView(root);
        }
        return bind(root);
    }
}
