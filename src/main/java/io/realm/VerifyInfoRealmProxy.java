/*
 * Maps VerifyInfo objects onto the "class_VerifyInfo" table, which has two columns: a nullable,
 * indexed string primary key deviceID and a non-null boolean isVerified. A proxy instance reads
 * and writes its fields straight through the row held in its ProxyState, using column indices
 * resolved once in VerifyInfoColumnInfo. Static helpers create the table or check that an existing
 * one matches, build managed objects from JSON objects or streams, and copy unmanaged objects in
 * with or without a primary-key update. Further helpers bulk-insert rows through native table
 * calls and produce detached copies. The copy paths share an identity map, so a source object
 * already in the map is returned from it rather than copied again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VerifyInfo;

public class VerifyInfoRealmProxy extends VerifyInfo
    implements RealmObjectProxy, VerifyInfoRealmProxyInterface {

    /**
     * Resolves the column index of each field by name when built, so accessors can use the stored
     * longs instead of looking columns up by name on every call.
     */
    static final class VerifyInfoColumnInfo extends ColumnInfo {

        public final long deviceIDIndex;
        public final long isVerifiedIndex;

        VerifyInfoColumnInfo(String path, Table table) {
            // The map is sized for the two fields; setIndicesMap hands the name-to-index pairs to
            // the ColumnInfo base so they can be looked up by field name as well.
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.deviceIDIndex = getValidColumnIndex(path, table, "VerifyInfo", "deviceID");
            indicesMap.put("deviceID", this.deviceIDIndex);
            this.isVerifiedIndex = getValidColumnIndex(path, table, "VerifyInfo", "isVerified");
            indicesMap.put("isVerified", this.isVerifiedIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo passed to the constructor, so any other ColumnInfo subtype
     * fails with ClassCastException when the proxy is built.
     */
    private final VerifyInfoColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; createOrUpdateUsingJsonObject and
     * copyOrUpdate fill both in after construction, and every accessor relies on them being set.
     */
    private final ProxyState proxyState;
    /**
     * Field order matches the column order that initTable creates; the list is wrapped as
     * unmodifiable so getFieldNames can hand out the one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("deviceID");
        fieldNames.add("isVerified");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves the proxy unbound: the realm and row on proxyState must be set before any accessor is
     * called.
     */
    VerifyInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VerifyInfoColumnInfo)columnInfo;
        this.proxyState = new ProxyState(VerifyInfo.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceID() {
        // The Realm check runs before the row is touched in every getter and setter, so use after
        // the Realm becomes unusable surfaces here first.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceIDIndex);
    }

    @Override
    public void realmSet$deviceID(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null goes through setNull because deviceID was created nullable in initTable, and
        // validateTable rejects tables where it is not.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceIDIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isVerified() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is non-nullable (checked in validateTable), so a primitive read needs no null
        // handling.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVerifiedIndex);
    }

    @Override
    public void realmSet$isVerified(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        // No null branch is needed here, because the parameter is a primitive boolean.
        proxyState.getRow$realm().setBoolean(columnInfo.isVerifiedIndex, (boolean) value);
    }

    /**
     * Builds the schema only when the table is absent: deviceID gets index 0 (nullable) and
     * isVerified index 1 (non-null). The search index is added before deviceID becomes primary
     * key. An existing table is returned without any schema checks; validateTable does those.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VerifyInfo")) {
            Table table = transaction.getTable("class_VerifyInfo");
            table.addColumn(RealmFieldType.STRING, "deviceID", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isVerified", false);
            table.addSearchIndex(table.getColumnIndex("deviceID"));
            table.setPrimaryKey("deviceID");
            return table;
        }
        return transaction.getTable("class_VerifyInfo");
    }

    /**
     * Checks, in this order, that the table exists, that it has exactly two columns, and then each
     * field's presence, type and nullability, plus deviceID's primary-key and search index. The
     * first mismatch throws RealmMigrationNeededException carrying the Realm path. For example, a
     * three-column table fails at the count check with "expected 2 but was 3".
     */
    public static VerifyInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VerifyInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VerifyInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VerifyInfo");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only indices 0 and 1 is sound because the column count was just checked to be
        // exactly two; the map lets later checks find each field by name.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the name checks below; its constructor looks up both column indices by
        // name, and the nullability checks use those indices.
        final VerifyInfoColumnInfo columnInfo = new VerifyInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("deviceID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deviceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deviceID' in existing Realm file.");
        }
        // The primary key must accept null here, matching the nullable column initTable creates,
        // so a null deviceID can be stored.
        if (!table.isColumnNullable(columnInfo.deviceIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'deviceID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares the table's primary-key column index with deviceID's index, so a primary key
        // set on any other column, or on none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("deviceID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'deviceID' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("deviceID"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'deviceID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("isVerified")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isVerified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isVerified") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isVerified' in existing Realm file.");
        }
        // isVerified has the opposite rule to deviceID: a nullable column is rejected because the
        // field is a primitive boolean.
        if (table.isColumnNullable(columnInfo.isVerifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isVerified' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVerified' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_VerifyInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row whose deviceID equals the JSON value.
     * JSONObject.isNull is also true when the key is absent, so a JSON object without deviceID
     * searches for the row with a null key. If no row is found, or update is false, a new object
     * is created. The fields present in the JSON are then written. For example,
     * {"deviceID":"a1","isVerified":true} with a row "a1" present binds to that row and sets
     * isVerified to true.
     */
    @SuppressWarnings({"cast", "hiding"})
    public static VerifyInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        VerifyInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VerifyInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (json.isNull("deviceID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceID"));
            }
            // A hit binds a fresh proxy directly to the found row instead of creating a new
            // object.
            if (rowIndex != -1L) {
                obj = new VerifyInfoRealmProxy(realm.schema.getColumnInfo(VerifyInfo.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // The primary key is passed to createObject when the JSON carries deviceID, even if its
        // value is null; without the key, the object is created without one.
        if (obj == null) {
            if (json.has("deviceID")) {
                if (json.isNull("deviceID")) {
                    obj = (VerifyInfoRealmProxy) realm.createObject(VerifyInfo.class, null);
                } else {
                    obj = (VerifyInfoRealmProxy) realm.createObject(VerifyInfo.class, json.getString("deviceID"));
                }
            } else {
                obj = (VerifyInfoRealmProxy) realm.createObject(VerifyInfo.class);
            }
        }
        // deviceID is written again here, which on a found or new row repeats the value already
        // used to locate or create it.
        if (json.has("deviceID")) {
            if (json.isNull("deviceID")) {
                ((VerifyInfoRealmProxyInterface) obj).realmSet$deviceID(null);
            } else {
                ((VerifyInfoRealmProxyInterface) obj).realmSet$deviceID((String) json.getString("deviceID"));
            }
        }
        if (json.has("isVerified")) {
            if (json.isNull("isVerified")) {
                // By the time this throws, the row has already been created or bound and deviceID
                // written.
                throw new IllegalArgumentException("Trying to set non-nullable field isVerified to null.");
            } else {
                ((VerifyInfoRealmProxyInterface) obj).realmSet$isVerified((boolean) json.getBoolean("isVerified"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first, without a primary key and with no lookup of existing
     * rows. The object's fields are then filled in whatever order the stream presents them.
     */
    public static VerifyInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VerifyInfo obj = realm.createObject(VerifyInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceID")) {
                // The JSON null token is consumed with skipValue before the field is set, keeping
                // the reader positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VerifyInfoRealmProxyInterface) obj).realmSet$deviceID(null);
                } else {
                    ((VerifyInfoRealmProxyInterface) obj).realmSet$deviceID((String) reader.nextString());
                }
            } else if (name.equals("isVerified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader sits past the
                    // value when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field isVerified to null.");
                } else {
                    ((VerifyInfoRealmProxyInterface) obj).realmSet$isVerified((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Closes the object only after every name has been consumed by the loop.
        reader.endObject();
        return obj;
    }

    /**
     * Decides in order: reject objects bound to a Realm on another thread, return objects already
     * managed by a Realm with the same path, and return a cached copy if present. Otherwise, when
     * update is requested and a row with the same deviceID exists, that row is bound, cached and
     * updated. In every other case a new row is made by copy.
     */
    public static VerifyInfo copyOrUpdate(Realm realm, VerifyInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies bound to a Realm are checked here; unmanaged objects have no Realm on their
        // proxy state and skip this test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so it is returned as is without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VerifyInfo) cachedRealmObject;
        } else {
            VerifyInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(VerifyInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((VerifyInfoRealmProxyInterface) object).realmGet$deviceID();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    realmObject = new VerifyInfoRealmProxy(realm.schema.getColumnInfo(VerifyInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so a later lookup of the same source in this map
                    // resolves to the bound row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No matching row turns the update into a plain copy, which still receives the
                    // caller's update flag.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, (VerifyInfo) realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the source's deviceID as primary key and records it in the cache before
     * copying fields. The deviceID setter then writes the same key value a second time. A cache
     * hit returns the earlier copy, so one source yields one managed object per map.
     */
    public static VerifyInfo copy(Realm realm, VerifyInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VerifyInfo) cachedRealmObject;
        } else {
            VerifyInfo realmObject = realm.createObject(VerifyInfo.class, ((VerifyInfoRealmProxyInterface) newObject).realmGet$deviceID());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((VerifyInfoRealmProxyInterface) realmObject).realmSet$deviceID(((VerifyInfoRealmProxyInterface) newObject).realmGet$deviceID());
            ((VerifyInfoRealmProxyInterface) realmObject).realmSet$isVerified(((VerifyInfoRealmProxyInterface) newObject).realmGet$isVerified());
            return realmObject;
        }
    }

    /**
     * Adds a row once no row holds the same primary key, and returns the new row index.
     */
    public static long insert(Realm realm, VerifyInfo object, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(VerifyInfo.class).getNativeTablePointer();
        VerifyInfoColumnInfo columnInfo = (VerifyInfoColumnInfo) realm.schema.getColumnInfo(VerifyInfo.class);
        Table table = realm.getTable(VerifyInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
        long existingRowIndex = -1L;
        if (primaryKeyValue == null) {
            existingRowIndex = table.findFirstNull(pkColumnIndex);
        } else {
            existingRowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A null key is checked too: a second object with null deviceID throws once a row with a
        // null key exists.
        if (existingRowIndex != -1L) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Maps the source object to its new row index so callers can tell which row each object
        // went to.
        cache.put(object, rowIndex);
        String realmGet$deviceID = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
        // A null deviceID writes nothing, so the column keeps whatever value the new empty row
        // starts with.
        if (realmGet$deviceID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, rowIndex, realmGet$deviceID);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, ((VerifyInfoRealmProxyInterface)object).realmGet$isVerified());
        return rowIndex;
    }

    /**
     * Walks the iterator and skips objects already present in the cache, so the same object
     * appearing twice is inserted once. The duplicate check also sees rows added earlier in this
     * loop: two distinct objects both with deviceID "d" insert the first and throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(VerifyInfo.class).getNativeTablePointer();
        VerifyInfoColumnInfo columnInfo = (VerifyInfoColumnInfo) realm.schema.getColumnInfo(VerifyInfo.class);
        Table table = realm.getTable(VerifyInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        VerifyInfo object = null;
        while (objects.hasNext()) {
            object = (VerifyInfo) objects.next();
            if(!cache.containsKey(object)) {
                String primaryKeyValue = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
                long existingRowIndex = primaryKeyValue == null ? table.findFirstNull(pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                if (existingRowIndex != -1L) {
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$deviceID = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
                if (realmGet$deviceID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, rowIndex, realmGet$deviceID);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, ((VerifyInfoRealmProxyInterface)object).realmGet$isVerified());
            }
        }
    }

    /**
     * Finds the row by primary key, or adds one and writes the key into it. It then overwrites
     * both fields from the object and returns the row index. For example, a null deviceID reuses
     * the row that holds a null key if there is one, otherwise a new row keeps the key column
     * unset until the setNull below.
     */
    public static long insertOrUpdate(Realm realm, VerifyInfo object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VerifyInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        VerifyInfoColumnInfo columnInfo = (VerifyInfoColumnInfo) realm.schema.getColumnInfo(VerifyInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
        long rowIndex = -1L;
        if (value == null) {
            rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (value != null) {
                // The key is written right after the row is added and written again below with the
                // same value.
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, value);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$deviceID = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
        if (realmGet$deviceID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, rowIndex, realmGet$deviceID);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIDIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, ((VerifyInfoRealmProxyInterface)object).realmGet$isVerified());
        return rowIndex;
    }


    /**
     * Same lookup-or-add and overwrite as the single-object form, applied to each object not
     * already in the cache; repeated objects are written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VerifyInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        VerifyInfoColumnInfo columnInfo = (VerifyInfoColumnInfo) realm.schema.getColumnInfo(VerifyInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        VerifyInfo object = null;
        while (objects.hasNext()) {
            object = (VerifyInfo) objects.next();
            if(!cache.containsKey(object)) {
                String value = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$deviceID = ((VerifyInfoRealmProxyInterface)object).realmGet$deviceID();
                if (realmGet$deviceID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, rowIndex, realmGet$deviceID);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceIDIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, ((VerifyInfoRealmProxyInterface)object).realmGet$isVerified());
            }
        }
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth. For example, with
     * maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null. The cache is keyed
     * by the managed object and records the shallowest depth it was copied at.
     */
    public static VerifyInfo createDetachedCopy(VerifyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        VerifyInfo unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VerifyInfo)cachedObject.object;
            }
            unmanagedObject  = (VerifyInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain VerifyInfo is made here, and the pair is cached before its fields are set.
            unmanagedObject = new VerifyInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((VerifyInfoRealmProxyInterface) unmanagedObject).realmSet$deviceID(((VerifyInfoRealmProxyInterface) realmObject).realmGet$deviceID());
        ((VerifyInfoRealmProxyInterface) unmanagedObject).realmSet$isVerified(((VerifyInfoRealmProxyInterface) realmObject).realmGet$isVerified());
        return unmanagedObject;
    }

    /**
     * Only isVerified is copied; deviceID is left alone because the row was located by matching
     * that same deviceID.
     */
    static VerifyInfo update(Realm realm, VerifyInfo realmObject, VerifyInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((VerifyInfoRealmProxyInterface) realmObject).realmSet$isVerified(((VerifyInfoRealmProxyInterface) newObject).realmGet$isVerified());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked before any field is read, so an invalid object yields fixed text instead of a
        // row access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For deviceID "a1" and isVerified true this builds "VerifyInfo =
        // [{deviceID:a1},{isVerified:true}]"; a null deviceID prints as null.
        StringBuilder stringBuilder = new StringBuilder("VerifyInfo = [");
        stringBuilder.append("{deviceID:");
        stringBuilder.append(realmGet$deviceID() != null ? realmGet$deviceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVerified:");
        stringBuilder.append(realmGet$isVerified());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, table name and row index, not the field values,
        // so two proxies on the same row hash alike, matching equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a plain unmanaged VerifyInfo never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        VerifyInfoRealmProxy aVerifyInfo = (VerifyInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVerifyInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVerifyInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when path, table name and row index all match.
        if (proxyState.getRow$realm().getIndex() != aVerifyInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
