/*
 * Extends the attribution hooks with static defaults for delegates. DefaultImpls null-checks each
 * argument and forwards to AttributionHooks.Defaults, so a delegate that uses them treats
 * attribution completion as a no-op and gets DefaultServiceRegistrant as its registrant.
 */
package app.init.core;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface AttributionDelegate extends AttributionHooks {

    final class DefaultImpls {
        /**
         * The checks run before forwarding, so a null application or attribution fails here rather
         * than inside the shared default.
         */
        public static void onAttributionComplete(AttributionDelegate self, Application application, Naturalness attribution, boolean isMainProcess) {
            Intrinsics.checkNotNullParameter(self, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attribution, "attribution");
            AttributionHooks.Defaults.onAttributionComplete(self, application, attribution, isMainProcess);
        }

        public static Function1<ServiceRegistry, Unit> provideRegistrant(AttributionDelegate self) {
            Intrinsics.checkNotNullParameter(self, "this");
            return AttributionHooks.Defaults.provideRegistrant(self);
        }
    }
}
