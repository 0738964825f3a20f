/*
 * Dispatches lifecycle events to a FileSaveHelper, calling its release method when the owner
 * reaches ON_DESTROY.
 */
package com.selbezo.frontend.story.creation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FileSaveHelper_LifecycleAdapter implements GeneratedAdapter {
    final FileSaveHelper mReceiver;

    FileSaveHelper_LifecycleAdapter(FileSaveHelper receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                                   boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the catch-all any-event pass do nothing; with a logger present, release
        // runs only if the logger approves the call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("release", 1)) {
                mReceiver.release();
            }
        }
    }
}
