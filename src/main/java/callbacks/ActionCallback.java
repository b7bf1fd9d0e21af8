/*
 * Callback with a single no-argument method that runs when an action happens.
 */
package callbacks;

public interface ActionCallback {
    void onAction();
}
