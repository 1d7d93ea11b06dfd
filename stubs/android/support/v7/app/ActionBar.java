/*
 * Stand-in for the support library's ActionBar, which no registry here serves: the member this app
 * calls, hide(), passed on to the framework's action bar.
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar frameworkBar;

    ActionBar(android.app.ActionBar frameworkBar) {
        this.frameworkBar = frameworkBar;
    }

    public void hide() {
        frameworkBar.hide();
    }
}
