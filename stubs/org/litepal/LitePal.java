// Stand-in for LitePal (not served): initialize, where and count as the app calls them.
package org.litepal;

import android.content.Context;

public class LitePal {

    /**
     * Only remembers the application context; the database opens at the first query or save.
     */
    public static void initialize(Context context) {
        Mapping.setContext(context);
    }

    /**
     * conditions[0] is the where clause (null means none), the rest are its ? arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int count(Class<?> modelClass) {
        return Mapping.count(modelClass, null, null);
    }
}
