package app.client.main.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnofen.wnwdbotgptcts.R;

/** Tells a user who is not a member that the free use of page generation is spent (PageSelectActivity). */
public class TipDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.page_tip)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
