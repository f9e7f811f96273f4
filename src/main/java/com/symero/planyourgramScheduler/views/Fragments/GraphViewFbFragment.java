/*
 * Shows a line chart of one user's follower counts with a period drop-down and a growth figure.
 * onCreateView reads the user id and day count from the arguments, binds views through initViews,
 * wires the header toggle and the four period options, and sizes the left axis from the user's
 * follower count. It then calls setData, which loads the series from AppManager, reverses it and
 * lets getFollowersGainAndLostDetails store gains, losses and growth in the shared DataHandler
 * before it builds the entries. The growth text is read from DataHandler afterwards. Each period
 * option repeats this through goToGraphFragmentFRomGraphView.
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

/**
 * All state sits in instance fields; the view fields are usable only after onCreateView has called
 * initViews.
 */
public class GraphViewFbFragment extends Fragment {

    private LinearLayout graphHeader;
    private CustomFontTextView followersCount;
    private LinearLayout drop_DownView;
    /**
     * Child 0 is the closed state; child 1 is the open state, shown while drop_DownView is
     * visible.
     */
    ViewSwitcher graphArrowView;
    private CustomFontTextView graphViewHeaderDaysValue;
    private LinearLayout last_7Days, last_30Days, last_1Year, life_Time;
    private AppManager appManager;
    private DataHandler dataHandler;
    private Typeface proximaNovaLight;
    ImageView graph_view_imageLoader;
    /**
     * Both come from the "UserId" and "DaysValue" arguments; daysValue holds a day count as text
     * and falls back to "7" when it is missing or empty.
     */
    private String userIdPer, daysValue;
    private boolean graphHeaderClick;
    /**
     * Shows child 1 for a negative growth rate and child 0 otherwise.
     */
    private ViewSwitcher growthRateViewSwitcher;
    private CustomFontTextView growth_Rate;
    private LineChart mChart;
    private ArrayList<String> customYValues;
    private int devider=0;
    /**
     * Twice the user's follower count, used as the left axis maximum: 100 followers give 200. If
     * the count fails to parse, it keeps its previous value, which is 0 on a new instance.
     */
    private int maxHeight=0;
    private String mFollowersCount;
    /**
     * The entry that carries the blue dot icon, so the next selection can clear it; null until the
     * first selection.
     */
    private Entry selectedEntry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_graph_view, container, false);
        dataHandler = DataHandler.getInstance();
        appManager = (AppManager) getActivity().getApplication();



        // The keys stay in the arguments, so a recreated view reads the same values again.
        Bundle dataBundle = getArguments();
        // Without arguments both fields keep their current values; daysValue then falls back to
        // "7" below, and userIdPer is passed on unchanged.
        if (dataBundle != null) {
            userIdPer = dataBundle.getString("UserId");
            daysValue = dataBundle.getString("DaysValue");
        }
        initViews(view);
        proximaNovaLight = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/ProximaNova-Light.otf");


        // The arrow child and the drop-down visibility change together: child 0 goes with the
        // drop-down gone, child 1 with it visible.
        graphHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (graphArrowView.getDisplayedChild() == 0) {
                    graphArrowView.showNext();
                    drop_DownView.setVisibility(View.VISIBLE);
                } else {
                    graphArrowView.showPrevious();
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });


        // Each period option works only when DataHandler allows analytics. Otherwise the drop-down
        // just closes and the arrow is flipped back. When allowed, the arrow is flipped back if it
        // shows the open state, the header text is updated and the chart is reloaded.
        last_7Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                    graphViewHeaderDaysValue.setText("LAST 7 DAYS");
                    // The period is passed as a day count string, which setData parses; the four
                    // options pass 7, 30, 365 and 1000.
                    goToGraphFragmentFRomGraphView(userIdPer, "7");
                } else {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                    }
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        last_30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }
                    graphViewHeaderDaysValue.setText("LAST 30 DAYS");
                    goToGraphFragmentFRomGraphView(userIdPer, "30");
                } else {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                    }
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        last_1Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }

                    graphViewHeaderDaysValue.setText("LAST ONE YEAR");
                    goToGraphFragmentFRomGraphView(userIdPer, "365");

                } else {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                    }
                    drop_DownView.setVisibility(View.GONE);
                }
            }
        });

        life_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataHandler.shouldUserCanViewAnalytics(getActivity())) {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                        drop_DownView.setVisibility(View.GONE);
                    }

                    graphViewHeaderDaysValue.setText("LIFETIME");
                    // The lifetime option uses 1000 as its day count.
                    goToGraphFragmentFRomGraphView(userIdPer, "1000");

                } else {
                    if (graphArrowView.getDisplayedChild() == 1) {
                        graphArrowView.showPrevious();
                    }
                    drop_DownView.setVisibility(View.GONE);
                }

            }
        });

        try {
            // If the count is null or not a number, parseInt throws and the exception is printed.
            // maxHeight then keeps its previous value and the followers text is left unchanged.
            mFollowersCount = appManager.getUsersFollowedByCountOfEachUser(userIdPer);
            String followersCountParamter = mFollowersCount;
            maxHeight = Integer.parseInt(followersCountParamter)*2;
            followersCount.setText(mFollowersCount + " FOLLOWERS");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The offsets are left, top, right and bottom, so the plot fills the view except for 50 on
        // the right.
        mChart.setViewPortOffsets(0, 0, 50, 0);
        mChart.setBackgroundColor(Color.WHITE);
        // no description text
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        // The large highlight distance lets a touch far from the line still select the nearest
        // entry.
        mChart.setMaxHighlightDistance(5000f);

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
        // The left axis runs from 0 to twice the follower count, so a point at the current count
        // sits at about half the chart height.
        mChart.getAxisLeft().setAxisMinimum(0f);
        mChart.getAxisLeft().setAxisMaximum(maxHeight);
        mChart.getAxisLeft().setSpaceBottom(0f);
        mChart.getAxisLeft().setAxisMinValue(0f);



        // The right axis is disabled, so the settings below take effect only if it is enabled.
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisRight().setStartAtZero(true);
        mChart.getAxisRight().setAxisMinValue(0f);
        mChart.getAxisRight().setSpaceTop(maxHeight);
        mChart.getAxisRight().setSpaceBottom(0f);

        // add data
        if (daysValue == null || daysValue.equalsIgnoreCase("")) {
            daysValue = "7";
        }
        // This must run before the growth-rate text is set, because setData stores
        // dataHandler.growthRate through getFollowersGainAndLostDetails.
        setData(Integer.parseInt(daysValue), userIdPer);


        mChart.getLegend().setEnabled(false);

       mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
           @Override
           public void onValueSelected(Entry e, Highlight h) {
               // Gives the selected entry the blue dot icon and clears the icon of the entry
               // selected before.
               if (selectedEntry != null) {
                   selectedEntry.setIcon(null);
               }
               e.setIcon(getResources().getDrawable(R.drawable.blue_dot));
               selectedEntry = e;

           }

           @Override
           public void onNothingSelected() {

           }
       });

        mChart.animateXY(1000,1000);

       mChart.invalidate();


        // The text shows the absolute value, and colour and switcher carry the sign: a growth of
        // -4 shows as 4 in dark gray with child 1.
        if (dataHandler.growthRate < 0) {
            growth_Rate.setText("" + dataHandler.growthRate * -1);
        } else {
            growth_Rate.setText("" + dataHandler.growthRate);
        }

        if (dataHandler.growthRate < 0) {
            growth_Rate.setTextColor(getResources().getColor(R.color.dark_gray));
            if (growthRateViewSwitcher.getDisplayedChild() == 0) {
                growthRateViewSwitcher.showNext();
            }
        } else {
            growth_Rate.setTextColor(getResources().getColor(R.color.standard_blue));
            if (growthRateViewSwitcher.getDisplayedChild() == 1) {
                growthRateViewSwitcher.showPrevious();
            }
        }
        // The loader is hidden only after the chart and the growth figure are set up.
        graph_view_imageLoader.clearAnimation();
        graph_view_imageLoader.setVisibility(View.GONE);
        return view;
    }


    /**
     * The period options, drop-down and growth-rate switcher are looked up inside the included
     * includedFbGraph layout; the other views come from the root view. This must run before any
     * listener or chart call in onCreateView, since those use these fields.
     */
    public void initViews(View view) {
        graphHeader = (LinearLayout) view.findViewById(R.id.graphHeader);
        followersCount = (CustomFontTextView) view.findViewById(R.id.followersCount);
        graphArrowView = (ViewSwitcher) view.findViewById(R.id.graphArrowView);
        graphViewHeaderDaysValue = (CustomFontTextView) view.findViewById(R.id.graphViewHeaderDaysValue);
        graph_view_imageLoader = (ImageView) view.findViewById(R.id.graph_view_imageLoader);
        View includedView = view.findViewById(R.id.includedFbGraph);
        last_7Days = (LinearLayout) includedView.findViewById(R.id.last7Days);
        last_30Days = (LinearLayout) includedView.findViewById(R.id.last30Days);
        last_1Year = (LinearLayout) includedView.findViewById(R.id.last1Year);
        life_Time = (LinearLayout) includedView.findViewById(R.id.lifeTime);
        drop_DownView = (LinearLayout) includedView.findViewById(R.id.dropdownView);
        growthRateViewSwitcher = (ViewSwitcher) includedView.findViewById(R.id.growthRateImageSwitcher);
        growth_Rate = (CustomFontTextView) view.findViewById(R.id.growthRate);
        mChart = (LineChart) view.findViewById(R.id.chart);

    }

    /**
     * Loads up to days of FollowersData for the user, updates DataHandler's gain, loss and growth
     * values, and puts one entry per count into the chart's single dataset.
     */
    private void setData(int days, String userIdPer) {

        ArrayList<FollowersData> followersDetailsList = appManager.getFollowersDataByUser(userIdPer, days);
        // The list is reversed in place; the gain and loss pass and the x index of each entry both
        // use this reversed order.
        Collections.reverse(followersDetailsList);
        // This runs before the entries are built, so the DataHandler values match the series being
        // drawn.
        getFollowersGainAndLostDetails(followersDetailsList);
        ArrayList<Entry> values = new ArrayList<Entry>();
        Integer prevCountValue = 0;


        // With two or more counts, each entry's x is its index in the reversed list.
        if(followersDetailsList.size()>1) {
            for (int i = 0; i < followersDetailsList.size(); i++) {

                float val;
                FollowersData followersData = new FollowersData();
                followersData = followersDetailsList.get(i);

                // Unlike in the gain and loss pass, a count that fails to parse is not caught
                // here, and NumberFormatException ends setData.
                Integer currentCountValue = Integer.parseInt(followersData.folowersCount);
                // The third Entry argument is the entry's data object: the withSuffix text of the
                // count in this branch, and an empty string in the other.
                if (currentCountValue.equals(prevCountValue)) {
                    val = currentCountValue;
                    String formattedDate = "" + dataHandler.withSuffix(Long.parseLong(followersData.folowersCount));
                    values.add(new Entry(i, val, formattedDate));
                    prevCountValue = currentCountValue;
                } else {
                    val = currentCountValue;
                    String formattedDate = ""+"";
                    values.add(new Entry(i, val, formattedDate));
                }

            }
        }
        else {
            // a single point gets a low placeholder point in front of it
            float val;
            // The division is done on ints before the conversion, so maxHeight 200 gives 20 and
            // maxHeight 15 gives 1. With an empty list, this placeholder is the only entry.
            float value =maxHeight/10;
            values.add(new Entry(0, value, ""));
            for (int i = 0; i < followersDetailsList.size(); i++) {
                FollowersData followersData = new FollowersData();
                followersData = followersDetailsList.get(i);
                Integer currentCountValue = Integer.parseInt(followersData.folowersCount);
                val = currentCountValue;
                String formattedDate = "" + dataHandler.withSuffix(Long.parseLong(followersData.folowersCount));
                // After the placeholder, the real point moves to x 1.
                values.add(new Entry(i+1, val, formattedDate));
            }

        }


        // Later calls, such as period changes, reuse the existing dataset and keep its styling,
        // replacing only its entries. The first call builds and styles the dataset.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setValueFormatter(new LargeValueFormatter());
            // Both the data and the chart are notified, so minimum and maximum are recomputed
            // before the redraw.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();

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
            // The fill is drawn down to y 0, which is also the left axis minimum.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return 0;
                }

            });

            // The data holds the one dataset.
            ILineDataSet[] lineDataSetParameter = new ILineDataSet[1] ;
            lineDataSetParameter[0] = set1;

           // create a data object with the datasets
           LineData data = new LineData(lineDataSetParameter);
            data.setHighlightEnabled(true);

            data.setValueTextSize(6f);
            data.setValueTextColor(Color.rgb(136, 136, 136));
            // Value labels are drawn with the LargeValueFormatter set on the dataset, in the
            // Proxima Nova Light typeface loaded in onCreateView.
            data.setDrawValues(true);
            data.setValueTypeface(proximaNovaLight);
            mChart.setData(data);
        }
    }


    /**
     * Walks adjacent pairs of counts and stores the gains, losses and their sum in DataHandler.
     * Rising steps are summed into the gains and falling or flat steps into the losses. For
     * counts 10, 15, 12 this gives newFollowers 5, lostFollowers
     * -3 and growthRate 2. A pair that fails to parse is skipped.
     */
    public void getFollowersGainAndLostDetails(ArrayList<FollowersData> followersDetailsList) {
        int newFollowersValues = 0;
        int lostFolllowersValue = 0;
        for (int i = 0; i < followersDetailsList.size(); i++) {
            // Starting at index 1 compares each count with the one before it; a list with fewer
            // than two counts leaves all three results at 0.
            if (i > 0) {
                int presentCount = 0, differenceOfPresentCount = 0;
                try {
                    int prevCount = Integer.parseInt(followersDetailsList.get(i - 1).folowersCount);
                    presentCount = Integer.parseInt(followersDetailsList.get(i).folowersCount);
                    differenceOfPresentCount = presentCount - prevCount;
                    // A zero difference falls into the losses branch but adds nothing.
                    if (differenceOfPresentCount > 0) {
                        newFollowersValues += differenceOfPresentCount;
                    } else {
                        lostFolllowersValue += differenceOfPresentCount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        dataHandler.newFollowers = newFollowersValues;
        dataHandler.lostFollowers = lostFolllowersValue;
        // When every count parses, growthRate equals the last count minus the first: 12 - 10 = 2
        // in the example.
        dataHandler.growthRate = newFollowersValues + lostFolllowersValue;
    }


    /**
     * Reloads the chart data and refreshes the growth-rate text and colour.
     */
    public void goToGraphFragmentFRomGraphView(String userId, String daysValue) {
        // setData must run before showGrowthRate, because it is what stores the growth rate being
        // shown.
        setData(Integer.parseInt(daysValue), userId);
        showGrowthRate();
    }

    /**
     * Uses the same rule as onCreateView: the absolute value is shown, a negative rate gives dark
     * gray and switcher child 1, and zero or above gives standard blue and child 0. The switcher
     * moves only when it is not already on its target child, so repeated calls leave it in place.
     */
    private void showGrowthRate() {
        if (dataHandler.growthRate < 0) {
            growth_Rate.setText("" + dataHandler.growthRate * -1);
            growth_Rate.setTextColor(getResources().getColor(R.color.dark_gray));
            if (growthRateViewSwitcher.getDisplayedChild() == 0) {
                growthRateViewSwitcher.showNext();
            }
        } else {
            growth_Rate.setText("" + dataHandler.growthRate);
            growth_Rate.setTextColor(getResources().getColor(R.color.standard_blue));
            if (growthRateViewSwitcher.getDisplayedChild() == 1) {
                growthRateViewSwitcher.showPrevious();
            }
        }
    }
}
