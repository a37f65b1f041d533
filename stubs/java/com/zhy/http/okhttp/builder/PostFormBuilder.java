// Stand-in for okhttputils' PostFormBuilder (not the real library): collects a url and form fields.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        // Merges into the fields added before, whereas okhttputils' params replaces its whole map.
        this.params.putAll(params);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, new LinkedHashMap<>(params));
    }
}
