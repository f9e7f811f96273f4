/*
 * Stand-in for the photo editor SDK's UI data key (not served, not in the tree): the key a UIDataMap keeps an
 * asset's data under, told by its id.
 */
package uidata;

public class DataKey {
    private final int id;

    public DataKey(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
