// Stand-in for a Play services class, only so that as.java compiles; nothing in the app uses it.
package com.google.android.gms.common;

class h {

    static String a(String s) {
        return s;
    }
}
