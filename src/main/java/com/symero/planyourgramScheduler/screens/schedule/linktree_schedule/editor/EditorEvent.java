/*
 * Marker interface for the inputs passed to LinkEditorViewModel.handleEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public interface EditorEvent {
}
