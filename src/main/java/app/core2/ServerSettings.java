/*
 * Holds the hosts and the product URL that ServerConfig.applyCurrentServer overwrites at runtime.
 */
package app.core2;

/**
 * 运行时可切换的全局服务器地址配置。
 */
public class ServerSettings {
    // Services
    public static String serverHost = "ccserver.app.example:8080";
    public static String webHost = "app.example:8080";
    public static String productInfoUrl="";

}
