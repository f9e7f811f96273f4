/*
 * Builds the app's side menu for the story screen. `onCreate` registers the fragment with the
 * event bus and `onDestroy` unregisters it. The two `@Subscribe` handlers keep the plan label
 * current between those calls. The plan label and the account icon depend on whether the current
 * user is a business page: such a page shows `fbSubscriptionName` and the Facebook indicator, and
 * any other user shows `getPurchagedPlann` and the Instagram indicator. Menu rows open external
 * apps, `WebViewActivity`, `ContactUsActivity` or the in-app Store fragment. Several views are
 * published through static fields for use by other screens.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.ContactUsActivity;
import com.symero.planyourgramScheduler.activities.WebViewActivity;
import com.symero.planyourgramScheduler.activities.WinPlannPopUpActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaSemiBold;
import com.symero.planyourgramScheduler.views.Adapters.UsersAdapter;

import org.greenrobot.eventbus.Subscribe;

public class StoryDrawerFragment extends Fragment {
    private LinearLayout mWinPlanForLife;
    private LinearLayout ratePlann;
    private LinearLayout privacyPolicy;
    private LinearLayout instagramGrowthTips;
    private LinearLayout contactUs;
    private LinearLayout followPlannOnIG;
    private LinearLayout inviteUsers;
    private LinearLayout rootView;
    private LinearLayout performanceSsection;
    private CustomFontTextView viewPlans;
    private LinearLayout watchWalkThrough;
    private LinearLayout faq;
    private FrameLayout mainContainer;


    private Intent winPlannIntent;
    private String currentUserImgPath;

   // UI variables
    public static ImageView drawer_account_icon;
    public static AbsoluteLayout absoluteLayout;
    private ImageView[] imgViewArray;
    private LinearLayout hashView;
    private AppManager appManager;

    private int currentUserIndex;
    private int currentUserProIndex;

    private WebView webView;

    private int leftMarg  = 0;
    private int upIndex   = 0;
    private int downIndex = 0;
    public static CustomFontTextView _userNameDrawer;
    public static ProximaNovaSemiBold currentPlannName;
    public static RelativeLayout storyUserNamesViewMenu;
    /**
     * Holds the last runnable scheduled by `removeStoryDrawer`.
     */
    private Runnable closeDrawerRunnable = null;

    private DataHandler dataHandler;
    private RecyclerView usersListMenu;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered keeps teardown from touching a subscriber that the
        // bus never recorded.
        if(GlobalBus.getBus().isRegistered(this))
        {
            GlobalBus.getBus().unregister(this);
        }

    }
    /**
     * Called by the event bus after an account switch. A business page shows the cached Facebook
     * subscription name; any other account shows the purchased plan from `DataHandler`.
     */
    @Subscribe
    public void onAccountSwitched(EventClass.AccountSwitched event)
    {
        if(event.isIsBusinessPage())
        {
            // The empty-string prefix converts the value with `String.valueOf`, so a null name
            // shows as the text null.
            currentPlannName.setText("" + dataHandler.fbSubscriptionName);
            return;
        }

        currentPlannName.setText("" + dataHandler.getPurchagedPlann(getActivity()));
    }

    /**
     * For a business page, the name from the refresh event is also stored in
     * `dataHandler.fbSubscriptionName`. That way a later `onCreateView` or account switch shows
     * the same name without a new event.
     */
    @Subscribe
    public void onPurchaseDataRefresed(EventClass.FbPurchaseRefreshed event)
    {
        if (appManager.isBusinessPage(dataHandler.currentUserID))
        {
            dataHandler.fbSubscriptionName = event.getFbPurchase().subscription_name;
            currentPlannName.setText("" + event.getFbPurchase().subscription_name);
        }
        else
        {
            currentPlannName.setText("" + dataHandler.getPurchagedPlann(getActivity()));
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataHandler = DataHandler.getInstance();

        // Registering twice would make the event bus throw, so the check keeps `onCreate`
        // repeatable.
        if(!GlobalBus.getBus().isRegistered(this))
        {
            GlobalBus.getBus().register(this);
        }

        // The array is one shorter than the logged-in user list, so three users give a length of 2
        // and `downIndex` 2. With no users the size is negative and the resulting exception is
        // caught and printed. A null activity is handled the same way, and the fields keep their
        // defaults.
        try {
                appManager = (AppManager) getActivity().getApplication();
                appManager.getUsersNameInApp();

                imgViewArray = new ImageView[dataHandler.usersLogedInn.size() - 1];
                downIndex = imgViewArray.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.menu, container, false);
        winPlannIntent = new Intent(getActivity(), WinPlannPopUpActivity.class);
        _userNameDrawer = view.findViewById(R.id.userNameDrawer);
        currentPlannName = view.findViewById(R.id.plann_name);
        drawer_account_icon = view.findViewById(R.id.drawer_account_icon);
        appManager = (AppManager) getActivity().getApplication();

        storyUserNamesViewMenu = view.findViewById(R.id.UserNamesViewMenu);
        usersListMenu = view.findViewById(R.id.usersListMenu);

        // The same business-page test as the event handlers chooses the icon, so the icon and the
        // plan label describe the same account.
        if (appManager.isBusinessPage(dataHandler.currentUserID))
        {
            drawer_account_icon.setImageDrawable(getResources().getDrawable( R.drawable.fb_indicator ));
        }
        else
        {
            drawer_account_icon.setImageDrawable(getResources().getDrawable( R.drawable.instagram_indicator ));
        }


        // The account list is built only on demand, when the user name is tapped.
        _userNameDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserDetails();
            }
        });
        absoluteLayout = view.findViewById(R.id.absoluteLayout);
        followPlannOnIG = view.findViewById(R.id.followPlannIG);

        followPlannOnIG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://instagram.com/_u/gridlyapp");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Binding the intent to the Instagram app package opens the profile in that app.
                // If the app is not installed, `ActivityNotFoundException` is thrown and the catch
                // opens the web profile with no package set.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/gridlyapp")));
                }
            }
        });

        inviteUsers = view.findViewById(R.id.inviteUsers);
        inviteUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareViaOptions();
            }
        });
        viewPlans = view.findViewById(R.id.viewPlann);

       // When `shoulAPICall` returns false the button reads UPGRADE NOW; otherwise it keeps the
       // text from the layout.
       if(!dataHandler.shoulAPICall(getContext(),getActivity()))
       {
           viewPlans.setText("UPGRADE NOW");
       }

        viewPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The Store fragment is added on top of `storyMainContainer` instead of
                    // replacing it, and then the drawer close is scheduled. Any failure, such as a
                    // detached activity, is only printed.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                    Store store = new Store();
                    transaction.add(R.id.storyMainContainer,store,"Store").show(store).commit();
                    removeStoryDrawer();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        watchWalkThrough = view.findViewById(R.id.watchWalkThrough);

        watchWalkThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
                defaultBrowser.setData(Uri.parse("https://gridly.example/walkthrough/"));
                // Catching here keeps a device with no app for the link from crashing the menu.
                try {
                    startActivity(defaultBrowser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        faq = view.findViewById(R.id.faq);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://help.gridly.example/?NoHeader=true");
            }
        });

        instagramGrowthTips = view.findViewById(R.id.instagramGrowthTips);
        instagramGrowthTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://gridly.example/blog/?NoHeader=true");
            }
        });


        instagramGrowthTips = view.findViewById(R.id.instagramGrowthTips);
        instagramGrowthTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://gridly.example/blog/?NoHeader=true");
            }
        });

        privacyPolicy = view.findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextFragment("https://gridly.example/privacy-and-terms-of-use/?NoHeader=true");
            }
        });

        ratePlann =  view.findViewById(R.id.ratePlann);
        ratePlann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
            }
        });

        contactUs = view.findViewById(R.id.contactUs);
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
            }
        });

        // The initial label uses the same rule as the two event handlers, so it is correct before
        // any event arrives.
        if (appManager.isBusinessPage(dataHandler.currentUserID))
        {
            currentPlannName.setText("" + dataHandler.fbSubscriptionName);
        }
        else
        {
            currentPlannName.setText("" + dataHandler.getPurchagedPlann(getActivity()));
        }

        return view;
    }

    /**
     * The Handler is bound to the calling thread's Looper, the main thread when called from a
     * click. After 200 ms it closes the story drawer to the right, but only if
     * `PlannStroryGridFragment3.storyDrawerLayout` is set. Inside `run`, the runnable re-posts
     * itself and then removes its pending callbacks at once, so it runs a single time.
     */
    public void removeStoryDrawer()
    {
        final Handler handler = new Handler();
        closeDrawerRunnable = new Runnable() {
            @Override
            public void run() {
                if(PlannStroryGridFragment3.storyDrawerLayout != null)
                {
                    PlannStroryGridFragment3.storyDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
                handler.postDelayed(this,200);
                handler.removeCallbacks(this);

            }
        };
        handler.postDelayed(closeDrawerRunnable,200);

    }

    /**
     * Each call builds a fresh `UsersAdapter` from `appManager.getAllUsersInApp()` and gives the
     * list its own view pool. Reopening the list therefore reflects the current users. The
     * container is then made visible.
     */
    public void setUserDetails() {

        UsersAdapter usersAdapter;
        usersAdapter = new UsersAdapter("YES", getActivity(), getContext(), false, appManager.getAllUsersInApp());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        usersListMenu.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        usersListMenu.setLayoutManager(linearLayoutManager);
        usersListMenu.setHasFixedSize(true);
        usersListMenu.setItemAnimator(new DefaultItemAnimator());
        usersListMenu.setAdapter(usersAdapter);
        storyUserNamesViewMenu.setVisibility(View.VISIBLE);
    }
    /**
     * Sends a fixed invitation text through the system chooser, so the user picks the app that
     * sends it.
     */
    public void shareViaOptions() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I'm using an app called Gridly to schedule my Instagram posts in advance, it's awesome! If you download it too we can access the same account AND share hashtags. Apple: https://gridly.example/ios Android: https://gridly.example/android");
        startActivity(Intent.createChooser(sharingIntent, "INVITE A FRIEND via"));
    }
    /**
     * Tries the store app first through the `market` scheme. If no app handles that, it falls back
     * to the store web page for this package name.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }
    /**
     * Loads the given page inside the app: `WebViewActivity` receives the address under the extra
     * key `URL`.
     */
    public void goToNextFragment(String url)
    {
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("URL", url);
        getActivity().startActivity(i);
    }

    /**
     * This override only calls the superclass, so it adds no behaviour of its own.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
