/*
 * Rebuilds one forum post from the JSON string that PAFForumItemViewModel.toForumDetail puts into
 * the Intent, and shows it as two stacked TextViews. Both are formatted by PAFForumItemViewModel's
 * static setters, so the texts equal the list row's texts, as MainActivityTest checks.
 */
package com.jalvira.pafmodule.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvira.pafmodule.viewmodel.item.PAFForumItemViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情：显示 Intent 带来的帖子
 */
public class PAFForumDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PAFForumItemViewModel forumItem;
        try {
            // The extra holds the whole post JSON under EXTRA_POST. A string that does not parse
            // becomes IllegalArgumentException, so the activity fails in onCreate rather than
            // showing an empty post.
            forumItem = new PAFForumItemViewModel(new JSONObject(getIntent().getStringExtra(PAFForumItemViewModel.EXTRA_POST)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a forum post", e);
        }
        TextView content = new TextView(this);
        PAFForumItemViewModel.setLinkText(content, forumItem.isStickFlag.get(), forumItem.content.get());
        TextView time = new TextView(this);
        // commentCount.get() gives an Integer that unboxes to int, which selects the setLinkText
        // overload writing e.g. "2026-12-14 18:02  3 评论" rather than the link one.
        PAFForumItemViewModel.setLinkText(time, forumItem.commentCount.get(), forumItem.lastcmttime.get());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(content);
        layout.addView(time);
        setContentView(layout);
    }
}
