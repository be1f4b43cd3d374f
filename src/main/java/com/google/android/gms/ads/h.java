package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.eu2;
import com.google.android.gms.internal.ads.nt2;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    private final eu2 a;
    private final a_2 b;
    private h (eu2 rawError){
        this.a=rawError;
        nt2 nt=rawError.d;
        b = nt == null?null:nt.a();
    }
    /**
     * Null input gives null rather than throwing.
     */
    public static h a (eu2 rawError){
        return rawError!=null ? new h(rawError):null;
    }
    public final JSONObject b() throws JSONException{
       JSONObject jsonObject =new JSONObject();
       jsonObject.put("Adapter",a.b);
       jsonObject.put("Latency",a.c);
       JSONObject json = new JSONObject();
       // Credentials are copied key by key into a nested object under "Credentials".
       Set<String> keys = a.e.keySet();
       Iterator<String> iter  = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            json.put(key, a.e.get(key));
        }
        jsonObject.put("Credentials", json);
        a_2 error = this.b;
        // A missing error appears as the text "null" rather than a JSON null.
        jsonObject.put("Ad Error",error == null?"null":error.e());
        return jsonObject;
    }

    @Override
    public final String toString () {
        String output;

        try {
            // Indented with two spaces; if building the JSON fails, a fixed message comes back and
            // nothing is thrown.
            output = this.b().toString(2);
        } catch (final JSONException e) {
            output = "Error forming toString output.";
        }

        return output;
    }
}
