/*
 * Collects device and app fields once per process for the config and ad requests: an install
 * identifier, the locale's country and language, the device model, the package name and the
 * version name. The constructor asks Firebase Installations for its ID and blocks up to 800 ms for
 * the answer. If no answer arrives in time, it uses a random UUID saved under "imei_uuid", so the
 * same value is reused across runs.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.UUID;

public class EnvConfig {
    private static final String IMEI_GET_LOCK = "IMEI_GET_LOCK";

    private String country;
    private String lang;
    private String mobile;
    private String pk;
    private String version;
    private final static String defaultIMEI = "IMEI_UNKNOWN";
    /**
     * Stays at defaultIMEI until the Firebase listener or the UUID fallback sets it.
     */
    private String imei = defaultIMEI;

    private static EnvConfig instance;

    public static EnvConfig getInstance(Context context)
    {
        if (EnvConfig.instance==null)
        {
            EnvConfig.instance = new EnvConfig(context);
        }
        return EnvConfig.instance;
    }

    public String getCountry()
    {
        return country;
    }

    public String getIMEI()
    {
        return imei;
    }

    public String getLang()
    {
        return lang;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getPk()
    {
        return pk;
    }

    public String getVersion()
    {
        return version;
    }

    private EnvConfig(Context context)
    {
        // The listener also runs if the ID arrives after the wait has timed out, and a successful
        // late result then replaces the fallback value.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            synchronized (IMEI_GET_LOCK) {
                if (task.isSuccessful()) {
                    this.imei = task.getResult();
                }
                IMEI_GET_LOCK.notify();
            }
        });//获取Firebase Installation ID，当做IMEI
        synchronized (IMEI_GET_LOCK)
        {
            try {
                // A notify from the listener ends this wait early. If the listener ran before the
                // wait began, its notify is lost and the full 800 ms elapse, but imei is already
                // set by then.
                IMEI_GET_LOCK.wait(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (imei.equals(defaultIMEI))
        {
            if (Utils.unserialize(context,"imei_uuid")==null)
            {
                imei = UUID.randomUUID().toString();
                Utils.serialize(context,"imei_uuid",imei);
            }
            else
            {
                imei = (String) Utils.unserialize(context,"imei_uuid");
            }
        }
        // API 24 added the locale list; older releases read the single deprecated locale field.
        if (Build.VERSION.SDK_INT>=24)
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();//获取国家
        else
        {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        if (Build.VERSION.SDK_INT>=24)
            lang = context.getResources().getConfiguration().getLocales().get(0).getLanguage();//获取语言
        else
            lang = context.getResources().getConfiguration().locale.getLanguage();
        mobile = Build.MODEL;//获取手机型号
        pk = context.getPackageName();//获取包名
        try {
            // Stays null if the package lookup fails.
            version = context.getPackageManager().getPackageInfo(this.pk, 0).versionName;//获取版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
