/*
 * Shows a one-minute backup progress screen driven by a CountDownTimer that ticks each second and
 * updates a progress bar and label. When the minute ends, it posts a MigrationListner event on the
 * global bus. The timer starts in onViewCreated and is cancelled in onDestroyView, so no tick
 * touches a destroyed view and no event is posted once the view is gone.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.symero.planyourgramScheduler.EventBusClasses.EventClass;
import com.symero.planyourgramScheduler.EventBusClasses.GlobalBus;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.dataHolder.CustomFontTextView;

public class MigrationProgressFragment extends Fragment {

    ProgressBar migrationProgressBar;

    CustomFontTextView textView;

    Handler handler;
    Runnable runnable;

    CountDownTimer countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.migration_progress_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        migrationProgressBar = view.findViewById(R.id.migration_progress_bar);

        textView = view.findViewById(R.id.migration_progress_text);

        int count = 60000;

        countDownTimer = new CountDownTimer(count, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed whole seconds: the cast applies to the difference, then integer division
                // by 1000 follows. For example, 45000 ms left gives 15000 / 1000 = 15.
                int progress = (int)(count - millisUntilFinished)/1000;

                // Scaled by 1.7 so the bar fills before the minute ends. 15 s gives 25%, 58 s
                // gives 98%, and from 59 s (100.3 truncated to 100) the else branch holds it at
                // 100%.
                int progressByPer = (int)(progress*1.7);

                if(progressByPer < 100){
                    migrationProgressBar.setProgress(progressByPer);
                    String progressByPersentage = progressByPer+"%";
                    String progressText = String.format("we're backing you up (%s)", progressByPersentage);
                    textView.setText(progressText);
                } else {
                    migrationProgressBar.setProgress(100);
                    String progressByPersentage = "100%";
                    String progressText = String.format("we're backing you up (%s)", progressByPersentage);
                    textView.setText(progressText);
                }
            }

            @Override
            public void onFinish() {
                // Posted once, after the full 60 seconds, unless onDestroyView cancelled the timer
                // first.
                GlobalBus.getBus().post(new EventClass.MigrationListner());
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
