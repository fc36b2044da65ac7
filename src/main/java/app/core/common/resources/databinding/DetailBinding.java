package app.core.common.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import platform.base.app.config.ObfuscatedStrings;

/** An answer shown on a page of its own (DetailActivity2). */
public final class DetailBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;

    public final TextView titleText;

    public DetailBinding(LinearLayout root, ImageView backButton, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds2.detail_back_button;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = ResourceIds2.detail_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            return new DetailBinding((LinearLayout) rootView, backButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
    }
}
