/*
 * A data holder that Gson fills by reflection from the JSON keys classify and urlarray. A key
 * missing from the JSON leaves its field null.
 */
package bean;

import java.util.List;

/**
 * One category of the catalogue asset, read by Gson: its key and its thumbnail URLs.
 */
public class ImageBean {
    public String classify;
    public List<String> urlarray;

    public String getClassify() {
        return classify;
    }

    public List<String> getUrlarray() {
        return urlarray;
    }
}
