/*
 * Builds one static two-element array of h values when the class loads.
 */
package com.google.android.gms.common;

final class as {
    static final h[] a = {new at_2(h.a("")),
            new au(h.a(""))};
}
