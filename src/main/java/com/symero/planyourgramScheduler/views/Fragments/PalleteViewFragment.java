/*
 * Builds a vertical list of posts from the fragment's arguments. Each comma-separated image URL
 * becomes one PostDetails whose id and link are both the trimmed URL, and the list goes with the
 * account id to PaletteViewAdapter.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.dataHolder.PostDetails;
import com.symero.planyourgramScheduler.views.Adapters.PaletteViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The colour palette of a category's best posts: its arguments' "hashmap" holds the posts' image URLs
 * (ImageUrlString, comma-separated) and the account (UserId), shown as the palette screen shows them.
 */
public class PalleteViewFragment extends Fragment {

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry a HashMap under "hashmap"; without arguments, or without that
        // entry, this line or the lookups below fail.
        HashMap<String, Object> map = (HashMap<String, Object>) getArguments().getSerializable("hashmap");
        ArrayList<PostDetails> posts = new ArrayList<PostDetails>();
        // Blank pieces are skipped, so "a.jpg, ,b.jpg" gives two posts, "a.jpg" and "b.jpg", and a
        // trailing comma adds nothing.
        for (String url : String.valueOf(map.get("ImageUrlString")).split(",")) {
            if (!url.trim().isEmpty()) {
                PostDetails post = new PostDetails();
                post.postId = url.trim();
                post.postUrl = url.trim();
                posts.add(post);
            }
        }
        // The list is built in code with no layout file; LinearLayoutManager's default orientation
        // stacks the posts vertically.
        RecyclerView palette = new RecyclerView(getContext());
        palette.setLayoutManager(new LinearLayoutManager(getContext()));
        palette.setAdapter(new PaletteViewAdapter(getActivity(), String.valueOf(map.get("UserId")), posts));
        return palette;
    }
}
