/*
 * Holds eleven string attributes of an app and moves them over a Thrift protocol: write emits each
 * non-null one as a STRING field tagged with its id, and read fills them back from such a stream.
 * The _Fields enum and the metadata map declare seventeen ids, but only ids 1–4, 6–11 and 13 have
 * a Java field; the other six are reported as unset, skipped on read and printed as null. Presence
 * means non-null throughout, and equality, hashing, ordering and copying all walk the stored
 * fields in id order, so they agree with each other. read does not reset fields first, so an
 * instance is reused only after clear.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * APP基础信息，字段均为String
 */
public class AppInfo implements Serializable, Cloneable, TBase<AppInfo, AppInfo._Fields> {

    /**
     * Struct name passed to writeStructBegin; toString prints the same name as its prefix, which
     * differs in case from the class name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("APPInfo");

    // 应用标识 String
    public String appkey;

    // 应用版本信息 String
    public String appVersion;

    // 应用显示的名称 String
    public String displayName;

    // 应用版本号 String
    public String versionCode;

    // 应用包名 String
    public String packageName;

    // SDK类型 String
    public String sdkType;

    // SDK版本 String
    public String sdkVersion;

    // 环境类型 String
    public String etype;

    // 渠道 String
    public String channel;

    // 调试标识 String
    public String debug;

    // 应用包装器版本 String
    public String wrapperVersion;

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 应用标识 String
         */
        APPKEY((short) 1, "appkey"),
        /**
         * 应用版本信息 String
         */
        APP_VERSION((short) 2, "app_version"),
        /**
         * 应用显示的名称 String
         */
        DISPLAY_NAME((short) 3, "display_name"),
        /**
         * 应用版本号 String
         */
        VERSION_CODE((short) 4, "version_code"),
        /**
         * 应用版本序号 String
         */
        VERSION_INDEX((short) 5, "version_index"),
        /**
         * 应用包名 String
         */
        PACKAGE_NAME((short) 6, "package_name"),
        /**
         * SDK类型 String
         */
        SDK_TYPE((short) 7, "sdk_type"),
        /**
         * SDK版本 String
         */
        SDK_VERSION((short) 8, "sdk_version"),
        /**
         * 环境类型 String
         */
        ETYPE((short) 9, "etype"),
        /**
         * 渠道 String
         */
        CHANNEL((short) 10, "channel"),
        /**
         * 调试标识 String
         */
        DEBUG((short) 11, "debug"),
        /**
         * 应用包装类型 String
         */
        WRAPPER_TYPE((short) 12, "wrapper_type"),
        /**
         * 应用包装器版本 String
         */
        WRAPPER_VERSION((short) 13, "wrapper_version"),
        /**
         * 数据垂类 String
         */
        VERTICAL_TYPE((short) 14, "vertical_type"),
        /**
         * 时间戳 String
         */
        TS((short) 15, "ts"),
        /**
         * 设备id的MD5 String
         */
        DEVIDMD5((short) 16, "devidmd5"),
        /**
         * 全局唯一标识 String
         */
        GUID((short) 17, "guid");

