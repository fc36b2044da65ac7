package app.assistant.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** The views of a kept question-and-answer card (layout item_card). */
public final class ItemCardBinding implements ViewBinding {
    public final View rootView;
    public final View container;
    public final TextView questionText;
    public final TextView contentText;

    public ItemCardBinding(View rootView, View container, TextView questionText, TextView contentText) {
        this.rootView = rootView;
        this.container = container;
        this.questionText = questionText;
        this.contentText = contentText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemCardBinding bind(View rootView) {
        return new ItemCardBinding(rootView, rootView.findViewById(R.id.card_container),
                rootView.findViewById(R.id.card_question), rootView.findViewById(R.id.card_content));
    }
}
