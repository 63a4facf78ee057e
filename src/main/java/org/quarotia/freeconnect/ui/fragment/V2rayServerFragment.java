/*
 * Shows a list of servers inside a SelectServerActivity host and wires it to refresh and click
 * handling. initView sets up the refresh layout and a RecyclerView that shows the adapter from
 * getAdapter. initData gives pull-to-refresh and server clicks to ServerActionListener instances
 * built with this fragment, and schedules ServerLoadBlock on the fragment's lifecycle scope. Both
 * init methods reach the views only through getBinding(), and the adapter only through
 * adapterLazy, so the binding from bindView and the delegate's value are the state they share.
 * CountryDataHolder.data is a static field, so its parsed list lives beyond any single fragment
 * instance and is reused across instances in the same process.
 */
package org.quarotia.freeconnect.ui.fragment;

import countries.CountryDataHolder;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import org.quarotia.freeconnect.R;

import lazy.LazyAdapterDelegate;

import org.quarotia.freeconnect.base.BaseFragment;
import org.quarotia.freeconnect.base.BaseViewModel;
import org.quarotia.freeconnect.beans.CountryBean;
import org.quarotia.freeconnect.databinding.FragmentServerBinding;
import org.quarotia.freeconnect.ui.activity.SelectServerActivity;
import org.quarotia.freeconnect.ui.adapter.ServerItemAdapter;

import defaults.DefaultsHolder;

import serverlist.ServerActionListener;
import serverlist.ServerLoadBlock;

import logging.AppLog;

/**
 * Server list page hosted by SelectServerActivity. It shows a ServerItemAdapter in the
 * recyclerView of the fragment_server layout, next to refreshLayout. The first initData also fills
 * the process-wide CountryDataHolder.data table that other code reads.
 */
public final class V2rayServerFragment extends BaseFragment<SelectServerActivity, FragmentServerBinding, BaseViewModel> {
    /**
     * A public static final int initialised with a constant expression, so javac copies the value
     * 0 into every class that reads V2rayServerFragment.INITIAL_POSITION. Changing it here does
     * not reach those classes until they are compiled again.
     */
    public static final int INITIAL_POSITION = 0;
    /**
     * Created when the fragment instance is constructed, with DefaultsHolder.INSTANCE passed in.
     * getAdapter reads it through getValue. The field is public, so other
     * code can reach the delegate directly without going through getAdapter.
     */
    public final LazyAdapterDelegate adapterLazy = new LazyAdapterDelegate(DefaultsHolder.INSTANCE);

