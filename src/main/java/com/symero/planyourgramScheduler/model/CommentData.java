/*
 * Builds one comment from an org.json object by copying four required string fields. It then
 * flattens any nested replies into a list of string maps, one map per reply.
 */
package com.symero.planyourgramScheduler.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON object and stores relevant data
 */

public class CommentData {

    public String timestamp;
    public String text;
    public String id;
    public String username;
    public List<HashMap> replies;

    public CommentData(JSONObject post) throws JSONException {

        // getString throws JSONException when a key is absent, so a comment missing any of these
        // four keys fails the whole constructor.
        this.timestamp = post.getString("timestamp");
        this.text = post.getString("text");
        this.id = post.getString("id");
        this.username = post.getString("username");
        // The list is always created, so a comment without replies yields an empty list rather
        // than null.
        this.replies = new ArrayList<>();

        if (post.has("replies")) {
            // Once "replies" is present, it must be an object holding a "data" array, or a
            // JSONException is thrown.
            JSONArray array = post.getJSONObject("replies").getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {

                JSONObject obj = array.getJSONObject(i);
                // Each reply map keeps only timestamp, text and id. A reply's username is not
                // copied.
                HashMap<String, String> replyMap = new HashMap<String, String>();

                replyMap.put("timestamp", obj.getString("timestamp"));
                replyMap.put("text", obj.getString("text"));
                replyMap.put("id", obj.getString("id"));

                this.replies.add(replyMap);
            }
        }

    }

}
