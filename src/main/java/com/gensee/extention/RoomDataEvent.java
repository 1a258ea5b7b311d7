/*
 * Turns XML room notifications into key/value callbacks. notify rejects input that cannot be XML
 * and then runs an anonymous DataEventParser. That parser's onRoomData forwards to the Callback
 * given at construction, and it reacts only to a screenlock start tag, passing on that tag's value
 * attribute.
 */
package com.gensee.extention;

import android.text.TextUtils;

import com.gensee.entity.LoginResEntity;
import com.gensee.parse.PullBase;
import com.gensee.service.IBaseExtension;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class RoomDataEvent implements IBaseExtension {

    @Override
    public void notify(String notifyInfo) {
        // Skips the work when nobody listens or when the text cannot be an XML document, judged
        // only by a leading "<".
        if (callback == null || TextUtils.isEmpty(notifyInfo) || !notifyInfo.startsWith("<")) {
            return;
        }

        // A fresh parser is made for each notification; as an inner class it can reach the
        // callback field.
        DataEventParser parser = new DataEventParser() {
            @Override
            void onRoomData(String key, String value) {
                callback.onRoomData(key, value);
            }
        };

        parser.parseXml(notifyInfo);
    }

    private Callback callback;

    public RoomDataEvent(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void init(LoginResEntity loginResEntity) {
    }

    public interface Callback {
        /**
         * The one tag name the parser recognises; it is also the key passed to onRoomData.
         */
        public static final String SCREEN_LOCK = "screenlock";

        void onRoomData(String key, String value);
    }

    abstract class DataEventParser extends PullBase {

        @Override
        protected void onStartDoc(XmlPullParser parser) {
        }

        @Override
        protected void onStartTag(String tag, XmlPullParser parser) {
            // Each screenlock start tag seen yields one callback with its value attribute; all
            // other tags are ignored.
            if (Callback.SCREEN_LOCK.equals(tag)) {
                onRoomData(tag, getAttrStrValue(parser, "value"));
            }

        }

        @Override
        protected void onEndTag(String tag, XmlPullParser parser) {

        }

        @Override
        protected void onEndDoc(XmlPullParser parser) {

        }

        @Override
        public <T> T toParse(InputStream is) {
            // Stream parsing goes unused here; only parseXml feeds the tag handlers.
            return null;
        }

        @Override
        public XmlPullParser parseXml(String xmlStr) {
            return super.parseXml(xmlStr);
        }

        abstract void onRoomData(String key, String value);
    }

}
