/*
 * Fetches weather for one city in the background and adds it to MatchAgendaFragment's item list.
 * fetchWeather takes a base URL, a city and a request type, performs an HTTP GET and returns the
 * body, or null on failure. parseWeather turns the WeatherDetail object into a Contact and appends
 * it to itemList. Once itemList has as many entries as groupList, it builds a new EventAdapter
 * over both lists. For request type 1002 it then scrolls to twelve positions before the total
 * child count.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.adapter.EventAdapter;
import com.ixvitro.yldsports.util.Contact;
import com.ixvitro.yldsports.util.KeyValueList;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

class WeatherTask extends AsyncTask {
    /**
     * Third argument of execute, saved during the background step and read later in parseWeather.
     */
    private String requestType;
    private boolean silentMode;
    private Context context;

    final MatchAgendaFragment outerFragment;


    public WeatherTask(MatchAgendaFragment matchagendafragment, Context context1, boolean flag) {
        super();
        outerFragment = matchagendafragment;
        context = context1;
        silentMode = false;
        silentMode = flag;
    }

    /**
     * Expects at least three strings: base URL, city and request type. Fewer throws inside the
     * outer try, and the method returns null.
     */
    protected String fetchWeather(String... as) {
        try {
            String s = as[0];
            String s1 = as[1];
            requestType = as[2];
            BasicHttpParams basichttpparams = new BasicHttpParams();
            // Connect and read timeouts of 60000 ms each, so a stalled server can hold this task
            // for up to a minute per phase.
            HttpConnectionParams.setConnectionTimeout(basichttpparams, 60000);
            HttpConnectionParams.setSoTimeout(basichttpparams, 60000);
            BasicHttpParams basichttpparams1 = new BasicHttpParams();
            HttpClient defaulthttpclient = new DefaultHttpClient(basichttpparams);
            // The city is appended to the query as given, without URL encoding. Characters such as
            // spaces make HttpGet throw IllegalArgumentException, which the outer catch turns into
            // null.
            String s2 = (new StringBuilder(String.valueOf(s))).append("/api/v1.0/weather/detail?city=").append(s1).toString();
            HttpGet httpget = new HttpGet(s2);
            httpget.setHeader("User-Agent", MainActivity.getUserAgent());
            try {
                // BasicResponseHandler returns the body for status codes below 300. For 300 or
                // higher it throws HttpResponseException, a ClientProtocolException, so such
                // replies also end as null.
                String s3 = (String) defaulthttpclient.execute(httpget, new BasicResponseHandler());
                // A task cancelled during the request returns null instead of the body.
                if (this.isCancelled()) {
                    s3 = null;
                }
                return s3;
            } catch (ClientProtocolException clientprotocolexception) {
                clientprotocolexception.printStackTrace();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        } catch (Throwable e) {
            // any other failure yields a null result
        }
        return null;
    }

    protected void parseWeather(String s) {

        try {
            JSONObject jsonobject = new JSONObject(s);
            // Any result code other than 1 shows a toast and adds nothing, so the count check
            // below is not reached for this city.
            if (jsonobject.getInt("result") == 1) {
                JSONObject jsonobject1 = jsonobject.getJSONObject("WeatherDetail");
                String s1 = jsonobject1.getString("tmp");
                String s2 = jsonobject1.getString("aqi");
                String s3 = jsonobject1.getString("pm25");
                String s4 = jsonobject1.getString("city");
                String s5 = jsonobject1.getString("update");
                String s6 = jsonobject1.getString("avatar");
                // Contact serves as a generic holder: tmp goes through setName, aqi through
                // setPhone, pm25 through setAddress, city through setCode, update through setEmail
                // and avatar through setRemark.
                Contact contact = new Contact();
                contact.setPhone(s2);
                contact.setCode(s4);
                contact.setAddress(s3);
                contact.setName(s1);
                contact.setEmail(s5);
                contact.setRemark(s6);
                outerFragment.itemList.add(contact);
                // The adapter is built only when the counts are equal, for example on the third
                // result for three groups; earlier results just wait in itemList.
                if (outerFragment.itemList.size() == outerFragment.groupList.size()) {
                    outerFragment.adapter = new EventAdapter(outerFragment.getActivity(), outerFragment.groupList, outerFragment.itemList);
                    outerFragment.listView.setAdapter(outerFragment.adapter);
                    // Counts the child items across all groups. For example, groups of 5, 8 and 10
                    // give 23, so for type 1002 the list moves to position 23 − 12 = 11.
                    int i = 0;
                    for (int j = 0; j < outerFragment.groupList.size(); j++)
                        i += ((KeyValueList) outerFragment.groupList.get(j)).getItems().size();

                    if ("1002".equals(requestType))
                        outerFragment.listView.setSelection(i - 12);
                }
            } else {
                Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            // Malformed JSON or missing keys are printed and otherwise ignored, without the toast
            // shown for a failed result code.
            exception.printStackTrace();
            return;
        }
    }

    protected void updateProgress(Integer ainteger[]) {
    }


    @Override
    protected Object doInBackground(Object[] objs) {

        // The Object array from execute is cast to String[], so callers must pass a String array.
        String s = fetchWeather((String[]) objs);
        return s;
    }


    @Override
    protected void onPostExecute(Object s) {

        parseWeather((String) s);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Object[] values) {

        updateProgress((Integer[]) values);
    }
}
