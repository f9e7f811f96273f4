/*
 * Shows the LITTLE plan card and a detail card the user can flip between, and a plan row that
 * confirms the plan in a dialog and then hands control to the host activity. onCreate caches the
 * DataHandler singleton and the AppManager application and publishes this instance through
 * Store.littile. onCreateView builds the views, marks the screen as opened, and enables the plan
 * row only when no purchase identifier is stored. The dialog's OK handler picks what happens next
 * from how many users AppManager reports.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.setting.Constant;

import java.sql.Date;
import java.util.ArrayList;

public class LittileFragment extends Fragment {
    DataHandler dataHandler;
    AppManager appManager;
    CardView littleCardView;
    CardView littleOnClickCardView;
    LinearLayout limitForLittile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler=DataHandler.getInstance();
        // The cast requires the app's Application class to be AppManager, and showLittlePlan later
        // reads the user list through this field.
        appManager = (AppManager) getActivity().getApplication();
        Store.littile=this;


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.fragment_littile,container,false);
         littleCardView=(CardView)view.findViewById(R.id.littile);
        littleOnClickCardView=(CardView)view.findViewById(R.id.littileOnClickView);
          limitForLittile=(LinearLayout)view.findViewById(R.id.limitForLittile);
         dataHandler.setValue(true,getContext(),"LittleFragmentOpen");

         // The stored purchase identifier picks one of three cases. Exactly "OnLittlePlann", in
         // any letter case, highlights the row with padding and disables it. Any other non-empty
         // identifier only disables it. An empty one leaves it enabled. A disabled row does not
         // run its click listener, so the plan dialog opens only when nothing was purchased.
         if(dataHandler.getPurchasedIdentifier(getActivity()).equalsIgnoreCase("OnLittlePlann")){
          limitForLittile.setBackgroundResource(R.drawable.statndard_blue_corner);
            limitForLittile.setPadding(20,20,20,20);
            limitForLittile.setEnabled(false);
        }
        else if (!dataHandler.getPurchasedIdentifier(getActivity()).equals("")){
             limitForLittile.setEnabled(false);
         }else{
             limitForLittile.setEnabled(true);}

         // The two cards swap visibility: tapping the summary card reveals the detail card, and
         // the next listener swaps them back. INVISIBLE keeps each card's space in the layout, so
         // nothing shifts.
         littleCardView.setOnClickListener(new View.OnClickListener() {
           @Override
          public void onClick(View v) {
                 littleOnClickCardView.setVisibility(View.VISIBLE);
                 littleCardView.setVisibility(View.INVISIBLE);
             }
         });

         littleOnClickCardView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                 littleCardView.setVisibility(View.VISIBLE);
                 littleOnClickCardView.setVisibility(View.INVISIBLE);
             }
         });

        limitForLittile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLittlePlan();

            }
        });
        return view;
    }
    public void showLittlePlan() {
        new AlertDialog.Builder(getActivity())
              .setTitle("Success!")
                .setMessage("You are on the LITTLE Plann, you can upgrade anytime.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ArrayList<String> usersNameList=new ArrayList<>();
                        ArrayList<UserDetails> users=appManager.getUsersNameInApp();
                        // The plan switch happens only when the difference between now and the
                        // stored install time is below 5. It then sets the LITTLE plan, caps
                        // pictures at 10 through the global Constant.LIMIT_PICTURES_NUMBER and
                        // marks the trial as over. The preference must hold epoch milliseconds as
                        // a decimal string, or parseLong throws.
                        if(dataHandler.getDifferenceBetweenDates(new Date(System.currentTimeMillis()),
                                new Date(Long.parseLong(dataHandler.getImageData_Pref(getContext(),"FirstTimeInstalledTime"))))<5){
                            dataHandler.setValue(true,getContext(),"OnLittlePlann");
                            Constant.LIMIT_PICTURES_NUMBER = 10;
                            dataHandler.setValue(true,getContext(),"IsFreeTrialOver");
                        }
                        if(users.size()>1){
                            // With several accounts the fragment removes itself before asking the
                            // host to choose which account stays on the plan.
                            getActivity().getSupportFragmentManager().beginTransaction().remove(LittileFragment.this).commit();
                            // The host may be PlanGridActivity or SplashActivity. A failed cast
                            // throws ClassCastException, which routes the call to the
                            // SplashActivity version, and any failure there is only printed.
                            try {
                                ((PlanGridActivity)getActivity()).setUserNametoChooseForOneAccount("OnLittlePlann");

                            }catch (Exception e){
                                try{
                                    if(((SplashActivity)getActivity())!=null) {
                                        ((SplashActivity) getActivity()).setUserNametoChooseForOneAccount("OnLittlePlann");

                                    }}catch (Exception e1){
                                    e1.printStackTrace();
                                }
                            }

                        }
                        else if(users.size()==1){
                            // The single account is recorded in usersToNotRemove so it is kept.
                            // Unlike the other two branches, the fragment stays attached here.
                            dataHandler.usersToNotRemove.add(users.get(0).userIGId);

                            try {
                                ((PlanGridActivity)getActivity()).setUseOnLitPlannAfterFreeTrialOver("OnLittlePlann");

                            }catch (Exception e){
                                try{
                                    if((SplashActivity)getActivity()!=null) {
                                        ((SplashActivity) getActivity()).setUseOnLitPlannAfterFreeTrialOver("OnLittlePlann");

                                    }}catch (Exception e1){
                                    e1.printStackTrace();
                                }
                            }

                        }
                        else if(users.size()==0){
                            // With no accounts the fragment removes itself, and only the
                            // SplashActivity method is called, to start the plan before the trial
                            // ends.
                            getActivity().getSupportFragmentManager().beginTransaction().remove(LittileFragment.this).commit();
                            if(((SplashActivity)getActivity())!=null) {
                                ((SplashActivity) getActivity()).setUseOnLitPlannBeforFreeTrialOver();

                            }
                        }

                    }
                })
                .create().show();
    }
}
