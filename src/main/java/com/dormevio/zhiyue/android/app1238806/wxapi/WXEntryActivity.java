/*
 * Receives callbacks from the WeChat SDK in an activity. onCreate builds the SDK API from the
 * application's WeChat key, registers it, and passes the launching intent to handleIntent, which
 * dispatches to onReq or onResp on this activity. onReq opens an article for show-message
 * requests. onResp updates share items keyed by transaction id, stores the response code as the
 * WeChat token on success, shows notices only for share responses, and traces failed auth
 * responses. Every response path and the show-message request path finish the activity.
 */
package com.dormevio.zhiyue.android.app1238806.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1238806.R;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.DataStatistics.TraceActionCommiterBuilder;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Notice;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.splash);
        // The cast assumes the Application object is a ZhiyueApplication; the same key is used
        // both to create and to register the API.
        String appKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
        this.api = WXAPIFactory.createWXAPI(this, appKey, true);
        this.api.registerApp(appKey);
        // Registration has to happen before the intent is handled, because handleIntent is what
        // invokes onReq or onResp here.
        this.api.handleIntent(getIntent(), this);
    }

    public void onReq(BaseReq baseRequest) {
        Log.d(TAG, "onReq");
        switch (baseRequest.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // Message shown from WeChat: the extension info carries the article id
                String ext = ((WXAppExtendObject) ((ShowMessageFromWX.Req) baseRequest).message.mediaObject).extInfo;
                new ArticleJumper(this).gotoArticleAction(ext, false, 1);
                // Finishing right after starting the jump removes this entry screen.
                finish();
                return;
            default:
                // Any other request type returns without calling finish, so the activity stays
                // open.
                return;
        }
    }

    public void onResp(BaseResp baseResp) {
        String code;
        Log.d(TAG, "onResp");
        Bundle bundle = new Bundle();
        ShareSNSManager shareSNSManager = ((ZhiyueApplication) getApplication()).getZhiyueModel().getShareSNSManager();
        // The id stays null for responses that are not share responses, so isNotBlank skips the
        // share-item resets for them.
        String transactionId = null;
        if (baseResp instanceof SendMessageToWX.Resp) {
            transactionId = ((SendMessageToWX.Resp) baseResp).transaction;
        }
        // Only -3, -2 and 0 have branches; any other code goes straight to the trace check and
        // finish.
        switch (baseResp.errCode) {
            case -3:
                if (baseResp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "\u5206\u4eab\u5931\u8d25");
                }
                break;
            case -2:
                // The reset happens only if the manager still holds this transaction, and it
                // records the same code, -2.
                if (StringUtils.isNotBlank(transactionId) && shareSNSManager.existItem(transactionId)) {
                    shareSNSManager.resetItem(transactionId, -2);
                }
                if (baseResp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "\u60a8\u53d6\u6d88\u4e86\u5206\u4eab");
                }
                break;
            case 0:
                // Any code-0 response, share responses included, is written to a bundle and read
                // back as an auth response, whose code becomes the stored token.
                baseResp.toBundle(bundle);
                code = new SendAuth.Resp(bundle).code;
                ((ZhiyueApplication) getApplication()).getZhiyueModel().getUserManager().setWeiXinToken(code);
                if (StringUtils.isNotBlank(transactionId) && shareSNSManager.existItem(transactionId)) {
                    shareSNSManager.resetItem(transactionId, 0);
                }
                if (baseResp instanceof SendMessageToWX.Resp) {
                    Notice.notice(this, "\u5206\u4eab\u6210\u529f");
                }
                break;
        }
        // Auth responses with any nonzero code, including codes without a branch, are traced with
        // the code as text, so -2 is sent as "-2".
        if ((baseResp instanceof SendAuth.Resp) && baseResp.errCode != 0) {
            StatisticalUtil.traceActionCommit(TraceActionCommiterBuilder.buildRegActionStamp(TraceActionCommiterBuilder.RegActionType.SNS_RESULT, Vender.WEIXIN_TAG, String.valueOf(baseResp.errCode)));
        }
        // Runs after every response, whatever its code.
        finish();
    }
}
