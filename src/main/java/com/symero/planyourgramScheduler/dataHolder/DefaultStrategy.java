package com.symero.planyourgramScheduler.dataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The strategies an account starts with (absent from the tree; written from AppManager, which adds them when an
 * account has none): the content themes the newer app's strategy help lists (education, product, testimonial,
 * community, inspiration, lifestyle), with its colours as the old tables keep them ("r,g,b"), not yet on the server.
 */
public class DefaultStrategy {
    private static final String[][] STRATEGIES = {
            {"Education", "100,181,246"},
            {"Product", "255,183,77"},
            {"Testimonial", "129,199,132"},
            {"Community", "240,98,146"},
            {"Inspiration", "186,104,200"},
            {"Lifestyle", "77,182,172"},
    };

    public static List<HashMap<String, String>> getDefaultStrategy() {
        List<HashMap<String, String>> strategies = new ArrayList<>();
        for (int i = 0; i < STRATEGIES.length; i++) {
            HashMap<String, String> strategy = new HashMap<>();
            strategy.put("Strategy_Id", String.valueOf(i + 1));
            strategy.put("Strategy_Name", STRATEGIES[i][0]);
            strategy.put("Strategy_Color", STRATEGIES[i][1]);
            strategy.put("Is_On_Server", "no");
            strategies.add(strategy);
        }
        return strategies;
    }
}
