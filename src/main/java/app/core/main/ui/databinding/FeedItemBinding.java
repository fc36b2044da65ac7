/*
 * Wraps the feed item layout, whose root is a ConstraintLayout, in a ViewBinding that exposes
 * eight of its descendant views as public final fields. Both inflate overloads inflate the layout
 * without attaching it and hand the root to bind. bind looks up each child by id and either builds
 * the binding or throws. The fields are set once in the constructor, so a binding keeps the view
 * tree it was built from, and getRoot returns that same root.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.client.ui.feature.ViewIds;
import app.core.common.entry.LayoutIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the feed item layout.
 */
public final class FeedItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView label;

    public final ImageView avatar;

    public final LinearLayout actions;

    public final TextView name;

    public final TextView detail;

    public final RecyclerView list;

    public final TextView footer;

    public final RelativeLayout container;

    /**
     * Stores the references as given without checks; bind is the path that ensures none of them
     * are null.
     */
    public FeedItemBinding(ConstraintLayout root, TextView label, ImageView avatar,
                            LinearLayout actions, TextView name, TextView detail, RecyclerView list,
                            TextView footer, RelativeLayout container) {
        this.root = root;
        this.label = label;
        this.avatar = avatar;
        this.actions = actions;
        this.name = name;
        this.detail = detail;
        this.list = list;
        this.footer = footer;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the new view detached.
     */
    public static FeedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means the parent only supplies layout
        // params during inflation, and the returned View is the layout root that bind needs.
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.feedItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedItemBinding bind(View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // Each id is assigned before its lookup so that, on break, id holds the one that failed.
        // For example, if avatar is absent, id is ViewIds.avatar and the later lookups never run.
        missingId: {
            id = ViewIds.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = ViewIds.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = ViewIds.actions;
            LinearLayout actions = rootView.findViewById(id);
            if (actions == null) {
                break missingId;
            }
            id = ViewIds.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = ViewIds.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }
            id = ViewIds.feedList;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = ViewIds.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            id = ViewIds.feedContainer;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new FeedItemBinding((ConstraintLayout) rootView, label, avatar, actions, name, detail,
                    list, footer, container);
        }
        // Reached only by a break; the exception message ends with the resource name of the
        // missing view, in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
