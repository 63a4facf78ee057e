package org.quarotia.freeconnect.tools;

import android.app.Activity;
import android.view.View;

public class ClickUtils {

    /** Gives the view of this activity its click listener. */
    public static void setOnClick(Activity activity, View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
