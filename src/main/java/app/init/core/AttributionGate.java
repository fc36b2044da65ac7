/*
 * Runs an attribution callback only for the first caller that finds the flag unset. The lock and
 * flag are static, so every instance and alias shares them.
 */
package app.init.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 归因回调闸门：只执行一次。
 */
public final class AttributionGate {
    public final void execute(Naturalness attribution, Function1<? super Naturalness, Unit> action) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");
        Lock lock = AttributionGate.lock;
        lock.lock();
        try {
            // Check and set happen under the lock, so two concurrent callers cannot both pass.
            // Later calls return silently and their attribution is dropped.
            if (executed.get()) return;
            executed.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        // The action runs after the lock is released, so it never blocks other callers, and the
        // flag stays set even if the action throws.
        action.invoke(attribution);
    }


    public final static AttributionGate instance = new AttributionGate();

    public final static AttributionGate Companion = instance;

    public final static AtomicBoolean executed = new AtomicBoolean(false);

    public final static ReentrantLock lock = new ReentrantLock();


}
