// Stand-in for a Play services class, only so that as.java compiles; no job uses it.
package com.google.android.gms.common;

final class au extends h {

    au(String s) {
    }
}
