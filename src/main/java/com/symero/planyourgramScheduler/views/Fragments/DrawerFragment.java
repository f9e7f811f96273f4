/*
 * Builds the side drawer menu. onCreateView inflates the menu layout, stores several views in
 * static fields and wires each row to an action: opening a web page in WebViewActivity, sharing an
 * invite, rating the app, contacting support, restarting the tour or opening the store. The plan
 * label shows the Facebook subscription name for business pages and the purchased plan otherwise.
 * The label is refreshed when GlobalBus delivers an account switch or a purchase refresh.
 * Registration with the bus happens in onCreate and is undone in onDestroy, so events reach this
 * fragment only between those two calls. Actions that leave the drawer call removeDrawer to close
 * it after a short delay.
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
import com.symero.planyourgramScheduler.activities.FbShopActivity;
import com.symero.planyourgramScheduler.activities.WebViewActivity;
import com.symero.planyourgramScheduler.activities.WinPlannPopUpActivity;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaSemiBold;
import com.symero.planyourgramScheduler.views.Adapters.UsersAdapter;

import org.greenrobot.eventbus.Subscribe;

public class DrawerFragment extends Fragment {

	private Intent intent3;
	private LinearLayout followPlannOnIG;
	private LinearLayout instagramMasterClass;
	private LinearLayout mWinPlanForLife;
	private LinearLayout privacyPolicy;
	private LinearLayout inviteUsers;
	private LinearLayout watchWalkThrough;
	private LinearLayout contactUs;
	private LinearLayout ratePlann;
	private LinearLayout currentPlann;


	private LinearLayout performanceSsection;
	private LinearLayout startTour;
	private LinearLayout hashView;

	private WebView webView;


	private String currentUserImgPath;
	private FrameLayout mainContainer;
	private  LinearLayout rootView;
	
	//images for users
	private ImageView[] imgViewArray;

	private AppManager appManager ;
	private DataHandler dataHandler;
	/**
	 * These static view references are overwritten on every onCreateView, so they point at the
	 * most recently inflated drawer and can be reached without an instance of this fragment.
	 */
	public static
	CustomFontTextView _userNameDrawer;
	public static RelativeLayout UserNamesViewMenu;
	private RecyclerView usersListMenu;
	public static ImageView drawer_account_icon;


	
	private int leftMarg=0, upIndex=0, downIndex=0;
	private int currentUserIndex;
	private int currentUserProIndex;
	public static AbsoluteLayout absoluteLayout;

	/**
	 * Holds the runnable most recently scheduled by removeDrawer.
	 */
	private Runnable r=null;
	
	private LinearLayout faq;
	private LinearLayout instagramGrowthTips;
	private CustomFontTextView viewPlans;
	/**
	 * Static plan label written by onCreateView and by both event subscribers below.
	 */
	public static ProximaNovaSemiBold currentPlannName ;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataHandler = DataHandler.getInstance();
		// The isRegistered check stops a repeated register on the same instance, which EventBus
		// rejects with an exception.
		if (!GlobalBus.getBus().isRegistered(this)){
			GlobalBus.getBus().register(this);
		}
		// The array is sized one less than the logged-in user list. Three users give an array of
		// length 2 and a downIndex of 2. A null or empty list leaves the array null and downIndex
		// at 0.
		if (dataHandler.usersLogedInn != null && dataHandler.usersLogedInn.size() > 0) {
			imgViewArray = new ImageView[dataHandler.usersLogedInn.size()-1];
			downIndex = imgViewArray.length;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Mirrors the registration in onCreate, so no events are delivered after the fragment is
		// destroyed.
		if (GlobalBus.getBus().isRegistered(this)) {
			GlobalBus.getBus().unregister(this);
		}
	}

	@Subscribe
	// Subscribes to Event "Posted" from GlobalBus
	public void onAccountSwitched (EventClass.AccountSwitched event) {
		//Check the type of Page
		if(event.isIsBusinessPage()){
			currentPlannName.setText(""+dataHandler.fbSubscriptionName);
		}else{
			currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));
		}
	}
	@Subscribe
	// Subscribes to Event "Posted" from GlobalBus
	public void onPurchaseDataRefresed (EventClass.FbPurchaseRefreshed event) {
		//Check the type of Page
		if(appManager.isBusinessPage(dataHandler.currentUserID)){
			dataHandler.fbSubscriptionName = event.getFbPurchase().subscription_name;
			currentPlannName.setText(""+event.getFbPurchase().subscription_name);
		}else{
			currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));
		}
	}

	/**
	 * Runs when the user name is tapped. It fills usersListMenu with every user AppManager
	 * returns, using a fresh adapter and recycled view pool each time. It then reveals
	 * UserNamesViewMenu and resets the account icon to match whether the current user is a
	 * business page.
	 */
	public void setUserDetails(){
		UsersAdapter usersAdapter = new UsersAdapter("NO",getActivity(),getContext(),false,appManager.getAllUsersInApp());
		LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity().getApplicationContext());
		usersListMenu.setRecycledViewPool(new RecyclerView.RecycledViewPool());
		usersListMenu.setLayoutManager(layoutManager);
		usersListMenu.setHasFixedSize(true);
		usersListMenu.setItemAnimator(new DefaultItemAnimator());
		usersListMenu.setAdapter(usersAdapter);
		UserNamesViewMenu.setVisibility(View.VISIBLE);
		if(appManager.isBusinessPage(dataHandler.currentUserID))
			drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.fb_indicator));
		else
			drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.instagram_indicator));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.menu, container, false);
		intent3 = new Intent(getActivity(),WinPlannPopUpActivity.class);
		dataHandler = DataHandler.getInstance();
		// The hosting Application must be an AppManager, or this cast throws ClassCastException.
		appManager = ((AppManager) (getActivity().getApplication()));
		drawer_account_icon = rootView.findViewById(R.id.drawer_account_icon);

		currentPlannName = rootView.findViewById(R.id.plann_name);

		// Business pages get the Facebook indicator and the cached subscription name. Other
		// accounts get the Instagram indicator and the purchased plan from DataHandler.
		if(appManager.isBusinessPage(dataHandler.currentUserID)){
			drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.fb_indicator));
			currentPlannName.setText(""+dataHandler.fbSubscriptionName);
		}else{
			drawer_account_icon.setImageDrawable(getResources().getDrawable(R.drawable.instagram_indicator));
			currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));
		}
		_userNameDrawer = rootView.findViewById(R.id.userNameDrawer);
		UserNamesViewMenu = rootView.findViewById(R.id.UserNamesViewMenu);
		usersListMenu  = rootView.findViewById(R.id.usersListMenu);
		_userNameDrawer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setUserDetails();
			}
		});

		absoluteLayout = (AbsoluteLayout)rootView.findViewById(R.id.absoluteLayout);

		followPlannOnIG = (LinearLayout) rootView.findViewById(R.id.followPlannIG);

		followPlannOnIG.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Targets the Instagram app by package. If that app is missing, startActivity
				// throws ActivityNotFoundException and the same profile opens through whatever
				// handles the plain web link.
				Uri uri = Uri.parse("http://instagram.com/_u/schedulerhq");
				Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

				likeIng.setPackage("com.instagram.android");

				try {
					startActivity(likeIng);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://instagram.com/schedulerhq")));
				}
			}
		});

		instagramMasterClass = (LinearLayout) rootView.findViewById(R.id.instagramMasterClass);
		instagramMasterClass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				goToNextFragment("https://my.lpages.co/serve-leadbox/LEADBOX_ID/");
			}
		});

		inviteUsers = (LinearLayout) rootView.findViewById(R.id.inviteUsers);
		inviteUsers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				shareViaOptions();
			}
		});

		viewPlans = rootView.findViewById(R.id.viewPlann);

		// When shoulAPICall returns false the button reads UPGRADE NOW; otherwise it keeps the
		// layout's text.
		if (!dataHandler.shoulAPICall(getContext(), getActivity())) {
			viewPlans.setText("UPGRADE NOW");

		}

		viewPlans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// Non-business accounts get the Store fragment added over mainContainer with a
					// fade, under the tag Store. Business pages open FbShopActivity instead. In
					// both cases the drawer then closes, and any exception is only printed.
					if (!appManager.isBusinessPage(dataHandler.currentUserID)) {
						FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
						Store fragInfo = new Store();
						transaction.setCustomAnimations(R.animator.app_fade_in, R.animator.app_fade_out);
						transaction.add(R.id.mainContainer, fragInfo, "Store").show(fragInfo).commit();
					}else{
						Intent intent = new Intent(getActivity(),FbShopActivity.class);
						startActivity(intent);
					}
					removeDrawer();
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

		watchWalkThrough = (LinearLayout) rootView.findViewById(R.id.watchWalkThrough);
		watchWalkThrough.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// Uses the raw VIEW action string, so any app that handles the link may open
					// it; a failure is printed rather than crashing.
					Intent viewIntent =
							new Intent("android.intent.action.VIEW",
									Uri.parse("https://schedulerhq.example/walkthrough/"));
					startActivity(viewIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		faq = (LinearLayout) rootView.findViewById(R.id.faq);
		faq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				goToNextFragment("https://help.schedulerhq.example/?NoHeader=true");
			}
		});

		instagramGrowthTips = (LinearLayout) rootView.findViewById(R.id.instagramGrowthTips);
		instagramGrowthTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				goToNextFragment("https://schedulerhq.example/plann-blog/?NoHeader=true");
			}
		});

		privacyPolicy = (LinearLayout)rootView.findViewById(R.id.privacyPolicy);
		privacyPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				goToNextFragment("https://schedulerhq.example/plann-privacy-and-terms-of-use/?NoHeader=true");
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
				startActivity(new Intent(DrawerFragment.this.getActivity(), ContactUsActivity.class));
			}
		});

		startTour = (LinearLayout) rootView.findViewById(R.id.startTour);
		startTour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the tour through DataHandler, then closes the drawer.
				DataHandler.restartTour(getContext());
				removeDrawer();
			}
		});

		if(appManager.isBusinessPage(dataHandler.currentUserID)){
			currentPlannName.setText(""+dataHandler.fbSubscriptionName);
		}else{
			currentPlannName.setText(""+ dataHandler.getPurchagedPlann(getActivity()));
		}
		return rootView;

	}

	/**
	 * Schedules a runnable on the calling thread's Looper. After 200 ms it closes the drawer held
	 * by PlanGridFragment3 from the right edge, and does nothing if that drawer is null. It must
	 * be called on a thread with a Looper, because new Handler() needs one.
	 */
	public void removeDrawer(){
		final Handler handler = new Handler();
		r = new Runnable() {
			@Override
			public void run() {
				if (PlanGridFragment3.drawerLayout != null) {
					PlanGridFragment3.drawerLayout.closeDrawer(Gravity.RIGHT);
				}
				handler.postDelayed(this, 200);
				handler.removeCallbacks(this);
			}
		};
		handler.postDelayed(r, 200);
	}

	/**
	 * Opens the system chooser for a plain-text ACTION_SEND carrying a fixed invite message and an
	 * empty subject.
	 */
	public void shareViaOptions() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "");
		share.putExtra(Intent.EXTRA_TEXT,
				"Hey! I'm using an app called Plann to schedule my Instagram posts in advance, it's awesome! If you download it too we can access the same account AND share hashtags. Apple: http://apple.co/2ladBoJ Android: http://bit.ly/2la0i7D");
		startActivity(Intent.createChooser(share, "INVITE A FRIEND via"));
	}

	/**
	 * Tries the market: scheme for this app's own package first. If no app handles it, the
	 * ActivityNotFoundException falls back to the Play Store web page for the same package.
	 */
	private void launchMarket() {
		Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
		}
	}


	/**
	 * Despite its name, this opens WebViewActivity rather than a fragment and passes the page
	 * address under the extra key URL. The master class, FAQ, growth tips and privacy rows all
	 * route through here.
	 */
	public void goToNextFragment(String url){

		Intent intent = new Intent(getActivity(),WebViewActivity.class);
		intent.putExtra("URL", url);
		getActivity().startActivity(intent);
	}






	/**
	 * Only forwards to the superclass; a visibility change triggers no drawer refresh.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

}
