package app.activity.tasks;

import com.melvonex.runuser.entity.CityItem;
import com.melvonex.runuser.ui.activity.SelectCityActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Coroutine step that reads the bundled city list from assets and parses it into a list of
 * CityItem.
 */
public final class CityDataLoader extends J3.i_2 implements N3.c_2 {
    public final SelectCityActivity activity;

    public CityDataLoader(SelectCityActivity selectCityActivity, H3.e_2 continuation) {
        super(continuation);
        this.activity = selectCityActivity;
    }

    @Override
    public final Object g(Object result) {
        try {
            B1.Z_2.Z(result);
            InputStream open = this.activity.getAssets().open("cityData.json");
            C0.c_2.i(open, "open(...)");
            Charset charset = Z4.a_2.a;
            Reader reader = new InputStreamReader(open, charset);
            StringWriter writer = new StringWriter();
            // Copies the asset in 8192-char chunks until read returns a negative count at end of
            // stream.
            char[] buffer = new char[8192];
            while (true) {
                int read = reader.read(buffer);
                if (read < 0) {
                    break;
                }
                writer.write(buffer, 0, read);
            }
            String jsonString = writer.toString();
            C0.c_2.i(jsonString, "toString(...)");
            U2.F_2 builder = new U2.F_2();
            builder.a(new U2.f_2(6));
            // Adapter for List<CityItem>; the builder gets one extra factory before the adapter is
            // created.
            U2.s_2 adapter = new U2.I_2(builder).c(a5.w_2.r(List.class, CityItem.class), W2.e_2.a, null);
            return new U2.q_2(adapter, 1).b(jsonString);
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unchanged to the caller of this step.
            throw rethrow(t);
        }
    }

    @Override
    public final H3.e_2 a(Object value, H3.e_2 continuation) {
        return new CityDataLoader(this.activity, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // Starts a fresh instance for each run so state is never shared between launches.
        return ((CityDataLoader) a((a5.v_2) scope, (H3.e_2) continuation)).g(D3.p_2.a);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
