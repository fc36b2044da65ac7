/*
 * Binds a list of RoomCondition entries to labelled input rows and checks what the user typed in
 * each. The adapter gives every holder the same maxValue. During bind, each holder keeps its item
 * and its EditText, so getValue can later be called on a bound holder. getValue then returns the
 * entry, or shows a toast and returns null when the entry is rejected.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.base.chat.model.RoomCondition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputListAdapter extends RecyclerView.Adapter<InputListAdapter.InputHolder> {
    public final List<RoomCondition> items;
    /**
     * Inclusive upper bound for the one row that getValue parses as a number.
     */
    public final int maxValue;

    public InputListAdapter(List<RoomCondition> items, int maxValue) {
        this.items = items;
        this.maxValue = maxValue;
    }

    @NonNull
    @Override
    public InputHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemInputRow, parent, false);
        return new InputHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InputHolder h, int pos) {
        h.bind(items.get(pos), maxValue);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class InputHolder extends RecyclerView.ViewHolder {
        public RoomCondition item;
        public EditText editText;
        public int maxValue;

        public InputHolder(View itemView) {
            super(itemView);
        }

        public final void bind(RoomCondition item, int maxValue) {
            this.item = item;
            ((TextView) itemView.findViewById(ResourceIds2.tvTitle)).setText(item.getLabel());
            // Kept in a field because holders are recycled: getValue reads whichever EditText was
            // found at the last bind, and the field stays null if the layout lacks it.
            editText = itemView.findViewById(ResourceIds2.etValue);
            if (editText != null) editText.setHint(item.getHint());
            this.maxValue = maxValue;
        }

        public final String getValue() {
            // Trimmed text, or null when no EditText was bound or it holds no text.
            String raw = editText == null || editText.getText() == null ? null : StringsKt.trim(editText.getText().toString()).toString();

            // Only the row whose label equals this decoded constant is parsed as a number; every
            // other row only has to be non-blank.
            if (Intrinsics.areEqual(item == null ? null : item.getLabel(), ObfuscatedStrings.decode(""))) {
                if (raw == null || raw.length() == 0) {
                    ToastUtils.showShort(ObfuscatedStrings.decode(""));
                    return null;
                }
                int num = 0;
                // Unparseable input leaves num at 0, so the range check below rejects it; with
                // maxValue 10, "abc" gives 0 and fails, "12" fails as above the bound, and " 7 "
                // passes and returns "7".
                try { num = Integer.parseInt(raw); } catch (Exception ignored) {}
                if (num > maxValue || num <= 0) {
                    ToastUtils.showShort(ObfuscatedStrings.decode(""));
                    return null;
                }
                return String.valueOf(num);
            }

            if (raw == null || raw.toString().length() == 0) {
                ToastUtils.showShort(ObfuscatedStrings.decode(""));
                return null;
            }
            // Blankness was tested on the trimmed text, but the text returned here keeps its
            // surrounding spaces.
            return editText.getText().toString();
        }
    }
}
