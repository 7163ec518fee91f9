/*
 * Builds and caches the Authorization header value from the session's login info. The cache is
 * filled on first use and is reused until refreshCachedToken rebuilds it.
 */
package app.auth;

import com.rallabex.epd.entity.LoginInfo;

import app.device.SessionManager;

public class TokenManager {

    public static String cachedToken;
    public static long tokenExpireTime;

    public static String getBearerToken() {
        return buildAuthHeader("Bearer", true);
    }


    public static long getTokenExpireTime() {
        return SessionManager.INSTANCE.getLoginInfo().getExpireTime();
    }

    public static String getAuthorizationHeader() {
        if (cachedToken == null) {
            refreshCachedToken();
        }
        return cachedToken + getSeparator();
    }

    /**
     * With prefix Bearer, the separator on and token abc, this yields Bearer abc; a null token
     * yields Bearer followed by only the space.
     */
    public static String buildAuthHeader(String prefix, boolean needSeparator) {
        StringBuilder sb = new StringBuilder(prefix);
        LoginInfo login = SessionManager.INSTANCE.getLoginInfo();
        if (needSeparator)
            sb.append(getSeparator());
        sb.append(login.getToken() != null ? login.getToken() : "");
        return sb.toString();
    }

    public static void refreshCachedToken() {
        cachedToken = null;
        // Captures the session's expiry at the same moment the token is cached.
        cachedToken = getBearerToken();
        tokenExpireTime = getTokenExpireTime();
    }

    public static String getSeparator() {
        return " ";
    }
}
