/*
 * Selects the backend environment from parallel tables that share one index: each table has seven
 * rows, 0 to 6, and row i of every table belongs to the same environment. applyCurrentServer reads
 * the saved index from preferences and copies the matching API host, web host and product info URL
 * into the static fields of ServerSettings. It then passes the index to ServiceManager. Code that
 * reads ServerSettings sees the new values only after this runs.
 */
package app.core2;

import android.content.Context;

import app.common.ServiceManager;
import app.common.PrefsUtils;

public class ServerConfig {
    public static boolean debugMode;

    // Server address
    public final static String[][] serverAddresses = new String[][] {
            { "Production", "ccserver.app.example:8080" },
            { "ProdBeta", "beta.app.example:8080" },
            { "Staging", "staging.app.example:8080" },
            { "Dev", "dev.app.example:8080" },
            { "dev-126", "dev-126.app.example:8080" },
            { "dev-21", "203.0.113.21:8080" },
            { "dev-141", "203.0.113.141:8080" }, };

    /**
     * As in serverAddresses, column 0 is a label and column 1 is the host; applyCurrentServer
     * reads only column 1.
     */
    public final static String[][] h5Hosts = new String[][]{
            {"Production", "h5.app.example"},
            {"ProdBeta", "h5.app.example"},
            {"Staging", "h5-staging.app.example"},
            {"Dev", "203.0.113.166"},
            {"dev-126", "dev-126.app.example"},
            {"dev-21", "203.0.113.21"},
            {"dev-141", "203.0.113.141"},
            };

    /**
     * One entry per environment, in the same row order as serverAddresses.
     */
    public static final String[] supportChannels = new String[] {
            "customer_support",
            "customer_support",
            "customer_support",
            "customer_support",
            "customer_support",
            "customer_support",
            "customer_support"};

    /**
     * One entry per environment, aligned with the rows of serverAddresses.
     */
    public static final String[] imChannels = new String[] {
            "YOUR_APP_KEY",
            "YOUR_APP_KEY",
            "YOUR_STAGING_APP_KEY",
            "YOUR_STAGING_APP_KEY",
            "YOUR_STAGING_APP_KEY",
            "YOUR_STAGING_APP_KEY",
            "YOUR_STAGING_APP_KEY"};

    /**
     * applyCurrentServer copies the entry at the selected index into
     * ServerSettings.productInfoUrl.
     */
    public static final String[] productInfoUrls = new String[] {
            "http://digital.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-uat.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-itest.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-itest.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-itest.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-itest.minofen.com/h5/pnsdk/pnsProductInfo.htm",
            "http://digital-itest.minofen.com/h5/pnsdk/pnsProductInfo.htm"};

    public static final String[] cooperationUrls = new String[] {
            "https://h5server.app.example/app/cooperation-index",
            "https://h5server.app.example/app/cooperation-index",
            "https://wx-staging.app.example/app/cooperation-index",
            "https://wx-staging.app.example/app/cooperation-index",
            "https://wx-staging.app.example/app/cooperation-index",
            "https://wx-staging.app.example/app/cooperation-index",
            "https://wx-staging.app.example/app/cooperation-index"};

    // 根据保存的服务器索引切换当前使用的服务器地址
    public static void applyCurrentServer(final Context context) {
        // Defaults to 0, the first row, when nothing is saved. An index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException on the next line. For example, a saved 2 selects the row
        // labelled Staging in every table.
        int serverIndex = PrefsUtils.getIntPreferenceOrDefault("KEY_CURRENT_SERVER_INDEX", 0);
        ServerSettings.serverHost = serverAddresses[serverIndex][1];
        ServerSettings.webHost=h5Hosts[serverIndex][1];
        ServerSettings.productInfoUrl=productInfoUrls[serverIndex];
        // The index is handed on only after all three static fields have been assigned.
        ServiceManager.getInstance().applyServer(context, serverIndex);
    }
}
