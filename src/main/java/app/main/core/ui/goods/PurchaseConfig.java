package app.main.core.ui.goods;

import java.util.ArrayList;
import java.util.List;

/** The pay options that the pay page may offer with the goods: none here (billing is not rebuilt). */
public final class PurchaseConfig {
    public static final PurchaseConfig INSTANCE = new PurchaseConfig();

    public List<String> getOptions() {
        return new ArrayList<>();
    }
}
