/*
 * Shows a plan card with a monthly/annual switch and a start button, and must be hosted by
 * FbShopActivity. isMonthly drives switchUIToAnnual, which fills the labels, moves the switch and
 * pushes the choice to the activity through setPowerPageMonthly. onResume reads the choice back
 * with isPowerPageMonthly, and the start button hands off to the activity's startNowPowerUser.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.FbShopActivity;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaLightItalic;

public class Store_fb_power_user extends Fragment {
    LinearLayout startNowBtn;
    LinearLayout monthlyContainer;
    LinearLayout annualContainer;
    TextView monthlyTextView;
    TextView annualTextView;
    LinearLayout switchContainer;
    /**
     * Starts true, so the first render shows monthly pricing.
     */
    boolean isMonthly = true;
    ProximaNovaBold monthsCount;
    ProximaNovaLightItalic billFrequency;
    ProximaNovaLightItalic priceAndDiscount;
    View switchIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_fb_power_user_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        monthlyContainer = view.findViewById(R.id.switchMonthlyContainer);
        annualContainer = view.findViewById(R.id.switchAnnualContainer);

        monthlyTextView = view.findViewById(R.id.switchMonthly);
        annualTextView = view.findViewById(R.id.switchAnnual);

        switchContainer = view.findViewById(R.id.switchContainer);

        startNowBtn = view.findViewById(R.id.startNowBtn);
        startNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FbShopActivity) getActivity()).startNowPowerUser();
            }
        });

        // Tapping the switch track flips the choice, while tapping either label sets it directly.
        switchContainer.setOnClickListener(v -> {
            isMonthly = !isMonthly;
            switchUIToAnnual();
        });

        monthlyContainer.setOnClickListener(v -> {
            isMonthly = true;
            switchUIToAnnual();
        });

        annualContainer.setOnClickListener(v -> {
            isMonthly = false;
            switchUIToAnnual();
        });

        monthsCount = view.findViewById(R.id.monthCount);
        billFrequency = view.findViewById(R.id.billFrequency);
        priceAndDiscount = view.findViewById(R.id.priceAndDiscountText);

        // Runs after the three text views are found, because switchUIToAnnual writes to them.
        switchUIToAnnual();
    }

    /**
     * Renders whichever state isMonthly holds: the chosen label is bold, and the switch is pulled
     * left for monthly or right for annual. The annual figures follow from the monthly price: 12
     * months at $12 is $144, and $108 is 75% of that, which is $9 a month and 25% saved.
     */
    public void switchUIToAnnual(){
        if(isMonthly){
            monthlyTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            annualTextView.setTypeface(((FbShopActivity)getActivity()).getNormal());
            switchContainer.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            monthsCount.setText("1");
            billFrequency.setText("BILLED MONTHLY");
            priceAndDiscount.setText("USD $12");
        } else {
            annualTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            monthlyTextView.setTypeface(((FbShopActivity)getActivity()).getNormal());
            switchContainer.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            monthsCount.setText("12");
            billFrequency.setText("BILLED YEARLY");
            priceAndDiscount.setText("USD $108 ($9p/month, SAVE 25%)");
        }

        ((FbShopActivity)getActivity()).setPowerPageMonthly(isMonthly);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the choice kept by the activity and restores only the bold label and the switch
        // position. The texts and the other label keep whatever the last switchUIToAnnual call
        // set.
        isMonthly = ((FbShopActivity)getActivity()).isPowerPageMonthly();

        if(!isMonthly){
            annualTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            switchContainer.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        } else {
            monthlyTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            switchContainer.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }
    }
}
