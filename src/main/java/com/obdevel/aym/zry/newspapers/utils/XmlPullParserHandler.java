/*
 * Turns the paper list XML into PojoModels with a pull parser. A paper start tag opens a new
 * model, and each text event is kept trimmed. Each child end tag copies the last text into the
 * matching field, and the paper end tag adds the model.
 */
package com.obdevel.aym.zry.newspapers.utils;

import android.util.Xml;

import com.obdevel.aym.zry.newspapers.model.PojoModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled paper list: one paper element a paper, with id, url, name, region and kind
 * child elements.
 */
public class XmlPullParserHandler {

    public List<PojoModel> parse(InputStream is) throws XmlPullParserException, IOException {
        List<PojoModel> models = new ArrayList<>();
        PojoModel model = null;
        String text = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = parser.getName();
                // Tag names match ignoring case; the event type is tested first because getName
                // gives no name for text events.
                if (eventType == XmlPullParser.START_TAG && tagname.equalsIgnoreCase("paper")) {
                    model = new PojoModel();
                } else if (eventType == XmlPullParser.TEXT) {
                    text = parser.getText().trim();
                } else if (eventType == XmlPullParser.END_TAG && model != null) {
                    if (tagname.equalsIgnoreCase("paper")) {
                        models.add(model);
                        model = null;
                    } else if (tagname.equalsIgnoreCase("id")) {
                        // A non-numeric id throws NumberFormatException and ends the whole parse.
                        model.setId(Integer.parseInt(text));
                    } else if (tagname.equalsIgnoreCase("url")) {
                        model.setUrl(text);
                    } else if (tagname.equalsIgnoreCase("name")) {
                        model.setName(text);
                    } else if (tagname.equalsIgnoreCase("region")) {
                        model.setRegion(text);
                    } else if (tagname.equalsIgnoreCase("kind")) {
                        model.setKind(text);
                    }
                }
                eventType = parser.next();
            }
        } finally {
            // The stream is closed here even on failure, so callers hand it over and do not reuse
            // it.
            is.close();
        }
        return models;
    }
}
