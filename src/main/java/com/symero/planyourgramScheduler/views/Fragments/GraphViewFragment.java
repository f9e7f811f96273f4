/*
 * Draws a follower-count line chart for one user over a chosen number of days and shows the net
 * follower change beside it. The user id and day count arrive as fragment arguments, and the day
 * count falls back to "7" when absent or empty. onCreateView wires the period drop-down, sets up
 * the chart axes, and calls setData, which loads the user's follower records, computes gain, loss
 * and growth into the shared DataHandler, and builds the chart entries. The growth label is then
 * read back from DataHandler. Picking a period replaces this fragment in its container with a
 * fresh instance carrying the new day count, so each period gets its own view rather than an
 * update of the current one.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.PerformanceActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FollowersData;

import java.util.ArrayList;
import java.util.Collections;

public class GraphViewFragment extends Fragment {

    /**
     * Shared DataHandler instance; setData writes newFollowers, lostFollowers and growthRate into
     * it, and onCreateView reads growthRate back for the label.
     */
    private DataHandler dataHandler;
    private LinearLayout drop_DownView;
    /**
     * Rows of the period drop-down; each one, if analytics are allowed, rebuilds the fragment with
     * its own day count.
     */
    private LinearLayout last_7Days, last_30Days, last_1Year, life_Time;
    private LineChart mChart;
    private Typeface proximaNovaLight;
    private boolean graphHeaderClick;
    private CustomFontTextView growth_Rate;
