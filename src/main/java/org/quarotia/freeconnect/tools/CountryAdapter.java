/*
 * List adapter for server countries. Each row shows a flag picked from the country code, the code
 * as text, and a check image on the row whose name equals the selectedCountry given at
 * construction. getCountryName and getCountryFlag are static so that other code can map the same
 * codes. Any code without a flag entry, including "auto", falls back to the fast_server image.
 */
package org.quarotia.freeconnect.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.quarotia.freeconnect.R;

public class CountryAdapter extends ArrayAdapter<ServerConfig.Country> {
    private int resourceId;
    /**
     * Compared with each row's countryName in getView, so it must be non-null.
     */
    private String selectedCountry;
    public CountryAdapter(Context context, int resource, List<ServerConfig.Country> objects,String selectedCountry) {
        super(context, resource, objects);
        resourceId = resource; // 布局 ID
        this.selectedCountry = selectedCountry;
    }

    /**
     * Only "auto" is renamed; every other id is returned unchanged. A null id throws, as any
     * switch on a null String does.
     */
    public static String getCountryName(String id) {
        switch (id) {
            case "auto":
                return "Fast Server";
            default:
                return id;
        }
    }

    /**
     * Ids must match the exact, case-sensitive codes; e.g. "nl" or "GB" match no case and get the
     * fast_server drawable.
     */
    public static int getCountryFlag(String id) {
        switch (id) {
            case "NL":
                return R.drawable.nl;
            case "RU":
                return R.drawable.ru;
            case "DK":
                return R.drawable.dk;
            case "DE":
                return R.drawable.de;
            case "SG":
                return R.drawable.sg;
            case "FR":
                return R.drawable.fr;
            case "JP":
                return R.drawable.jp;
            case "US":
                return R.drawable.us;
            case "CA":
                return R.drawable.ca;
            case "UK":
                return R.drawable.uk;
            case "AU":
                return R.drawable.au;
            case "KR":
                return R.drawable.kr;
            case "IN":
                return R.drawable.in;
            case "BR":
                return R.drawable.br;
            case "TU":
                return R.drawable.tu;
            case "GE":
                return R.drawable.ge;
            case "LUX":
                return R.drawable.lux;
            case "ROU":
                return R.drawable.rou;
            default:
                return R.drawable.fast_server;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 首先通过getItem()得到当前项的Country实例
        ServerConfig.Country country = getItem(position);

        // 然后为子项加载布局，指定parent,避免不加载后不能测量宽高参数
        convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);

        ImageView countryFlag = convertView.findViewById(R.id.country_flag);
        TextView countryName = convertView.findViewById(R.id.country_name);
        ImageView countrySelected = convertView.findViewById(R.id.country_selected);

        if (selectedCountry.equals(country.countryName)) {
            countrySelected.setImageResource(R.drawable.selected);
        }
        countryFlag.setImageResource(getCountryFlag(country.countryName));
        countryName.setText(country.countryName);

        return convertView;
    }
}
