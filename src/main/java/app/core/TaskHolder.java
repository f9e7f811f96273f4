package app.core;

/**
 * The layouts a data-binding class includes, slot by slot: for the view at each binding index,
 * the binding indexes, layout ids and layout names of its included layouts.
 */
public class TaskHolder {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public TaskHolder(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        indexes[index] = includeIndexes;
        layoutIds[index] = includeLayoutIds;
        layouts[index] = includeLayouts;
    }
}
