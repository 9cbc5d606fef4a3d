/*
 * Exposes one public static array of thirteen fixed int values; because it is a plain array, any
 * code that reads it can also change its entries.
 */
package app.resources;

public abstract class ThemeAttrs {
    public static final int[] attrs =
            new int[] {
                    16843071,
                    16843072,
                    2130968738,
                    2130968739,
                    2130968740,
                    2130968742,
                    2130968743,
                    2130968744,
                    2130968910,
                    2130968911,
                    2130968913,
                    2130968914,
                    2130968916
            };
}
