// Stand-in for a Play services class, only so that as.java compiles; nothing in the app uses it.
package com.google.android.gms.common;

final class at_2 extends h {

    at_2(String s) {
    }
}
