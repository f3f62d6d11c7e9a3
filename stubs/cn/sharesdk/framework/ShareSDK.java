// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): plain, shares nothing.
package cn.sharesdk.framework;

public class ShareSDK {
    /**
     * Any name gives a new plain Platform here.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
