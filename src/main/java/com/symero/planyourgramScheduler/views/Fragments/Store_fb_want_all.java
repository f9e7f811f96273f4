/*
 * Shows a plan offer with a monthly/annual billing switch. The single `isMonthly` flag is the only
 * selection state. The switch track, the two labels and `onResume` all change or replay that flag
 * and then call `switchUIToAnnual`. That method restyles the labels, moves the switch content,
 * sets the plan texts and reports the choice to the host. The host must be `FbShopActivity`,
 * because the start button and the render both cast `getActivity()` to it.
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

public class Store_fb_want_all extends Fragment {

 View switchIndicator;
 LinearLayout startNowBtn,monthlyContainer,annualContainer,switchContainer;
 TextView monthlyTextView,annualTextView;
 /**
  * Starts true, so the first render shows the monthly offer.
  */
 boolean isMonthly = true;

 ProximaNovaBold monthsCount;
 ProximaNovaLightItalic billFrequency,priceAndDiscount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_fb_want_all_layout,container,false);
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

        // Passes the purchase step to the host activity. The cast throws `ClassCastException` if
        // the fragment is attached to any other activity.
        startNowBtn.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        ((FbShopActivity)getActivity()).startNowWantAll();
       }
   });


        // Tapping the track flips the current choice. From monthly one tap gives annual, and a
        // second tap gives monthly again.
        switchContainer.setOnClickListener(clicked ->
        {
            isMonthly = !isMonthly;
            switchUIToAnnual();
        });

        // Unlike the track, each label sets a fixed value. Tapping the side already selected
        // changes nothing, but it still re-renders and reports to the host again.
        monthlyContainer.setOnClickListener(clicked ->
        {
            isMonthly = true;
            switchUIToAnnual();
        });

        annualContainer.setOnClickListener(clicked ->
        {
            isMonthly = false;
            switchUIToAnnual();
        });


        // These views must be found before the first render call below, which writes to them.
        monthsCount = view.findViewById(R.id.monthCount);
        billFrequency = view.findViewById(R.id.billFrequency);
        priceAndDiscount = view.findViewById(R.id.priceAndDiscountText);

        // The initial render makes the screen and the host agree with `isMonthly` before any tap.
        switchUIToAnnual();
    }

    /**
     * Renders whichever mode `isMonthly` holds, despite the name: bold on the chosen label, normal
     * on the other, and matching month count, billing line and price. It ends by passing the flag
     * to `FbShopActivity.setWantPageMonthly`, so each render also updates the host.
     */
    public void switchUIToAnnual()
    {
        if(isMonthly)
        {
            monthlyTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            annualTextView.setTypeface(((FbShopActivity)getActivity()).getNormal());
            // Gravity on the track places its content left for monthly and right for annual.
            switchContainer.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);


            monthsCount.setText("1");
            billFrequency.setText("BILLED MONTHLY");
            priceAndDiscount.setText("USD $24");
        }
        else
        {
            annualTextView.setTypeface(((FbShopActivity)getActivity()).getBold());
            monthlyTextView.setTypeface(((FbShopActivity)getActivity()).getNormal());
            switchContainer.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);

            monthsCount.setText("12");
            billFrequency.setText("BILLED YEARLY");
            priceAndDiscount.setText("USD $216 ($18p/month, SAVE 25%)");
        }

        ((FbShopActivity)getActivity()).setWantPageMonthly(isMonthly);
    }

    /**
     * Renders again on resume so that the host's stored choice matches the flag after returning to
     * this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        switchUIToAnnual();
    }
}
