/*
 * Opens cityData.json through the activity's asset manager and decodes it as UTF-8 text. The whole
 * file is copied into one string before parsing. The shared Moshi instance then turns that string
 * into a list of CityItem. Read or parse failures surface to the caller of load.
 */
package app.activity.tasks;

import api.Api;
import com.melvonex.runuser.entity.CityItem;
import com.melvonex.runuser.ui.activity.SelectCityActivity;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the bundled city list from assets and parses it into a list of CityItem (blocking: run it
 * off the main thread).
 */
public final class CityDataLoader {
    /**
     * Used only for its asset manager; no other activity state is touched.
     */
    public final SelectCityActivity activity;

    public CityDataLoader(SelectCityActivity selectCityActivity) {
        this.activity = selectCityActivity;
    }

    public final List<CityItem> load() throws IOException {
            InputStream open = this.activity.getAssets().open("cityData.json");
            Charset charset = StandardCharsets.UTF_8;
            Reader reader = new InputStreamReader(open, charset);
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            while (true) {
                // read returns -1 at end of stream, which ends the loop; any other count, even 0,
                // is appended as is.
                int read = reader.read(buffer);
                if (read < 0) {
                    break;
                }
                writer.write(buffer, 0, read);
            }
            // Closing the InputStreamReader also closes the asset stream it wraps.
            reader.close();
            String jsonString = writer.toString();
            // The parameterized List<CityItem> type makes Moshi decode each array element with the
            // CityItem adapter; the JSON literal null would yield a null list.
            return Api.moshi.<List<CityItem>>adapter(Types.newParameterizedType(List.class, CityItem.class)).fromJson(jsonString);
    }
}
