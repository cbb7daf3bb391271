/*
 * Runs the generated forum row binding under Robolectric against real view models. One test checks
 * the text, tags and time it writes. The other checks that observable changes reach the views only
 * after the main looper runs, and that a binding never given a view model still executes.
 */
package com.jalvira.pafmodule.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvira.pafmodule.viewmodel.item.PAFForumItemViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrfItemForumBindingTest {
    /**
     * Inflated with no parent, so the root is returned unattached.
     */
    private static PrfItemForumBinding inflate() {
        return PrfItemForumBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
    }

    /**
     * Runs the bindings at once, so assertions need not wait for the looper.
     */
    private static PrfItemForumBinding bind(String post) throws Exception {
        PrfItemForumBinding binding = inflate();
        binding.setForumItemVM(new PAFForumItemViewModel(new JSONObject(post)));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void bindsAPinnedPost() throws Exception {
        // org.json accepts the single quotes and bare keys; tags "a,b" must become two labels.
        PrfItemForumBinding binding = bind("{content:'hello',isStick:true,tags:'a,b',lastcmttime:'12-15 09:30',commentCount:7}");
        assertEquals("[置顶] hello", binding.forumItemContent.getText().toString());
        assertEquals(2, binding.panelTags.getChildCount());
        assertEquals("b", ((TextView) binding.panelTags.getChildAt(1)).getText().toString());
        assertEquals("12-15 09:30  7 评论", binding.tvTime.getText().toString());
    }

    @Test
    public void rebindsOnFieldChangeAndLeavesAnEmptyRowInert() throws Exception {
        // With no isStick, tags or commentCount the defaults apply: no marker, the panel GONE and
        // a count of 0.
        PrfItemForumBinding binding = bind("{content:'hello',lastcmttime:'t'}");
        assertEquals(View.GONE, binding.panelTags.getVisibility());
        assertEquals("t  0 评论", binding.tvTime.getText().toString());
        binding.getForumItemVM().content.set("changed");
        binding.getForumItemVM().commentCount.set(4);
        // set only posts a rebind, so the old text stays until the looper runs.
        assertEquals("hello", binding.forumItemContent.getText().toString());
        // One idle runs the single rebind that both set calls requested, updating content and time
        // together.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", binding.forumItemContent.getText().toString());
        assertEquals("t  4 评论", binding.tvTime.getText().toString());

        PrfItemForumBinding empty = inflate();
        // A binding whose view model stays null must bind without throwing, set no click listener
        // and hide the tags.
        empty.executePendingBindings();
        assertFalse(empty.getRoot().hasOnClickListeners());
        assertEquals(View.GONE, empty.panelTags.getVisibility());
    }
}
