/*
 * Stand-in for the maker's billing SDK, which can't be had here. It bills nothing and answers
 * unpaid, so the MIDlet ends at its launch check. Only a test's own call to setPaid marks it paid.
 */
package com.sincetimes.billing.midp;

import javax.microedition.midlet.MIDlet;

public final class TrialOnLaunches {
    private static boolean paid = false;

    public static final boolean checkOnLaunchesBilling(MIDlet midlet) {
        return paid;
    }

    public static final void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
