/*
 * Inflates the fixed layout for the second story tutorial page without attaching it to the
 * container; it holds no state and sets no listeners.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class StorySecondTutorialFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story_second_tutorial,container,false);
    }
}
