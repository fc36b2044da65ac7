/*
 * Binds the list screen layout: a LinearLayout root with a title, an icon, a RecyclerView and a
 * RelativeLayout container. inflate creates the layout detached, optionally adds it to the parent,
 * and passes it to bind. bind resolves the four children in order and either constructs the
 * binding or throws a NullPointerException naming the first absent id. The binding holds only
 * final references, so a second bind on the same root gives a separate binding that refers to the
 * same views.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.ui.feature.ViewIds;
import app.core.common.entry.LayoutIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the list screen layout.
 */
public final class ListScreenBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView title;

    public final ImageView icon;

    public final RecyclerView list;

    public final RelativeLayout container;

    public ListScreenBinding(LinearLayout root, TextView title, ImageView icon, RecyclerView list,
                              RelativeLayout container) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.list = list;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent, not attached.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // If title is absent, the block breaks immediately with id equal to ViewIds.title, and
            // icon, list and container are never looked up.
            id = ViewIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = ViewIds.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = ViewIds.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null views; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ListScreenBinding((LinearLayout) rootView, title, icon, list,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