    /**
     * Reads the arguments when present and fills the shared country table if it is still null.
     * Then it gives refreshLayout and the adapter their listeners and schedules ServerLoadBlock on
     * the lifecycle scope. getBinding() is dereferenced here without a null check, so the binding
     * has to exist before this runs.
     */
    @Override
    public final void initData() {
        // getArguments returns the Bundle passed to setArguments, or null when none was set. Only
        // the null check below uses it; no key inside the Bundle is read in this method.
        Bundle arguments = getArguments();
        // With no arguments this call is skipped, but getAdapter is still reached at the end of
        // this method and from initView, so adapterLazy.getValue() runs on either path.
        if (arguments != null) {
            // The returned ServerItemAdapter is neither stored nor used on this line. Any effect
            // comes from adapterLazy.getValue() itself, and its code decides whether an adapter is
            // built here or an earlier one is returned.
            getAdapter();
        }
        // The built-in country table is parsed only once and shared
        if (CountryDataHolder.data == null) {
            // The Gson instance is created only on a run that has to parse the table. Once
            // CountryDataHolder.data is filled, neither the parser nor the literal is touched
            // again.
            // Gson builds CountryBean from this literal at runtime. A syntax slip in the text
            // still compiles, and only shows up as a JsonSyntaxException thrown out of initData
            // the first time the table is parsed. Gson matches keys to CountryBean's fields by
            // name. A key with no matching field is skipped without error, and a field with no key
            // keeps its default, so renaming either side empties that column instead of failing.
            // Array order is kept, so entries reach getData() in the order written here. "l" is
            // written as a JSON number and every other value as a string; each must fit the type
            // of the field it lands in, or parsing throws. Values repeat across entries: "cc" "1"
            // appears for many entries and "c" "MX" appears twice. Keying the parsed list by
            // either field alone would drop entries.
            CountryDataHolder.data = new Gson().fromJson("{\n" +
                    "  \"data\": [\n" +
                    "    {\n" +
                    "      \"cc\": \"93\",\n" +
                    "      \"c\": \"AF\",\n" +
                    "      \"n\": \"Afghanistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"355\",\n" +
                    "      \"c\": \"AL\",\n" +
                    "      \"n\": \"Albania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"213\",\n" +
                    "      \"c\": \"DZ\",\n" +
                    "      \"n\": \"Algeria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AS\",\n" +
                    "      \"n\": \"AmericanSamoa\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"376\",\n" +
                    "      \"c\": \"AD\",\n" +
                    "      \"n\": \"Andorra\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"244\",\n" +
                    "      \"c\": \"AO\",\n" +
                    "      \"n\": \"Angola\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AI\",\n" +
                    "      \"n\": \"Anguilla\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"AG\",\n" +
                    "      \"n\": \"AntiguaandBarbuda\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"54\",\n" +
                    "      \"c\": \"AR\",\n" +
                    "      \"n\": \"Argentina\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"374\",\n" +
                    "      \"c\": \"AM\",\n" +
                    "      \"n\": \"Armenia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"297\",\n" +
                    "      \"c\": \"AW\",\n" +
                    "      \"n\": \"Aruba\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"61\",\n" +
                    "      \"c\": \"AU\",\n" +
                    "      \"n\": \"Australia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"0011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"43\",\n" +
                    "      \"c\": \"AT\",\n" +
                    "      \"n\": \"Austria\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"994\",\n" +
                    "      \"c\": \"AZ\",\n" +
                    "      \"n\": \"Azerbaijan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BS\",\n" +
                    "      \"n\": \"Bahamas\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"973\",\n" +
                    "      \"c\": \"BH\",\n" +
                    "      \"n\": \"Bahrain\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"880\",\n" +
                    "      \"c\": \"BD\",\n" +
                    "      \"n\": \"Bangladesh\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BB\",\n" +
                    "      \"n\": \"Barbados\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"375\",\n" +
                    "      \"c\": \"BY\",\n" +
                    "      \"n\": \"Belarus\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"32\",\n" +
                    "      \"c\": \"BE\",\n" +
                    "      \"n\": \"Belgium\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"501\",\n" +
                    "      \"c\": \"BZ\",\n" +
                    "      \"n\": \"Belize\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"229\",\n" +
                    "      \"c\": \"BJ\",\n" +
                    "      \"n\": \"Benin\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"BM\",\n" +
                    "      \"n\": \"Bermuda\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"975\",\n" +
                    "      \"c\": \"BT\",\n" +
                    "      \"n\": \"Bhutan\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"591\",\n" +
                    "      \"c\": \"BO\",\n" +
                    "      \"n\": \"Bolivia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"387\",\n" +
                    "      \"c\": \"BA\",\n" +
                    "      \"n\": \"BosniaandHerzegovina\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"267\",\n" +
                    "      \"c\": \"BW\",\n" +
                    "      \"n\": \"Botswana\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"55\",\n" +
                    "      \"c\": \"BR\",\n" +
                    "      \"n\": \"Brazil\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"673\",\n" +
                    "      \"c\": \"BN\",\n" +
                    "      \"n\": \"BruneiDarussalam\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"359\",\n" +
                    "      \"c\": \"BG\",\n" +
                    "      \"n\": \"Bulgaria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"226\",\n" +
                    "      \"c\": \"BF\",\n" +
                    "      \"n\": \"BurkinaFaso\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"257\",\n" +
                    "      \"c\": \"BI\",\n" +
                    "      \"n\": \"Burundi\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"855\",\n" +
                    "      \"c\": \"KH\",\n" +
                    "      \"n\": \"Cambodia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"237\",\n" +
                    "      \"c\": \"CM\",\n" +
                    "      \"n\": \"Cameroon\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"CA\",\n" +
                    "      \"n\": \"Canada\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-3.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"238\",\n" +
                    "      \"c\": \"CV\",\n" +
                    "      \"n\": \"CapeVerde\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"KY\",\n" +
                    "      \"n\": \"CaymanIslands\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"236\",\n" +
                    "      \"c\": \"CF\",\n" +
                    "      \"n\": \"CentralAfricanRepublic\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"235\",\n" +
                    "      \"c\": \"TD\",\n" +
                    "      \"n\": \"Chad\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"56\",\n" +
                    "      \"c\": \"CL\",\n" +
                    "      \"n\": \"Chile\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"86\",\n" +
                    "      \"c\": \"CN\",\n" +
                    "      \"n\": \"China\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"57\",\n" +
                    "      \"c\": \"CO\",\n" +
                    "      \"n\": \"Colombia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"269\",\n" +
                    "      \"c\": \"KM\",\n" +
                    "      \"n\": \"Comoros\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"242\",\n" +
                    "      \"c\": \"CG\",\n" +
                    "      \"n\": \"Congo\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"243\",\n" +
                    "      \"c\": \"CD\",\n" +
                    "      \"n\": \"CongoDemocraticRepublic\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"682\",\n" +
                    "      \"c\": \"CK\",\n" +
                    "      \"n\": \"CookIslands\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"506\",\n" +
                    "      \"c\": \"CR\",\n" +
                    "      \"n\": \"CostaRica\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"225\",\n" +
                    "      \"c\": \"CI\",\n" +
                    "      \"n\": \"Coted'Ivoire\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"385\",\n" +
                    "      \"c\": \"HR\",\n" +
                    "      \"n\": \"Croatia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"53\",\n" +
                    "      \"c\": \"CU\",\n" +
                    "      \"n\": \"Cuba\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"119\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"357\",\n" +
                    "      \"c\": \"CY\",\n" +
                    "      \"n\": \"Cyprus\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"420\",\n" +
                    "      \"c\": \"CZ\",\n" +
                    "      \"n\": \"CzechRepublic\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"45\",\n" +
                    "      \"c\": \"DK\",\n" +
                    "      \"n\": \"Denmark\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"253\",\n" +
                    "      \"c\": \"DJ\",\n" +
                    "      \"n\": \"Djibouti\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"DM\",\n" +
                    "      \"n\": \"Dominica\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"DO\",\n" +
                    "      \"n\": \"DominicanRepublic\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"593\",\n" +
                    "      \"c\": \"EC\",\n" +
                    "      \"n\": \"Ecuador\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"20\",\n" +
                    "      \"c\": \"EG\",\n" +
                    "      \"n\": \"Egypt\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"503\",\n" +
                    "      \"c\": \"SV\",\n" +
                    "      \"n\": \"ElSalvador\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"240\",\n" +
                    "      \"c\": \"GQ\",\n" +
                    "      \"n\": \"EquatorialGuinea\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"291\",\n" +
                    "      \"c\": \"ER\",\n" +
                    "      \"n\": \"Eritrea\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"372\",\n" +
                    "      \"c\": \"EE\",\n" +
                    "      \"n\": \"Estonia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"251\",\n" +
                    "      \"c\": \"ET\",\n" +
                    "      \"n\": \"Ethiopia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"500\",\n" +
                    "      \"c\": \"FK\",\n" +
                    "      \"n\": \"FalklandIslands\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"298\",\n" +
                    "      \"c\": \"FO\",\n" +
                    "      \"n\": \"FaroeIslands\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"679\",\n" +
                    "      \"c\": \"FJ\",\n" +
                    "      \"n\": \"Fiji\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"358\",\n" +
                    "      \"c\": \"FI\",\n" +
                    "      \"n\": \"Finland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"33\",\n" +
                    "      \"c\": \"FR\",\n" +
                    "      \"n\": \"France\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"594\",\n" +
                    "      \"c\": \"GF\",\n" +
                    "      \"n\": \"FrenchGuiana\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"689\",\n" +
                    "      \"c\": \"PF\",\n" +
                    "      \"n\": \"FrenchPolynesia\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"241\",\n" +
                    "      \"c\": \"GA\",\n" +
                    "      \"n\": \"Gabon\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"220\",\n" +
                    "      \"c\": \"GM\",\n" +
                    "      \"n\": \"Gambia\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"995\",\n" +
                    "      \"c\": \"GE\",\n" +
                    "      \"n\": \"Georgia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"49\",\n" +
                    "      \"c\": \"DE\",\n" +
                    "      \"n\": \"Germany\",\n" +
                    "      \"l\": 11,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"233\",\n" +
                    "      \"c\": \"GH\",\n" +
                    "      \"n\": \"Ghana\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"350\",\n" +
                    "      \"c\": \"GI\",\n" +
                    "      \"n\": \"Gibraltar\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"30\",\n" +
                    "      \"c\": \"GR\",\n" +
                    "      \"n\": \"Greece\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"299\",\n" +
                    "      \"c\": \"GL\",\n" +
                    "      \"n\": \"Greenland\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"GD\",\n" +
                    "      \"n\": \"Grenada\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"590\",\n" +
                    "      \"c\": \"GP\",\n" +
                    "      \"n\": \"Guadeloupe\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"GU\",\n" +
                    "      \"n\": \"Guam\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"502\",\n" +
                    "      \"c\": \"GT\",\n" +
                    "      \"n\": \"Guatemala\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"224\",\n" +
                    "      \"c\": \"GN\",\n" +
                    "      \"n\": \"Guinea\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"245\",\n" +
                    "      \"c\": \"GW\",\n" +
                    "      \"n\": \"Guinea-Bissau\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"592\",\n" +
                    "      \"c\": \"GY\",\n" +
                    "      \"n\": \"Guyana\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"509\",\n" +
                    "      \"c\": \"HT\",\n" +
                    "      \"n\": \"Haiti\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"504\",\n" +
                    "      \"c\": \"HN\",\n" +
                    "      \"n\": \"Honduras\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"852\",\n" +
                    "      \"c\": \"HK\",\n" +
                    "      \"n\": \"HongKong\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"36\",\n" +
                    "      \"c\": \"HU\",\n" +
                    "      \"n\": \"Hungary\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"354\",\n" +
                    "      \"c\": \"IS\",\n" +
                    "      \"n\": \"Iceland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"91\",\n" +
                    "      \"c\": \"IN\",\n" +
                    "      \"n\": \"India\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"62\",\n" +
                    "      \"c\": \"ID\",\n" +
                    "      \"n\": \"Indonesia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"98\",\n" +
                    "      \"c\": \"IR\",\n" +
                    "      \"n\": \"Iran\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"964\",\n" +
                    "      \"c\": \"IQ\",\n" +
                    "      \"n\": \"Iraq\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"353\",\n" +
                    "      \"c\": \"IE\",\n" +
                    "      \"n\": \"Ireland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"972\",\n" +
                    "      \"c\": \"IL\",\n" +
                    "      \"n\": \"Israel\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"39\",\n" +
                    "      \"c\": \"IT\",\n" +
                    "      \"n\": \"Italy\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"JM\",\n" +
                    "      \"n\": \"Jamaica\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"81\",\n" +
                    "      \"c\": \"JP\",\n" +
                    "      \"n\": \"Japan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"010\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"962\",\n" +
                    "      \"c\": \"JO\",\n" +
                    "      \"n\": \"Jordan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"7\",\n" +
                    "      \"c\": \"KZ\",\n" +
                    "      \"n\": \"Kazakhstan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"254\",\n" +
                    "      \"c\": \"KE\",\n" +
                    "      \"n\": \"Kenya\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"686\",\n" +
                    "      \"c\": \"KI\",\n" +
                    "      \"n\": \"Kiribati\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"850\",\n" +
                    "      \"c\": \"KP\",\n" +
                    "      \"n\": \"North Korea\",\n" +
                    "      \"l\": 12,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"82\",\n" +
                    "      \"c\": \"KR\",\n" +
                    "      \"n\": \"South Korea\",\n" +
                    "      \"l\": 12,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"965\",\n" +
                    "      \"c\": \"KW\",\n" +
                    "      \"n\": \"Kuwait\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"996\",\n" +
                    "      \"c\": \"KG\",\n" +
                    "      \"n\": \"Kyrgyzstan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"856\",\n" +
                    "      \"c\": \"LA\",\n" +
                    "      \"n\": \"Laos\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"371\",\n" +
                    "      \"c\": \"LV\",\n" +
                    "      \"n\": \"Latvia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"961\",\n" +
                    "      \"c\": \"LB\",\n" +
                    "      \"n\": \"Lebanon\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"266\",\n" +
                    "      \"c\": \"LS\",\n" +
                    "      \"n\": \"Lesotho\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"231\",\n" +
                    "      \"c\": \"LR\",\n" +
                    "      \"n\": \"Liberia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"218\",\n" +
                    "      \"c\": \"LY\",\n" +
                    "      \"n\": \"Libya\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"423\",\n" +
                    "      \"c\": \"LI\",\n" +
                    "      \"n\": \"Liechtenstein\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"370\",\n" +
                    "      \"c\": \"LT\",\n" +
                    "      \"n\": \"Lithuania\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"352\",\n" +
                    "      \"c\": \"LU\",\n" +
                    "      \"n\": \"Luxembourg\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"853\",\n" +
                    "      \"c\": \"MO\",\n" +
                    "      \"n\": \"Macau\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"389\",\n" +
                    "      \"c\": \"MK\",\n" +
                    "      \"n\": \"Macedonia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"261\",\n" +
                    "      \"c\": \"MG\",\n" +
                    "      \"n\": \"Madagascar\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"265\",\n" +
                    "      \"c\": \"MW\",\n" +
                    "      \"n\": \"Malawi\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"60\",\n" +
                    "      \"c\": \"MY\",\n" +
                    "      \"n\": \"Malaysia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"960\",\n" +
                    "      \"c\": \"MV\",\n" +
                    "      \"n\": \"Maldives\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"223\",\n" +
                    "      \"c\": \"ML\",\n" +
                    "      \"n\": \"Mali\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"356\",\n" +
                    "      \"c\": \"MT\",\n" +
                    "      \"n\": \"Malta\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"692\",\n" +
                    "      \"c\": \"MH\",\n" +
                    "      \"n\": \"MarshallIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"596\",\n" +
                    "      \"c\": \"MQ\",\n" +
                    "      \"n\": \"Martinique\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"222\",\n" +
                    "      \"c\": \"MR\",\n" +
                    "      \"n\": \"Mauritania\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"230\",\n" +
                    "      \"c\": \"MU\",\n" +
                    "      \"n\": \"Mauritius\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"262\",\n" +
                    "      \"c\": \"YT\",\n" +
                    "      \"n\": \"MayotteIsland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"52\",\n" +
                    "      \"c\": \"MX\",\n" +
                    "      \"n\": \"Mexico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"521\",\n" +
                    "      \"c\": \"MX\",\n" +
                    "      \"n\": \"Mexico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"691\",\n" +
                    "      \"c\": \"FM\",\n" +
                    "      \"n\": \"Micronesia\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"373\",\n" +
                    "      \"c\": \"MD\",\n" +
                    "      \"n\": \"Moldova\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"377\",\n" +
                    "      \"c\": \"MC\",\n" +
                    "      \"n\": \"Monaco\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"976\",\n" +
                    "      \"c\": \"MN\",\n" +
                    "      \"n\": \"Mongolia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"382\",\n" +
                    "      \"c\": \"ME\",\n" +
                    "      \"n\": \"Montenegro\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"664\",\n" +
                    "      \"c\": \"MS\",\n" +
                    "      \"n\": \"Montserrat\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"212\",\n" +
                    "      \"c\": \"MA\",\n" +
                    "      \"n\": \"Morocco\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"258\",\n" +
                    "      \"c\": \"MZ\",\n" +
                    "      \"n\": \"Mozambique\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"95\",\n" +
                    "      \"c\": \"MM\",\n" +
                    "      \"n\": \"Myanmar\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"6.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"264\",\n" +
                    "      \"c\": \"NA\",\n" +
                    "      \"n\": \"Namibia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"674\",\n" +
                    "      \"c\": \"NR\",\n" +
                    "      \"n\": \"Nauru\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"977\",\n" +
                    "      \"c\": \"NP\",\n" +
                    "      \"n\": \"Nepal\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.75\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"31\",\n" +
                    "      \"c\": \"NL\",\n" +
                    "      \"n\": \"Netherlands\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"687\",\n" +
                    "      \"c\": \"NC\",\n" +
                    "      \"n\": \"NewCaledonia\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"64\",\n" +
                    "      \"c\": \"NZ\",\n" +
                    "      \"n\": \"NewZealand\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"505\",\n" +
                    "      \"c\": \"NI\",\n" +
                    "      \"n\": \"Nicaragua\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-6\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"227\",\n" +
                    "      \"c\": \"NE\",\n" +
                    "      \"n\": \"Niger\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"234\",\n" +
                    "      \"c\": \"NG\",\n" +
                    "      \"n\": \"Nigeria\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"009\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"683\",\n" +
                    "      \"c\": \"NU\",\n" +
                    "      \"n\": \"Niue\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"672\",\n" +
                    "      \"c\": \"NF\",\n" +
                    "      \"n\": \"NorfolkIsland\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"MP\",\n" +
                    "      \"n\": \"NorthernMarianaIslands\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"47\",\n" +
                    "      \"c\": \"NO\",\n" +
                    "      \"n\": \"Norway\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"968\",\n" +
                    "      \"c\": \"OM\",\n" +
                    "      \"n\": \"Oman\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"92\",\n" +
                    "      \"c\": \"PK\",\n" +
                    "      \"n\": \"Pakistan\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"680\",\n" +
                    "      \"c\": \"PW\",\n" +
                    "      \"n\": \"Palau\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"9\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"970\",\n" +
                    "      \"c\": \"PS\",\n" +
                    "      \"n\": \"Palestine\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"507\",\n" +
                    "      \"c\": \"PA\",\n" +
                    "      \"n\": \"Panama\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"675\",\n" +
                    "      \"c\": \"PG\",\n" +
                    "      \"n\": \"PapuaNewGuinea\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"10\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"595\",\n" +
                    "      \"c\": \"PY\",\n" +
                    "      \"n\": \"Paraguay\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"51\",\n" +
                    "      \"c\": \"PE\",\n" +
                    "      \"n\": \"Peru\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"63\",\n" +
                    "      \"c\": \"PH\",\n" +
                    "      \"n\": \"Philippines\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"48\",\n" +
                    "      \"c\": \"PL\",\n" +
                    "      \"n\": \"Poland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"351\",\n" +
                    "      \"c\": \"PT\",\n" +
                    "      \"n\": \"Portugal\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"PR\",\n" +
                    "      \"n\": \"PuertoRico\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"974\",\n" +
                    "      \"c\": \"QA\",\n" +
                    "      \"n\": \"Qatar\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"262\",\n" +
                    "      \"c\": \"RE\",\n" +
                    "      \"n\": \"ReunionIsland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"40\",\n" +
                    "      \"c\": \"RO\",\n" +
                    "      \"n\": \"Romania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"7\",\n" +
                    "      \"c\": \"RU\",\n" +
                    "      \"n\": \"RussianFederation\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"8\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"250\",\n" +
                    "      \"c\": \"RW\",\n" +
                    "      \"n\": \"Rwanda\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"290\",\n" +
                    "      \"c\": \"SH\",\n" +
                    "      \"n\": \"SaintHelena\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"KN\",\n" +
                    "      \"n\": \"SaintKittsandNevis\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"LC\",\n" +
                    "      \"n\": \"SaintLucia\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"508\",\n" +
                    "      \"c\": \"PM\",\n" +
                    "      \"n\": \"SaintPierreandMiquelon\",\n" +
                    "      \"l\": 6,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"VC\",\n" +
                    "      \"n\": \"SaintVincentandtheGrenadines\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"685\",\n" +
                    "      \"c\": \"WS\",\n" +
                    "      \"n\": \"Samoa\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"0\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"378\",\n" +
                    "      \"c\": \"SM\",\n" +
                    "      \"n\": \"SanMarino\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"239\",\n" +
                    "      \"c\": \"ST\",\n" +
                    "      \"n\": \"SaoTomeandPrincipe\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"966\",\n" +
                    "      \"c\": \"SA\",\n" +
                    "      \"n\": \"SaudiArabia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"221\",\n" +
                    "      \"c\": \"SN\",\n" +
                    "      \"n\": \"Senegal\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"381\",\n" +
                    "      \"c\": \"RS\",\n" +
                    "      \"n\": \"Serbia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"248\",\n" +
                    "      \"c\": \"SC\",\n" +
                    "      \"n\": \"Seychelles\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"232\",\n" +
                    "      \"c\": \"SL\",\n" +
                    "      \"n\": \"SierraLeone\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"65\",\n" +
                    "      \"c\": \"SG\",\n" +
                    "      \"n\": \"Singapore\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"421\",\n" +
                    "      \"c\": \"SK\",\n" +
                    "      \"n\": \"Slovakia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"386\",\n" +
                    "      \"c\": \"SI\",\n" +
                    "      \"n\": \"Slovenia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"677\",\n" +
                    "      \"c\": \"SB\",\n" +
                    "      \"n\": \"SolomonIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"252\",\n" +
                    "      \"c\": \"SO\",\n" +
                    "      \"n\": \"Somalia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"27\",\n" +
                    "      \"c\": \"ZA\",\n" +
                    "      \"n\": \"SouthAfrica\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"34\",\n" +
                    "      \"c\": \"ES\",\n" +
                    "      \"n\": \"Spain\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"94\",\n" +
                    "      \"c\": \"LK\",\n" +
                    "      \"n\": \"SriLanka\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5.5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"249\",\n" +
                    "      \"c\": \"SD\",\n" +
                    "      \"n\": \"Sudan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"597\",\n" +
                    "      \"c\": \"SR\",\n" +
                    "      \"n\": \"Suriname\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"268\",\n" +
                    "      \"c\": \"SZ\",\n" +
                    "      \"n\": \"Swaziland\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"46\",\n" +
                    "      \"c\": \"SE\",\n" +
                    "      \"n\": \"Sweden\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"41\",\n" +
                    "      \"c\": \"CH\",\n" +
                    "      \"n\": \"Switzerland\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"963\",\n" +
                    "      \"c\": \"SY\",\n" +
                    "      \"n\": \"Syria\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"886\",\n" +
                    "      \"c\": \"TW\",\n" +
                    "      \"n\": \"Taiwan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"810\",\n" +
                    "      \"t\": \"8\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"992\",\n" +
                    "      \"c\": \"TJ\",\n" +
                    "      \"n\": \"Tajikistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"002\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"255\",\n" +
                    "      \"c\": \"TZ\",\n" +
                    "      \"n\": \"Tanzania\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"66\",\n" +
                    "      \"c\": \"TH\",\n" +
                    "      \"n\": \"Thailand\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"001\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"228\",\n" +
                    "      \"c\": \"TG\",\n" +
                    "      \"n\": \"Togo\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"690\",\n" +
                    "      \"c\": \"TK\",\n" +
                    "      \"n\": \"Tokelau\",\n" +
                    "      \"l\": 4,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"676\",\n" +
                    "      \"c\": \"TO\",\n" +
                    "      \"n\": \"Tonga\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"13\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"TT\",\n" +
                    "      \"n\": \"TrinidadandTobago\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"216\",\n" +
                    "      \"c\": \"TN\",\n" +
                    "      \"n\": \"Tunisia\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"90\",\n" +
                    "      \"c\": \"TR\",\n" +
                    "      \"n\": \"Turkey\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"993\",\n" +
                    "      \"c\": \"TM\",\n" +
                    "      \"n\": \"Turkmenistan\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"TC\",\n" +
                    "      \"n\": \"TurksandCaicosIslands\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"0\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"688\",\n" +
                    "      \"c\": \"TV\",\n" +
                    "      \"n\": \"Tuvalu\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"256\",\n" +
                    "      \"c\": \"UG\",\n" +
                    "      \"n\": \"Uganda\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"000\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"380\",\n" +
                    "      \"c\": \"UA\",\n" +
                    "      \"n\": \"Ukraine\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"971\",\n" +
                    "      \"c\": \"AE\",\n" +
                    "      \"n\": \"UnitedArabEmirates\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"44\",\n" +
                    "      \"c\": \"GB\",\n" +
                    "      \"n\": \"UnitedKingdom\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"0\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"1\",\n" +
                    "      \"c\": \"US\",\n" +
                    "      \"n\": \"UnitedStates\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"011\",\n" +
                    "      \"t\": \"-5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"598\",\n" +
                    "      \"c\": \"UY\",\n" +
                    "      \"n\": \"Uruguay\",\n" +
                    "      \"l\": 8,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"998\",\n" +
                    "      \"c\": \"UZ\",\n" +
                    "      \"n\": \"Uzbekistan\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"8\",\n" +
                    "      \"t\": \"5\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"678\",\n" +
                    "      \"c\": \"VU\",\n" +
                    "      \"n\": \"Vanuatu\",\n" +
                    "      \"l\": 7,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"11\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"58\",\n" +
                    "      \"c\": \"VE\",\n" +
                    "      \"n\": \"Venezuela\",\n" +
                    "      \"l\": 10,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"-4\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"84\",\n" +
                    "      \"c\": \"VN\",\n" +
                    "      \"n\": \"Vietnam\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"7\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"681\",\n" +
                    "      \"c\": \"WF\",\n" +
                    "      \"n\": \"WallisandFutuna\",\n" +
                    "      \"l\": 5,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"12\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"967\",\n" +
                    "      \"c\": \"YE\",\n" +
                    "      \"n\": \"Yemen\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"260\",\n" +
                    "      \"c\": \"ZM\",\n" +
                    "      \"n\": \"Zambia\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"cc\": \"263\",\n" +
                    "      \"c\": \"ZW\",\n" +
                    "      \"n\": \"Zimbabwe\",\n" +
                    "      \"l\": 9,\n" +
                    "      \"p\": \"00\",\n" +
                    "      \"t\": \"2\"\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}\n", CountryBean.class).getData();
            // Only getData() is kept and the wrapping CountryBean is discarded. If getData()
            // returns null, for example because the "data" key no longer matches the bean,
            // CountryDataHolder.data stays null. The whole literal is then parsed again on every
            // later initData.
        }
        // Pull-to-refresh gestures on refreshLayout are routed to a ServerActionListener that
        // holds this fragment. getBinding() has to return a non-null binding at this point. Each
        // initData call builds a new listener instance and passes it to the layout.
        getBinding().refreshLayout.setOnRefreshListener(new ServerActionListener(this));
        // LifecycleOwnerKt.getLifecycleScope is the Java name of Kotlin's lifecycleScope
        // extension, so the scope follows the fragment's own Lifecycle, not its view's.
        // launchWhenResumed starts ServerLoadBlock only once the fragment reaches RESUMED,
        // suspends it while the fragment drops below RESUMED, and cancels it when that Lifecycle
        // is destroyed. ServerLoadBlock receives null, this fragment and true exactly as written.
        // A second initData call on the same instance launches a second block, and nothing here
        // cancels the first.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ServerLoadBlock(null, this, true));
        // This is the last refreshLayout call in the method, so the layout already holds the
        // listener set above, and the load block is already scheduled, when it runs.
        getBinding().refreshLayout.autoRefreshAnimationOnly();
        // This is a separate ServerActionListener instance from the one assigned to refreshLayout
        // above; both are constructed with this fragment.
        getAdapter().onServerClick = new ServerActionListener(this);
    }

