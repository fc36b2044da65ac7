package app.common.core.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Writing from a template (CreationEditActivity): layout creation_edit. */
public final class CreationEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final EditText numberInput;
    public final EditText promptInput;
    public final ImageView sendButton;
    public final TextView copyButton;
    public final TextView resultText;
    public final LinearLayout resultLayout;

    private CreationEditBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = root.findViewById(R.id.creation_back);
        titleText = root.findViewById(R.id.creation_title);
        numberInput = root.findViewById(R.id.creation_number);
        promptInput = root.findViewById(R.id.creation_prompt);
        sendButton = root.findViewById(R.id.creation_send);
        copyButton = root.findViewById(R.id.creation_copy);
        resultText = root.findViewById(R.id.creation_result);
        resultLayout = root.findViewById(R.id.creation_result_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CreationEditBinding inflate(LayoutInflater inflater) {
        return new CreationEditBinding(inflater.inflate(R.layout.creation_edit, null, false));
    }
}
