// Stand-in for the statistics upload, an outside service: it writes each stamp to the log.
package com.dormevio.zhiyue.android.utils;

public class StatisticalUtil {
    public static void traceActionCommit(String stamp) {
        Log.d("StatisticalUtil", stamp);
    }
}
