/*
 * Holds one forum post as observable fields for the row binding. The constructor copies the JSON
 * values once, so later set calls change what the row shows but not the JSON kept in post.
 * toForumDetail hands that original JSON to PAFForumDetailActivity, which builds a new view model
 * from it. The static methods take a view plus plain values and keep no instance state, so the
 * detail activity calls them directly to format content and time the same way.
 */
package com.jalvira.pafmodule.viewmodel.item;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvira.pafmodule.view.activity.PAFForumDetailActivity;

import org.json.JSONObject;

/**
 * 论坛列表的一行：由一条帖子填充，供 PrfItemForumBinding 绑定
 */
public class PAFForumItemViewModel extends BaseObservable {
    /**
     * Intent extra key shared with PAFForumDetailActivity, which reads the post back from it.
     */
    public static final String EXTRA_POST = "post";

    public final ObservableField<String> content;
    public final ObservableBoolean isStickFlag;
    public final ObservableField<String> tags;
    public final ObservableField<String> lastcmttime;
    public final ObservableField<Integer> commentCount;
    private final JSONObject post;

    public PAFForumItemViewModel(JSONObject post) {
        this.post = post;
        // The opt getters give defaults for absent keys, so a post with missing fields still
        // builds: "" for strings, false for isStick and 0 for commentCount, as the binding test's
        // "t  0 评论" shows.
        content = new ObservableField<String>(post.optString("content"));
        isStickFlag = new ObservableBoolean(post.optBoolean("isStick"));
        tags = new ObservableField<String>(post.optString("tags"));
        lastcmttime = new ObservableField<String>(post.optString("lastcmttime"));
        commentCount = new ObservableField<Integer>(post.optInt("commentCount"));
    }

    /**
     * 打开这条帖子的详情页
     */
    public void toForumDetail(View view) {
        Intent intent = new Intent(view.getContext(), PAFForumDetailActivity.class);
        // The kept JSON is sent, not the observables, so values changed with set after
        // construction do not reach the detail page.
        intent.putExtra(EXTRA_POST, post.toString());
        view.getContext().startActivity(intent);
    }

    /**
     * 帖子内容：置顶帖加标记，网址可点击
     */
    public static void setLinkText(TextView textView, boolean isStick, String content) {
        // A pinned post with "hello" becomes "[置顶] hello". Null content becomes an empty string,
        // so a pinned post without content shows just the marker.
        SpannableString text = new SpannableString((isStick ? "[置顶] " : "") + (content == null ? "" : content));
        // Linkify wraps web addresses in URL spans, and the LinkMovementMethod set below is what
        // makes taps on those spans open them.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 标签：逗号分隔，每个标签一个小标签，没有标签时隐藏
     */
    public static void setTags(LinearLayout panel, String tags) {
        // Clearing first keeps labels from piling up when the same panel is bound again with
        // another row's tags.
        panel.removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            // Tags "a,b" give the labels "a" and "b". split drops trailing empty pieces, while an
            // inner one, as in "a,,b", still makes an empty label.
            for (String tag : tags.split(",")) {
                TextView label = new TextView(panel.getContext());
                label.setText(tag.trim());
                label.setTextSize(12);
                label.setPadding(0, 4, 16, 4);
                panel.addView(label);
            }
        }
        // Visibility follows the child count, so null or empty tags hide the panel with GONE.
        panel.setVisibility(panel.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 最后评论时间和评论数
     */
    public static void setLinkText(TextView textView, int commentCount, String lastcmttime) {
        // This overload is chosen by its int argument. 7 and "12-15 09:30" give "12-15 09:30  7
        // 评论", with two spaces, and a null time leaves "  7 评论".
        textView.setText((lastcmttime == null ? "" : lastcmttime) + "  " + commentCount + " 评论");
    }
}
