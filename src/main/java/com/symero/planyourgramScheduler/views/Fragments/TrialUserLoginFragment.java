/*
 * Shows a trial-user form with a name field and an email field. The upgrade button checks the
 * email. On success it clears the "OnLittlePlann" preference flag, removes this fragment and posts
 * an InstaPlanPurchased event on the global bus. The "not right now" text only removes the
 * fragment.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.views.edittext.CustomEditText;

public class TrialUserLoginFragment extends Fragment {
    private CustomFontTextView notRightNowLittle;
    LinearLayout upgradeNowNewStore;
    CustomEditText firstName, emailId;

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_trial_user_login, container, false);

        notRightNowLittle = (CustomFontTextView)mainView.findViewById(R.id.notRightNowLittle);
        upgradeNowNewStore = (LinearLayout)mainView.findViewById(R.id.upgradeNowNewStore);

        firstName = (CustomEditText) mainView.findViewById(R.id.firstName);
        emailId = (CustomEditText) mainView.findViewById(R.id.emailID);

        upgradeNowNewStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email field is checked. On success the preference flag is written and
                // the fragment removed before the event is posted.
                if(isValidEmail(emailId.getText().toString())){
                    DataHandler.setValue(false, getActivity(), "OnLittlePlann");
                    DataHandler.removeFragment(getActivity(), TrialUserLoginFragment.this);
                    GlobalBus.getBus().post(new EventClass.InstaPlanPurchased());
                } else{
                    // An invalid address keeps the form open and shows a short toast.
                    Toast.makeText(getActivity(), "Email address not valid", Toast.LENGTH_SHORT).show();
                }
            }
        });
        notRightNowLittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHandler.removeFragment(getActivity(), TrialUserLoginFragment.this);
            }
        });
        return mainView;
    }
}
