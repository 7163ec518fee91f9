/*
 * Adds headers to each outgoing OkHttp request: a bearer Authorization header from TokenManager
 * for every URL except those ending in login or logout, and an Accept-Language of cn or en chosen
 * from the app's stored language. It then passes the rebuilt request on down the chain.
 */
package app.auth;

import com.melrotro.core.app.BaseApplication;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import language.LanguageManager;
import language.LanguageType;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    public static final List<String> skipPaths = Arrays.asList(
            "login",
            "logout",
            "front/app/version/getNewAppVersion",
            "front/user/register"
    );
    public boolean enabled;

    public AuthInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder modifiedRequestBuilder = request.newBuilder();
        // The full URL string is matched, query included, so a login URL that carries parameters
        // fails the suffix test and still gets the Authorization header.
        String url = request.url().toString();
        // login and logout requests go without the Authorization header
        if (!url.endsWith(skipPaths.get(0)) && !url.endsWith(skipPaths.get(1))) {
            modifiedRequestBuilder.addHeader("Authorization", TokenManager.getAuthorizationHeader());
        }
        if (LanguageManager.INSTANCE.getLanguageType(BaseApplication.getContext()) == LanguageType.LANGUAGE_TYPE_CN.getValue()) {
            modifiedRequestBuilder.addHeader("Accept-Language", "cn");
        } else {
            modifiedRequestBuilder.addHeader("Accept-Language", "en");
        }
        return chain.proceed(modifiedRequestBuilder.build());
    }
}
