package com.dordarex.whisperschina.repository.localconfig;

/**
 * The build's settings. Each one is read from the system property "whispers." + its name; without
 * it the release value applies: no beta, no test tool, no WebView debugging, and empty keys.
 */
public class LocalConfigStore {

    public boolean isBeta() {
        return Boolean.getBoolean("whispers.isBeta");
    }

    public boolean getEnableTestTool() {
        return Boolean.getBoolean("whispers.enableTestTool");
    }

    public boolean getWebViewEnableDebug() {
        return Boolean.parseBoolean(System.getProperty("whispers.webViewEnableDebug", String.valueOf(isBeta())));
    }

    /** Base64 of the X.509 RSA public key that login fields are encrypted with. */
    public String getCommonPublicKey() {
        return System.getProperty("whispers.commonPublicKey", "");
    }

    public String getCountLyAppKey() {
        return System.getProperty("whispers.countLyAppKey", "");
    }

    /** The analytics server's address; empty: the build's own. */
    public String getCountlyServerUrl() {
        return System.getProperty("whispers.countlyServerUrl", "");
    }

    public String getWeiXinAppId() {
        return System.getProperty("whispers.weiXinAppId", "");
    }
}
