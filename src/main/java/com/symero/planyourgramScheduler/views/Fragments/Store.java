/*
 * Shows a store screen: a horizontal pager of four plan pages (LittileFragment, BasicFragment,
 * PremiumFragment, UnlimitedFragment), with links to a promo-code screen and a help page and a
 * back button. onCreate records the instance in the static storeFragment and takes the DataHandler
 * singleton, and onCreateView wires the buttons and the pager. Each page change puts any plan page
 * that shows its on-click fragment back to its plain fragment. Closing the store removes the
 * fragment. It then reads persisted boolean flags through DataHandler to learn which screen opened
 * it, and asks that host activity (SplashActivity, PlanGridActivity or HashTagActivity) to pick an
 * account for the first matching plan key.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.squareup.picasso.LruCache;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.HashTagActivity;
import com.symero.planyourgramScheduler.activities.PlanGridActivity;
import com.symero.planyourgramScheduler.activities.PromoCodeActivity;
import com.symero.planyourgramScheduler.activities.SplashActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.util.IabHelper;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerCustomDuration;
import com.symero.planyourgramScheduler.views.ViewPager.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class Store extends Fragment {
    private LinearLayout back;
    public CustomFontTextView cancelAnyTimeStore, pomoCodeInVisibleButton;
    private LinearLayout done;
    private ViewPagerCustomDuration StorePreview;
    private StorePagerAdapter storePagerAdapter;
    private CustomFontTextView _enterPomoCode;
    public static BasicFragment basic;
    public static LittileFragment littile;
    public static PremiumFragment prenium;
    public static UnlimitedFragment unlimited;
    /**
     * Holds the most recently created Store, set in onCreate; removeStoreFragment removes
     * whichever instance this holds at that moment.
     */
    public static Fragment storeFragment;
    public Activity activity;
    /**
     * Shared DataHandler singleton; onCreateView also stores the pager's image cache on it.
     */
    private DataHandler dataHandler;
    private int count = 0;
    private int width, height, density;
    public static IabHelper mHelper;
    private AppManager appManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the default display's size in pixels and its density in dpi into the width, height
        // and density fields.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        density = displaymetrics.densityDpi;

        storeFragment = this;
        new CustomFontTextView(getContext());
        dataHandler = DataHandler.getInstance();
        // Assumes the application class is AppManager; any other Application type throws
        // ClassCastException here.
        appManager = (AppManager) getActivity().getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store, container, false);
        back = (LinearLayout) view.findViewById(R.id.backStore);
        StorePreview = (ViewPagerCustomDuration) view.findViewById(R.id.store_preview);

        _enterPomoCode = (CustomFontTextView) view.findViewById(R.id.enterPomoCode);
        cancelAnyTimeStore = (CustomFontTextView) view.findViewById(R.id.cancelAnyTimeStore);
        pomoCodeInVisibleButton = (CustomFontTextView) view.findViewById(R.id.pomoCodeInVisibleButton);
        pomoCodeInVisibleButton.setEnabled(true);

        // This view and _enterPomoCode both start PromoCodeActivity, so a tap on either leads to
        // the same screen.
        pomoCodeInVisibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PromoCodeActivity.class));
            }
        });
        _enterPomoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PromoCodeActivity.class));
            }
        });
        cancelAnyTimeStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the host activity and a fixed help-page web address to the static
                // DataHandler.goToNextFragment.
                DataHandler.goToNextFragment(getActivity(),
                        "https://www.schedulerapp.example/troubleshooting/?NoHeader=true#1486005510479-7e323904-5ffb");

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the store through removeStoreFragment, which also runs the host
                // activity's follow-up for whichever flag is set.
                removeStoreFragment();

            }
        });


        // Gives DataHandler a new Picasso LruCache each time the view is built, which replaces any
        // cache an earlier Store view left there.
        dataHandler.picassoStoreLruCache = new LruCache(getActivity());

        // With four pages, a limit of 4 keeps every page alive. From page 2, pages 0, 1 and 3 are
        // all within reach, so swiping never destroys a plan page or loses its state.
        StorePreview.setOffscreenPageLimit(4);
        // Turning off padding clipping lets the left and right padding set next show slices of the
        // neighbouring pages beside the current one, with the page margin between them.
        StorePreview.setClipToPadding(false);
        StorePreview.setPadding((int) getResources().getDimension(R.dimen.storeviewpager_left_marg), 0, (int) getResources().getDimension(R.dimen.storeviewpager_right_marg), 0);
        StorePreview.setPageMargin((int) getResources().getDimension(R.dimen.storeviewpager_page_marg));
        // Uses the activity's fragment manager, so the page fragments sit in the same manager that
        // removeOtherFragments searches for their on-click tags.
        storePagerAdapter = new StorePagerAdapter(getActivity().getSupportFragmentManager());
        StorePreview.setAdapter(storePagerAdapter);
        // Opens on position 2, the PremiumFragment page, with a smooth scroll.
        StorePreview.setCurrentItem(2,true);
        StorePreview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On every page change, any plan page that shows its on-click fragment is put back
                // to its plain fragment. notifyDataSetChanged then asks the adapter to re-check
                // its pages, and getItemPosition answers -1, so the existing pages stay where they
                // are.
                StorePreview.setCurrentItem(position, true);
                removeOtherFragments(getActivity());
                StorePreview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        return view;
    }

    /**
     * Looks up each of the four on-click tags in the activity's fragment manager. For each one
     * found, it calls DataHandler.replaceFragment to put a new plain plan fragment, with its
     * normal tag, into that plan's layout. Absent tags cause no change, and if several are present
     * each one is reset. The lookup always uses getActivity(), while the activity argument goes
     * only to replaceFragment.
     */
    public void removeOtherFragments(Activity activity) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("LittleOnClickFragment") != null) {
            dataHandler.replaceFragment(activity, R.id.littleMainLayout, new LittileFragment(), "LittileFragment");
        }
        if (fragmentManager.findFragmentByTag("BasicFragmentOnClick") != null) {
            dataHandler.replaceFragment(activity, R.id.basicMainLayout, new BasicFragment(), "BasicFragment");
        }
        if (fragmentManager.findFragmentByTag("UnlimitedOnClickFragment") != null) {
            dataHandler.replaceFragment(activity, R.id.unlimitedMainLayout, new UnlimitedFragment(), "UnlimitedFragment");
        }
        if (fragmentManager.findFragmentByTag("PremiumOnClickFragment") != null) {
            dataHandler.replaceFragment(activity, R.id.premiumMainLayout, new PremiumFragment(), "PremiumFragment");
        }
    }

    /**
     * Removes the Store held in storeFragment, then checks four persisted flags in a fixed order
     * and acts on only the first one set. It clears that flag and, for the splash, grid and
     * hashtag flags, asks the matching activity to choose an account; FromOverFreeTrial is only
     * cleared. Example: with both littleUserAlertSplash and littleUserAlertPlannGrid true, only
     * the splash flag is cleared and handled, and the grid flag stays true until a later close.
     */
    public void removeStoreFragment() {
        try {
            // commit() only schedules the removal, so the flag handling below runs before the
            // removal takes effect.
            getActivity().getSupportFragmentManager().beginTransaction().remove(storeFragment).commit();
            if( DataHandler.getValue(getContext(), "littleUserAlertSplash")){
                DataHandler.setValue(false,getContext(), "littleUserAlertSplash");
                showUserSelectionViewOnCancelFromSplash(getActivity());
            }else if( DataHandler.getValue(getContext(), "FromOverFreeTrial")){
                DataHandler.setValue(false,getContext(), "FromOverFreeTrial");
            }else if(DataHandler.getValue(getContext(), "littleUserAlertPlannGrid")){
                DataHandler.setValue(false,getContext(), "littleUserAlertPlannGrid");
                showUserSelectionViewOnCancelFromGrid(getActivity());
            }else if(DataHandler.getValue(getContext(), "littleUserAlertPlannHashtag")){
                DataHandler.setValue(false,getContext(), "littleUserAlertPlannHashtag");
                showUserSelectionViewOnCancelFromHashtag(getActivity());
            }
        }catch(Exception e){
            // Any failure lands here and clears all four flags so that none stays set. This
            // includes a ClassCastException when the host is not the activity type that a flag
            // expects.
            e.printStackTrace();
            DataHandler.setValue(false,getContext(), "littleUserAlertPlannGrid");
            DataHandler.setValue(false,getContext(), "littleUserAlertSplash");
            DataHandler.setValue(false,getContext(), "littleUserAlertPlannHashtag");
            DataHandler.setValue(false,getContext(), "FromOverFreeTrial");
        }
    }

    /**
     * Walks the plan keys in a fixed priority order and calls
     * SplashActivity.setUserNametoChooseForOneAccount with the first key whose flag is true and
     * whose permitted account count matches. The count must be 3 for most keys and 1 for
     * IsSubForOneAccountThreeMonths and IsSubForOneAccountOneMonth; OnLittlePlann has no count
     * check. If nothing matches, nothing is called. Example: premiumoneyear true with a permitted
     * count of 1 fails its check, and the walk moves on to IsSubForThreeAccountsThreeMonths.
     */
    public void showUserSelectionViewOnCancelFromSplash(Activity activity) {
        if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumoneyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumoneyear");
        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsThreeMonths");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumthreemonths");

        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsOneMonth");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumonemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumonemonth");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconeyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconeyear");
        } else if (DataHandler.getValue(activity, "IsSubForOneAccountThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountThreeMonths");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basicthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basicthreemonths");
        } else if (DataHandler.getValue(activity,"IsSubForOneAccountOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountOneMonth");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconemonth");
        } else if (DataHandler.getValue(activity,"OnLittlePlann")) {
            ((SplashActivity) activity).setUserNametoChooseForOneAccount("OnLittlePlann");
        }

    }

    /**
     * Same priority order, flag checks and account-count rules as
     * showUserSelectionViewOnCancelFromSplash, but the chosen key goes to PlanGridActivity, so the
     * host must be that activity.
     */
    public void showUserSelectionViewOnCancelFromGrid(Activity activity) {
        if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumoneyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumoneyear");
        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsThreeMonths");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {

            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumthreemonths");
        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsOneMonth");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumonemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {

            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumonemonth");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconeyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {

            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconeyear");
        } else if (DataHandler.getValue(activity, "IsSubForOneAccountThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountThreeMonths");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basicthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basicthreemonths");
        } else if (DataHandler.getValue(activity, "IsSubForOneAccountOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountOneMonth");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconemonth");
        } else if (DataHandler.getValue(activity, "OnLittlePlann")) {
            ((PlanGridActivity) activity).setUserNametoChooseForOneAccount("OnLittlePlann");
        }

    }

    /**
     * Same priority order, flag checks and account-count rules as
     * showUserSelectionViewOnCancelFromSplash, but the chosen key goes to HashTagActivity, so the
     * host must be that activity.
     */
    public void showUserSelectionViewOnCancelFromHashtag(Activity activity) {
        if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumoneyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumoneyear");
        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsThreeMonths");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumthreemonths");
        } else if (DataHandler.getValue(activity, "IsSubForThreeAccountsOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("IsSubForThreeAccountsOneMonth");

        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.premiumonemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {

            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.premiumonemonth");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconeyear") && dataHandler.getPermittedAccount(getActivity()) == 3) {

            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconeyear");
        } else if (DataHandler.getValue(activity, "IsSubForOneAccountThreeMonths") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountThreeMonths");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basicthreemonths") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basicthreemonths");
        } else if (DataHandler.getValue(activity, "IsSubForOneAccountOneMonth") && dataHandler.getPermittedAccount(getActivity()) == 1) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("IsSubForOneAccountOneMonth");
        } else if (DataHandler.getValue(activity, "com.planyourgramscheduler.basiconemonth") && dataHandler.getPermittedAccount(getActivity()) == 3) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("com.planyourgramscheduler.basiconemonth");
        } else if (DataHandler.getValue(activity, "OnLittlePlann")) {
            ((HashTagActivity) activity).setUserNametoChooseForOneAccount("OnLittlePlann");
        }

    }


    /**
     * Builds a new plan fragment for each of the four positions. FragmentStatePagerAdapter saves
     * and restores the state of pages it removes, but with the offscreen limit of 4 none is
     * removed while the pager lives.
     */
    public class StorePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<String> itemList;
        ArrayList<String> itemsId;

        public StorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to 0 Littile, 1 Basic, 2 Premium and 3 Unlimited. The pager only asks
            // for positions below getCount, so it never receives the null return.
            switch (position) {

                case 0:
                    return new LittileFragment();
                case 1:
                    return new BasicFragment();

                case 2:
                    return new PremiumFragment();
                case 3:
                    return new UnlimitedFragment();
            }


            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public int getItemPosition(Object object) {
            // -1 equals PagerAdapter.POSITION_UNCHANGED, so notifyDataSetChanged keeps every
            // existing page fragment instead of rebuilding it.
            return -1;
        }

    }

    private void changePagerScroller() {
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);

            ViewPagerScroller scroller =
                    new ViewPagerScroller(StorePreview.getContext());
            f.set(StorePreview, scroller);

        } catch (Exception e) {
            Log.d("ContentValues", "error of change scroller ", e);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs productId, purchaseTime and autoRenewing from the INAPP_PURCHASE_DATA JSON in the
        // result. A null intent, a missing extra, or a missing or wrongly typed field throws, is
        // caught, and skips the remaining logs.
        try {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            JSONObject jsonObject = new JSONObject(purchaseData);
            Log.d("TEST : ", "product id : " + jsonObject.getString("productId"));
            Log.d("TEST : ", "purchaseTime : " + jsonObject.getInt("purchaseTime"));
            Log.d("TEST : ", "autoRenewing : " + jsonObject.getBoolean("autoRenewing"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only logs the request and result codes, for request 12345 with RESULT_OK; no state
        // changes here.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d("requestCode", " Robin : " + requestCode);
                Log.d("resultCode", " Robin : " + resultCode);

            }
        }
    }


}
