/*
 * Holds adapters and type names copied from a configuration object, and resolves a type name to a
 * converter descriptor after widening short names against the registered list.
 */
package download;

import D3.o_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConverterResolver {
    public final e_2[] adapters;
    public final String[] adapterNames;
    public final Executor executor;

    public ConverterResolver(d_2 source, ExecutorService executorService) {
        // The source must actually be an H1.a_2; any other d_2 fails this cast with
        // ClassCastException.
        H1.a_2 config = (H1.a_2) source;
        this.adapters = (e_2[]) config.e.toArray(new e_2[0]);
        this.adapterNames = (String[]) config.d.toArray(new String[0]);
        this.executor = executorService;
    }

    public final h3.b_2 findConverter(String typeName, androidx.fragment.app.c_2 target) {
        int length = this.adapters.length - 1;
        if (length >= 0) {
            e_2 converter = this.adapters[length];
            throw null;
        }
        // With no adapters, a non-null target is an error, so only a null target reaches the name
        // widening below.
        if (target != null) {
            String message = cn.jiguang.a.b_2.m("没有匹配[", typeName, "]类型的转换器！");
            throw new o_2(message);
        }
        // a short type name is widened to the first registered name containing it
        if (typeName != null && !typeName.contains("/")) {
            String[] names = this.adapterNames;
            int nameCount = names.length;
            int i = 0;
            while (true) {
                if (i < nameCount) {
                    String registeredName = names[i];
                    // Substring match where the first hit wins: with names ["application/json"],
                    // "json" becomes "application/json"; with no hit the name is kept as given.
                    if (registeredName.contains(typeName)) {
                        typeName = registeredName;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        return new h3.b_2((Object) null, 19, typeName);
    }
}
