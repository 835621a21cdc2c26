/*
 * Adapts one object to two callback interfaces, using a mode fixed at construction. Mode 0 treats
 * the target as a Kotlin function and passes it the input list. Any other mode treats the target
 * as an event logger and passes it a session event.
 */
package app.callbacks;

import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.List;

import app.callbacks.c_2;

public final class ForwardingFunction implements androidx.arch.core.util.Function, com.google.android.datatransport.Transformer {

    public final int mode;
    public final Object target;

    public ForwardingFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // A mode that does not match the target's type fails with ClassCastException at the cast.
        switch (mode) {
            case 0:
                kotlin.jvm.functions.Function1 fn = (kotlin.jvm.functions.Function1) target;
                List list = (List) obj;
                return c_2.b(fn, list);
            default:
                EventGDTLogger logger = (EventGDTLogger) target;
                SessionEvent event = (SessionEvent) obj;
                return EventGDTLogger.a(logger, event);
        }
    }
}
