// Stand-in for RecyclerTreeView (tellh.com.recyclertreeview_lib, not served):
// content of a tree node names the row layout it is shown with.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
