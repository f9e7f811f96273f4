/*
 * Marker interface over BaseListener, held by CommentPresenter as its view.
 */
package featurerequest.comments;

import ui.base.BaseListener;

public interface CommentView extends BaseListener {
}
