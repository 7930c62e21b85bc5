/*
 * Opens an article by starting an ACTION_VIEW intent whose URL is built from the article_url
 * resource and the article id.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dormevio.zhiyue.android.app1238806.R;

public class ArticleJumper {
    private final Activity activity;

    public ArticleJumper(Activity activity) {
        this.activity = activity;
    }

    public void gotoArticleAction(String articleId, boolean arg1, int arg2) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.article_url, articleId)));
        intent.putExtra("arg1", arg1);
        intent.putExtra("arg2", arg2);
        this.activity.startActivity(intent);
    }
}
