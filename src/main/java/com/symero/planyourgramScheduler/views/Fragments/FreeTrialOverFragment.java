/*
 * Shows the screen for when the free trial has ended and offers two outcomes: open the Store
 * fragment over the R.id.main container, or stay on the free plan. Tapping "not right now" opens a
 * custom dialog from the inner ViewDialog class. Its view-plann button sets the FromOverFreeTrial
 * flag in DataHandler and adds Store. Its OK button removes this fragment and calls SplashActivity
 * in one of three ways, picked by how many users AppManager reports. notRightNowAlert offers the
 * same two outcomes as a standard AlertDialog.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaBold;
import com.symero.planyourgramScheduler.dataHolder.UserDetails;

import java.util.ArrayList;

public class FreeTrialOverFragment extends Fragment {
    private LinearLayout upgrade_Now;
    private CustomFontTextView notRightNow;
    private DataHandler dataHandler;
    private AppManager appManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both shared references are taken once here, so every click handler below needs onCreate
        // to have run before any button is tapped.
        dataHandler = DataHandler.getInstance();
        // The cast expects the application object to be an AppManager; any other application class
        // throws ClassCastException at this point.
        appManager = (AppManager) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_trial_over_screen, container, false);

        notRightNow = (CustomFontTextView) view.findViewById(R.id.notRightNow);

        // If the layout has no notRightNow view, the field is null and the NullPointerException is
        // caught and printed, so the upgrade button below is still wired.
        try {
            notRightNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the title and message are passed in; the dialog's own buttons decide
                    // what happens next.
                    ViewDialog alert = new ViewDialog();
                    alert.showDialog(getActivity(), "Not ready to upgrade?", "You will automatically go on our FREE Plann called LITTLE. This allows one account to schedule and post 30 items per calendar month. You can upgrade anytime");

                }
            });
        }catch (NullPointerException E){
            E.printStackTrace();
        }

        upgrade_Now = (LinearLayout) view.findViewById(R.id.upgrade_Now);

        upgrade_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Store signFragment=new Store();
                // add is used rather than replace, so Store is stacked on top in R.id.main while
                // this fragment stays underneath. commitAllowingStateLoss lets the commit run even
                // after the activity has saved its state.
                fragmentTransaction.add(R.id.main,signFragment,"Store").show(signFragment).commitAllowingStateLoss();
            }
        });


        return view;
    }


    /**
     * The dialog cannot be cancelled, so the user must pick one of the two buttons to leave it.
     */
    public void notRightNowAlert() {

        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());

        dlgAlert.setTitle("Not ready to upgrade?");
        dlgAlert.setIcon(R.drawable.ic_launcher);
        dlgAlert.setMessage("You will automatically go on our FREE Plann called LITTLE. This allows one account to schedule and post 10 items per calendar month. You can upgrade anytime");
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton("VIEW PLANNS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            // The flag is written before Store is added. A null activity after
                            // detach ends up in the catch below and is only logged; the dialog has
                            // already been dismissed by then.
                            dataHandler.setValue(true, getContext(), "FromOverFreeTrial");
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Store signFragment = new Store();
                            fragmentTransaction.add(R.id.main, signFragment, "Store").show(signFragment).commitAllowingStateLoss();
                        }catch (Exception e){
                            Log.d("Error pos","Due to null Activity");
                        }
                    }

                });

        dlgAlert.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {

                                           try {
                                               FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                               FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                               // A fragment commit runs asynchronously, so this
                                               // fragment is still attached while the code below
                                               // calls getActivity().
                                               fragmentTransaction.remove(FreeTrialOverFragment.this);
                                               fragmentTransaction.commitAllowingStateLoss();

                                               // The empty list is replaced at once by AppManager's
                                               // list. A null result would fail at size() and be
                                               // caught by the outer handler.
                                               ArrayList<UserDetails> usersinApp=new ArrayList<>();
                                               usersinApp=appManager.getUsersNameInApp();
                                               // With 3 users, SplashActivity is asked to let the
                                               // user choose one account. With exactly 1, that
                                               // user's userIGId is recorded first and that user is
                                               // kept on the free plan. With 0, the call that takes
                                               // no argument is used.
                                               if (usersinApp.size()>1){
                                                 try {
                                                     ((SplashActivity)getActivity()).setUserNametoChooseForOneAccount("OnLittlePlann");
                                                     dialog.dismiss();
                                                 }catch (Exception E){
                                                     E.printStackTrace();
                                                 }

                                             }else if (usersinApp.size()==1){
                                                   // The id goes into the shared usersToNotRemove list
                                                   // before SplashActivity is called, so it is already
                                                   // there when that method runs.
                                                   dataHandler.usersToNotRemove.add(usersinApp.get(0).userIGId);
                                                 try {
                                                     ((SplashActivity)getActivity()).setUseOnLitPlannAfterFreeTrialOver("OnLittlePlann");
                                                     dialog.dismiss();
                                                 }catch (Exception E){
                                                     E.printStackTrace();
                                                 }
                                             }else {
                                                 // This branch covers an empty list; a negative size
                                                 // cannot occur.
                                                 try {
                                                     ((SplashActivity)getActivity()).setUseOnLitPlannBeforFreeTrialOver();
                                                     dialog.dismiss();
                                                 }catch (Exception E){
                                                     E.printStackTrace();
                                                 }
                                             }
                                           }catch (Exception e){
                                               Log.d("Error neg","Due to null Activity");
                                           }
                                        }

                });

        dlgAlert.create().show();
    }

    /**
     * The class is an inner, non-static class so its handlers can reach dataHandler, appManager
     * and this fragment's getActivity() and getContext().
     */
    public class ViewDialog{

        public void showDialog(Activity activity, String Title, String Message){
            final Dialog dialog = new Dialog(activity);
            // Like the AlertDialog, it cannot be dismissed by back or an outside tap. The
            // transparent window background lets the layout's own shape show through.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.not_right_now);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // All four ids must exist in not_right_now. A missing one makes the setText or
            // setOnClickListener calls below throw, and nothing here catches that.
            ProximaNovaBold tittle=(ProximaNovaBold)dialog.findViewById(R.id.tittle);
            CustomFontTextView message=(CustomFontTextView)dialog.findViewById(R.id.message);
            LinearLayout viewPlann=(LinearLayout) dialog.findViewById(R.id.viewPlann);
            LinearLayout okButton=(LinearLayout)dialog.findViewById(R.id.okButton);

            tittle.setText(Title);
            message.setText(Message);

            viewPlann.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This is the same sequence as the AlertDialog's positive button, but here
                        // the dialog is closed after the transaction rather than before it.
                        dataHandler.setValue(true, getContext(), "FromOverFreeTrial");
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Store signFragment = new Store();
                        fragmentTransaction.add(R.id.main, signFragment, "Store").show(signFragment).commitAllowingStateLoss();
                    }catch (Exception e){
                        Log.d("Error pos","Due to null Activity");
                    }
                    // dismiss sits outside the try, so the dialog closes even if adding Store
                    // failed.
                    dialog.dismiss();

                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The fragment is removed before the user count is checked. As with the
                        // AlertDialog path, the async commit keeps getActivity() usable for the
                        // calls below.
                        fragmentTransaction.remove(FreeTrialOverFragment.this);
                        fragmentTransaction.commitAllowingStateLoss();

                        ArrayList<UserDetails> usersinApp=new ArrayList<>();
                        usersinApp=appManager.getUsersNameInApp();
                        // The branches match the AlertDialog's negative button. Here each inner
                        // try only wraps the SplashActivity call, and one dismiss follows after
                        // all branches.
                        if (usersinApp.size()>1){
                            try {
                                ((SplashActivity)getActivity()).setUserNametoChooseForOneAccount("OnLittlePlann");

                            }catch (Exception E){
                                E.printStackTrace();
                            }

                        }else if (usersinApp.size()==1){
                            // As above, the single user's userIGId is stored before SplashActivity
                            // switches that account to the free plan.
                            dataHandler.usersToNotRemove.add(usersinApp.get(0).userIGId);
                            try {
                                ((SplashActivity)getActivity()).setUseOnLitPlannAfterFreeTrialOver("OnLittlePlann");

                            }catch (Exception E){
                                E.printStackTrace();
                            }
                        }else {
                            try {
                                ((SplashActivity)getActivity()).setUseOnLitPlannBeforFreeTrialOver();

                            }catch (Exception E){
                                E.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        Log.d("Error neg","Due to null Activity");
                    }
                    // Runs whether or not the transaction or the SplashActivity call threw, so the
                    // user is never left with an open dialog over a removed fragment.
                    dialog.dismiss();
                }
            });

            // The dialog is shown only after both listeners are attached, so neither button can be
            // tapped before it is wired.
            dialog.show();


        }
    }
}
