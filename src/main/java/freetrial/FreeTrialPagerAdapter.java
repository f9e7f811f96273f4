/*
 * Builds four end-of-free-trial pages once, in the constructor, and hands them to a fragment
 * pager. Each page is a FreeTrialPageFragment made from a MediaResItem holding a title string
 * resource, a subtitle string resource and a list of drawable resources. getCount and getItem both
 * read the same pages list, so array order is display order and the count is four.
 */
package freetrial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.pager.FreeTrialPageFragment;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.pager.MediaResItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FreeTrialPagerAdapter extends FragmentPagerAdapter {
    public final List pages;

    public FreeTrialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        FreeTrialPageFragment[] freeTrialPageFragmentArr = new FreeTrialPageFragment[4];
        freeTrialPageFragmentArr[0] = FreeTrialPageFragment.Companion.newInstance(new MediaResItem(R.string.end_free_trial_page_title_1, R.string.end_free_trial_page_subtitle_1, CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_end_free_trial_page_recycle))));
        freeTrialPageFragmentArr[1] = FreeTrialPageFragment.Companion.newInstance(new MediaResItem(R.string.end_free_trial_page_title_2, R.string.end_free_trial_page_subtitle_2, CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_end_free_trial_page_tagging))));
        freeTrialPageFragmentArr[2] = FreeTrialPageFragment.Companion.newInstance(new MediaResItem(R.string.end_free_trial_page_title_3, R.string.end_free_trial_page_subtitle_3, CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_end_free_trial_page_recycle))));
        // The last page is the only one with more than one drawable: it has six platform icons,
        // while each other page has a single icon.
        freeTrialPageFragmentArr[3] = FreeTrialPageFragment.Companion.newInstance(new MediaResItem(R.string.end_free_trial_page_title_4, R.string.end_free_trial_page_subtitle_4, CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_end_free_trial_page_insta), Integer.valueOf(R.drawable.ic_facebook_recreate), Integer.valueOf(R.drawable.ic_end_free_trial_page_tiktok), Integer.valueOf(R.drawable.ic_linkedin_recreate), Integer.valueOf(R.drawable.ic_pinterest_20), Integer.valueOf(R.drawable.ic_youtube_20_dp))));
        this.pages = CollectionsKt.listOf(freeTrialPageFragmentArr);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance for position rather than creating a new fragment; a
        // position outside 0 to 3 throws from List.get.
        return (Fragment) this.pages.get(position);
    }
}
