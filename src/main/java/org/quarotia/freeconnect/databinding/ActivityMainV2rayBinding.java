package org.quarotia.freeconnect.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.quarotia.freeconnect.R;

/** The view binding of res/layout/activity_main_v2ray.xml. */
public final class ActivityMainV2rayBinding {
    public final TextView selectedCountryName;
    public final Button selectCountryButton;
    public final TextView connectState;
    public final Button connectButton;
    public final Button disconnectButton2;
    public final TextView connectTime;
    public final TextView downloadText;
    public final TextView uploadText;
    public final Button shareMe;
    public final Button tgMe;
    public final NavMenuBinding navView;

    private ActivityMainV2rayBinding(View view) {
        selectedCountryName = view.findViewById(R.id.selected_country_name);
        selectCountryButton = view.findViewById(R.id.select_country_button);
        connectState = view.findViewById(R.id.connect_state);
        connectButton = view.findViewById(R.id.connect_button);
        disconnectButton2 = view.findViewById(R.id.disconnect_button2);
        connectTime = view.findViewById(R.id.connect_time);
        downloadText = view.findViewById(R.id.download_text);
        uploadText = view.findViewById(R.id.upload_text);
        shareMe = view.findViewById(R.id.share_me);
        tgMe = view.findViewById(R.id.tg_me);
        navView = NavMenuBinding.bind(view.findViewById(R.id.nav_view));
    }

    public static ActivityMainV2rayBinding bind(View view) {
        return new ActivityMainV2rayBinding(view);
    }
}
