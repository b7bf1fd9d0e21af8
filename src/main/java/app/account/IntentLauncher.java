/*
 * Abstract base whose single hook, start, subclasses implement to launch their intent.
 */
package app.account;

/**
 * Starts an intent held by the subclass, if it has one.
 */
public abstract class IntentLauncher {
    public abstract void start();
}
