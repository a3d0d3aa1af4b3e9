package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search screen layout. Each child view is looked up once in bind, so callers read
 * fields instead of calling findViewById again.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView messageText;

    private ActivitySearchBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout header,
                                  @NonNull EditText searchText, @NonNull ImageView searchClose,
                                  @NonNull LinearLayout listContainer, @NonNull RecyclerView resultList,
                                  @NonNull View separator, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchText;
        this.searchIcon = searchClose;
        this.listContainer = listContainer;
        this.resultList = resultList;
        this.separator = separator;
        this.messageText = messageText;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. When a lookup returns null, the
        // exception below names that view, not an earlier one.
        int id = 2131230792;
        LinearLayout header = rootView.findViewById(2131230792);
        if (header != null) {
            id = 2131230902;
            EditText searchText = rootView.findViewById(2131230902);
            if (searchText != null) {
                id = 2131230969;
                ImageView searchClose = rootView.findViewById(2131230969);
                if (searchClose != null) {
                    id = 2131230993;
                    LinearLayout listContainer = rootView.findViewById(2131230993);
                    if (listContainer != null) {
                        id = 2131231094;
                        RecyclerView resultList = rootView.findViewById(2131231094);
                        if (resultList != null) {
                            id = 2131231193;
                            View separator = rootView.findViewById(2131231193);
                            if (separator != null) {
                                id = 2131231307;
                                TextView messageText = rootView.findViewById(2131231307);
                                if (messageText != null) {
                                    // rootView must be a RelativeLayout, or this cast throws
                                    // ClassCastException. The header must exist for bind to
                                    // succeed.
                                    return new ActivitySearchBinding((RelativeLayout) rootView, header, searchText,
                                            searchClose, listContainer, resultList, separator, messageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new root, not the parent, so
        // bind gets the right view. The parent is then used only to build the root's layout
        // params.
        View root = inflater.inflate(2131427368, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
