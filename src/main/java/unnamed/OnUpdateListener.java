/*
 * Declares one callback, onUpdate, which receives a MatrixRectListener.
 */
package unnamed;

public abstract interface OnUpdateListener
{
  public abstract void onUpdate(MatrixRectListener listener);
}
