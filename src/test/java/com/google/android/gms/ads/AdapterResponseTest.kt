/*
 * Checks that AdapterResponseInfo.fromResponse turns an eu2 response into JSON with the adapter
 * name, latency, credentials and error. It also checks that a missing error is written as the
 * string "null" and that a null response gives null.
 */
package com.google.android.gms.ads

import android.os.Bundle
import com.google.android.gms.internal.ads.eu2
import com.google.android.gms.internal.ads.nt2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterResponseTest {

    @Test
    fun responseJsonCarriesCredentialsAndErrorOrNullText() {
        val credentials = Bundle()
        credentials.putString("app_id", "app-1")
        credentials.putString("placement", "main")
        val text = AdapterResponseInfo.fromResponse(eu2("StandInAdapter", 42L, nt2(AdError(3, "No fill", "ads")), credentials)).toString()
        // The prefix fixes the key order and the two-space indentation of toString(). It stops at
        // the first credential key's opening quote, so the test leaves open which credential key
        // comes first.
        assertTrue(text, text.startsWith("{\n  \"Adapter\": \"StandInAdapter\",\n  \"Latency\": 42,\n  \"Credentials\": {\n    \""))
        val json = JSONObject(text)
        assertEquals("app-1", json.getJSONObject("Credentials").getString("app_id"))
        assertEquals("main", json.getJSONObject("Credentials").getString("placement"))
        assertEquals("No fill", json.getJSONObject("Ad Error").getString("Message"))

        assertEquals("null", AdapterResponseInfo.fromResponse(eu2("StandInAdapter", 7L, null, Bundle())).toJSONObject().getString("Ad Error"))
        assertNull(AdapterResponseInfo.fromResponse(null))
    }
}
