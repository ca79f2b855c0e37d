// Stand-in for LitePal's FluentQuery (not served): the query object returned by LitePal.where.
package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * No select, order, limit or offset builders exist here, unlike LitePal's FluentQuery.
 */
public class FluentQuery {

    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /**
     * With eager true, List fields are filled from their child tables.
     */
    public <T> List<T> find(Class<T> modelClass, boolean eager) {
        return Mapping.query(modelClass, where, args, null, eager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean eager) {
        List<T> rows = Mapping.query(modelClass, where, args, "1", eager);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> modelClass) {
        return Mapping.count(modelClass, where, args);
    }
}
