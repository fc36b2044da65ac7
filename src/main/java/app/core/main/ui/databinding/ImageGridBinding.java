/*
 * Binds an already-inflated image grid item: a RelativeLayout root with a FrameLayout, two
 * ImageViews and two TextViews beneath it. Unlike the other bindings here it has no inflate
 * method, so callers inflate the layout themselves and pass the root to bind. Lookup stops at the
 * first missing id and throws.
 */
package app.core.main.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.client.ui.feature.ViewIds;
import platform.base.app.config.ObfuscatedStrings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the image grid item layout.
 */
public final class ImageGridBinding implements ViewBinding {

    public final RelativeLayout root;

    public final FrameLayout frame;

    public final ImageView image;

    public final ImageView badge;

    public final TextView subtitle;

    public final TextView description;

    public ImageGridBinding(RelativeLayout root, FrameLayout frame, ImageView image,
                             ImageView badge, TextView subtitle, TextView description) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.badge = badge;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the layout root, not a child of it, because findViewById searches only the
     * view and its descendants and the cast below needs a RelativeLayout.
     */
    public static ImageGridBinding bind(View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order: frame, image, badge, subtitle, description. If both
            // badge and description are absent, only badge is reported because the break happens
            // first.
            id = ViewIds.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }
            id = ViewIds.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = ViewIds.badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            id = ViewIds.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = ViewIds.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            return new ImageGridBinding((RelativeLayout) rootView, frame, image, badge, subtitle,
                    description);
        }
        // id still holds the last id assigned before the break, so the message names the view that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
