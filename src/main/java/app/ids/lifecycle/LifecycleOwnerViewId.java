/*
 * Holds one mutable static integer id for tagging views.
 */
package app.ids.lifecycle;

public final class LifecycleOwnerViewId {

    public static int view_tree_lifecycle_owner = 2131232278;
}
