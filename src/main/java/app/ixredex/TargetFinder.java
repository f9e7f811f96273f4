/*
 * Finds which view in a wrapped view tree should receive a gesture at a screen point, and which
 * gesture name to record for it. findTarget tests a node for visibility, bounds and passiveness.
 * It then recurses into the children that ViewGroupTransformer.getChildTransformer wraps, keeps
 * the highest-elevation hit, and asks resolveGesture to settle the gesture for the chosen node.
 * Each step re-reads the node's view from its reference and throws IllegalArgumentException if
 * that reference has been cleared. The result pairs the chosen node with a gesture name, or is
 * null when nothing qualifies.
 */
package app.ixredex;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import app.functions.Function0;

import java.lang.ref.Reference;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TargetFinder {
    public final Function0 rootTransformer;

    public TargetFinder(Function0 rootTransformer) {
        Intrinsics.checkNotNullParameter(rootTransformer, "rootTransformer");
        this.rootTransformer = rootTransformer;
    }

    /**
     * Returns the deepest qualifying node under the point, or null. The node must pass three tests
     * in order: its view's class name is outside the excluded package prefix, its view is VISIBLE,
     * and the point lies inside its on-screen rectangle. A node that qualifies but is a passive
     * container also returns null, so its children are never searched.
     */
    public static Pair findTarget(TransformedNode transformerNode, float x, float y, String gestureType) {
        Reference originView = ((ViewUserStepBuilder) transformerNode).originView;
        View origin = (View) originView.get();
        if (origin == null) {
            throw new IllegalArgumentException("Origin View is null".toString());
        }
        boolean isCandidate = false;

            String name = origin.getClass().getName();
            // The third argument is false, so the prefix match is case-sensitive.
            if (!StringsKt.startsWith(name, "com.instabug", false)) {

                View visibleView = (View) originView.get();
                if (visibleView == null) {
                    throw new IllegalArgumentException("Origin View is null".toString());
                }
                // Invisible and gone views are excluded with their whole subtree.
                if (visibleView.getVisibility() == View.VISIBLE) {
                    View view = (View) originView.get();
                    if (view == null) {
                        throw new IllegalArgumentException("Origin View is null".toString());
                    }

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int width = view.getWidth();
                    int height = view.getHeight();

                    // Both edges are inclusive: with left 100 and width 50, any x from 100 through
                    // 150 hits, so a point on the shared border of two adjacent views lies in
                    // both.
                    if (!(x < left) && !(x > left + width) && !(y < top) && !(y > top + height)) {
                        isCandidate = true;
                    }
                }
            }

        if (isCandidate) {
            // A non-clickable container with at most one non-clickable leaf child is not a target itself
            boolean isPassiveContainer;
            try {
                View view = (View) originView.get();
                if (view == null) {
                    throw new IllegalArgumentException("Origin View is null".toString());
                }
                isPassiveContainer = false;
                if (view instanceof ViewGroup && !((ViewGroup) view).isClickable()
                        && !((ViewGroup) view).isLongClickable()) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    int leafCount = 0;
                    int lastLeafIndex = -1;
                    boolean hasNestedGroup = false;
                    // Counting stops at the first child that is itself a ViewGroup, and any such
                    // child makes the container active. A non-clickable layout holding one
                    // non-clickable TextView is passive, and so is an empty one. The same layout
                    // holding two TextViews, or one clickable button, is not.
                    for (int i = 0; i < childCount; i++) {
                        if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                            hasNestedGroup = true;
                            break;
                        }
                        leafCount++;
                        lastLeafIndex = i;
                    }
                    if (!hasNestedGroup && leafCount <= 1) {
                        if (lastLeafIndex == -1) {
                            isPassiveContainer = true;
                        } else {
                            View child = viewGroup.getChildAt(lastLeafIndex);
                            isPassiveContainer = !(child.isClickable() || child.isLongClickable());
                        }
                    }
                }
            } catch (Throwable e) {
                isPassiveContainer = false;
            }
            isCandidate = !isPassiveContainer;
        }

        if (!isCandidate) {
            return null;
        }

                Pair resolveGesture = null;
                // bestAbsolute stays true until the first child hit is accepted. After that,
                // highestZ holds that child's elevation, and later children are tried only if they
                // sit strictly higher.
                boolean bestAbsolute = true;
                float highestZ = 0.0f;

                View current = (View) originView.get();
                if (current == null) {
                    throw new IllegalArgumentException("Origin View is null".toString());
                }
                if (!(current instanceof ViewGroup)) {
                    resolveGesture = resolveGesture(transformerNode, gestureType);
                } else {
                    ViewGroupTransformer groupNode = (ViewGroupTransformer) transformerNode;
                    // Prefer the hit child with the highest elevation
                    for (int i = groupNode.getChildCount() - 1; -1 < i; i--) {
                        TransformedNode childTransformer = groupNode.getChildTransformer(i);
                        if (childTransformer != null) {
                            // Children are scanned from the last index down, so on equal elevation
                            // the later child wins. Example: children 0 and 2 at Z 4 and child 1
                            // at Z 0, all hit. Child 2 is taken first, and children 1 and 0 are
                            // then skipped without recursing, because neither 0 nor 4 is above 4.
                            if (!bestAbsolute) {
                                View childView = ((ViewUserStepBuilder) childTransformer).originView.get();
                                if (childView == null) {
                                    throw new IllegalArgumentException("Origin View is null".toString());
                                }
                                if (!(childView.getZ() > highestZ)) {
                                    continue;
                                }
                            }
                            // A child counts only if its own subtree yields a target, so a child
                            // whose gesture resolves to null leaves the search open for the other
                            // children.
                            Pair nextTarget = findTarget(childTransformer, x, y, gestureType);
                            if (nextTarget != null) {
                                View childView = ((ViewUserStepBuilder) childTransformer).originView.get();
                                if (childView == null) {
                                    throw new IllegalArgumentException("Origin View is null".toString());
                                }
                                highestZ = childView.getZ();
                                bestAbsolute = false;
                                resolveGesture = nextTarget;
                            }
                        }
                    }

                    // Falls back to the group itself only when no child produced a target; under
                    // FLING this can still be null, and the group then reports no target.
                    if (resolveGesture == null) {
                        resolveGesture = resolveGesture(transformerNode, gestureType);
                    }
                }

                return resolveGesture;
    }

    /**
     * For any gesture other than FLING, the node is returned with the gesture name unchanged. A
     * FLING becomes SCROLL on scroll containers and lists, and SWIPE on switches, seek bars and
     * view pagers. Any other view yields null, so the caller moves on to other children or returns
     * nothing.
     */
    public static Pair resolveGesture(TransformedNode transformerNode, String gestureType) {
        Pair nextResolvedGesture = null;

        if (Intrinsics.areEqual(gestureType, "FLING")) {
            Reference originView = ((ViewUserStepBuilder) transformerNode).originView;
            View candidate = (View) originView.get();
            if (candidate == null) {
                throw new IllegalArgumentException("Origin View is null".toString());
            }
            // RecyclerView and TabLayout are matched by exact class name, so their subclasses are
            // not recognised, whereas the instanceof tests also accept subclasses.
            if (candidate instanceof ScrollView ||
                    candidate instanceof HorizontalScrollView ||
                    candidate instanceof GridView ||
                    candidate instanceof ListView ||
                    candidate instanceof WebView ||
                    candidate instanceof NestedScrollView ||
                    candidate.getClass().getName().equals("androidx.recyclerview.widget.RecyclerView") ||
                    candidate.getClass().getName().equals("com.google.android.material.tabs.TabLayout")) {

                nextResolvedGesture = new Pair(transformerNode, "SCROLL");
            } else {

                View view = (View) originView.get();
                if (view == null) {
                    throw new IllegalArgumentException("Origin View is null".toString());
                }
                if ((view instanceof SwitchCompat) || (view instanceof AbsSeekBar) || (view instanceof ViewPager)) {

                    nextResolvedGesture = new Pair(transformerNode, "SWIPE");
                }
            }
        } else {
            // A null gestureType also lands here, since areEqual compares null without throwing.
            nextResolvedGesture = new Pair(transformerNode, gestureType);
        }
        return nextResolvedGesture;
    }
}
