/*
 * Holds one mutable static integer id for tagging views.
 */
package app.ids.viewmodel;

public final class ViewModelStoreOwnerViewId {

    public static int view_tree_view_model_store_owner = 2131232281;
}
