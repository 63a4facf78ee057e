/*
 * Counts ad clicks per calendar day and reports when the daily cap of DefaultMaxClick clicks is
 * reached. The state is a date string from Utils.getCurrentDate plus a count, stored in the
 * private file "ad_limiter" as "date,count". The constructor reloads that file and drops any count
 * from another day. Each addClick resets the count when the date has changed, increments and saves
 * it, and at the cap switches Config.enableAd off, which NativeAdQueue.loadAd checks.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class AdLimiter {

    private int totalClickCount;
    private String limitDate;
    private static int DefaultMaxClick = 5;

    private static AdLimiter instance;
    private Context context;

    private AdLimiter(Context context)
    {
        this.context = context;
        getLimitByFile();
    }

    public static AdLimiter getInstance(Context context)
    {
        if (AdLimiter.instance == null)
        {
            AdLimiter.instance = new AdLimiter(context);
        }
        return AdLimiter.instance;
    }

    private void setDefaultLimiter()
    {
        limitDate = Utils.getCurrentDate();
        totalClickCount = 0;
    }

    public boolean isReachMaxClick()
    {
        // A count saved under an earlier date reads as 0, so the cap lifts as soon as the date
        // string changes, even without a new click.
        return (Utils.getCurrentDate().equals(limitDate) ? totalClickCount:0)>=DefaultMaxClick;
    }

    public void addClick()
    {
        if (!Utils.getCurrentDate().equals(limitDate))
        {
            limitDate = Utils.getCurrentDate();
            totalClickCount = 0;
        }
        totalClickCount+=1;

        setLimitToFile();

        // Example: with DefaultMaxClick at 5, the fifth click of a day makes the count 5 and 5 >=
        // 5 holds. Ads then stay disabled for the rest of the process, since nothing in this class
        // sets enableAd back to true.
        if (isReachMaxClick())
        {
            Config.enableAd = false;
        }
    }

    private void setLimitToFile()
    {
        // The file holds one line: the date string, a comma and the count, e.g. D,3 for three
        // clicks on date D. getLimitByFile expects exactly this two-part layout.
        String content = String.format("%s,%d",limitDate,totalClickCount);
        FileOutputStream fos;
        try {
            fos = context.openFileOutput("ad_limiter", Context.MODE_PRIVATE);

            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(fos));
            out.write(content);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getLimitByFile()
    {
        StringBuffer sb = new StringBuffer();

        try {
            FileInputStream fileIS = context.openFileInput("ad_limiter");
            BufferedReader buf = new BufferedReader(new InputStreamReader(fileIS));
            String readString = buf.readLine();
            while (readString != null) {
                sb.append(readString);
                readString = buf.readLine();
            }
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strData = sb.toString();

        // An empty result means either no file or a read failure, both caught above; the count
        // then starts at 0 for today.
        if (strData.isEmpty())
        {
            setDefaultLimiter();
        }
        else
        {
            String[] dataSplit = strData.split(",");

            // Anything that does not split into exactly two parts is treated as if there were no
            // data.
            if (dataSplit.length!=2)
            {
                setDefaultLimiter();
            }
            else
            {
                String limitThDay = dataSplit[0];
                String maxClickThDay = dataSplit[1];

                if (!limitThDay.equals(Utils.getCurrentDate()))
                {
                    setDefaultLimiter();
                }
                else
                {
                    limitDate = limitThDay;
                    totalClickCount = Integer.parseInt(maxClickThDay);
                }
            }
        }
    }
}