        /**
         * Maps each wire name, such as "app_version", to its constant; the static block below
         * fills it once at class load from every constant, and since the names are distinct no
         * entry is overwritten.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * The id is the number read switches on and the field descriptors carry; the name is the
         * snake_case wire name, not the Java field name.
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * fieldForId matches incoming ids against this value.
         */
        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Read-only metadata for all seventeen ids, including those with no Java field, each typed
     * STRING with DEFAULT requirement, so the metadata marks none of them as required.
     */
    private static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap iterates in ordinal order, and the constants are declared in id order, so the
        // map lists fields by ascending id.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.APP_VERSION, new FieldMetaData("app_version", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DISPLAY_NAME, new FieldMetaData("display_name", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.VERSION_CODE, new FieldMetaData("version_code", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.VERSION_INDEX, new FieldMetaData("version_index", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.PACKAGE_NAME, new FieldMetaData("package_name", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SDK_TYPE, new FieldMetaData("sdk_type", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SDK_VERSION, new FieldMetaData("sdk_version", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ETYPE, new FieldMetaData("etype", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DEBUG, new FieldMetaData("debug", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.WRAPPER_TYPE, new FieldMetaData("wrapper_type", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.WRAPPER_VERSION, new FieldMetaData("wrapper_version", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.VERTICAL_TYPE, new FieldMetaData("vertical_type", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        // Wrapped as unmodifiable before it is published, so any later put throws instead of
        // changing the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under AppInfo.class with Thrift's metadata registry, so code that
        // looks metadata up by class finds it once AppInfo is initialized.
        FieldMetaData.addStructMetaDataMap(AppInfo.class, metaDataMap);
    }



    /**
     * Presence is non-null only: an empty string counts as set and is written, compared and hashed
     * like any other value; the other isSet helpers follow the same rule.
     */
    private boolean isSetAppkey() {
        return this.appkey != null;
    }


    private boolean isSetAppVersion() {
        return this.appVersion != null;
    }


    private boolean isSetDisplayName() {
        return this.displayName != null;
    }


    private boolean isSetVersionCode() {
        return this.versionCode != null;
    }


    private boolean isSetPackageName() {
        return this.packageName != null;
    }


    private boolean isSetSdkType() {
        return this.sdkType != null;
    }


    private boolean isSetSdkVersion() {
        return this.sdkVersion != null;
    }


    private boolean isSetEtype() {
        return this.etype != null;
    }


    private boolean isSetChannel() {
        return this.channel != null;
    }


    private boolean isSetDebug() {
        return this.debug != null;
    }


    private boolean isSetWrapperVersion() {
        return this.wrapperVersion != null;
    }


    /**
     * A subclass instance also passes the instanceof test and is compared field by field.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AppInfo) {
            return isEqualTo((AppInfo) that);
        }
        return false;
    }

    /**
     * Walks the stored fields in id order and returns false at the first one that differs; for
     * example appkey "a" against appkey null gives false, and two objects with every field null
     * give true.
     */
    public final boolean isEqualTo(AppInfo that) {
        if (that == null) {
            return false;
        }

        boolean this_present_appkey = isSetAppkey();
        boolean that_present_appkey = that.isSetAppkey();
        // Both absent skips the field and exactly one present is a mismatch; values are compared
        // only when both are present, so the equals call below never sees a null receiver.
        if (this_present_appkey || that_present_appkey) {
            if (!(this_present_appkey && that_present_appkey)) {
                return false;
            }
            // String.equals is exact, with no trimming or case folding, so "1.0" and "1.0 " are
            // different.
            if (!(this.appkey.equals(that.appkey))) {
                return false;
            }
        }

        boolean this_present_appVersion = isSetAppVersion();
        boolean that_present_appVersion = that.isSetAppVersion();
        if (this_present_appVersion || that_present_appVersion) {
            if (!(this_present_appVersion && that_present_appVersion)) {
                return false;
            }
            if (!(this.appVersion.equals(that.appVersion))) {
                return false;
            }
        }

        boolean this_present_displayName = isSetDisplayName();
        boolean that_present_displayName = that.isSetDisplayName();
        if (this_present_displayName || that_present_displayName) {
            if (!(this_present_displayName && that_present_displayName)) {
                return false;
            }
            if (!(this.displayName.equals(that.displayName))) {
                return false;
            }
        }

        boolean this_present_versionCode = isSetVersionCode();
        boolean that_present_versionCode = that.isSetVersionCode();
        if (this_present_versionCode || that_present_versionCode) {
            if (!(this_present_versionCode && that_present_versionCode)) {
                return false;
            }
            if (!(this.versionCode.equals(that.versionCode))) {
                return false;
            }
        }

        // version_index is never stored, so it is always absent
        boolean this_present_versionIndex = false;
        boolean that_present_versionIndex = false;
        if (this_present_versionIndex || that_present_versionIndex) {
            if (!(this_present_versionIndex && that_present_versionIndex)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        boolean this_present_packageName = isSetPackageName();
        boolean that_present_packageName = that.isSetPackageName();
        if (this_present_packageName || that_present_packageName) {
            if (!(this_present_packageName && that_present_packageName)) {
                return false;
            }
            if (!(this.packageName.equals(that.packageName))) {
                return false;
            }
        }

        boolean this_present_sdkType = isSetSdkType();
        boolean that_present_sdkType = that.isSetSdkType();
        if (this_present_sdkType || that_present_sdkType) {
            if (!(this_present_sdkType && that_present_sdkType)) {
                return false;
            }
            if (!(this.sdkType.equals(that.sdkType))) {
                return false;
            }
        }

        boolean this_present_sdkVersion = isSetSdkVersion();
        boolean that_present_sdkVersion = that.isSetSdkVersion();
        if (this_present_sdkVersion || that_present_sdkVersion) {
            if (!(this_present_sdkVersion && that_present_sdkVersion)) {
                return false;
            }
            if (!(this.sdkVersion.equals(that.sdkVersion))) {
                return false;
            }
        }

        boolean this_present_etype = isSetEtype();
        boolean that_present_etype = that.isSetEtype();
        if (this_present_etype || that_present_etype) {
            if (!(this_present_etype && that_present_etype)) {
                return false;
            }
            if (!(this.etype.equals(that.etype))) {
                return false;
            }
        }

        boolean this_present_channel = isSetChannel();
        boolean that_present_channel = that.isSetChannel();
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel)) {
                return false;
            }
            if (!(this.channel.equals(that.channel))) {
                return false;
            }
        }

        boolean this_present_debug = isSetDebug();
        boolean that_present_debug = that.isSetDebug();
        if (this_present_debug || that_present_debug) {
            if (!(this_present_debug && that_present_debug)) {
                return false;
            }
            if (!(this.debug.equals(that.debug))) {
                return false;
            }
        }

        // wrapper_type is never stored, so it is always absent
        boolean this_present_wrapperType = false;
        boolean that_present_wrapperType = false;
        if (this_present_wrapperType || that_present_wrapperType) {
            if (!(this_present_wrapperType && that_present_wrapperType)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        boolean this_present_wrapperVersion = isSetWrapperVersion();
        boolean that_present_wrapperVersion = that.isSetWrapperVersion();
        if (this_present_wrapperVersion || that_present_wrapperVersion) {
            if (!(this_present_wrapperVersion && that_present_wrapperVersion)) {
                return false;
            }
            if (!(this.wrapperVersion.equals(that.wrapperVersion))) {
                return false;
            }
        }

        // vertical_type is never stored, so it is always absent
        boolean this_present_verticalType = false;
        boolean that_present_verticalType = false;
        if (this_present_verticalType || that_present_verticalType) {
            if (!(this_present_verticalType && that_present_verticalType)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        // ts is never stored, so it is always absent
        boolean this_present_ts = false;
        boolean that_present_ts = false;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        // devidmd5 is never stored, so it is always absent
        boolean this_present_devidmd5 = false;
        boolean that_present_devidmd5 = false;
        if (this_present_devidmd5 || that_present_devidmd5) {
            if (!(this_present_devidmd5 && that_present_devidmd5)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        // guid is never stored, so it is always absent
        boolean this_present_guid = false;
        boolean that_present_guid = false;
        if (this_present_guid || that_present_guid) {
            if (!(this_present_guid && that_present_guid)) {
                return false;
            }
            if (!(((String) null).equals(null))) {
                return false;
            }
        }

        // Reached only when every stored field matched, or was absent on both sides.
        return true;
    }

    /**
     * Kept consistent with isEqualTo: for each id in order it appends the presence flag and, when
     * present, the value, so objects that are equal field by field feed identical sequences. The
     * flag keeps unset distinct from set: appkey null appends only false, while appkey "" appends
     * true and then "". Ids with no storage always append false, so every instance takes the same
     * step there.
     */
    @Override
    public int hashCode() {
        // The default builder starts from a fixed seed and multiplier, and String hashes are
        // deterministic, so the same field values give the same hash in every run.
        HashCodeBuilder builder = new HashCodeBuilder();

        // The leading true does not change the flag, which is just isSetAppkey().
        boolean present_appkey = true && (isSetAppkey());
        builder.append(present_appkey);
        if (present_appkey)
            builder.append(appkey);

        boolean present_appVersion = true && (isSetAppVersion());
        builder.append(present_appVersion);
        if (present_appVersion)
            builder.append(appVersion);

        boolean present_displayName = true && (isSetDisplayName());
        builder.append(present_displayName);
        if (present_displayName)
            builder.append(displayName);

        boolean present_versionCode = true && (isSetVersionCode());
        builder.append(present_versionCode);
        if (present_versionCode)
            builder.append(versionCode);

        boolean present_versionIndex = false;
        builder.append(present_versionIndex);
        if (present_versionIndex)
            builder.append((Object) null);

        boolean present_packageName = true && (isSetPackageName());
        builder.append(present_packageName);
        if (present_packageName)
            builder.append(packageName);

        boolean present_sdkType = true && (isSetSdkType());
        builder.append(present_sdkType);
        if (present_sdkType)
            builder.append(sdkType);

        boolean present_sdkVersion = true && (isSetSdkVersion());
        builder.append(present_sdkVersion);
        if (present_sdkVersion)
            builder.append(sdkVersion);

        boolean present_etype = true && (isSetEtype());
        builder.append(present_etype);
        if (present_etype)
            builder.append(etype);

        boolean present_channel = true && (isSetChannel());
        builder.append(present_channel);
        if (present_channel)
            builder.append(channel);

        boolean present_debug = true && (isSetDebug());
        builder.append(present_debug);
        if (present_debug)
            builder.append(debug);

        boolean present_wrapperType = false;
        builder.append(present_wrapperType);
        if (present_wrapperType)
            builder.append((Object) null);

        boolean present_wrapperVersion = true && (isSetWrapperVersion());
        builder.append(present_wrapperVersion);
        if (present_wrapperVersion)
            builder.append(wrapperVersion);

        boolean present_verticalType = false;
        builder.append(present_verticalType);
        if (present_verticalType)
            builder.append((Object) null);

        boolean present_ts = false;
        builder.append(present_ts);
        if (present_ts)
            builder.append((Object) null);

        boolean present_devidmd5 = false;
        builder.append(present_devidmd5);
        if (present_devidmd5)
            builder.append((Object) null);

        boolean present_guid = false;
        builder.append(present_guid);
        if (present_guid)
            builder.append((Object) null);

        return builder.toHashCode();
    }

    /**
     * Orders AppInfo objects of different classes by class name, then compares the stored fields
     * in id order: an unset field sorts before a set one, and two set values go to TBaseHelper.
     * The ids with no storage are absent on both sides and are left out.
     */
    @Override
    public int compareTo(AppInfo other) {
        // other must be non-null, since its class is read first; as other is typed AppInfo, the
        // classes can differ only when one is a subclass, and then the class names decide.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean false sorts before true, so with appkey null here and "x" in other the result is
        // negative before any value is looked at.
        lastComparison = Boolean.valueOf(isSetAppkey()).compareTo(other.isSetAppkey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppkey()) {
            // TBaseHelper compares two strings with String.compareTo, which is lexicographic by
            // UTF-16 unit, so "10" sorts before "9" and "B" before "a".
            lastComparison = TBaseHelper.compareTo(this.appkey, other.appkey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetAppVersion()).compareTo(other.isSetAppVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // This side being set means the flag check above already proved the other side is set, so
        // both values handed to TBaseHelper are non-null.
        if (isSetAppVersion()) {
            lastComparison = TBaseHelper.compareTo(this.appVersion, other.appVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetDisplayName()).compareTo(other.isSetDisplayName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplayName()) {
            lastComparison = TBaseHelper.compareTo(this.displayName, other.displayName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(other.isSetVersionCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersionCode()) {
            lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(other.isSetPackageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPackageName()) {
            lastComparison = TBaseHelper.compareTo(this.packageName, other.packageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetSdkType()).compareTo(other.isSetSdkType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSdkType()) {
            lastComparison = TBaseHelper.compareTo(this.sdkType, other.sdkType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetSdkVersion()).compareTo(other.isSetSdkVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSdkVersion()) {
            lastComparison = TBaseHelper.compareTo(this.sdkVersion, other.sdkVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetEtype()).compareTo(other.isSetEtype());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEtype()) {
            lastComparison = TBaseHelper.compareTo(this.etype, other.etype);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel()) {
            lastComparison = TBaseHelper.compareTo(this.channel, other.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetDebug()).compareTo(other.isSetDebug());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDebug()) {
            lastComparison = TBaseHelper.compareTo(this.debug, other.debug);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetWrapperVersion()).compareTo(other.isSetWrapperVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWrapperVersion()) {
            lastComparison = TBaseHelper.compareTo(this.wrapperVersion, other.wrapperVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero exactly when isEqualTo would return true, since both look at the same eleven fields
        // with the same presence rule and string equality.
        return 0;
    }

    /**
     * Any declared id gives its constant, including the ids with no storage; an unknown id gives
     * null.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        // Linear scan over the seventeen constants; the int argument is compared with each short
        // id, so an int outside the short range matches none.
        for (_Fields field : _Fields.values()) {
            if (field.getThriftFieldId() == fieldId) {
                return field;
            }
        }
        return null;
    }

    @Override
    public boolean isSet(_Fields field) {
        // field must be non-null: switching on a null enum throws NullPointerException.
        switch (field) {
        case APPKEY:
            return isSetAppkey();
        case APP_VERSION:
            return isSetAppVersion();
        case DISPLAY_NAME:
            return isSetDisplayName();
        case VERSION_CODE:
            return isSetVersionCode();
        case PACKAGE_NAME:
            return isSetPackageName();
        case SDK_TYPE:
            return isSetSdkType();
        case SDK_VERSION:
            return isSetSdkVersion();
        case ETYPE:
            return isSetEtype();
        case CHANNEL:
            return isSetChannel();
        case DEBUG:
            return isSetDebug();
        case WRAPPER_VERSION:
            return isSetWrapperVersion();
        default:
            // version_index, wrapper_type, vertical_type, ts, devidmd5 and guid are never stored
            return false;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // null means either unset or one of the ids with no storage, so isSet is needed to tell a
        // stored id's absence apart from its value.
        switch (field) {
        case APPKEY:
            return this.appkey;
        case APP_VERSION:
            return this.appVersion;
        case DISPLAY_NAME:
            return this.displayName;
        case VERSION_CODE:
            return this.versionCode;
        case PACKAGE_NAME:
            return this.packageName;
        case SDK_TYPE:
            return this.sdkType;
        case SDK_VERSION:
            return this.sdkVersion;
        case ETYPE:
            return this.etype;
        case CHANNEL:
            return this.channel;
        case DEBUG:
            return this.debug;
        case WRAPPER_VERSION:
            return this.wrapperVersion;
        default:
            return null;
        }
    }

    /**
     * A null value unsets the field. Values for the ids with no storage are ignored.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        // The value is cast to String before assignment, so a non-String value throws
        // ClassCastException and leaves the field as it was.
        switch (field) {
        case APPKEY:
            this.appkey = (String) value;
            break;
        case APP_VERSION:
            this.appVersion = (String) value;
            break;
        case DISPLAY_NAME:
            this.displayName = (String) value;
            break;
        case VERSION_CODE:
            this.versionCode = (String) value;
            break;
        case PACKAGE_NAME:
            this.packageName = (String) value;
            break;
        case SDK_TYPE:
            this.sdkType = (String) value;
            break;
        case SDK_VERSION:
            this.sdkVersion = (String) value;
            break;
        case ETYPE:
            this.etype = (String) value;
            break;
        case CHANNEL:
            this.channel = (String) value;
            break;
        case DEBUG:
            this.debug = (String) value;
            break;
        case WRAPPER_VERSION:
            this.wrapperVersion = (String) value;
            break;
        default:
            break;
        }
    }

    /**
     * Every field is an immutable String, so copying the references gives an independent copy.
     */
    @Override
    public AppInfo deepCopy() {
        // The copy starts from the default constructor with every field null; each stored field is
        // then copied, null included, so the copy is equal to this by isEqualTo and hashes the
        // same.
        AppInfo copy = new AppInfo();
        copy.appkey = this.appkey;
        copy.appVersion = this.appVersion;
        copy.displayName = this.displayName;
        copy.versionCode = this.versionCode;
        copy.packageName = this.packageName;
        copy.sdkType = this.sdkType;
        copy.sdkVersion = this.sdkVersion;
        copy.etype = this.etype;
        copy.channel = this.channel;
        copy.debug = this.debug;
        copy.wrapperVersion = this.wrapperVersion;
        return copy;
    }

    @Override
    public void clear() {
        // Afterwards every isSet is false, the object equals a fresh AppInfo, and write emits only
        // the struct framing and the stop marker.
        this.appkey = null;
        this.appVersion = null;
        this.displayName = null;
        this.versionCode = null;
        this.packageName = null;
        this.sdkType = null;
        this.sdkVersion = null;
        this.etype = null;
        this.channel = null;
        this.debug = null;
        this.wrapperVersion = null;
    }

    /**
     * Reads the fields in any order until the stop marker. A stored field is taken only as a
     * STRING, the type write() uses; any other type, the ids with no storage and unknown ids
     * are skipped.
     */
    public final void read(TProtocol iprot) throws TException {
        TField field;
        // The protocol must be positioned at the start of an AppInfo struct, for example right
        // after a parent's field header of type STRUCT.
        iprot.readStructBegin();
        // Fields are not reset first: one missing from the stream keeps its earlier value, and a
        // repeated id leaves the last value read.
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Ids 5, 12 and 14–17, and any id this class does not declare, fall to default and are
            // skipped with their payload, so a stream carrying them still parses.
            switch (field.id) {
            case 1: // APPKEY
                if (field.type == TType.STRING) {
                    this.appkey = iprot.readString();
                } else {
                    // Skipping consumes the whole mistyped payload, which keeps the stream aligned
                    // on the next field header; the field keeps whatever value it had.
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // APP_VERSION
                if (field.type == TType.STRING) {
                    this.appVersion = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // DISPLAY_NAME
                if (field.type == TType.STRING) {
                    this.displayName = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // VERSION_CODE
                if (field.type == TType.STRING) {
                    this.versionCode = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // PACKAGE_NAME
                if (field.type == TType.STRING) {
                    this.packageName = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7: // SDK_TYPE
                if (field.type == TType.STRING) {
                    this.sdkType = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8: // SDK_VERSION
                if (field.type == TType.STRING) {
                    this.sdkVersion = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9: // ETYPE
                if (field.type == TType.STRING) {
                    this.etype = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10: // CHANNEL
                if (field.type == TType.STRING) {
                    this.channel = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11: // DEBUG
                if (field.type == TType.STRING) {
                    this.debug = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13: // WRAPPER_VERSION
                if (field.type == TType.STRING) {
                    this.wrapperVersion = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }
            // Every header read, skipped or not, is closed here before the next header is read.
            iprot.readFieldEnd();
        }
        // Closes the struct only after the stop marker has been consumed by the loop above.
        iprot.readStructEnd();
    }

    public final void write(TProtocol oprot) throws TException {

        // Fields go out in ascending id order, and a null field is left out entirely rather than
        // written empty, so a reader sees it as absent; with only appkey and channel set, the
        // output is the struct start, field 1, field 10 and the stop marker.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.appkey != null) {
            oprot.writeFieldBegin(APPKEY_FIELD_DESC);
            oprot.writeString(this.appkey);
            oprot.writeFieldEnd();
        }
        if (this.appVersion != null) {
            oprot.writeFieldBegin(APP_VERSION_FIELD_DESC);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }
        if (this.displayName != null) {
            oprot.writeFieldBegin(DISPLAY_NAME_FIELD_DESC);
            oprot.writeString(this.displayName);
            oprot.writeFieldEnd();
        }
        if (this.versionCode != null) {
            oprot.writeFieldBegin(VERSION_CODE_FIELD_DESC);
            oprot.writeString(this.versionCode);
            oprot.writeFieldEnd();
        }
        if (this.packageName != null) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        if (this.sdkType != null) {
            oprot.writeFieldBegin(SDK_TYPE_FIELD_DESC);
            oprot.writeString(this.sdkType);
            oprot.writeFieldEnd();
        }
        if (this.sdkVersion != null) {
            oprot.writeFieldBegin(SDK_VERSION_FIELD_DESC);
            oprot.writeString(this.sdkVersion);
            oprot.writeFieldEnd();
        }
        if (this.etype != null) {
            oprot.writeFieldBegin(ETYPE_FIELD_DESC);
            oprot.writeString(this.etype);
            oprot.writeFieldEnd();
        }
        if (this.channel != null) {
            oprot.writeFieldBegin(CHANNEL_FIELD_DESC);
            oprot.writeString(this.channel);
            oprot.writeFieldEnd();
        }
        if (this.debug != null) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }
        if (this.wrapperVersion != null) {
            oprot.writeFieldBegin(WRAPPER_VERSION_FIELD_DESC);
            oprot.writeString(this.wrapperVersion);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list; read's loop exits on it, and without it a reader
        // would take the following bytes as another field header.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Each descriptor gives the wire name, the STRING type and the id that write puts in the field
     * header; these must agree with _Fields and the cases in read, or a value would be filed under
     * the wrong id. Although declared after the methods, as static finals they are set during
     * class initialization, before any write can run.
     */
    private static final TField APPKEY_FIELD_DESC = new TField("appkey", TType.STRING, (short) 1);
    private static final TField APP_VERSION_FIELD_DESC = new TField("app_version", TType.STRING, (short) 2);
    private static final TField DISPLAY_NAME_FIELD_DESC = new TField("display_name", TType.STRING, (short) 3);
    private static final TField VERSION_CODE_FIELD_DESC = new TField("version_code", TType.STRING, (short) 4);
    private static final TField VERSION_INDEX_FIELD_DESC = new TField("version_index", TType.STRING, (short) 5);
    private static final TField PACKAGE_NAME_FIELD_DESC = new TField("package_name", TType.STRING, (short) 6);
    private static final TField SDK_TYPE_FIELD_DESC = new TField("sdk_type", TType.STRING, (short) 7);
    private static final TField SDK_VERSION_FIELD_DESC = new TField("sdk_version", TType.STRING, (short) 8);
    private static final TField ETYPE_FIELD_DESC = new TField("etype", TType.STRING, (short) 9);
    private static final TField CHANNEL_FIELD_DESC = new TField("channel", TType.STRING, (short) 10);
    private static final TField DEBUG_FIELD_DESC = new TField("debug", TType.STRING, (short) 11);
    private static final TField WRAPPER_TYPE_FIELD_DESC = new TField("wrapper_type", TType.STRING, (short) 12);
    private static final TField WRAPPER_VERSION_FIELD_DESC = new TField("wrapper_version", TType.STRING, (short) 13);
    private static final TField VERTICAL_TYPE_FIELD_DESC = new TField("vertical_type", TType.STRING, (short) 14);
    private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short) 15);
    private static final TField DEVIDMD5_FIELD_DESC = new TField("devidmd5", TType.STRING, (short) 16);
    private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short) 17);

    @Override
    public String toString() {
        // Lists all seventeen ids by wire name in id order, the ones with no storage always as
        // null; with only appkey "k" set, the output begins APPInfo(appkey:k, app_version:null,
        // and ends guid:null).
        StringBuilder sb = new StringBuilder("APPInfo(");

        sb.append("appkey:");
        if (this.appkey == null) {
            sb.append("null");
        } else {
            // Values are appended without quotes or escaping, so a field holding the text null
            // prints exactly like an unset one.
            sb.append(this.appkey);
        }
        sb.append(", ");
        sb.append("app_version:");
        if (this.appVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.appVersion);
        }
        sb.append(", ");
        sb.append("display_name:");
        if (this.displayName == null) {
            sb.append("null");
        } else {
            sb.append(this.displayName);
        }
        sb.append(", ");
        sb.append("version_code:");
        if (this.versionCode == null) {
            sb.append("null");
        } else {
            sb.append(this.versionCode);
        }
        sb.append(", ");
        sb.append("version_index:");
        sb.append("null");
        sb.append(", ");
        sb.append("package_name:");
        if (this.packageName == null) {
            sb.append("null");
        } else {
            sb.append(this.packageName);
        }
        sb.append(", ");
        sb.append("sdk_type:");
        if (this.sdkType == null) {
            sb.append("null");
        } else {
            sb.append(this.sdkType);
        }
        sb.append(", ");
        sb.append("sdk_version:");
        if (this.sdkVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.sdkVersion);
        }
        sb.append(", ");
        sb.append("etype:");
        if (this.etype == null) {
            sb.append("null");
        } else {
            sb.append(this.etype);
        }
        sb.append(", ");
        sb.append("channel:");
        if (this.channel == null) {
            sb.append("null");
        } else {
            sb.append(this.channel);
        }
        sb.append(", ");
        sb.append("debug:");
        if (this.debug == null) {
            sb.append("null");
        } else {
            sb.append(this.debug);
        }
        sb.append(", ");
        sb.append("wrapper_type:");
        sb.append("null");
        sb.append(", ");
        sb.append("wrapper_version:");
        if (this.wrapperVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.wrapperVersion);
        }
        sb.append(", ");
        sb.append("vertical_type:");
        sb.append("null");
        sb.append(", ");
        sb.append("ts:");
        sb.append("null");
        sb.append(", ");
        sb.append("devidmd5:");
        sb.append("null");
        sb.append(", ");
        sb.append("guid:");
        sb.append("null");
        sb.append(")");
        return sb.toString();
    }

}