private  AppManager appManager;
    /**
     * Day count taken from the "DaysValue" argument as a string; parsed to an int only when
     * setData is called.
     */
    private String daysValue;
    private ArrayList<String>customYValues;
    private String followersCount;
    private String  userIdPer;
    private ViewSwitcher growthRateViewSwitcher;
    /**
     * Upper bound of the left axis, set to twice the current follower count; it stays 0 if that
     * count cannot be parsed.
     */
    private int devider=0;
    private int maxHeight=0;
    /**
     * Entry that currently carries the dot icon, kept so the icon can be taken off it when another
     * point is selected.
     */
    private Entry selectedEntry;
    public GraphViewFragment() {
// Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_graph_view, container, false);

        // Both handles must be set before the try block and setData below, which use them to load
        // follower data.
        dataHandler=DataHandler.getInstance();
        appManager=(AppManager)getActivity().getApplication();


        // The arguments are optional; without them userIdPer stays null and daysValue falls back
        // to "7" further down.
        Bundle bundle = this.getArguments();
        // if arguments are there i got values from bundle
        if (bundle != null) {
            userIdPer = bundle.getString("UserId");
            daysValue = bundle.getString("DaysValue");

        }
        initViews(rootView);
        proximaNovaLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova-Light.otf");

        // The header and arrow switcher are static fields of PerformanceAnalyticsFragment, so
        // every instance of this fragment sets the header's listener again. Displayed child 0
        // means the drop-down is closed and child 1 means it is open; each click flips both the
        // arrow and the drop-down visibility together.
        PerformanceAnalyticsFragment.graph_Header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==0){
                    PerformanceAnalyticsFragment.graphArraowView.showNext();
                    drop_DownView.setVisibility(View.VISIBLE);

                } else {
                    PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });




        // The four period listeners share one pattern. If analytics are allowed, the drop-down is
        // closed, the header text is changed and the fragment is rebuilt for that period; if not,
        // the arrow is reset and the upgrade popup is shown instead.
        last_7Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);

                    }
                    PerformanceAnalyticsFragment.graphViewHeaderDaysValue.setText("LAST 7 DAYS");
                    // Builds a new fragment rather than calling setData again, so the chart,
                    // listeners and growth label all start from scratch with the new day count.
                    goToGraphFragmentFRomGraphView(userIdPer, "7");
                }else{
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                    }
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                    drop_DownView.setVisibility(View.GONE);

                }
            }
        });


        last_30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                    PerformanceAnalyticsFragment.graphViewHeaderDaysValue.setText("LAST 30 DAYS");
                    goToGraphFragmentFRomGraphView(userIdPer, "30");
                }else{
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                    }
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });


        last_1Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                    PerformanceAnalyticsFragment.graphViewHeaderDaysValue.setText("LAST ONE YEAR");
                    goToGraphFragmentFRomGraphView(userIdPer, "365");
                }else{
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                    }
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        life_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                    PerformanceAnalyticsFragment.graphViewHeaderDaysValue.setText("LIFETIME");
                    // The lifetime option passes "1000" as its day count, the same way the other
                    // rows pass 7, 30 and 365.
                    goToGraphFragmentFRomGraphView(userIdPer, "1000");
                }else{
                    if(PerformanceAnalyticsFragment.graphArraowView.getDisplayedChild()==1){
                        PerformanceAnalyticsFragment.graphArraowView.showPrevious();
                    }
                    PerformanceActivity.upgradePopupInBestPerformingData.setVisibility(View.VISIBLE);
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        // Any failure here, such as a count that is not a number, skips both maxHeight and the
        // followers label and is only printed. The chart is still built, but maxHeight stays 0.
        try {
            followersCount=appManager.getUsersFollowedByCountOfEachUser(userIdPer);
          // Doubling the count leaves headroom above the line. For example, 500 followers give an
          // axis maximum of 1000.
          maxHeight=Integer.parseInt(followersCount) *2;
            PerformanceAnalyticsFragment.followers_Count.setText(followersCount + " " +"FOLLOWERS");
        }catch (Exception e){
            e.printStackTrace();
        }


        // The 50 pixel right offset leaves room for the value labels at the right end of the line.
        mChart.setViewPortOffsets(0, 0, 50, 0);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        // The large highlight distance lets a tap anywhere on the chart select the nearest point.
        mChart.setMaxHighlightDistance(5000);

        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        x.setDrawLabels(false);
        x.setAxisLineWidth(3);
        x.setEnabled(true);
        x.setDrawGridLines(false);
        x.setTextColor(Color.rgb(136, 136, 136));
        x.setAxisLineColor(Color.rgb(136, 136, 136));
        x.setAvoidFirstLastClipping(true);

        YAxis y = mChart.getAxisLeft();
        y.setAxisLineWidth(3);
        y.setDrawLabels(false);
        y.setGranularityEnabled(true);
        y.setTextColor(Color.rgb(136, 136, 136));
        y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.rgb(136, 136, 136));

        mChart.getAxisLeft().setDrawZeroLine(true);
        mChart.getAxisLeft().setAxisMinimum(0);
        // Uses maxHeight, so this axis setup must run after the follower count is read in the try
        // block above.
        mChart.getAxisLeft().setAxisMaximum(maxHeight);
        mChart.getAxisLeft().setSpaceBottom(0);
        mChart.getAxisLeft().setAxisMinValue(0);
        mChart.getAxisRight().setEnabled(false);

        mChart.getAxisRight().setStartAtZero(true);

        mChart.getAxisRight().setAxisMinValue(0);
        mChart.getAxisRight().setSpaceTop(maxHeight);
        mChart.getAxisRight().setSpaceBottom(0);


        // Guards the parseInt below; a value that is present but not numeric would still throw
        // here.
        if(daysValue==null || daysValue.equalsIgnoreCase("")){
            daysValue="7";
        }
        // Must run before the growth label is set below, because setData is what writes
        // dataHandler.growthRate.
        setData(Integer.parseInt(daysValue), userIdPer);

        mChart.getLegend().setEnabled(false);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The dot icon is set on the entry itself and cleared from the one selected before.
                if (selectedEntry != null) {
                    selectedEntry.setIcon(null);
                }
                // Uses the fragment's resources, so it relies on the fragment still being attached
                // when a point is selected.
                e.setIcon(getResources().getDrawable(R.drawable.blue_dot));
                selectedEntry = e;

            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart.animateXY(1000, 1000);

        mChart.invalidate();
        // The text always shows the absolute value, and direction is shown by colour and switcher
        // child instead. For example, -4 shows as "4" in dark gray with child 1, and 0 or more
        // shows in blue with child 0.
        if (dataHandler.growthRate < 0) {
            growth_Rate.setText("" + dataHandler.growthRate * (-1));
        } else {
            growth_Rate.setText("" + dataHandler.growthRate);
        }

        if (dataHandler.growthRate<0) {
            growth_Rate.setTextColor(getResources().getColor(R.color.dark_gray));
            if(growthRateViewSwitcher.getDisplayedChild()==0){
                growthRateViewSwitcher.showNext();
            }}
        else{
            growth_Rate.setTextColor(getResources().getColor(R.color.standard_blue));
            if(growthRateViewSwitcher.getDisplayedChild()==1){
                growthRateViewSwitcher.showPrevious();
            }
        }

        // Hides the loader owned by PerformanceAnalyticsFragment once the chart and label are
        // ready.
        PerformanceAnalyticsFragment._graph_view_imageLoader.clearAnimation();
        PerformanceAnalyticsFragment._graph_view_imageLoader.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Must run before any listener or chart call in onCreateView, since those use the fields set
     * here.
     */
    public void initViews(View view) {
        last_7Days = (LinearLayout) view.findViewById(R.id.last7Days);

        last_30Days = (LinearLayout) view.findViewById(R.id.last30Days);
        last_1Year = (LinearLayout) view.findViewById(R.id.last1Year);
        life_Time = (LinearLayout) view.findViewById(R.id.lifeTime);
        drop_DownView = (LinearLayout) view.findViewById(R.id.dropdownView);
        growthRateViewSwitcher=(ViewSwitcher) view.findViewById(R.id.growthRateImageSwitcher);
        growth_Rate=(CustomFontTextView) view.findViewById(R.id.growthRate);
        mChart = (LineChart)view. findViewById(R.id.chart);


    }

    /**
     * The count is handed to getFollowersDataByUser as-is. Entry x values are list positions
     * starting at 0, or at 1 after the baseline point, so dates are not plotted.
     */
    private void setData(int count, String userID) {
        ArrayList<FollowersData> follwersDatas = appManager.getFollowersDataByUser(userID, count);

        // Reverses the list in place before both the gain/loss pass and the entry loop, so both
        // see the same order.
        Collections.reverse(follwersDatas);
        getFollowersGainAndLostDetails(follwersDatas);

        ArrayList<Entry> values = new ArrayList<Entry>();

        // Starting at 0 means the first point is labelled unless its count is 0.
        Integer preCount=0;
        if(follwersDatas.size()>1) {
            for (int i = 0; i < follwersDatas.size(); i++) {
                FollowersData foowersCount = new FollowersData();
                foowersCount = follwersDatas.get(i);

                // A count that is not an integer throws here, and nothing in setData or
                // onCreateView catches it.
                Integer y_value=Integer.parseInt(foowersCount.folowersCount);

                // label a point only when the count changed, never the last one
                if(y_value.equals(preCount) || i == follwersDatas.size() - 1 ){

                    values.add(new Entry(i,y_value, ""));

                }else{
                    // The label is the entry's data object, built from DataHandler.withSuffix of
                    // the count, and preCount is updated only on this branch.
                    values.add(new Entry(i,y_value,""+ DataHandler.withSuffix(Long.parseLong(foowersCount.folowersCount))));
                    preCount=y_value;
                }






            }
        }else {
            // too few points for a line: start from a baseline point
            int y_value=maxHeight/10;
            // The baseline is one tenth of maxHeight, so 500 followers give maxHeight 1000 and a
            // baseline of 100. With no records it is the only point; with one record that record
            // is placed at x = 1.
            values.add(new Entry(0,y_value,""));
            for (int i = 0; i < follwersDatas.size(); i++) {
                FollowersData foowersCount = new FollowersData();
                foowersCount = follwersDatas.get(i);
                Integer y_value2=Integer.parseInt(foowersCount.folowersCount);
                values.add(new Entry(i+1,y_value2,""+DataHandler.withSuffix(Long.parseLong(foowersCount.folowersCount))));
            }
        }


        // Reuses the first existing data set when the chart already has data, and then both notify
        // calls are needed for the chart to recompute and redraw. Otherwise a new styled set is
        // built.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setValueFormatter(new LargeValueFormatter());

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setValueFormatter(new LargeValueFormatter());

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);

            set1.setDrawCircleHole(false);
            set1.setLineWidth(1.8f);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.rgb(19, 53, 90));
            set1.setFillColor(Color.rgb(194, 207, 207));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // Returning 0 fills the area under the curve down to y = 0, which is also the left
            // axis minimum.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return 0;
                }
            });

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setHighlightEnabled(true);

            // Values are drawn for every entry, but only points given a label in the entry loop
            // show text.
            data.setValueTextSize(5f);
            data.setValueTextColor(Color.rgb(136, 136, 136));
            data.setDrawValues(true);
            data.setValueTypeface(proximaNovaLight);
            // set data
            mChart.setData(data);
        }
    }
    /**
     * Each step adds its difference to gain when positive and to loss otherwise. Example: counts
     * 100, 105, 103, 110 give differences +5, -2, +7, so gain is 12, loss is -2 and growthRate is
     * 10. A zero difference adds 0 to the loss.
     */
    public void getFollowersGainAndLostDetails(ArrayList<FollowersData> follwersDatas) {

        int gain=0,loss=0;

        // The loop starts at index 1 in effect, so lists with zero or one record leave gain and
        // loss at 0 and growthRate at 0.
        for (int i = 0; i <follwersDatas.size(); i++) {
            if(i>0) {
                // The try covers each pair on its own, so a non-numeric count skips only the
                // differences that involve it.
                try {
                    int countDiffer=Integer.parseInt(follwersDatas.get(i).folowersCount) - Integer.parseInt(follwersDatas.get(i - 1).folowersCount);
                   if(countDiffer>0){
                       gain+=countDiffer;
                   }else {
                       loss+=countDiffer;
                   }




                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Overwrites the shared fields on every call, so they always reflect the last data loaded
        // by any instance.
        dataHandler.newFollowers=gain;
        dataHandler.lostFollowers=loss;
        dataHandler.growthRate= gain + loss;
    }

    /**
     * Both arguments go into the new fragment's bundle under the same keys onCreateView reads, so
     * userIdPer carries over unchanged.
     */
    public void goToGraphFragmentFRomGraphView(String userIdPer, String daysValue) {
        try {
         
            // getActivity() is null once the fragment is detached; the resulting exception is
            // caught and printed, and no replacement happens.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment gra_fragment = new GraphViewFragment();
            Bundle bundle=new Bundle();
            bundle.putString("UserId",userIdPer);
            bundle.putString("DaysValue",daysValue);
            gra_fragment.setArguments(bundle);
            // Replace the fragment in the 'graph_view_container' viewgroup
            fragmentManager.beginTransaction().replace(R.id.graph_view_container, gra_fragment, "GraphViewFragment").commit();




        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
