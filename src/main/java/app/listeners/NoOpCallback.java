/*
 * An action callback whose onAction does nothing when invoked.
 */
package app.listeners;

public final class NoOpCallback implements callbacks.ActionCallback {
    @Override
    public void onAction() {
    }
}
