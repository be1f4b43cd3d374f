/*
 * Wraps an eu2 response record and renders it as JSON. fromResponse is the only way to build one.
 * The constructor converts the response's nt2 error into an AdError once. toJSONObject reads the
 * adapter, latency and credentials from the wrapped record each time it is called, and toString
 * pretty-prints that JSON with a two-space indent.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.eu2;
import com.google.android.gms.internal.ads.nt2;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseInfo {
    private final eu2 response;
    private final AdError adError;
    private AdapterResponseInfo (eu2 response){
        this.response=response;
        nt2 nt=response.error;
        adError = nt == null?null:nt.toAdError();
    }
    public static AdapterResponseInfo fromResponse (eu2 response){
        // A null response gives null instead of a wrapper, so callers must check the result.
        return response!=null ? new AdapterResponseInfo(response):null;
    }
    public final JSONObject toJSONObject() throws JSONException{
       JSONObject jsonObject =new JSONObject();
       jsonObject.put("Adapter",response.adapter);
       jsonObject.put("Latency",response.latency);
       JSONObject json = new JSONObject();
       Set<String> keys = response.credentials.keySet();
       Iterator<String> iter  = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            json.put(key, response.credentials.get(key));
        }
        jsonObject.put("Credentials", json);
        // A missing error is written as the string "null", not as JSON null.
        jsonObject.put("Ad Error",adError == null?"null":adError.toJSONObject());
        return jsonObject;
    }

    @Override
    public final String toString () {
        String output;

        try {
            output = this.toJSONObject().toString(2);
        } catch (final JSONException e) {
            output = "Error forming toString output.";
        }

        return output;
    }
}
