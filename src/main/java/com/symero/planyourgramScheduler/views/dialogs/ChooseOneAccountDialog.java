/*
 * Shows a bottom sheet of linked account pages, each row with an @-prefixed user name, a
 * Picasso-loaded profile picture and a check box, and reports the one the user picks. The Builder
 * copies a listener and a page list into the dialog, and onCreateView hands that list to the inner
 * adapter. A row click records its entry in fbSelectedPage; OK then passes that entry to the
 * listener and dismisses, while Cancel only dismisses. The dialog, the adapter and its view
 * holders share selection state through fbSelectedPage and checkedList.
 */
package com.symero.planyourgramScheduler.views.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.symero.planyourgramScheduler.AppManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.RoundedImageView;
import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder sets fields directly, so a dialog recreated by the framework through the no-argument
 * constructor has no listener and an empty page list.
 */
@SuppressLint("ValidFragment")
public class ChooseOneAccountDialog extends BottomSheetDialogFragment {
    /**
     * Null until a row is clicked; each click replaces it, so it holds the last tapped entry.
     */
    UserDetails fbSelectedPage;
    /**
     * The very list given to the builder is passed to the adapter, so rows follow its order and
     * count.
     */
    List<UserDetails> linkedInstagramPages;
    public ChooseAccountListner chooseAccountListner;

    public interface ChooseAccountListner {
        void onOkButtonClicked(UserDetails selectedUser);
    }

    private ChooseOneAccountDialog(Builder builder) {
        chooseAccountListner = builder.chooseAccountListner;
        linkedInstagramPages = builder.linkedInstagramPages;
    }

    /**
     * Used when the framework restores the fragment; the listener stays null and the page list is
     * empty, so nothing can be selected.
     */
    public ChooseOneAccountDialog() {
        linkedInstagramPages = new ArrayList<>();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.choose_one_profile_layout, container, false);

        // getActivity() must be non-null here, which holds while the fragment builds its view; the
        // adapter also casts the activity's application to AppManager.
        ChooseUserForFacebookPageAdapter chooseUserForFacebookPageAdapter = new ChooseUserForFacebookPageAdapter(getActivity(), linkedInstagramPages);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        final RecyclerView RecyclerView = (RecyclerView) v.findViewById(R.id.usersNameList);

        ((TextView) v.findViewById(R.id.cancelbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((TextView) v.findViewById(R.id.okButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row chosen, OK skips the listener yet still dismisses, so the caller
                // gets no callback.
                if (fbSelectedPage != null) {
                    chooseAccountListner.onOkButtonClicked(fbSelectedPage);
                }
                dismiss();
            }
        });
        RecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        RecyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView.setHasFixedSize(true);
        RecyclerView.setItemAnimator(new DefaultItemAnimator());


        RecyclerView.setAdapter(chooseUserForFacebookPageAdapter);


        return v;

    }

    /**
     * Setters may be skipped; build passes whatever is set, so an unset listener or list reaches
     * the dialog as null.
     */
    public static class Builder {
        public ChooseAccountListner chooseAccountListner;
        List<UserDetails> linkedInstagramPages;

        public Builder setChooseAccountListner(ChooseAccountListner chooseAccountListner) {
            this.chooseAccountListner = chooseAccountListner;
            return this;
        }

        public Builder setAdapterData(List<UserDetails> linkedInstagramPages) {
            this.linkedInstagramPages = linkedInstagramPages;
            return this;
        }

        public ChooseOneAccountDialog build() {
            return new ChooseOneAccountDialog(this);
        }
    }

    /**
     * Single-choice behaviour: with rows A, B and C, tapping B unchecks every stored box, checks B
     * and sets fbSelectedPage to B; tapping C then unchecks B, checks C and makes C the selection.
     */
    public class ChooseUserForFacebookPageAdapter extends RecyclerView.Adapter<ChooseUserForFacebookPageAdapter.MyViewHolder> {

        private List<UserDetails> userDetailsList;
        /**
         * Gets one check box per view holder created and is not cleared here, so it covers every
         * row shown so far.
         */
        private List<View> checkedList;
        AppManager appManager;
        Activity activity;
        Picasso mPicasso;

        public ChooseUserForFacebookPageAdapter(Activity activity, List<UserDetails> pUserDetailsList) {
            super();

            this.userDetailsList = pUserDetailsList;
            this.activity = activity;
            this.checkedList = new ArrayList<>();
            mPicasso = Picasso.get();
            appManager = (AppManager) activity.getApplication();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so a holder, and its check
            // state, is only ever reused for the row it was made for.
            return position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.choose_user_for_little, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final UserDetails userDetails = userDetailsList.get(position);
            holder.userName.setText("@" + userDetails.getUserName());


            // Detaching first keeps this rebind from firing a listener left from an earlier bind.
            holder.chooseUser.setOnCheckedChangeListener(null);


            // A throw while starting the image load is caught, so the row still binds its name and
            // check box.
            try {
                mPicasso.load(userDetails.getProfilePicUrl())
                        .into(holder.profilePic, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
            } catch (Exception e) {

            }


            holder.chooseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all stored boxes before checking this one keeps at most one box
                    // checked across the created rows.
                    for (View checkedvView : checkedList) {
                        ((CheckBox) checkedvView).setChecked(false);
                    }
                    holder.chooseUser.setChecked(true);
                    fbSelectedPage = userDetails;

                }
            });
            holder.chooseUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });


        }

        @Override
        public int getItemCount() {
            return userDetailsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox chooseUser;
            public TextView userName;
            RoundedImageView profilePic;
            LinearLayout usersRowView;
            LinearLayout usersRowContainer;

            public MyViewHolder(View view) {
                super(view);
                userName = view.findViewById(R.id.userName);
                userName.setVisibility(View.VISIBLE);
                usersRowView = (LinearLayout) view.findViewById(R.id.usersRow);
                usersRowContainer = (LinearLayout) view.findViewById(R.id.usersRowContainer);
                profilePic = view.findViewById(R.id.profilePic);
                chooseUser = (CheckBox) view.findViewById(R.id.chooseUser);
                profilePic.setVisibility(View.VISIBLE);
                // Registering each box once, in the holder constructor, is what lets a click in
                // any row clear the others.
                checkedList.add(chooseUser);

            }


        }

    }

}
