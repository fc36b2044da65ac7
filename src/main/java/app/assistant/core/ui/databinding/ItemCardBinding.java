package app.assistant.core.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of a collected answer's card (CardAdapter). */
public final class ItemCardBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView questionText;
    public final TextView contentText;

    public ItemCardBinding(LinearLayout container, TextView questionText, TextView contentText) {
        this.container = container;
        this.questionText = questionText;
        this.contentText = contentText;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static ItemCardBinding bind(View root) {
        return new ItemCardBinding((LinearLayout) root, root.findViewById(R.id.card_question), root.findViewById(R.id.card_content));
    }
}
