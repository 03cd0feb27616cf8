/*
 * Holds a URL and a flag. The flag has no getter here, so only its serialised form reads it.
 */
package bean;

/**
 * An unlocked wallpaper, stored by its big image URL in the "localImage" preference as JSON.
 */
public class LocalImage {
    public String url;
    public boolean flag;

    public LocalImage(String url, boolean flag) {
        this.url = url;
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }
}
