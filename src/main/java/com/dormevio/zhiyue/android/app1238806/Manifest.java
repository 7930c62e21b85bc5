/*
 * Holds one permission-name string constant inside a nested permission class.
 */
package com.dormevio.zhiyue.android.app1238806;

public final class Manifest {

    public static final class permission {
        public static final String app1238806 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1238806";
    }
}
