/*
 * Shows a line chart of one user's follower counts over a chosen day range, with the follower
 * total and a signed growth figure above it. onCreateView reads the user id and range, binds views
 * through initViews, wires a header that opens a range list, styles the chart and then calls
 * setData. setData loads records from AppManager, lets getFollowersGainAndLostDetails write
 * gained, lost and growthRate into the shared DataHandler, and fills or updates the chart's single
 * dataset. The growth figure is shown after setData because it reads the growthRate that call just
 * stored; range taps repeat that order through goToGraphFragmentFRomGraphView.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FollowersData;

import java.util.ArrayList;
import java.util.Collections;

public class GraphViewFbStoryFragment extends Fragment {

    /**
     * Holds at most one dataset: setData creates and styles it on the first call and only replaces
     * its values on later calls.
     */
    private LineChart mChart;
    private ViewSwitcher growthRateViewSwitcher;
    /**
     * Child 0 means the range list is closed and child 1 means it is open; the click handlers keep
     * this in step with drop_DownView's visibility.
     */
    ViewSwitcher graphArrowView;
    private CustomFontTextView followersCount,growth_Rate,graphViewHeaderDaysValue;
    private LinearLayout graphHeader,last_1Year,last_30Days,last_7Days,life_Time;
    private LinearLayout drop_DownView;
    private Typeface proximaNovaLight;
    /**
     * daysValue is the range in days as text and must parse as an int when onCreateView passes it
     * to setData.
     */
    private String userIdPer,mFollowersCount,daysValue;
    /**
     * maxHeight is twice the follower total and becomes the top of the left axis; it stays 0 when
     * the total can't be read or parsed.
     */
    private int devider=0,maxHeight=0;
    ImageView graph_view_imageLoader;
    private boolean graphHeaderClick;
    private DataHandler dataHandler;
    private AppManager appManager;
    private ArrayList<String> customYValues;
    /**
     * The entry that currently carries the blue dot icon, kept so the next selection can clear it.
     */
    private Entry selectedEntry;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("UserId", userIdPer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fb_graph_view, container, false);
        dataHandler= DataHandler.getInstance();

        appManager=(AppManager)getActivity().getApplication();
        Bundle arg=getArguments();
        // Arguments are read once and then removed below, so a recreated view falls back to the
        // "7" day default; the user id comes back from the saved state.
        if (arg!=null){
            userIdPer=arg.getString("UserId");
            daysValue=arg.getString("DaysValue");
        }
        // Saved state is used only when the arguments supplied no user id.
        if (userIdPer==null && savedInstanceState!=null){
            userIdPer=savedInstanceState.getString("UserId");
        }

        if (arg!=null){
            getArguments().remove("UserId");
            getArguments().remove("DaysValue");
        }
        // initViews must run before the listeners and chart setup below, since they use the fields
        // it assigns.
        initViews(rootView);

        // The font is loaded before setData runs, because setData applies it to the value labels
        // when it first creates the chart data.
        proximaNovaLight=Typeface.createFromAsset(getActivity().getAssets(),"fonts/ProximaNova-Light.otf");

        // Toggles the range list: arrow child 0 opens it and child 1 closes it.
        graphHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (graphArrowView.getDisplayedChild()==0){
                    graphArrowView.showNext();
                    drop_DownView.setVisibility(View.VISIBLE);
                }else {
                    graphArrowView.showPrevious();
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        last_7Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When analytics are allowed, the drop-down is closed only if the arrow shows it
                // open, then the chart is redrawn for the chosen range. Otherwise it just hides
                // the list and resets the arrow.
                if (dataHandler.shouldUserCanViewAnalytics(getActivity()))
                {
                    if (graphArrowView.getDisplayedChild()==1){
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                graphViewHeaderDaysValue.setText("LAST 7 DAYS");
                goToGraphFragmentFRomGraphView(userIdPer, "7");
                    return;
            }
                if (graphArrowView.getDisplayedChild()==1){
                    graphArrowView.showPrevious();
                }
                drop_DownView.setVisibility(View.GONE);
            }
        });

        // Same flow as the 7 day option, with a range of 30 days.
        last_30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity()))
                {
                    if (graphArrowView.getDisplayedChild()==1){
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                graphViewHeaderDaysValue.setText("LAST 30 DAYS");
                goToGraphFragmentFRomGraphView(userIdPer, "30");
                    return;
            }
                if (graphArrowView.getDisplayedChild()==1){
                    graphArrowView.showPrevious();
                }
                drop_DownView.setVisibility(View.GONE);
            }
        });

        // Same flow as the 7 day option, with a range of 365 days.
        last_1Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity()))
                {
                    if (graphArrowView.getDisplayedChild()==1){
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                graphViewHeaderDaysValue.setText("LAST ONE YEAR");
                goToGraphFragmentFRomGraphView(userIdPer, "365");
                    return;
                }
                if (graphArrowView.getDisplayedChild()==1){
                    graphArrowView.showPrevious();
                }
                drop_DownView.setVisibility(View.GONE);
            }
        });

        // The lifetime option passes 1000 as the day count, so setData asks AppManager for 1000
        // days of records.
        life_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity()))
                {
                    if (graphArrowView.getDisplayedChild()==1){
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                graphViewHeaderDaysValue.setText("LIFETIME");
                goToGraphFragmentFRomGraphView(userIdPer, "1000");

                return;

                }else
                {
                    if (graphArrowView.getDisplayedChild()==1){
                        graphArrowView.showPrevious();
                    }
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        // If the total can't be read or isn't a whole number, the exception is caught, maxHeight
        // stays 0 and the count text is left unset. For 250 followers maxHeight becomes 500.
        try {
            mFollowersCount = appManager.getUsersFollowedByCountOfEachUser(userIdPer);
            maxHeight=Integer.parseInt(mFollowersCount)*2;
            followersCount.setText(mFollowersCount+" FOLLOWERS");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offsets are left, top, right and bottom, so only the right edge gets 50 px of room.
        mChart.setViewPortOffsets(0, 0, 50, 0);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        // Touch stays on so entries can be highlighted, while drag, scale and pinch are off, which
        // keeps the view fixed.
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        // A very large highlight distance lets a tap anywhere select the nearest entry.
        mChart.setMaxHighlightDistance(5000);

        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        // Labels are hidden on both axes, so only the grey axis lines are drawn.
        x.setDrawLabels(false);
        x.setAxisLineWidth(3f);
        x.setEnabled(true);
        x.setDrawGridLines(false);
        x.setTextColor(Color.rgb(136, 136, 136));
        x.setAxisLineColor(Color.rgb(136, 136, 136));
        x.setAvoidFirstLastClipping(true);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setAxisLineWidth(3f);
        yAxis.setDrawLabels(false);
        yAxis.setGranularityEnabled(true);
        yAxis.setTextColor(Color.rgb(136, 136, 136));
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineColor(Color.rgb(136,136,136));
        mChart.getAxisLeft().setDrawZeroLine(true);
        // The left axis spans 0 to maxHeight, so with 250 followers (maxHeight 500) a point at the
        // current total sits at half height.
        mChart.getAxisLeft().setAxisMinimum(0f);
        mChart.getAxisLeft().setAxisMaximum(maxHeight);
        mChart.getAxisLeft().setSpaceBottom(0);
        mChart.getAxisLeft().setAxisMinValue(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setStartAtZero(true);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setSpaceTop(maxHeight);
        rightAxis.setSpaceBottom(0);

        // A missing or empty range falls back to 7 days; any other non-numeric text throws from
        // parseInt below.
        if (daysValue==null||daysValue.equalsIgnoreCase("")){
            daysValue="7";
        }
        setData(Integer.parseInt(daysValue),userIdPer);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Sets the icon on the selected entry itself. The icon is cleared from the
                // previously selected entry when the selection moves elsewhere.
                if (selectedEntry!=null && selectedEntry!=e){
                    selectedEntry.setIcon(null);
                }
                selectedEntry=e;
                e.setIcon(getResources().getDrawable(R.drawable.blue_dot));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Animates both axes over 1000 ms.
        mChart.animateXY(1000, 1000);

        // dont forget to refresh the drawing
        mChart.invalidate();

        // Shows the magnitude of the growthRate that setData just computed. For -3 the text is "3"
        // in dark gray with the switcher on child 1; for 0 or more it is blue on child 0.
        // showGrowthRate applies the same rule after later reloads.
        if (dataHandler.growthRate<0) {
            growth_Rate.setText(""+dataHandler.growthRate*-1);
        }else {
            growth_Rate.setText(""+dataHandler.growthRate);
        }
        if (dataHandler.growthRate<0) {
            growth_Rate.setTextColor(getResources().getColor(R.color.dark_gray));
            if (growthRateViewSwitcher.getDisplayedChild()==0){
                growthRateViewSwitcher.showNext();
            }
        }else {
            growth_Rate.setTextColor(getResources().getColor(R.color.standard_blue));
            if (growthRateViewSwitcher.getDisplayedChild()==1){
                growthRateViewSwitcher.showPrevious();
            }
        }
        // The loader is hidden only after the chart and growth figure are in place.
        graph_view_imageLoader.clearAnimation();
        graph_view_imageLoader.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * The range options, the list and the growth switcher are looked up inside the included
     * layout, the other views in the root view.
     */
    public void initViews(View rootView){
        graphHeader=(LinearLayout)rootView.findViewById(R.id.graphHeader);
        followersCount=(CustomFontTextView)rootView.findViewById(R.id.followersCount);
        graphArrowView=(ViewSwitcher)rootView.findViewById(R.id.graphArrowView);
        graphViewHeaderDaysValue=(CustomFontTextView)rootView.findViewById(R.id.graphViewHeaderDaysValue);
        graph_view_imageLoader=(ImageView)rootView.findViewById(R.id.graph_view_imageLoader);
        View viewInclude=rootView.findViewById(R.id.includedFbGraph);
        last_7Days=(LinearLayout)viewInclude.findViewById(R.id.last7Days);
        last_30Days=(LinearLayout)viewInclude.findViewById(R.id.last30Days);
        last_1Year=(LinearLayout)viewInclude.findViewById(R.id.last1Year);
        life_Time=(LinearLayout)viewInclude.findViewById(R.id.lifeTime);
        drop_DownView=(LinearLayout)viewInclude.findViewById(R.id.dropdownView);
        growthRateViewSwitcher=(ViewSwitcher)viewInclude.findViewById(R.id.growthRateImageSwitcher);
        growth_Rate=(CustomFontTextView)rootView.findViewById(R.id.growthRate);
        mChart = (LineChart) rootView.findViewById(R.id.chart);
    }

    /**
     * Loads records for the range, updates the shared gain and loss totals, then turns each count
     * into an entry whose x value is its list position.
     */
    private void setData(int days,String userId) {

       ArrayList<FollowersData> followersDatas= appManager.getFollowersDataByUser(userId, days);
        // Reverses the list in place before both the gain/loss walk and the entry indices use it,
        // so x = 0 is the last record AppManager returned.
        Collections.reverse(followersDatas);

        getFollowersGainAndLostDetails(followersDatas);

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        Integer countPrevious=0;

        // With two or more records each count is plotted at its own index; its text label is
        // filled in only when the count equals countPrevious and is empty otherwise.
        if (followersDatas.size()>1) {

            for (int i = 0; i < followersDatas.size(); i++) {
                FollowersData followersData=new FollowersData();
                followersData = followersDatas.get(i);

                // A count that doesn't parse throws out of setData; unlike the gain/loss walk,
                // nothing catches it here.
                Integer currentCount = Integer.parseInt(followersData.folowersCount);

                if (currentCount.equals(countPrevious)) {
                    yVals.add(new Entry(i, (float) (currentCount), dataHandler.withSuffix(Long.parseLong(followersData.folowersCount)) + ""));
                    countPrevious = currentCount;
                } else {
                    yVals.add(new Entry(i, (float) (currentCount), ""));
                    continue;
                }
            }
        }else {

                // a single point gets a low starting point so a line can be drawn
                yVals.add(new Entry(0, (float) (maxHeight/10), ""));
            // Records then start at x = 1 and each gets a suffixed label. With no records only the
            // starting point is plotted, at maxHeight/10 with integer division, e.g. 100 when
            // maxHeight is 1005.
            for (int i = 0; i < followersDatas.size(); i++) {
                FollowersData followersData=new FollowersData();
                followersData = followersDatas.get(i);

                Integer currentCount = Integer.parseInt(followersData.folowersCount);

                    yVals.add(new Entry(i+1, (float) (currentCount), dataHandler.withSuffix(Long.parseLong(followersData.folowersCount)) + ""));
            }
        }

        // Reuses the existing dataset. Both notify calls run so the data bounds and the chart's
        // axes are recalculated before redrawing.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0 ) {

            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.setValueFormatter(new LargeValueFormatter());
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
            set1.setValueFormatter(new LargeValueFormatter());
            // Smooth cubic line with a fill and no point circles.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setLineWidth(1.8f);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.rgb(19, 53,90));
            set1.setFillColor(Color.rgb(194, 207, 207));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill reaches down to y = 0, matching the left axis minimum.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return 0;
                }
            });

            // LineData holds the one dataset.
            ILineDataSet iLineDataSet[]={set1};

            // create a data object with the datasets
            LineData data = new LineData(iLineDataSet);
            data.setHighlightEnabled(true);
            data.setValueTextSize(6f);
            data.setValueTextColor(Color.rgb(136,136,136));

            data.setDrawValues(true);
            data.setValueTypeface(proximaNovaLight);

            // set data
            mChart.setData(data);
        }
    }

    /**
     * Walks consecutive pairs and sums the positive steps into gained and the non-positive steps
     * into lost. For counts 10, 15, 12 this gives gained=5 and lost=-3, so growthRate=2.
     */
    public void getFollowersGainAndLostDetails(ArrayList<FollowersData> followersDataArrayList){
        int gained=0,lost=0;

        // Starting at i = 1, each record is compared with the one before it; an empty or
        // one-element list leaves all three totals at 0.
        for (int i=0;i<followersDataArrayList.size();i++){
            if (i>0){
                // A pair that fails to parse is skipped and adds nothing to gained or lost.
                try {
                    int follwoersDiffrence=Integer.parseInt(followersDataArrayList.get(i).folowersCount)-Integer.parseInt(followersDataArrayList.get(i-1).folowersCount);
                    if (follwoersDiffrence>0){
                        gained+=follwoersDiffrence;
                    }else {
                        // A zero difference also lands here but adds nothing.
                        lost+=follwoersDiffrence;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

        // These overwrite the shared DataHandler fields on every setData call, so they describe
        // the range loaded most recently.
        dataHandler.newFollowers=gained;
        dataHandler.lostFollowers=lost;
        dataHandler.growthRate=gained+lost;
    }

    /**
     * Reloads the data and the growth figure. Callers update the header text themselves, and days
     * must parse as an int.
     */
    public void goToGraphFragmentFRomGraphView(String userId,String days){
        // setData stores a new growthRate, so showGrowthRate has to run after it.
        setData(Integer.parseInt(days),userId);
        showGrowthRate();
    }

    /**
     * Shows the magnitude of growthRate, in dark gray with switcher child 1 when it is negative
     * and in blue with child 0 otherwise.
     */
    private void showGrowthRate(){
        if (dataHandler.growthRate<0) {
            growth_Rate.setText(""+dataHandler.growthRate*-1);
            growth_Rate.setTextColor(getResources().getColor(R.color.dark_gray));
            if (growthRateViewSwitcher.getDisplayedChild()==0){
                growthRateViewSwitcher.showNext();
            }
        }else {
            growth_Rate.setText(""+dataHandler.growthRate);
            growth_Rate.setTextColor(getResources().getColor(R.color.standard_blue));
            if (growthRateViewSwitcher.getDisplayedChild()==1){
                growthRateViewSwitcher.showPrevious();
            }
        }
    }

}
