/*
 * Sends chat text to a remote word-filter service and reports the result asynchronously through
 * OnGSTextFilterListener. textFilter hands the work to the shared ThreadPool executor. That task
 * builds a query URL from filterUrl, siteId and the URL-encoded text, and issues a GET through the
 * inherited getReq. The StringRes callbacks then parse the JSON reply and call the listener with
 * either the filtered text or the original. filterUrl and siteId are read only when the task runs,
 * so setter calls made before then change the request.
 */
package com.gensee.chatfilter;

import android.text.TextUtils;

import com.gensee.net.AbsHttpAction;
import com.gensee.net.StringRes;
import com.gensee.utils.GenseeLog;
import com.gensee.utils.ThreadPool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteFilter extends AbsHttpAction implements IGSTextFilter {
    private String TAG = "RemoteFilter";
    private String filterUrl = "http://192.168.1.164:9093";
    private int siteId = 0;
    /**
     * Query path format: %d takes siteId and %s the already URL-encoded text, and the result is
     * appended directly after filterUrl.
     */
    private final String METHED_PATH = "/wordfilter/query?siteid=%d&text=%s";

    public RemoteFilter(String filterUrl, int siteId) {
        super(null);
        this.filterUrl = filterUrl;
        setSiteId(siteId);
        GenseeLog.d(TAG, "RemoteFilter oncreate " + this);
    }

    public void setFilterUrl(String filterUrl) {
        this.filterUrl = filterUrl;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    @Override
    public String textFilter(final String text, final OnGSTextFilterListener listerner) {
        GenseeLog.d(TAG, "start filter text: " + text);
        ThreadPool.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: siteId 5 and text "a b" give "/wordfilter/query?siteid=5&text=a+b",
                    // since URLEncoder turns spaces into plus signs.
                    final String url = filterUrl + String.format(METHED_PATH, siteId, URLEncoder.encode(text, "UTF-8"));
                    getReq(url, new StringRes() {
                        @Override
                        public void onRes(String response) {
                            // Every failure path, an empty or null response included, falls
                            // back to the original text.
                            if (TextUtils.isEmpty(response)) {
                                if (listerner != null) {
                                    listerner.onTextFilter(text);
                                }
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optInt yields 0 when "rc" is absent or not numeric, so a
                                    // reply without rc is handled as a success.
                                    int rc = jsonObject.optInt("rc");
                                    String msg = jsonObject.optString("msg");
                                    if (rc == 0) {
                                        // optString gives an empty string when "text" is missing,
                                        // so a successful reply lacking it delivers "" rather than
                                        // the original text.
                                        String filterText = jsonObject.optString("text");
                                        GenseeLog.d(TAG, "filter success,new text is: " + filterText + ",orgin text is " + text);
                                        if (listerner != null) {
                                            listerner.onTextFilter(filterText);
                                        }
                                    } else {
                                        GenseeLog.e(TAG, "filter failed,response msg is: " + msg + ",orgin text is " + text);
                                        if (listerner != null) {
                                            listerner.onTextFilter(text);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    GenseeLog.e(TAG, "filter failed,exception msg is: " + e.getMessage() + ",orgin text is " + text);
                                    if (listerner != null) {
                                        listerner.onTextFilter(text);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onConnectError(int statusCode, String responseString) {
                            GenseeLog.e(TAG, "filter failed,onConnectError msg is: " + responseString + ",orgin text is " + text);
                            if (listerner != null) {
                                listerner.onTextFilter(text);
                            }
                        }

                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    GenseeLog.e(TAG, "filter failed,exception msg is: " + e.getMessage() + ",orgin text is " + text);
                    if (listerner != null) {
                        listerner.onTextFilter(text);
                    }
                }
            }
        });
        return null;
    }
}
