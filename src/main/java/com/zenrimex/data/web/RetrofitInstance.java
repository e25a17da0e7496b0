/*
 * Builds one Retrofit client with Gson conversion and RxJava2 Observable support, then creates
 * each API interface from it on first request and caches the result. All three API getters share
 * this client, so they share its base URL and converters.
 */
package com.zenrimex.data.web;

import com.zenrimex.utils.ServerAddress;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class RetrofitInstance {

    private static final String DEVELOP_BASE_URL = "http://203.0.113.10:8086/miyou/api/";
    private static final String PRODUCTION_BASE_URL = "http://203.0.113.20:28811/miyou/api/";

    private final Retrofit retrofit;

    @Inject
    RetrofitInstance() {
        // The API paths have no leading slash, so Retrofit resolves them against the base URL's
        // path rather than the host root. The Gson converter turns JSON into the entity types, and
        // the adapter lets methods return Observable.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of(PRODUCTION_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private PastimeApi pastimeApi;
    private OrganizeApi organizeApi;
    private CMCCApi cmccApi;

    /**
     * Created on the first call and reused after that; getOrganizeApi and getCMCCApi follow the
     * same pattern.
     */
    public PastimeApi getPastimeApi() {
        if (this.pastimeApi == null) {
            this.pastimeApi = this.retrofit.create(PastimeApi.class);
        }
        return this.pastimeApi;
    }

    public OrganizeApi getOrganizeApi() {
        if (this.organizeApi == null) {
            this.organizeApi = this.retrofit.create(OrganizeApi.class);
        }
        return this.organizeApi;
    }

    public CMCCApi getCMCCApi() {
        if (this.cmccApi == null) {
            this.cmccApi = this.retrofit.create(CMCCApi.class);
        }
        return this.cmccApi;
    }

}
