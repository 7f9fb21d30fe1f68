/*
 * Downloads version.xml from the update_server_url resource and turns it into a list of
 * single-entry maps for AppUpdater's handler. The background step first posts message 1002 with
 * the shared list, then parses a plist layout. For each key element, it joins the string children
 * of the following element into one text. onPostExecute then posts 1001 with the same list object,
 * whether or not parsing succeeded.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 解析版本xml文件
 */
class VersionXmlTask extends AsyncTask<String, Integer, String> {

    final AppUpdater updater;
    /**
     * One list object is sent in both messages and filled between them, so the 1002 receiver holds
     * a reference to the list this task is still filling.
     */
    private List items = new ArrayList();

    public VersionXmlTask(AppUpdater updater, Context context) {
        super();
        this.updater=updater;
    }

    protected String parseVersionXml(String... params) {

        try {
            // Handler messages can be sent from this background thread; 1002 goes out before any
            // download starts, while items is still empty.
            Message msg = updater.handler.obtainMessage(1002);
            msg.obj = items;
            msg.sendToTarget();

            URL url = new URL(updater.context.getString(R.string.update_server_url) + "/version.xml");
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(new InputSource(url.openStream()));
            doc.getDocumentElement().normalize();
            // The code expects a root plist element containing a dict, and takes the first of
            // each.
            Element rootPlist = (Element)doc.getElementsByTagName("plist").item(0);
            Element rootDict = (Element)rootPlist.getElementsByTagName("dict").item(0);
            NodeList keyNodeList = rootDict.getElementsByTagName("key");
            for (int iPos = 0; iPos < keyNodeList.getLength(); iPos++) {
                Node node = keyNodeList.item(iPos);
            String key = node.getTextContent();
            // Two getNextSibling calls step past the whitespace text node between a key and its
            // value element. Without exactly one such node, the cast or lookup fails and the
            // exception handler ends parsing.
            Node valueNode = node.getNextSibling().getNextSibling();
            Element valArray = (Element)valueNode;
            NodeList stingNodes = valArray.getElementsByTagName("string");
            String description = "";
            // Strings are joined with newlines and no trailing one. For example, "a" and "b"
            // become "a\nb", and an empty array gives "".
            for (int iStringPos = 0; iStringPos < stingNodes.getLength(); iStringPos++) {
                Node stringNode = stingNodes.item(iStringPos);
                String value = stringNode.getTextContent();
                if (iStringPos == stingNodes.getLength() - 1)
                    description += value;
                else
                    description += value + "\n";
            }
            // Each key gets its own map with a single entry, so the list keeps the keys in
            // document order.
            Map<String, String> item = new HashMap<String, String>();
            item.put(key, description);
            items.add(item);
        }
    } catch (Exception e) {
            Log.e("WANGTAO", "XML Pasing Excpetion = " + e);
    }

        // The return value is always null; results travel only through items.
        return null;
    }
    /**
     * result is ignored. The 1001 message carries items even when the download or parse failed, so
     * its receiver may get an empty or partial list.
     */
    protected void deliverResult(String result) {
        Message msg = updater.handler.obtainMessage(1001);
        msg.obj = items;
        msg.sendToTarget();
    }
    protected void updateProgress(Integer... progress) {}

    @Override
    protected void onPreExecute() {}

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return parseVersionXml(params);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }

}
