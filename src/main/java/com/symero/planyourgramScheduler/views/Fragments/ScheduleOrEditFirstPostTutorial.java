/*
 * A tutorial overlay fragment. It shows a line of text with a clickable walkthrough link and a
 * cancel button that removes the fragment through DataHandler. A reference to itself is stored in
 * onCreate so the click listener can name the fragment to remove.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;
import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.dataHolder.ProximaNovaLightItalic;

public class ScheduleOrEditFirstPostTutorial extends Fragment {

    private DataHandler dataHandler;
    private CustomFontTextView scheduleOrEditCancelbtn;
    /**
     * Needed because inside the anonymous listener, this means the listener, not the fragment.
     */
    private ScheduleOrEditFirstPostTutorial scheduleOrEditFirstPostTutorial;
    private ProximaNovaLightItalic watchWalkThroughLink;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleOrEditFirstPostTutorial = this;
        // getInstance is called as a static method through the field expression, so the still-null
        // field is never dereferenced.
        dataHandler = dataHandler.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated with a null root, so the layout's own layout_ attributes get no parent to
       // resolve against.
       View view = inflater.inflate(R.layout.schedule_or_edit_first_post_tutorial, null);
        scheduleOrEditCancelbtn = (CustomFontTextView) view.findViewById(R.id.scheduleOrEditCancelbtn);
        watchWalkThroughLink = (ProximaNovaLightItalic) view.findViewById(R.id.watchWalkThroughLink);
        watchWalkThroughLink.setLinkTextColor(getResources().getColor(R.color.dark_blue));
        watchWalkThroughLink.setText(Html.fromHtml("<html> watch our" +
                "<a href=https://planner.example/walkthrough/>" +" walkthrough " +
                "</font></a>" +
                "videos if you " +
                " </html>"
        ));
        watchWalkThroughLink.setMovementMethod(LinkMovementMethod.getInstance());
        scheduleOrEditCancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataHandler.removeFragment(getActivity(),scheduleOrEditFirstPostTutorial);
            }
        });

        return view;
    }
}
