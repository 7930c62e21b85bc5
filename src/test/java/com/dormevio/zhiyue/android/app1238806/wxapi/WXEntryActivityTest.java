/*
 * Robolectric tests drive WXEntryActivity through its request and response callbacks and check the
 * side effects: the article intent it starts, toasts, ShareSNSManager codes, the stored token and
 * log stamps. Each case builds a fresh activity with start() and expects it to be finishing after
 * the callback. The model comes from the shared application, so share and user state carry over
 * between activities within a test.
 */
package com.dormevio.zhiyue.android.app1238806.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.tencent.mm.opensdk.modelmsg.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * This is the same model the activity updates, which lets the test seed share items and
     * inspect the results.
     */
    private final ZhiyueModel model = ((ZhiyueApplication) RuntimeEnvironment.getApplication()).getZhiyueModel();

    private static WXEntryActivity start() {
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    @Test
    public void startsThenOpensArticleOfShownMessage() {
        WXEntryActivity activity = start();
        assertFalse(activity.isFinishing());
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "42";
        req.message = new WXMediaMessage(ext);
        activity.onReq(req);
        assertEquals("http://localhost/article/42", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareResults() {
        // Expected toast text and stored code for each errCode, indexed by code + 3 so that -3..0
        // map to 0..3. A null entry means no toast was shown or no code was stored.
        String[] notices = {"\u5206\u4eab\u5931\u8d25", "\u60a8\u53d6\u6d88\u4e86\u5206\u4eab", null, "\u5206\u4eab\u6210\u529f"};
        Integer[] items = {null, -2, null, 0};
        ShareSNSManager shares = model.getShareSNSManager();
        // Per the tables, -1 expects no toast and no code, -3 expects a toast but no code, and
        // only -2 and 0 get recorded.
        for (int code = -3; code <= 0; code++) {
            WXEntryActivity activity = start();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.transaction = "t" + code;
            resp.errCode = code;
            shares.addItem(resp.transaction);
            // Clears earlier toasts so that a null result proves this response showed none.
            ShadowToast.reset();
            activity.onResp(resp);
            assertEquals(notices[code + 3], ShadowToast.getTextOfLatestToast());
            assertEquals(items[code + 3], shares.getItem(resp.transaction));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void signInResults() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        // errCode is still its default of 0, so this counts as a successful sign-in whose code
        // becomes the token and which logs no stamp.
        start().onResp(resp);
        assertEquals("c0de", model.getUserManager().getWeiXinToken());
        assertTrue(ShadowLog.getLogsForTag("StatisticalUtil").isEmpty());
        resp.errCode = -4;
        start().onResp(resp);
        // get(0) is the failure stamp because the successful sign-in above logged nothing under
        // this tag.
        assertEquals("SNS_RESULT,weixin,-4", ShadowLog.getLogsForTag("StatisticalUtil").get(0).msg);
    }
}
