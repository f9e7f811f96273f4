/*
 * Creates a member injector for one of nine classes selected by switchId. create() first casts the
 * incoming instance to the class its case expects and calls getClass() on it, which rejects a
 * wrong type or a null before anything is built. It then returns a new
 * SocialFragmentMembersInjector built from this factory's component and module. The four-argument
 * constructor clamps the id into the range the switch handles, while the three-argument one takes
 * it as given.
 */
package com.symero.planyourgramScheduler;

import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.CaptionGeneratePageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.GeneratedResultPageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.AdjustDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;

public final class ScreenMembersInjector4 implements AndroidInjector.Factory {
    public final ApplicationComponent component;
    public final AppComponentImpl module;
    /**
     * Not final, so create() uses whatever value this field holds when it is called, which need
     * not be the one given to the constructor.
     */
    public int switchId;

    public ScreenMembersInjector4(ApplicationComponent component, AppComponentImpl module, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.module = module;
    }

    public ScreenMembersInjector4(ApplicationComponent component, AppComponentImpl module, int id, int ignored) {
        // Ids 1 to 8 pass through and everything else becomes 0: id 9 or -2 selects case 0
        // (AdjustDialog), while id 8 reaches the default (TonesDialog); the last argument is not
        // read.
        this(component, module, (id < 1 || id > 8) ? 0 : id);
    }

    // The typed null arguments only select the matching constructor overload.
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                ((AdjustDialog) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module);
            case 1:
                ((CaptionGeneratePageFragment) instance).getClass();
                // Unlike case 0, this branch passes an int, which picks a different constructor
                // overload.
                return new SocialFragmentMembersInjector(this.component, this.module, 0);
            case 2:
                ((CaptionGeneratorFragment) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (Object) null);
            case 5:
                ((GeneratedResultPageFragment) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (GeneratedResultPageFragmentModule) null);
            case 4:
                ((CategoriesDialog) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (CategoriesDialogModule) null);
            case 7:
                ((SocialStartersFragment) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (SocialStartersFragmentModule) null);
            case 3:
                ((CaptionHistoryFragment) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (IterableUtils) null);
            case 6:
                ((IndustriesDialog) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (IndustriesDialogModule) null);
            default:
                ((TonesDialog) instance).getClass();
                return new SocialFragmentMembersInjector(this.component, this.module, (TonesDialogModule) null);
        }
    }
}
