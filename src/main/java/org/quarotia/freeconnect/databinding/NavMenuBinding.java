package org.quarotia.freeconnect.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.quarotia.freeconnect.R;

/** The view binding of res/layout/nav_menu.xml. */
public final class NavMenuBinding {
    public final TextView tvVersion;
    public final LinearLayout llMenuShare;
    public final LinearLayout llContact;
    public final LinearLayout llSmart;

    private NavMenuBinding(View view) {
        tvVersion = view.findViewById(R.id.tv_version);
        llMenuShare = view.findViewById(R.id.ll_menu_share);
        llContact = view.findViewById(R.id.ll_contact);
        llSmart = view.findViewById(R.id.ll_smart);
    }

    public static NavMenuBinding bind(View view) {
        return new NavMenuBinding(view);
    }
}
