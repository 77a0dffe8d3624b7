/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
 * the members that the project's bindings call. A rebind runs at once, not on the next frame.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  protected static class IncludedLayouts {
  }

  /** Slot 0: the root ("layout/..._0"); N: the view tagged "binding_N"; then those in viewsWithIds. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
    int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
    if (tag.startsWith("layout/")) {
      index = 0;
    } else if (tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring(8));
    }
    if (index >= 0) {
      bindings[index] = view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
    }
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  public View getRoot() {
    return mRoot;
  }

  protected void requestRebind() {
    executePendingBindings();
  }

  public void executePendingBindings() {
    while (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** No one can listen here. */
  protected void notifyPropertyChanged(int fieldId) {
  }

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  public abstract boolean setVariable(int variableId, Object variable);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();
}
