/*
 * Binds the list panel layout, whose root is a LinearLayoutCompat, exposing an icon, a nested
 * LinearLayoutCompat toolbar, a RecyclerView and three TextViews. inflate always inflates detached
 * and then optionally attaches. bind then resolves the six children in a fixed order and either
 * returns the binding or throws, naming the first absent one. Because root and toolbar share a
 * type, only the id tells them apart: toolbar is found by ViewIds.toolbar, while root is the
 * passed view itself.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.client.ui.feature.ViewIds;
import app.core.common.entry.LayoutIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the list panel layout.
 */
public final class ListPanelBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ImageView icon;

    public final LinearLayoutCompat toolbar;

    public final RecyclerView list;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footer;

    public ListPanelBinding(LinearLayoutCompat root, ImageView icon, LinearLayoutCompat toolbar,
                             RecyclerView list, TextView titleText, TextView subtitleText, TextView footer) {
        this.root = root;
        this.icon = icon;
        this.toolbar = toolbar;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is done by addView so
        // that bind receives the inflated root and not the parent.
        View root = inflater.inflate(LayoutIds.listPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPanelBinding bind(View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.panelIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.toolbar;
            LinearLayoutCompat toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Uses ViewIds.list, the same id field that ListScreenBinding looks up.
            id = ViewIds.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            // The footer field is resolved from ViewIds.panelFooter, so the field name and the id
            // name differ.
            id = ViewIds.panelFooter;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            // Casts rootView rather than any found child; the binding's root is the view passed
            // in, and it must be a LinearLayoutCompat or ClassCastException is thrown.
            return new ListPanelBinding((LinearLayoutCompat) rootView, icon, toolbar, list, titleText,
                    subtitleText, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
