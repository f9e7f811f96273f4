package draft.media;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

/**
 * Common type of the draft media and plus items.
 */
public interface DraftListItem extends DelegateItem {}
