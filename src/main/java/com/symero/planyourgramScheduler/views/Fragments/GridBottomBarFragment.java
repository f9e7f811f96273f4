/*
 * Builds the bottom navigation bar for the plan and stories grids, and keeps its icons and labels
 * in line with the user's plan. onCreateView inflates the layout and registers the fragment on the
 * shared event bus. It then sets the starting state: which child the main switcher shows, whether
 * the stories and strategy icons move to their second child, and the label of the performance
 * button. The two bus handlers run the same icon and label checks again when a plan is bought or
 * the account changes, and onDestroy unregisters the fragment. Each section's click first has to
 * pass DataHandler.checkForTutorialScreenEnd.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ViewSwitcher;

import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.activities.StoriesActivity;
import com.symero.planyourgramScheduler.activities.StrategyActivity;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.FbPurchase;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaRegular;
import com.symero.planyourgramScheduler.interfaces.UserDetailsDAO;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GridBottomBarFragment extends Fragment
{

	/**
	 * viewSwitcher picks the plan or stories layout; the two icon switchers start on child 0 and
	 * are only ever moved forward to child 1 by this class.
	 */
	private ViewSwitcher viewSwitcher,storiesIconSwither,strategyIconSwitcher;
	private CustomFontTextView performanceTitleButton;
	/**
	 * Holds the "FromStories" argument, or null when no arguments were given; it picks the drawer
	 * to open and is passed on to StrategyActivity.
	 */
	private String fromStories;
	private AppManager  appManager;
	private LinearLayout storiesSection,menuSection,strategySection,performenceSection,plannSection;
	private DataHandler dataHandler;



	/**
	 * Runs the analytics check again after a purchase event. It can only move the icons to their
	 * second child; nothing in this handler moves them back to the first.
	 */
	@Subscribe
	public void onUserPlanChanged(EventClass.InstaPlanPurchased event){
		if(!dataHandler.shouldUserCanViewAnalytics(getActivity()))
		{
			// The guard matters because ViewSwitcher.showNext wraps around: calling it while child
			// 1 is shown would bring child 0 back.
			if(storiesIconSwither.getDisplayedChild()==0)
			{
				storiesIconSwither.showNext();
			}
			if(strategyIconSwitcher.getDisplayedChild()==0)
			{
				strategyIconSwitcher.showNext();
			}
		}

	}

	/**
	 * For a business page, reads the account count, the permitted maximum and the purchases for
	 * the current page's business ID from the Room database. For any other account it only changes
	 * the label.
	 */
	@Subscribe
	public void onAccountSwitched(EventClass.AccountSwitched event) {
		if(event.isIsBusinessPage()){
			performanceTitleButton.setText("MANAGE");
			FacebookApiDatabase facebookApiDatabase = FacebookApiDatabase.getRoomDatabase(getActivity());
			int loggedInAccountsCount = facebookApiDatabase.userDetailsDAO().getFbLoggedInAccountsCount();
			int permittedAccount = facebookApiDatabase.fbPurchaseDAO().getMaxAccountPermitted();
			UserDetailsDAO userDetailsDAO = facebookApiDatabase.userDetailsDAO();
			List<UserDetails> userDetailsss  =userDetailsDAO.getFbPage(DataHandler.currentUserID);
			// Assumes getFbPage returns at least one row; an empty list makes get(0) throw
			// IndexOutOfBoundsException.
			List<FbPurchase> fbPurchaseList = facebookApiDatabase.fbPurchaseDAO().getFbPurchaseBusinessId(userDetailsss.get(0).getBusinessId());
			// With no purchase record, fbSubscriptionName and isFbPaidUser keep whatever values
			// they held before.
			if(fbPurchaseList.size()>0){
				Log.e("Bottom bar","permittedAccount: "+fbPurchaseList.get(0).subscription_name  +":"+ permittedAccount +" :loggedIn: "+loggedInAccountsCount);
				dataHandler.fbSubscriptionName = fbPurchaseList.get(0).subscription_name;
				// A single permitted account on the free plan keeps stories and strategy locked
				if(permittedAccount==1 && fbPurchaseList.get(0).subscription_name.equalsIgnoreCase("free")){
					DataHandler.isFbPaidUser = false;
					Log.e("Bottom bar","inside lock");
					if(storiesIconSwither.getDisplayedChild()==0)
					{
						storiesIconSwither.showNext();
					}
					if(strategyIconSwitcher.getDisplayedChild()==0)
					{
						strategyIconSwitcher.showNext();
					}

				}else {
					// Any other combination counts as paid: permittedAccount 1 with subscription
					// "Pro", or 3 with "free", both set isFbPaidUser to true and leave the icons
					// as they are.
					DataHandler.isFbPaidUser = true;
				}
			}
		}else {
			performanceTitleButton.setText("PERFORMANCE");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{

		// EventBus refuses a second registration of the same subscriber, and onCreateView can run
		// more than once for one fragment instance. Unregistering happens only in onDestroy.
		if(!GlobalBus.getBus().isRegistered(this)){
			GlobalBus.getBus().register(this);
		}
		View rootView = inflater.inflate(R.layout.fragment_grid_bottom_bar, container,false);
		dataHandler = DataHandler.getInstance();
		appManager = (AppManager) getActivity().getApplication();
		viewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.plannAndStoriesSwitcher);
		storiesIconSwither  = (ViewSwitcher) rootView.findViewById(R.id.storiesIconSwither);
		strategyIconSwitcher = (ViewSwitcher) rootView.findViewById(R.id.strategyIconSwitcher);
		performanceTitleButton = (CustomFontTextView)rootView.findViewById(R.id.daysLeft);


		if(getArguments()!=null)
			fromStories = getArguments().getString("FromStories");

		if(fromStories!=null)
		{
			// Only a value equal to "YES", ignoring case, moves the plan/stories switcher to its
			// second child; null or any other text keeps the first.
			if(!fromStories.equalsIgnoreCase("")&& fromStories.equalsIgnoreCase("YES"))
				viewSwitcher.showNext();
		}

		// Sets the icon state for a newly created view, using the same rule as onUserPlanChanged.
		if(!dataHandler.shouldUserCanViewAnalytics(getActivity()))
		{
			if(storiesIconSwither.getDisplayedChild()==0)
			{
				storiesIconSwither.showNext();
			}
			if(strategyIconSwitcher.getDisplayedChild()==0)
			{
				strategyIconSwitcher.showNext();
			}
		}

		// Uses the same purchase logic as onAccountSwitched, but whether the account is a business
		// page comes from AppManager for DataHandler.currentUserID instead of from an event.
		if(appManager.isBusinessPage(DataHandler.currentUserID)){
			performanceTitleButton.setText("MANAGE");
			FacebookApiDatabase facebookApiDatabase = FacebookApiDatabase.getRoomDatabase(getActivity());
			int loggedInAccountsCount = facebookApiDatabase.userDetailsDAO().getFbLoggedInAccountsCount();
			int permittedAccount = facebookApiDatabase.fbPurchaseDAO().getMaxAccountPermitted();
			UserDetailsDAO userDetailsDAO = facebookApiDatabase.userDetailsDAO();
			List<UserDetails> userDetailsss  =userDetailsDAO.getFbPage(DataHandler.currentUserID);
			List<FbPurchase> fbPurchaseList = facebookApiDatabase.fbPurchaseDAO().getFbPurchaseBusinessId(userDetailsss.get(0).getBusinessId());
			if(fbPurchaseList.size()>0){
				Log.e("Bottom bar","permittedAccount: "+fbPurchaseList.get(0).subscription_name  +":"+ permittedAccount +" :loggedIn: "+loggedInAccountsCount);
				dataHandler.fbSubscriptionName = fbPurchaseList.get(0).subscription_name;
				if(permittedAccount==1 && fbPurchaseList.get(0).subscription_name.equalsIgnoreCase("free")){
					DataHandler.isFbPaidUser = false;
					Log.e("Bottom bar","inside lock");
					if(storiesIconSwither.getDisplayedChild()==0)
					{
						storiesIconSwither.showNext();
					}
					if(strategyIconSwitcher.getDisplayedChild()==0)
					{
						strategyIconSwitcher.showNext();
					}

				}else {
					DataHandler.isFbPaidUser = true;
				}
			}
		}else {
			performanceTitleButton.setText("PERFORMANCE");
		}

		menuSection = (LinearLayout) rootView.findViewById(R.id.menuSection);
		menuSection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler, getActivity())){
					// The constant goes first, so a null fromStories simply counts as not "YES"
					// and falls through to the plan grid's drawer.
					if("YES".equalsIgnoreCase(fromStories))
					{
						// The drawer layouts are static fields on the grid fragments; when the
						// matching fragment has not set one, the tap does nothing.
						if(PlannStroryGridFragment3.storyDrawerLayout!=null)
						{
							PlannStroryGridFragment3.storyDrawerLayout.invalidate();
							PlannStroryGridFragment3.storyDrawerLayout.openDrawer(5);
						}
					}
					else
					{
						if(PlanGridFragment3.drawerLayout!=null)
						{
							PlanGridFragment3.drawerLayout.invalidate();
							PlanGridFragment3.drawerLayout.openDrawer(5);
						}
					}
				}

			}
		});

		storiesSection = (LinearLayout) rootView.findViewById(R.id.storiesSection);
		storiesSection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler, getActivity())) {
					{
						Intent intent = new Intent(getActivity(), StoriesActivity.class);
						startActivity(intent);
					}
				}


			}
		});

		strategySection = (LinearLayout) rootView.findViewById(R.id.strategySection);
		strategySection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler, getActivity()))
				{
					{
						Intent storyIntent = new Intent(getActivity(), StrategyActivity.class);
						// String concatenation turns a null preference value or a null fromStories
						// into the text "null" in the extras.
						storyIntent.putExtra("CurrentUserID",""+DataHandler.getImageData_Pref(getActivity(), "User_UserIGId"));
						storyIntent.putExtra("CurrentUserName",""+DataHandler.getImageData_Pref(getActivity(), "User_UserName"));
						storyIntent.putExtra("FromStories",""+fromStories);
						startActivity(storyIntent);
					}
				}


			}
		});


		plannSection = (LinearLayout) rootView.findViewById(R.id.plannSection);
		plannSection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler, getActivity())) {
					// Finishes the stories activity through its static reference; any exception
					// here is swallowed.
					try {
						if (StoriesActivity.storyActivity != null)
							StoriesActivity.storyActivity.finish();
					} catch (Exception e) {
					}

					// The cast succeeds only when this fragment is hosted by StoriesActivity.
					// Anywhere else a ClassCastException is caught and printed, so the plan tap
					// changes nothing on screen.
					try {

						((StoriesActivity) getActivity()).finishStoryActivity();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			}
		});

		performenceSection = (LinearLayout) rootView.findViewById(R.id.performenceSection);
		performenceSection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(DataHandler.checkForTutorialScreenEnd(getContext(),appManager,dataHandler,getActivity())){

					// Sets the shared static flag before DataHandler.goToPerformanceActivity is
					// called.
					DataHandler.isDataLoadingFromCamera=true;
					DataHandler.goToPerformanceActivity(getActivity(),getContext());
				}
			}
		});

		return rootView;
	}

	/**
	 * Shows a full-screen, focusable PopupWindow centred on the screen with no offset; only the
	 * close button dismisses it from this code.
	 */
	public void showWonderingCantAccessFeaturePopUp(){
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.wondering_cant_access_features,null);
		final PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
		ImageView closeBtn = (ImageView) view.findViewById(R.id.wcaf_closeBtn);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		EditText wcaf_firstName = (EditText) view.findViewById(R.id.wcaf_firstName);
		EditText wcaf_secondName = (EditText) view.findViewById(R.id.wcaf_secondName);
		ProximaNovaRegular wcaf_sendMeBtn = (ProximaNovaRegular) view.findViewById(R.id.wcaf_sendMeBtn);
		wcaf_sendMeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateView, so bus events stop reaching this fragment
		// once it is destroyed.
		if(GlobalBus.getBus().isRegistered(this)){
			GlobalBus.getBus().unregister(this);
		}
	}
}
