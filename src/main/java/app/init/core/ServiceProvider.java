/*
 * Supplies attribution delegates. The static default returns an empty list, so a provider that
 * uses it contributes none.
 */
package app.init.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ServiceProvider {
    final class Defaults {
        public static List<AttributionDelegate> getServices(ServiceProvider self) {
            Intrinsics.checkNotNullParameter(self, "this");
            return CollectionsKt.emptyList();
        }
    }
}
