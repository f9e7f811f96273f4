package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void dataBindingMapsItsViewsByIdAndTagsTheRoot() {
        View root = inflater.inflate(R.layout.item_account, new FrameLayout(inflater.getContext()), false);

        ProfileItemBinding binding = new ProfileItemBinding(root);
        binding.executePendingBindings();

        // Slots follow the constructor: image, then the id text, then the name text.
        assertSame(root.findViewById(R.id.image_view_profile), binding.image);
        assertSame(root.findViewById(R.id.text_view_id), binding.titleText);
        assertSame(root.findViewById(R.id.text_view_name), binding.subtitleText);
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void viewBindingOfTheSingleChoiceLayoutFillsTheAccountSlots() {
        ViewGroup parent = new FrameLayout(inflater.getContext());

        AccountItemBinding binding = AccountItemBinding.inflateSingleChoice(inflater, parent);

        assertEquals(R.id.iv_selected, binding.avatarIcon.getId());
        assertEquals(R.id.tv_name, binding.connectText.getId());
        assertEquals(R.id.tv_subtitle, binding.nameText.getId());
        assertEquals(0, parent.getChildCount());
    }
}
