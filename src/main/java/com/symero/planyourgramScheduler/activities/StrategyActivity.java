package com.symero.planyourgramScheduler.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StrategyGridData;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.views.Adapters.DynamicStrategyAskerovAdapter;
import com.symero.planyourgramScheduler.views.CustomStrategyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The strategy grid of an account (CurrentUserID; FromStories YES for its stories): the cells of
 * DataHandler.strategyGridDataHashMap that belong to it, three a row, with the strategy drawer on the
 * right.
 */
public class StrategyActivity extends AppCompatActivity {

    public static StrategyActivity strategyActivity;
    public static DrawerLayout strategyDrawerLayout;
    /** The cell whose colour is being picked, as text; empty when none. */
    public static String colorPickerIndex = "";
    /** The cells marked for deletion, by id. */
    public static HashMap<String, String> strategyDeletedItemList = new HashMap<String, String>();
    private CustomStrategyGridView strategyGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy);
        strategyActivity = this;
        strategyDrawerLayout = (DrawerLayout) findViewById(R.id.strategyDrawerLayout);
        strategyGrid = (CustomStrategyGridView) findViewById(R.id.strategy_grid);
        reFreshGridData(this, getIntent().getStringExtra("CurrentUserID"),
                "YES".equalsIgnoreCase(getIntent().getStringExtra("FromStories")) ? "YES" : "NO");
    }

    /** Shows the account's cells again, after they were loaded or changed. */
    public void reFreshGridData(Context context, String instagramID, String isStory) {
        ArrayList<String> ids = new ArrayList<String>();
        for (Map.Entry<String, StrategyGridData> cell : DataHandler.getInstance().strategyGridDataHashMap.entrySet()) {
            StrategyGridData data = cell.getValue();
            if (data.instagramID != null && data.instagramID.equals(instagramID) && isStory.equalsIgnoreCase(data.isStory)
                    && !"yes".equalsIgnoreCase(data.isDeleted)) {
                ids.add(cell.getKey());
            }
        }
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        strategyGrid.setAdapter(new DynamicStrategyAskerovAdapter(this, ids, instagramID, 3, width));
    }

    public void finishStrategyActivity() {
        colorPickerIndex = "";
        strategyDeletedItemList.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (strategyActivity == this) {
            strategyActivity = null;
            strategyDrawerLayout = null;
        }
    }
}
