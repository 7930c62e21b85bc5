/*
 * Builds trace stamps by joining the type, vender and result with commas; for example SNS_RESULT,
 * weixin and -4 give SNS_RESULT,weixin,-4.
 */
package com.dormevio.zhiyue.android.utils.DataStatistics;

public class TraceActionCommiterBuilder {
    public enum RegActionType {
        SNS_RESULT
    }

    public static String buildRegActionStamp(RegActionType type, String vender, String result) {
        return type + "," + vender + "," + result;
    }
}
