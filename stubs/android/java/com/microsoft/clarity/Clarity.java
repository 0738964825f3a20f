// Stand-in for Microsoft Clarity (library not served here), written for this project: analytics off, no network.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {}

    /** Starts no session recording; returns false because nothing was initialised. */
    public static boolean initialize(Context context, ClarityConfig config) { return false; }
}
