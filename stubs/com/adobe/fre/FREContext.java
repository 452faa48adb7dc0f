// Stand-in for the AIR runtime's class of the same name, which no registry serves.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
    private Activity activity;

    /** The host hands in the app's Activity here, as the AIR runtime does. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gives null until a caller uses setActivity; in AIR the runtime supplies the Activity itself.
     */
    public Activity getActivity() {
        return activity;
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
