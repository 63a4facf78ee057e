package org.quarotia.freeconnect.beans;

/** One server of the server list. */
public class ServerBean {
    public int id;
    /** Country code, e.g. "US". */
    public String country;
    public String host;
    public int port;
}
