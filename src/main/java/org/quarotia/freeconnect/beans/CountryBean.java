package org.quarotia.freeconnect.beans;

import java.util.List;

/**
 * One country of the built-in country table; the table itself is the "data" list of the bean
 * that wraps it.
 */
public class CountryBean {
    /** Calling code, e.g. "93". */
    public String cc;
    /** Country code, e.g. "AF". */
    public String c;
    /** Name. */
    public String n;
    /** Length of a phone number. */
    public int l;
    /** International call prefix, e.g. "00". */
    public String p;
    /** Offset from UTC in hours, e.g. "4.5". */
    public String t;

    private List<CountryBean> data;

    public List<CountryBean> getData() {
        return data;
    }
}
