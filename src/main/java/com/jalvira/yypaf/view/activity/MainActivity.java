/*
 * Parses every post from the raw JSON resource into view models once in onCreate, then lists them
 * in a ListView. Its adapter binds each row to one view model through PrfItemForumBinding. The
 * list is filled before the adapter is set and no shown code changes it afterwards, so the adapter
 * never calls notifyDataSetChanged.
 */
package com.jalvira.yypaf.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalvira.pafmodule.databinding.PrfItemForumBinding;
import com.jalvira.pafmodule.viewmodel.item.PAFForumItemViewModel;
import com.jalvira.yypaf.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 主页：论坛帖子列表，帖子来自 res/raw/forum_posts.json
 */
public class MainActivity extends Activity {

    private final List<PAFForumItemViewModel> forumItems = new ArrayList<PAFForumItemViewModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadForumItems();
        ListView listView = new ListView(this);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return forumItems.size();
            }

            @Override
            public PAFForumItemViewModel getItem(int position) {
                return forumItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions double as ids because the list stays fixed after loading.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row's root tag holds its binding, which MainActivityTest also reads
                // back with getTag, so reuse skips inflation.
                PrfItemForumBinding binding = convertView == null
                        ? PrfItemForumBinding.inflate(getLayoutInflater(), parent, false)
                        : (PrfItemForumBinding) convertView.getTag();
                binding.setForumItemVM(getItem(position));
                // Applies the new view model now instead of on a later main-loop pass, so the
                // returned row already shows this position's post.
                binding.executePendingBindings();
                return binding.getRoot();
            }
        });
        setContentView(listView);
    }

    private void loadForumItems() {
        try (InputStream in = getResources().openRawResource(R.raw.forum_posts)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string.
            JSONArray posts = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < posts.length(); i++) {
                forumItems.add(new PAFForumItemViewModel(posts.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            // Bad JSON or a read failure stops onCreate with this exception instead of showing an
            // empty list. An object that lacks fields still loads, with defaults.
            throw new IllegalStateException("forum_posts is unreadable", e);
        }
    }
}
