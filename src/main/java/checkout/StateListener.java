/*
 * Listener contract for toggling a loading flag and for notice once shown.
 */
package checkout;

public interface StateListener {

  void setLoading(boolean b);

  void onShown();

}
