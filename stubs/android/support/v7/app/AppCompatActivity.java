/*
 * Stand-in for the support library's AppCompatActivity, which no registry here serves. It keeps
 * only the member this app calls, getSupportActionBar(), and does the work through the framework's
 * own action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The window's action bar, or null when the theme has none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar frameworkBar = getActionBar();
        // This stub wraps the bar anew on each call, while AppCompat keeps and returns one action
        // bar.
        return frameworkBar == null ? null : new ActionBar(frameworkBar);
    }
}
