/*
 * Starts MainActivity on the bundled posts and checks the second row's bound text. It then clicks
 * that row, starts the detail activity from the resulting Intent, and checks that the detail page
 * shows the same text.
 */
package com.jalvira.yypaf.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvira.pafmodule.databinding.PrfItemForumBinding;
import com.jalvira.pafmodule.view.activity.PAFForumDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheForumPostsAndOpensTheClickedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The content frame's only child is the ListView given to setContentView.
        ListView list = (ListView) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Three rows means the resource holds three posts and all of them are laid out on the test
        // screen.
        assertEquals(3, list.getChildCount());
        // Each row's root tag is its binding, which the adapter relies on for reuse.
        PrfItemForumBinding second = (PrfItemForumBinding) list.getChildAt(1).getTag();
        assertEquals("异地转移社保需要哪些材料？", second.forumItemContent.getText().toString());
        assertEquals("2026-12-14 18:02  3 评论", second.tvTime.getText().toString());

        // The row's click must lead to toForumDetail, so the next started Intent targets the
        // detail page.
        second.getRoot().performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PAFForumDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building with that Intent passes the post extra, as a real start would.
        PAFForumDetailActivity shown = Robolectric.buildActivity(PAFForumDetailActivity.class, detail).setup().get();
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("异地转移社保需要哪些材料？", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("2026-12-14 18:02  3 评论", ((TextView) layout.getChildAt(1)).getText().toString());
    }
}
