/*
 * Marker interface for the editor outcomes that LinkEditorViewModel's events flow carries.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public interface EditorAction {
}
