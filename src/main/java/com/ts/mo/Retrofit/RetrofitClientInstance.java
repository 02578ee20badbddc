package com.ts.mo.Retrofit;

import fe.OkHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import qb.FieldNamingPolicy;
import qb.Gson;
import qb.LongSerializationPolicy;
import qb.ToNumberPolicy;

import retrofit2.Retrofit;

import sb.i_2;

import se.b_2;

import ve.a_2;

import vb.d_2;

import wb.TypeToken;

public class RetrofitClientInstance {

    private static Retrofit retrofit = null;

    /**
     * Builds the client on the first call and returns that same instance on every later call, so
     * the settings below are applied only once.
     */
    public static Retrofit getInstance() {

        if (retrofit == null) {
            new b_2().c = 4;
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.s = ge.b_2.b(30L, TimeUnit.SECONDS);
            okHttpClient.t = ge.b_2.b(60L, TimeUnit.SECONDS);

            // A separately configured Gson instance is built here but never used
            i_2 defaults = i_2.y;
            LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
            HashMap creators = new HashMap<>();
            ArrayList factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            TypeToken<?> typeToken = Gson.n;
            ToNumberPolicy objectPolicy = ToNumberPolicy.DOUBLE;
            ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
            int size = factories.size();
            // Room for both factory lists plus three more entries; with both lists empty, as here,
            // the capacity is 0 + 0 + 3 = 3.
            int capacity = hierarchyFactories.size() + size + 3;
            ArrayList allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            // Each list is reversed before merging, so within a list the factory added last comes
            // first.
            Collections.reverse(allFactories);
            ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchy);
            allFactories.addAll(reversedHierarchy);
            boolean enabled = d_2.a;
            new Gson(defaults, namingPolicy, creators, true, true, true, longPolicy, factories, hierarchyFactories, allFactories, objectPolicy, numberPolicy);

            // The converter gets a default Gson, so none of the policies chosen above affect how
            // request or response bodies are converted.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://schools-api.example/service/")
                    .addConverterFactory(new a_2(new Gson()))
                    .client(new OkHttpClient(okHttpClient))
                    .build();
        }
        return retrofit;
    }
}
