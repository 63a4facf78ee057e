/*
 * Measures upload and download rates from the device-wide TrafficStats byte totals between
 * successive getNetSpeed calls, and keeps the highest rates seen. Every NetSpeedKB that is built,
 * the internal maximum included, passes through the constructor that updates maxNetSpeedKB.
 */
package org.quarotia.freeconnect.tools;

import android.net.TrafficStats;

import java.util.Date;

public class NetSpeed {
    private long startRX = 0;
    private long startTX = 0;
    private long startTime = 0;
    private static NetSpeed instance;
    private NetSpeedKB maxNetSpeedKB = new NetSpeed.NetSpeedKB(0,0);

    private NetSpeed() {
        startRX = TrafficStats.getTotalRxBytes();
        startTX = TrafficStats.getTotalTxBytes();
        startTime = new Date().getTime();
    }

    public static NetSpeed getInstance() {
        if (instance == null) {
            instance = new NetSpeed();
        }
        return instance;
    }

    /**
     * 获取上传下载速度
     *
     * @return NetSpeedKB
     */
    public NetSpeedKB getNetSpeed() {
        final long nowUp = TrafficStats.getTotalTxBytes() - startTX;
        final long nowDown = TrafficStats.getTotalRxBytes() - startRX;

        long nowTime = new Date().getTime();
        long duration = nowTime - startTime;
        if (duration == 0) {
            duration = 1;
        }

        // Gives bytes per second over an interval measured in milliseconds. Integer division by
        // 100 and then division by 10.0 keep one decimal, in thousands of bytes. Example: 3000
        // bytes sent in 1500 ms gives 2000, then 20, then 2.0; a rate of 2567 would give 2.5.
        final long upload = ((nowUp * 1000) / duration);
        final long download = ((nowDown * 1000) / duration);
        double uploadKB = upload / 100 / 10.0;
        double downloadKB = download / 100 / 10.0;

        // Moves the baseline to now, so the next call measures only the traffic since this one.
        startRX += nowDown;
        startTX += nowUp;
        startTime += duration;

        return new NetSpeedKB(uploadKB, downloadKB);
    }

    public NetSpeedKB getMaxNetSpeedKB()
    {
        return maxNetSpeedKB;
    }

    public String getFormatNetSpeed()
    {
        NetSpeed.NetSpeedKB netEntity = getNetSpeed();
        return getFormatNetSpeed(netEntity);
    }

    public String getFormatNetSpeed(NetSpeed.NetSpeedKB netEntity)
    {
        return String.format("Upload : %sKB/s, Download: %sKB/s", Double.toString(netEntity.uploadSpeed), Double.toString(netEntity.downloadSpeed));
    }

    public class NetSpeedKB {
        public double uploadSpeed;
        public double downloadSpeed;

        public NetSpeedKB(double uploadSpeed,double downloadSpeed)
        {
            this.uploadSpeed = uploadSpeed;
            this.downloadSpeed = downloadSpeed;
            // While maxNetSpeedKB itself is being constructed the field is still null, so the
            // maximum update is skipped.
            if (maxNetSpeedKB == null)
                return;
            if (maxNetSpeedKB.uploadSpeed < uploadSpeed)
                maxNetSpeedKB.uploadSpeed = uploadSpeed;
            if (maxNetSpeedKB.downloadSpeed < downloadSpeed)
                maxNetSpeedKB.downloadSpeed = downloadSpeed;
        }
    }
};
