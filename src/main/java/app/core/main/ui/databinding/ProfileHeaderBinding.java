/*
 * Binds the profile header layout, a LinearLayout root holding a RoundedImageView cover, a
 * QMUITopBar and four TextViews. As with the other bindings, inflate inflates detached, attaches
 * only when asked, and passes the root to bind, which resolves the children in field order. The
 * library widget types come straight from the generic return of findViewById. A view with the
 * right id but another type therefore throws ClassCastException at the assignment, before the null
 * check.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.client.ui.feature.ViewIds;
import app.core.common.entry.LayoutIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the profile header layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {

    public final LinearLayout root;

    public final RoundedImageView cover;

    public final TextView heading;

    public final TextView summary;

    public final TextView caption;

    public final QMUITopBar topBar;

    public final TextView hint;

    public ProfileHeaderBinding(LinearLayout root, RoundedImageView cover, TextView heading,
                                 TextView summary, TextView caption, QMUITopBar topBar, TextView hint) {
        this.root = root;
        this.cover = cover;
        this.heading = heading;
        this.summary = summary;
        this.caption = caption;
        this.topBar = topBar;
        this.hint = hint;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws from addView; the one-argument inflate avoids
     * this by passing false.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.profileHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.cover;
            RoundedImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            id = ViewIds.heading;
            TextView heading = rootView.findViewById(id);
            if (heading == null) {
                break missingId;
            }
            id = ViewIds.summary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }
            // The caption field is found through ViewIds.profileCaption, not an id matching its
            // name.
            id = ViewIds.profileCaption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }
            // topBar is looked up like any other child, so a layout without it fails here even if
            // the earlier views exist.
            id = ViewIds.topBar;
            QMUITopBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }
            id = ViewIds.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }
            return new ProfileHeaderBinding((LinearLayout) rootView, cover, heading, summary, caption,
                    topBar, hint);
        }
        // Any missing id among the six ends up here; the thrown message ends with that id's
        // resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
