/*
 * Inflates two plan layouts under the app theme, binds them and checks that each binding exposes
 * its included rows as typed child bindings filled with the expected string resources. Each test
 * follows the same order: build a themed inflater, inflate against a detached FrameLayout, bind,
 * run pending bindings so the texts are set, and only then compare the texts with resources.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import app.databinding.BenefitItemBinding;
import app.databinding.PlanAdvantagesBinding;
import app.databinding.PlansBenefitsBinding;
import app.databinding.TableRowBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plans screen's benefit row and advantages table bind their included rows through the app's
 * DataBinderMapperImpl (by their layouts' tags), and fill them with their texts.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void theBenefitRowBindsItsIncludedRowsThroughTheMapper() {
        // Wrapping the application in AppTheme lets the layouts' theme attributes resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // With a parent given and attachToRoot false, the root gets layout params from the
        // FrameLayout but is never added to it.
        View root = inflater.inflate(R.layout.layout_plans_benefits, new FrameLayout(inflater.getContext()), false);

        // The binding is built straight from the root view here, while the second test lets
        // DataBindingUtil pick the binding class from the layout's tag.
        PlansBenefitsBinding binding = new PlansBenefitsBinding(root);
        // Data binding applies texts lazily, so the pending bindings are run first to make the
        // title readable in this same call.
        binding.executePendingBindings();

        // The include in the centre slot must come out as a BenefitItemBinding, the class the
        // mapper chooses for it.
        assertTrue(binding.centerSlot instanceof BenefitItemBinding);
        assertEquals(inflater.getContext().getString(R.string.plan_benefit_title_2),
                binding.centerSlot.titleView.getText().toString());
    }

    @Test
    public void theAdvantagesTableIsFoundByItsTagAndFillsItsRows() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View root = inflater.inflate(R.layout.layout_plans_advantages_app, new FrameLayout(inflater.getContext()), false);

        // DataBindingUtil.bind resolves the binding class through the mapper from the root's tag,
        // which is the lookup this test covers.
        PlanAdvantagesBinding binding = DataBindingUtil.bind(root);
        binding.executePendingBindings();

        // The cast fails unless the mapper created a TableRowBindingImpl for this included row.
        TableRowBindingImpl row = (TableRowBindingImpl) binding.row3Youtube;
        assertEquals(inflater.getContext().getString(R.string.plan_advantages_app_text_item_row_3_cell_1_youtube),
                row.titleView.getText().toString());
        assertEquals(inflater.getContext().getString(R.string.plan_advantages_text_unlimited),
                row.valueView.getText().toString());
    }
}
