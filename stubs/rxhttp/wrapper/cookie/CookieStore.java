// Stand-in for RxHttp's CookieStore, a persistent cookie jar (not served): cookies in memory, saved as one file per host.
package rxhttp.wrapper.cookie;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File dir;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    /**
     * A new cookie replaces the stored one with the same name, domain and path. Expired ones
     * only remove.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> kept = forHost(url);
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                kept.add(cookie);
            }
        }
        write(url.host(), kept);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : forHost(url)) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The host's cookies, read from its file the first time the host is asked for. */
    private List<Cookie> forHost(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = read(url);
            cookies.put(url.host(), list);
        }
        return list;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        File file = new File(dir, url.host());
        if (!file.exists()) {
            return list;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    list.add(cookie);
                }
            }
        } catch (IOException e) {
            Log.w("RxHttpCookie", "cannot read " + file, e);
        }
        return list;
    }

    /** A failed write is only logged; the memory copy still serves this run. */
    private void write(String host, List<Cookie> list) {
        dir.mkdirs();
        File file = new File(dir, host);
        try (Writer writer = new FileWriter(file)) {
            for (Cookie cookie : list) {
                writer.write(cookie.toString());
                writer.write('\n');
            }
        } catch (IOException e) {
            Log.w("RxHttpCookie", "cannot write " + file, e);
        }
    }
}
