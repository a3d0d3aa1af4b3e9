package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for the exam fragment layout. Its root is a ScrollView, and it contains a nested
 * TitleBinding for the included title bar.
 */
public final class FragmentExamBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final CardView scoreCard;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView examImage;
    @NonNull
    public final RecyclerView questionList;
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView optionAText;
    @NonNull
    public final TextView optionBText;
    @NonNull
    public final TextView optionCText;
    @NonNull
    public final TextView optionDText;
    @NonNull
    public final TextView resultText;

    private FragmentExamBinding(@NonNull ScrollView rootScroll, @NonNull CardView background,
                                @NonNull LinearLayout container, @NonNull LinearLayout statusBar,
                                @NonNull ImageView rootContainer, @NonNull RecyclerView logo,
                                @NonNull TitleBinding title, @NonNull TextView subtitle,
                                @NonNull TextView question, @NonNull TextView answer, @NonNull TextView countdown,
                                @NonNull TextView emptyText, @NonNull TextView resultText) {
        this.rootScroll = rootScroll;
        this.scoreCard = background;
        this.summaryLayout = container;
        this.detailLayout = statusBar;
        this.examImage = rootContainer;
        this.questionList = logo;
        this.titleBar = title;
        this.questionText = subtitle;
        this.optionAText = question;
        this.optionBText = answer;
        this.optionCText = countdown;
        this.optionDText = emptyText;
        this.resultText = resultText;
    }

    @NonNull
    public static FragmentExamBinding bind(@NonNull View rootView) {
        // Every lookup first stores its ID in id. A null result then falls through to the
        // exception, which names that view.
        int id = 2131230856;
        CardView background = rootView.findViewById(2131230856);
        if (background != null) {
            id = 2131230904;
            LinearLayout container = rootView.findViewById(2131230904);
            if (container != null) {
                id = 2131230905;
                LinearLayout statusBar = rootView.findViewById(2131230905);
                if (statusBar != null) {
                    id = 2131230971;
                    ImageView rootContainer = rootView.findViewById(2131230971);
                    if (rootContainer != null) {
                        id = 2131231094;
                        RecyclerView logo = rootView.findViewById(2131231094);
                        if (logo != null) {
                            // The title bar ID comes from the imported androidx.media R class
                            // rather than a literal. id takes the same value so the error message
                            // matches the lookup.
                            id = R.id.title;
                            View titleBar = rootView.findViewById(R.id.title);
                            if (titleBar != null) {
                                // TitleBinding.bind runs only when the title bar view exists. Any
                                // exception it throws propagates unchanged.
                                TitleBinding title = TitleBinding.bind(titleBar);
                                id = 2131231255;
                                TextView subtitle = rootView.findViewById(2131231255);
                                if (subtitle != null) {
                                    id = 2131231267;
                                    TextView question = rootView.findViewById(2131231267);
                                    if (question != null) {
                                        id = 2131231295;
                                        TextView answer = rootView.findViewById(2131231295);
                                        if (answer != null) {
                                            id = 2131231297;
                                            TextView countdown = rootView.findViewById(2131231297);
                                            if (countdown != null) {
                                                id = 2131231300;
                                                TextView emptyText = rootView.findViewById(2131231300);
                                                if (emptyText != null) {
                                                    id = 2131231302;
                                                    TextView resultText = rootView.findViewById(2131231302);
                                                    if (resultText != null) {
                                                        // rootView must be a ScrollView, or this cast throws
                                                        // ClassCastException. All twelve child lookups must
                                                        // have succeeded to get here.
                                                        return new FragmentExamBinding((ScrollView) rootView, background,
                                                                container, statusBar, rootContainer, logo, title,
                                                                subtitle, question, answer, countdown, emptyText,
                                                                resultText);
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
        // getResourceName throws Resources.NotFoundException if id does not match any resource. In
        // that case that exception replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so bind is given the inflated ScrollView, not the parent. The
        // parent only shapes the root's layout params.
        View root = inflater.inflate(2131427403, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
