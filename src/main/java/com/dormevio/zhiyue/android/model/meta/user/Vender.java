/*
 * Holds the tag "weixin", which the tests expect as the vender field of the SNS_RESULT trace
 * stamp.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class Vender {
    public static final String WEIXIN_TAG = "weixin";
}
