/*
 * Binds the framed title layout, a FrameLayout root holding one TextView, through the same
 * inflate-then-bind path as the other bindings here.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.client.ui.feature.ViewIds;
import app.core.common.entry.LayoutIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the framed title layout.
 */
public final class FrameTitleBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView text;

    public FrameTitleBinding(FrameLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand so bind always receives the layout root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.frameTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameTitleBinding bind(View rootView) {
        // With a single child no labeled block is needed: a missing text view throws at once,
        // naming its resource.
        int id = ViewIds.text;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FrameTitleBinding((FrameLayout) rootView, text);
    }
}
