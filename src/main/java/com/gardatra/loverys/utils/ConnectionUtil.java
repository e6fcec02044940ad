/*
 * Checks network reachability by opening a short TCP connection, and measures download speed in
 * the background with the speedtest library. The speed task reports through an IStatusCallback
 * whether the measured rate is below a threshold. Inside the task, the listener's completion
 * handler converts the report's bit rate and calls the callback, while progress past 3 percent
 * stops the download early. The host, port and download URL can be overridden through system
 * properties.
 */
package com.gardatra.loverys.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.gardatra.loverys.callback.IStatusCallback;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class ConnectionUtil {

    public static final String TAG = "ConnectionUtil";

    /**
     * Blocks for up to 1500 ms while connecting. Any IOException, whether a timeout, an
     * unreachable host or a refused connection, yields false, so false does not tell these causes
     * apart.
     */
    public static boolean isOnline() {
        try {
            int timeoutMs = 1500;
            Socket sock = new Socket();
            // Integer.getInteger falls back to 53 when the property is absent or not a valid
            // integer.
            SocketAddress sockaddr = new InetSocketAddress(System.getProperty("lovery.online.host", "8.8.8.8"), Integer.getInteger("lovery.online.port", 53));

            sock.connect(sockaddr, timeoutMs);
            sock.close();

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The String result is always null, so the outcome reaches the caller only through the
     * callback.
     */
    public static class InternetSpeedTask extends AsyncTask<Void, Void, String> {

        private final IStatusCallback slowInternetCallback;

        public InternetSpeedTask(final IStatusCallback slowInternetCallback) {
            this.slowInternetCallback = slowInternetCallback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            final SpeedTestSocket speedTestSocket = new SpeedTestSocket();
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    // Return result in Kb/s
                    BigDecimal transferRateBits = report.getTransferRateBit();
                    // Divides by 8192 (8 × 1024) to three decimals, rounding up. For example,
                    // 245760 bit/s gives 30.000, which is not below 30, so the callback receives
                    // false.
                    BigDecimal transferRateInKbPerSecond = transferRateBits.divide(new BigDecimal(8192), 3, RoundingMode.CEILING);

                    // Log the measured internet speed
                    Log.d(TAG, "SpeedTest completed with: " + transferRateInKbPerSecond + "kb/s");

                    // Trigger slow internet callback
                    slowInternetCallback.call(transferRateInKbPerSecond.doubleValue() < 30);
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    // Errors are only logged and the callback is not invoked, so a failed test
                    // gives the caller no result.
                    Log.d(TAG, errorMessage);
                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    // Stop the download after a short sample
                    if (percent > 3) {
                        // Each progress update above 3 percent calls this, so only a small sample
                        // of the file is downloaded.
                        speedTestSocket.forceStopTask();
                    }
                }
            });

            speedTestSocket.startDownload(System.getProperty("lovery.speedtest.url", "ftp://speedtest.tele2.net/1MB.zip"));

            return null;
        }
    }
}
