/*
 * Builds the right-hand navigation drawer of the strategy screen. Each menu row gets a click
 * handler. Some launch an outside intent: the Instagram profile, the share sheet, the store
 * listing or the walkthrough page. Others open an in-app web page through WebViewActivity or open
 * the contact screen, and one adds the Store fragment to the strategy layout and then closes the
 * drawer after a delay. The plan label and the upgrade text come from the DataHandler singleton
 * and the application's AppManager, and several views are published in static fields for other
 * classes.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.ContactUsActivity;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.activities.WebViewActivity;
import com.symero.planyourgramScheduler.activities.WinPlannPopUpActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaSemiBold;

public class StrategyDrawerFragment extends Fragment {

    private LinearLayout followPlannOnIG, watchWalkThrough, faq, instagramGrowthTips, currentPlann;
    private CustomFontTextView viewPlans;
    private LinearLayout privacyPolicy, ratePlann, contactUs;
    /**
     * These public static views are reassigned on every onCreateView, so they refer to the most
     * recently inflated drawer layout.
     */
    public static CustomFontTextView _userNameDrawer;
    private View rootView;
    private WebView webView;
    public static ProximaNovaSemiBold currentPlannName;
    private DataHandler dataHandler;
    private Intent intent3;
    public static RelativeLayout strategyUserNamesViewMenu;
    private ImageView[] imgViewArray;
    public static AbsoluteLayout absoluteLayout;
    private String currentUserImgPath;
    /**
     * Index bookkeeping for the logged-in users' image row; downIndex starts at the length of
     * imgViewArray.
     */
    private int leftMarg = 0, upIndex = 0, downIndex = 0, currentUserIndex, currentUserProIndex;
    private FrameLayout mainContainer;
    private LinearLayout inviteUsers, performanceSsection, hashView;
    private RecyclerView usersListMenu;
    private AppManager appManager;
    private LinearLayout mWinPlanForLife;
    /**
     * Holds the last runnable created by removeStrategyDrawer.
     */
    private Runnable closeDrawerRunnable = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHandler = DataHandler.getInstance();
        // getActivity() is called here, which relies on the fragment already being attached to its
        // activity when onCreate runs.
        appManager = (AppManager) getActivity().getApplication();
        // The array is sized one less than the logged-in user count. With 3 users, imgViewArray
        // has 2 slots and downIndex is 2. With a null or empty list, the array stays null and
        // downIndex stays 0.
        if(dataHandler.usersLogedInn != null && dataHandler.usersLogedInn.size() > 0) {
            imgViewArray = new ImageView[dataHandler.usersLogedInn.size() - 1];
            downIndex = imgViewArray.length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.menu, container, false);
        intent3 = new Intent(getActivity(), WinPlannPopUpActivity.class);
        _userNameDrawer = (CustomFontTextView) rootView.findViewById(R.id.userNameDrawer);
        currentPlannName = (ProximaNovaSemiBold) rootView.findViewById(R.id.plann_name);
        absoluteLayout = (AbsoluteLayout) rootView.findViewById(R.id.absoluteLayout);

        followPlannOnIG = (LinearLayout) rootView.findViewById(R.id.followPlannIG);
        followPlannOnIG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("http://instagram.com/_u/vendoraccount");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram app package makes startActivity throw
                // ActivityNotFoundException when that app is absent. The catch then opens a plain
                // web link with no package restriction.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/vendoraccount")));
                }
            }
        });

        inviteUsers = (LinearLayout) rootView.findViewById(R.id.inviteUsers);
        inviteUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareViaOptions();
            }
        });
        viewPlans = (CustomFontTextView) rootView.findViewById(R.id.viewPlann);
        // When shoulAPICall reports false the button text changes to "UPGRADE NOW"; otherwise the
        // layout's own text stays.
        if(!dataHandler.shoulAPICall(getContext(), getActivity())){
            viewPlans.setText("UPGRADE NOW");
        }
        viewPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Adds the Store fragment over the strategy root layout with tag "Store",
                    // shows it, then schedules the drawer to close. Any failure, such as
                    // getActivity() being null on a detached fragment, is caught and printed.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new Store();
                    fragmentTransaction.add(R.id.rootViewStrategy, fragment, "Store").show(fragment).commit();
                    removeStrategyDrawer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        watchWalkThrough = (LinearLayout) rootView.findViewById(R.id.watchWalkThrough);
        watchWalkThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An implicit VIEW intent, so the system chooses a browser; a missing handler
                    // throws and is only logged.
                    Intent goToWalkthrouhg = new Intent(Intent.ACTION_VIEW);
                    goToWalkthrouhg.setData(Uri.parse("https://app-vendor.example/walkthrough/"));
                    startActivity(goToWalkthrouhg);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        faq = (LinearLayout) rootView.findViewById(R.id.faq);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help, blog and policy pages open inside the app through goToNextFragment, and
                // the NoHeader query parameter is passed to the page unchanged.
                goToNextFragment("https://help.app-vendor.example/?NoHeader=true");
            }
        });
        instagramGrowthTips = (LinearLayout) rootView.findViewById(R.id.instagramGrowthTips);
        instagramGrowthTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://app-vendor.example/blog/?NoHeader=true");
            }
        });
        instagramGrowthTips = (LinearLayout) rootView.findViewById(R.id.instagramGrowthTips);
        instagramGrowthTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://app-vendor.example/blog/?NoHeader=true");
            }
        });
        privacyPolicy = (LinearLayout) rootView.findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://app-vendor.example/privacy-and-terms-of-use/?NoHeader=true");
            }
        });
        ratePlann = (LinearLayout) rootView.findViewById(R.id.ratePlann);
        ratePlann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
            }
        });
        contactUs = (LinearLayout) rootView.findViewById(R.id.contactUs);
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactIntent = new Intent(getActivity(), ContactUsActivity.class);
                startActivity(contactIntent);
            }
        });

        if(appManager.isBusinessPage(dataHandler.currentUserID)){
            currentPlannName.setText(""+ dataHandler.fbSubscriptionName);
        } else{
            currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));
        }

        currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));


        return rootView;
    }


    // Closes the drawer after a short delay
    public void removeStrategyDrawer() {
        // The Handler binds to the looper of the calling thread, so this must run on a thread with
        // a looper, such as the UI thread in the click handler above.
        final Handler handler = new Handler();
        closeDrawerRunnable = new Runnable() {
            @Override
            public void run() {
                if (StrategyActivity.strategyDrawerLayout != null)
                    StrategyActivity.strategyDrawerLayout.closeDrawer(Gravity.RIGHT);
                // The runnable re-posts itself and then at once removes that pending post. In
                // effect it closes the drawer once, 200 ms after removeStrategyDrawer is called.
                handler.postDelayed(this, 200);
                handler.removeCallbacks(this);
            }
        };
        handler.postDelayed(closeDrawerRunnable, 200);
    }

    /**
     * Opens the system chooser for any app that accepts plain text, with an empty subject and a
     * fixed invite message that contains store links.
     */
    public void shareViaOptions(){
        Intent sharaViaOpt = new Intent(Intent.ACTION_SEND);
        sharaViaOpt.setType("text/plain");

        sharaViaOpt.putExtra(Intent.EXTRA_SUBJECT, "");
        sharaViaOpt.putExtra(Intent.EXTRA_TEXT, "Hey! I'm using an app called Plann to schedule my Instagram posts in advance, it's awesome! If you download it too we can access the same account AND share hashtags. Apple: " +
                "https://apps.example/ios" + " Android: " + "https://apps.example/android");

        startActivity(Intent.createChooser(sharaViaOpt, "INVITE A FRIEND via"));
    }
    private void launchMarket() {
        // Tries the market: scheme first. If no app handles it, ActivityNotFoundException triggers
        // the same listing on the Google Play website.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent myAppStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppStoreIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    /**
     * Only forwards to the base class; no drawer behavior is tied to visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * No fragment is involved here: it starts WebViewActivity with the given address under the
     * extra key "URL".
     */
    public void goToNextFragment(String urlToGo) {
        Intent toWeb = new Intent(getActivity(), WebViewActivity.class);
        toWeb.putExtra("URL", urlToGo);
        getActivity().startActivity(toWeb);
    }
}
