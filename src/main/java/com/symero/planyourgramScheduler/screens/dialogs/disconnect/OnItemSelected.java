/*
 * Action carrying the id of a selected item. Equality and hashing depend only on id, so two
 * selections of the same item are equal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class OnItemSelected implements DisconnectAction {
    public final int id;

    public OnItemSelected(int id) {
            this.id = id;
        }

        @Override
    public String toString() {
            return "OnItem(id=" + this.id + ')';
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.id);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnItemSelected)) return false;
            OnItemSelected that = (OnItemSelected) other;
            return this.id == that.id;
        }
    }
