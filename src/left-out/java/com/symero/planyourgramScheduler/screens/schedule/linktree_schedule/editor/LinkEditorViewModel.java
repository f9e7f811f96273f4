package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import androidx.lifecycle.m1_2;

import kotlinx.coroutines.flow.h2_2;
import kotlinx.coroutines.flow.s2_2;

/**
 * Editor contract: getUiState supplies the state, getEvents supplies the outgoing stream, and
 * handleEvent takes screen input.
 */
public abstract class LinkEditorViewModel extends m1_2 {
   public abstract s2_2 getUiState();

   public abstract h2_2 getEvents();

   public abstract void handleEvent(EditorEvent event);
}