    /**
     * Every statement dereferences getBinding() or calls requireContext(), so this needs an
     * existing binding and a fragment attached to its host. The adapter placed on the RecyclerView
     * comes through the same getAdapter path that initData uses when it sets onServerClick.
     */
    @Override
    public final void initView() {
        // AppLog.log receives a fixed string, so every initView call writes the same message, with
        // nothing in it to tell one fragment instance from another.
        AppLog.log("fragment init");
        // Pull-to-refresh stays enabled so the gesture can reach the listener that initData
        // registers on refreshLayout.
        getBinding().refreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so dragging past the end of the list does not start a second
        // kind of load. initData registers only a refresh listener.
        getBinding().refreshLayout.setEnableLoadMore(false);
        // A LinearLayoutManager built from a Context alone lays items out vertically and not
        // reversed. requireContext throws IllegalStateException if the fragment is not attached to
        // a host when this runs.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The layout manager is set on the line above, before the adapter. RecyclerView skips
        // layout until it has a layout manager, so both must be present before items can appear.
        getBinding().recyclerView.setAdapter(getAdapter());
        // Called on the adapter after it is attached to the RecyclerView.
        // R.layout.view_empty_layout is a generated resource id, so renaming or deleting that
        // layout file breaks compilation here rather than failing at runtime.
        getAdapter().setEmptyLayout(R.layout.view_empty_layout);
    }

