package com.symero.planyourgramScheduler.rest;

import com.symero.planyourgramScheduler.data.source.ServerSetting;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old generation's Retrofit clients (absent from the tree; written from its callers, which create
 * {@link FBPageApi} and {@code ApiInterface} on them and read {@code ResponseBody}s or Gson models). Every base URL
 * goes through {@link ServerSetting#url(String)}: the app's REST backend (the same {@code register},
 * {@code authorize}, {@code grid} and container calls as the newer app's), the scheduler domain whose
 * {@code schedule/check_file} the old screens call, Instagram's API and site, and the migration service.
 */
public final class ApiClient {
    static final String WEB_PRODUCTION_URL = "https://api.service.example/api/v4/";
    static final String DOMAIN_URL = "https://api.scheduler.example/";
    static final String INSTAGRAM_URL = "https://www.instagram.com/";
    static final String INSTAGRAM_USER_URL = "https://api.instagram.com/v1/";
    static final String MIGRATION_URL = "https://api.scheduler.example/api/";

    private static final OkHttpClient HTTP = new OkHttpClient();

    private ApiClient() {
    }

    private static Retrofit client(String codeUrl) {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url(codeUrl))
                .client(HTTP)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getWebProductionUserClient() {
        return client(WEB_PRODUCTION_URL);
    }

    public static Retrofit getDomainBaseUrl() {
        return client(DOMAIN_URL);
    }

    public static Retrofit getInstagramClient() {
        return client(INSTAGRAM_URL);
    }

    public static Retrofit getInstagramUserClient() {
        return client(INSTAGRAM_USER_URL);
    }

    public static Retrofit getMigrationClient() {
        return client(MIGRATION_URL);
    }

    public static Retrofit getPostMigrationClient() {
        return client(MIGRATION_URL);
    }
}
