/*
 * Common view of disconnect list entries: a numeric id and a name.
 */
package disconnect;

public interface DisconnectItem {
    int getId();

    String getName();
}
