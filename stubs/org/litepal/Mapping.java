// Stand-in for LitePal's internals (not served): the one open database and the class-to-table mapping.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Mapping {

    private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(
            int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class,
            String.class);

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /** A context whose database lies elsewhere (a new app data folder) closes the open one. */
    static synchronized void setContext(Context c) {
        context = c.getApplicationContext();
        if (database != null && !database.getPath().equals(context.getDatabasePath(dbName()).getPath())) {
            database.close();
            database = null;
            createdTables.clear();
        }
    }

    private static synchronized SQLiteDatabase db() {
        if (database == null) {
            File file = context.getDatabasePath(dbName());
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    /** Reads <dbname value="..." /> from assets/litepal.xml. */
    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "value");
                    return name.endsWith(".db") ? name : name + ".db";
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read assets/litepal.xml", e);
        }
        throw new IllegalStateException("no dbname in assets/litepal.xml");
    }

    /** Table name of a model class; creates the table on its first use. */
    private static String table(Class<?> type) {
        String name = type.getSimpleName();
        synchronized (createdTables) {
            // A table is built from the model's fields the first time its class is used in this
            // process, and an existing table is never altered; LitePal instead creates the tables
            // of the classes listed in litepal.xml and upgrades them when its version rises.
            if (createdTables.add(name.toLowerCase(Locale.ROOT))) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                        + " (id integer primary key autoincrement");
                for (Field f : fields(type, false)) {
                    if (!f.getName().equals("id")) {
                        sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                    }
                }
                db().execSQL(sql.append(')').toString());
            }
        }
        return name;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return "integer";
    }

    /** Column fields (lists false) or List fields (lists true), from the class up to LitePalSupport. */
    private static List<Field> fields(Class<?> type, boolean lists) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) continue;
                // Only numbers, booleans and String become columns here; LitePal also maps Date,
                // char and byte[] fields.
                boolean wanted = lists ? List.class.isAssignableFrom(f.getType()) : COLUMN_TYPES.contains(f.getType());
                if (wanted) {
                    f.setAccessible(true);
                    result.add(f);
                }
            }
        }
        return result;
    }

    static <T> List<T> query(Class<T> type, String where, String[] args, String limit, boolean eager) {
        String table = table(type);
        ArrayList<T> rows = new ArrayList<>();
        // Rows always come back sorted by id, even with no order asked for, which LitePal does not
        // add by itself.
        try (Cursor cursor = db().query(table, null, where, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                rows.add(read(cursor, type, eager));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    static int count(Class<?> type, String where, String[] args) {
        return (int) DatabaseUtils.queryNumEntries(db(), table(type), where, args);
    }

    private static <T> T read(Cursor cursor, Class<T> type, boolean eager) throws ReflectiveOperationException {
        T obj = type.getDeclaredConstructor().newInstance();
        Map<String, Integer> index = new HashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            index.put(cursor.getColumnName(i).toLowerCase(Locale.ROOT), i);
        }
        for (Field f : fields(type, false)) {
            Integer i = index.get(f.getName().toLowerCase(Locale.ROOT));
            if (i != null && !cursor.isNull(i)) {
                f.set(obj, value(cursor, i, f.getType()));
            }
        }
        long id = cursor.getLong(index.get("id"));
        setRowId(obj, id);
        if (eager) {
            // Eager loading fills only List fields, from child rows whose column is the owner's
            // lowercased class name plus _id; single-object associations stay unset, while LitePal
            // fills those too.
            String ownerColumn = type.getSimpleName().toLowerCase(Locale.ROOT) + "_id = ?";
            for (Field f : fields(type, true)) {
                Class<?> child = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                f.set(obj, query(child, ownerColumn, new String[]{String.valueOf(id)}, null, false));
            }
        }
        return obj;
    }

    private static Object value(Cursor cursor, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        return cursor.getString(i);
    }

    /** Keeps the row id in LitePalSupport and in the model's own "id" field if it has one. */
    private static void setRowId(Object obj, long id) throws ReflectiveOperationException {
        Field base = LitePalSupport.class.getDeclaredField("baseObjId");
        base.setAccessible(true);
        base.setLong(obj, id);
        for (Field f : fields(obj.getClass(), false)) {
            if (f.getName().equals("id")) {
                Class<?> t = f.getType();
                f.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
        }
    }

    /** INSERT when rowId is 0, otherwise UPDATE ... WHERE id = ?. */
    public static boolean save(LitePalSupport obj, long rowId) {
        String table = table(obj.getClass());
        ContentValues values = new ContentValues();
        try {
            // Only the model's own columns are written; LitePal's save also writes the foreign
            // keys of its associated models.
            for (Field f : fields(obj.getClass(), false)) {
                if (!f.getName().equals("id")) {
                    put(values, f.getName(), f.get(obj));
                }
            }
            if (rowId > 0) {
                return db().update(table, values, "id = ?", new String[]{String.valueOf(rowId)}) > 0;
            }
            long id = db().insert(table, "id", values);
            if (id == -1) return false;
            setRowId(obj, id);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else values.put(key, (String) v);
    }
}
