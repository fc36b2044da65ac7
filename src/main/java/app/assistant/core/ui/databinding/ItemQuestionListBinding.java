package app.assistant.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** The views of a question row in the catalogue's search results (layout item_question_list). */
public final class ItemQuestionListBinding implements ViewBinding {
    public final View rootView;
    public final TextView titleText;
    public final TextView hintText;
    public final View divider;

    public ItemQuestionListBinding(View rootView, TextView titleText, TextView hintText, View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemQuestionListBinding bind(View rootView) {
        return new ItemQuestionListBinding(rootView, rootView.findViewById(R.id.question_title),
                rootView.findViewById(R.id.question_hint), rootView.findViewById(R.id.question_divider));
    }
}
