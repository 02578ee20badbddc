package com.ts.mo.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static Retrofit retrofit = null;

    /**
     * Builds the client on the first call and returns that same instance on every later call, so
     * the settings below are applied only once.
     */
    public static Retrofit getInstance() {

        if (retrofit == null) {
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.connectTimeout(30L, TimeUnit.SECONDS);
            okHttpClient.readTimeout(60L, TimeUnit.SECONDS);

            // A separately built Gson instance is made here but never used
            new GsonBuilder().create();

            // The converter gets a default Gson, so the Gson built above does not affect how
            // request or response bodies are converted.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mo.baseUrl", "https://schools-api.example/service/"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(okHttpClient.build())
                    .build();
        }
        return retrofit;
    }
}
