/*
 * Parses a JSON section into a ReproSection tree, recursing into the "subs" array for each nested
 * section. The name and description are passed through h_2.i with 35 and 75 respectively.
 * findSubsBySlug scans a top-level array for the first section whose slug matches and returns that
 * section's parsed children.
 */
package bug.ixredex.model;

import com.instabug.library.util.h_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReproSection {

    public String name;
    public String description;
    public List<ReproSection> subs;

    public static ReproSection parse(JSONObject section) throws JSONException {
        ReproSection reproSection = new ReproSection();
        if (section.has("name")) {
            reproSection.name = h_2.i(35, section.getString("name"));
        }

        if (section.has("description")) {
            reproSection.description = h_2.i(75, section.getString("description"));
        }

        // subs is never null: a section with no "subs" key gets an empty list.
        List<ReproSection> sub = new ArrayList<>();
        if (section.has("subs")) {
            JSONArray subsArray = section.getJSONArray("subs");

            for (int i = 0; i < subsArray.length(); i++) {
                sub.add(parse(subsArray.getJSONObject(i)));
            }
        }
        reproSection.subs = sub;
        return reproSection;
    }

    /**
     * Returns null when no entry matches. getString throws JSONException if a scanned entry has no
     * "slug".
     */
    public static List<ReproSection> findSubsBySlug(String slug, JSONArray sections) throws JSONException {

        for (int i = 0; i < sections.length(); i++) {
            if (slug.equals(sections.getJSONObject(i).getString("slug"))) {
                return ReproSection.parse(sections.getJSONObject(i)).subs;
            }
        }


        return null;
    }

}
