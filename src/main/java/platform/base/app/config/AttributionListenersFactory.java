/*
 * Zero-argument function object that builds a new, empty, mutable list typed for attribution
 * listeners, each a Function1 taking a Naturalness.
 */
package platform.base.app.config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.init.core.Naturalness;

public final class AttributionListenersFactory extends Lambda<List<Function1<? super Naturalness, ? extends Unit>>>
        implements Function0<List<Function1<? super Naturalness, ? extends Unit>>> {
   public static final AttributionListenersFactory INSTANCE = new AttributionListenersFactory();

   public AttributionListenersFactory() {
      // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
      super(0);
   }

   @Override
   public final List<Function1<? super Naturalness, ? extends Unit>> invoke() {
      // Each call returns a fresh list, so callers of the shared INSTANCE never share one list.
      return new ArrayList<>();
   }
}