    /**
     * Returns the same compile-time resource id on every call. The layout it names has to contain
     * the refreshLayout and recyclerView views that initView and initData reach through the
     * binding.
     */
    @Override
    public final int getLayoutId() {
        // bindView binds to the view inflated from this layout, so the layout id and the
        // binding class must change together.
        return R.layout.fragment_server;
    }

    /**
     * FragmentServerBinding is the class view binding generates for fragment_server. Its bind
     * method looks up each required view by id and throws NullPointerException naming the missing
     * id when one is absent. A layout change that drops refreshLayout or recyclerView therefore
     * fails on this call.
     */
    @Override
    public final FragmentServerBinding bindView(View view) {
        // No view is inflated here. The view passed in must come from the getLayoutId layout,
        // because bind only wraps the existing view hierarchy and holds references to its
        // children.
        return FragmentServerBinding.bind(view);
    }

    /**
     * Public, so code outside the fragment can get the adapter the same way initView and initData
     * do. The method adds nothing over adapterLazy.getValue(): no null check and no caching of its
     * own. Whether two calls return the same ServerItemAdapter is decided entirely by the
     * delegate.
     */
    public final ServerItemAdapter getAdapter() {
        // initView and initData both come through here, so the adapter put on the RecyclerView
        // and the one given a listener are whatever getValue returns on each call.
        return adapterLazy.getValue();
    }
}
