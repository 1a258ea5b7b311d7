// Stand-in for Tencent LiteAV's TXVodPlayConfig (not served from any registry), written for this project:
// holds the HTTP headers the app sets (the stand-in player fetches nothing).
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

public class TXVodPlayConfig {

    private Map<String, String> headers = new HashMap<String, String>();

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
    }
}
