package app.survey3;

import android.view.View;

import app.workspace.ScheduleMedia;

// held back with the rearrange kind: import com.facebook.appevents.integrity.b_2;
import com.instabug.library.util.h_2;
import com.instabug.survey.R;
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for two screens, chosen by mode; target and payload are cast to the type that
 * mode expects.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final Object payload;
    public final Object target;
    public final int mode;

    public ItemClickListener(Object target, int position, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        // mode 0: MCQ answer tapped; otherwise the rearrange screen's scale toggle
        switch (mode) {

            case 0: {
                McqAdapter adapterSec = (McqAdapter) target;
                String answer = (String) payload;
                // Selection is stored before the redraw so that only the tapped row appears
                // selected.
                adapterSec.selectedIndex = position;
                adapterSec.notifyDataSetChanged();

                // Announces the choice for accessibility before the listener is notified.
                h_2.h0(answer + " " + view.getResources().getString(R.string.ib_selected));

                adapterSec.listener.onAnswerSelected(answer);
                break;
            }
            default: {
                // held back until the rearrange screen's members are open to it (private there, and the
                // adapter's logger, com.facebook.appevents.integrity.b_2, is in no file): the screen sets its
                // own scale toggle listener
                /*
                RearrangeFragment fragment = (RearrangeFragment) target;
                ScheduleMedia item = (ScheduleMedia) payload;
                b_2 adapterLogger = RearrangeFragment.adapterLogger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$media");
                Integer key2 = Integer.valueOf(position);
                LinkedHashMap linkedHashMap = fragment.scaleModeStates;
                Object obj = linkedHashMap.get(Integer.valueOf(position));
                // Every position is expected to already have a scale state; a missing entry fails
                // here before the toggle.
                Intrinsics.checkNotNull(obj);
                linkedHashMap.put(key2, Boolean.valueOf(!((Boolean) obj).booleanValue()));
                // The icon follows the new state: true shows the auto icon, false the crop icon.
                fragment.getBinding68().scaleIcon.setImageResource(Intrinsics.areEqual(linkedHashMap.get(Integer.valueOf(position)), Boolean.TRUE) ? com.symero.planyourgramScheduler.R.drawable.ic_scale_auto : com.symero.planyourgramScheduler.R.drawable.ic_scale_crop);
                fragment.showMedia(item, position);
                */
            }
        }
    }
}
