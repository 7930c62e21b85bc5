/*
 * Bundles one ShareSNSManager and one UserManager, each created once with the model, so callers
 * that reach them through the same model see the same shared state.
 */
package com.dormevio.zhiyue.android.model;

import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;

public class ZhiyueModel {
    private final ShareSNSManager shareSNSManager = new ShareSNSManager();
    private final UserManager userManager = new UserManager();

    public ShareSNSManager getShareSNSManager() {
        return this.shareSNSManager;
    }

    public UserManager getUserManager() {
        return this.userManager;
    }
}
