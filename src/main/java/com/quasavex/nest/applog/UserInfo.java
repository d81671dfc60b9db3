/*
 * Holds one user-session record as a Thrift struct and moves it to and from a Thrift protocol
 * stream. Fifteen fields are declared with ids and types, but only five strings have instance
 * state: provider, session id, user id, user name and start time. Duration always reads and writes
 * as 0, and the other nine fields always report unset and null. The static descriptors and the
 * registered metadata map are shared by all instances. read, write, equals, hashCode and compareTo
 * each walk the fields in id order and skip or fix the values of fields that have no state.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.BitSet;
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implementing TBase lets generic Thrift code serialize an instance, map numeric ids to Fields and
 * find its metadata through the map registered in the static block below.
 */
public class UserInfo implements Serializable, Cloneable, TBase<UserInfo, UserInfo.Fields> {

    /**
     * Passed to writeStructBegin; protocols that record struct names emit this name, and read
     * never checks it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UserInfo");

    /**
     * Maps each of the fifteen fields to its Thrift id and wire name, including fields the class
     * does not store, so an entry here does not mean the value is kept.
     */
    public enum Fields implements TFieldIdEnum {
        PROVIDER((short)1, "provider"),
        SESSION_ID((short)2, "session_id"),
        USER_ID((short)3, "user_id"),
        USER_NAME((short)4, "user_name"),
        PHONE((short)5, "phone"),
        MAIL((short)6, "mail"),
        GENDER((short)7, "gender"),
        UCP_MAP((short)8, "ucp_map"),
        START_TIME((short)9, "start_time"),
        END_TIME((short)10, "end_time"),
        DURATION((short)11, "duration"),
        TS((short)12, "ts"),
        APPKEY((short)13, "appkey"),
        DEVIDMD5((short)14, "devidmd5"),
        GUID((short)15, "guid");

        /**
         * Keyed by wire name, not constant name, so a lookup must use "session_id" rather than
         * "SESSION_ID".
         */
        private static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            // The wire names are all distinct, so no entry overwrites another while the map is
            // filled once during enum initialisation.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        /**
         * The Thrift field id is stored and returned by getThriftFieldId; the ids used on the
         * wire come from the *_FIELD_DESC constants, so the two must be kept in step by hand.
         */
        Fields(short id, String fieldName) {
            _thriftId = id;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }


    /**
     * Used only by write. read accepts the backed ids only with TType.STRING, so changing a type
     * tag here without changing read would make those values skipped when read back.
     */
    private static final TField PROVIDER_FIELD_DESC = new TField("provider", TType.STRING,
            (short)1);
    private static final TField SESSION_ID_FIELD_DESC = new TField("session_id", TType.STRING,
            (short)2);
    private static final TField USER_ID_FIELD_DESC = new TField("user_id", TType.STRING,
            (short)3);
    private static final TField USER_NAME_FIELD_DESC = new TField("user_name", TType.STRING,
            (short)4);
    private static final TField PHONE_FIELD_DESC = new TField("phone", TType.STRING, (short)5);
    private static final TField MAIL_FIELD_DESC = new TField("mail", TType.STRING, (short)6);
    private static final TField GENDER_FIELD_DESC = new TField("gender", TType.STRING, (short)7);
    /**
     * Declared as a map on the wire; the metadata below describes it as string keys to string
     * values.
     */
    private static final TField UCP_MAP_FIELD_DESC = new TField("ucp_map", TType.MAP, (short)8);
    private static final TField START_TIME_FIELD_DESC = new TField("start_time", TType.STRING,
            (short)9);
    private static final TField END_TIME_FIELD_DESC = new TField("end_time", TType.STRING,
            (short)10);
    /**
     * The one descriptor that write emits even when nothing is set, carrying an i64 of 0.
     */
    private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I64, (short)11);
    private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short)12);
    private static final TField APPKEY_FIELD_DESC = new TField("appkey", TType.STRING, (short)13);
    private static final TField DEVIDMD5_FIELD_DESC = new TField("devidmd5", TType.STRING,
            (short)14);
    private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short)15);

    /**
     * A null value means unset. Any non-null value counts as set and is written, compared and
     * hashed.
     */
    public String provider;
    public String sessionId;
    public String userId;
    public String userName;
    public String startTime;

    /**
     * All fifteen entries carry TFieldRequirementType.DEFAULT, and read does no presence check, so
     * any subset of fields may arrive without an error.
     */
    private static Map<Fields, FieldMetaData> META_DATA_MAP;

    static {
        // EnumMap keeps its keys in enum declaration order, so iterating the metadata follows
        // field ids 1 through 15.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        tmpMap.put(Fields.PROVIDER, new FieldMetaData("provider", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.SESSION_ID, new FieldMetaData("session_id",
                TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.USER_ID, new FieldMetaData("user_id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.USER_NAME, new FieldMetaData("user_name",
                TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.PHONE, new FieldMetaData("phone", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.MAIL, new FieldMetaData("mail", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.UCP_MAP, new FieldMetaData("ucp_map", TFieldRequirementType.DEFAULT,
                new MapMetaData(TType.MAP,
                        new FieldValueMetaData(TType.STRING),
                        new FieldValueMetaData(TType.STRING))));
        tmpMap.put(Fields.START_TIME, new FieldMetaData("start_time",
                TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.END_TIME, new FieldMetaData("end_time", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(Fields.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Fields.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        // Wrapped as unmodifiable before it is published. Registering it under UserInfo.class lets
        // generic Thrift code fetch this metadata by class, and this runs once, when the class is
        // initialised.
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UserInfo.class, META_DATA_MAP);
    }

    /**
     * A new instance has all five backed fields null, so each reports unset and write emits only
     * the duration field.
     */
    public UserInfo() {
        new BitSet(1);
    }

    /**
     * Private presence checks used by isSet, compareTo, equals and hashCode; for every backed
     * field, unset means exactly null.
     */
    private boolean isSetProvider() {
        return this.provider != null;
    }

    private boolean isSetSessionId() {
        return this.sessionId != null;
    }

    private boolean isSetUserId() {
        return this.userId != null;
    }

    private boolean isSetUserName() {
        return this.userName != null;
    }

    private boolean isSetStartTime() {
        return this.startTime != null;
    }

    /**
     * Linear scan over the fifteen constants comparing the widened short id with the argument. For
     * example, 9 gives START_TIME, while an id outside 1 to 15, such as 16, gives null instead of
     * throwing.
     */
    public Fields fieldForId(int fieldId) {
        for (Fields field : Fields.values()) {
            if (field.getThriftFieldId() == fieldId)
                return field;
        }
        return null;
    }

    /**
     * Duration reports set, as equals and write treat it as always present; the other fields
     * without backing state report unset.
     */
    public boolean isSet(Fields field) {
        switch (field) {
            case PROVIDER:
                return isSetProvider();
            case SESSION_ID:
                return isSetSessionId();
            case USER_ID:
                return isSetUserId();
            case USER_NAME:
                return isSetUserName();
            case START_TIME:
                return isSetStartTime();
            case DURATION:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the stored string for the five backed fields, a boxed 0 for duration whatever was
     * passed to setFieldValue, and null for the nine other fields.
     */
    public Object getFieldValue(Fields field) {
        switch (field) {
            case PROVIDER:
                return this.provider;
            case SESSION_ID:
                return this.sessionId;
            case USER_ID:
                return this.userId;
            case USER_NAME:
                return this.userName;
            case START_TIME:
                return this.startTime;
            case DURATION:
                return Long.valueOf(0L);
            default:
                return null;
        }
    }

    /**
     * A null value unsets the field. Values for fields without backing state, duration included,
     * are ignored.
     */
    public void setFieldValue(Fields field, Object value) {
        // For a backed field, a value that is not a String fails the cast with ClassCastException
        // before anything is stored.
        switch (field) {
            case PROVIDER:
                this.provider = (String) value;
                break;
            case SESSION_ID:
                this.sessionId = (String) value;
                break;
            case USER_ID:
                this.userId = (String) value;
                break;
            case USER_NAME:
                this.userName = (String) value;
                break;
            case START_TIME:
                this.startTime = (String) value;
                break;
            default:
                break;
        }
    }

    /**
     * The five backed fields are strings, which cannot change, so sharing them is a full copy.
     */
    public UserInfo deepCopy() {
        // The constructor leaves every field null, so only the five backed fields need to be
        // assigned.
        UserInfo copy = new UserInfo();
        copy.provider = this.provider;
        copy.sessionId = this.sessionId;
        copy.userId = this.userId;
        copy.userName = this.userName;
        copy.startTime = this.startTime;
        return copy;
    }

    /**
     * Leaves the instance in the same state as a new one. Duration still reports set, so a write
     * after clear still emits duration 0.
     */
    public void clear() {
        this.provider = null;
        this.sessionId = null;
        this.userId = null;
        this.userName = null;
        this.startTime = null;
    }

    /**
     * Orders by field id over the five backed fields; an unset field sorts before a set one.
     * Duration is 0 on both sides and the other fields are unset on both, so they cannot decide
     * the order.
     */
    public int compareTo(UserInfo other) {
        // An instance of a subclass is ordered against a UserInfo by class-name string before any
        // field is examined.
        if (!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());

        int lastComparison;

        // Boolean orders false before true, so an unset provider against a set one gives a
        // negative result. For example, null against "a" returns early with a negative value.
        lastComparison = Boolean.valueOf(isSetProvider()).compareTo(other.isSetProvider());
        if (lastComparison != 0)
            return lastComparison;
        // The presence flags are equal by this point, so the values are compared only when both
        // are set. For example, "a" against "b" gives a negative value and the later fields are
        // not examined.
        if (isSetProvider()) {
            lastComparison = TBaseHelper.compareTo(this.provider, other.provider);
            if (lastComparison != 0)
                return lastComparison;
        }
        // Session id, user id, user name and then start time repeat the same presence-then-value
        // steps in id order.
        lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(other.isSetSessionId());
        if (lastComparison != 0)
            return lastComparison;
        if (isSetSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
        if (lastComparison != 0)
            return lastComparison;
        if (isSetUserId()) {
            lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetUserName()).compareTo(other.isSetUserName());
        if (lastComparison != 0)
            return lastComparison;
        if (isSetUserName()) {
            lastComparison = TBaseHelper.compareTo(this.userName, other.userName);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(other.isSetStartTime());
        if (lastComparison != 0)
            return lastComparison;
        if (isSetStartTime()) {
            lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
            if (lastComparison != 0)
                return lastComparison;
        }
        // Reached when all five backed fields match in presence and value, which matches when the
        // typed equals returns true.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Any non-UserInfo argument, null included, gives false; otherwise the typed overload
        // compares the fields.
        if (that == null)
            return false;
        if (that instanceof UserInfo)
            return this.equals((UserInfo)that);
        return false;
    }

    /**
     * Returns true if this UserInfo matches that, otherwise false
     */
    private boolean equals(UserInfo that) {
        if (that == null)
            return false;

        // For each field, both unset passes and one set but not the other returns false. When both
        // are set the strings are compared with String.equals; for example, provider "x" against
        // null returns false.
        boolean this_present_provider = true && this.isSetProvider();
        boolean that_present_provider = true && that.isSetProvider();
        if (this_present_provider || that_present_provider) {
            if (!(this_present_provider && that_present_provider))
                return false;
            if (!this.provider.equals(that.provider))
                return false;
        }

        boolean this_present_sessionId = true && this.isSetSessionId();
        boolean that_present_sessionId = true && that.isSetSessionId();
        if (this_present_sessionId || that_present_sessionId) {
            if (!(this_present_sessionId && that_present_sessionId))
                return false;
            if (!this.sessionId.equals(that.sessionId))
                return false;
        }

        boolean this_present_userId = true && this.isSetUserId();
        boolean that_present_userId = true && that.isSetUserId();
        if (this_present_userId || that_present_userId) {
            if (!(this_present_userId && that_present_userId))
                return false;
            if (!this.userId.equals(that.userId))
                return false;
        }

        boolean this_present_userName = true && this.isSetUserName();
        boolean that_present_userName = true && that.isSetUserName();
        if (this_present_userName || that_present_userName) {
            if (!(this_present_userName && that_present_userName))
                return false;
            if (!this.userName.equals(that.userName))
                return false;
        }

        boolean this_present_phone = true && false;
        boolean that_present_phone = true && false;
        if (this_present_phone || that_present_phone) {
            if (!(this_present_phone && that_present_phone))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_mail = true && false;
        boolean that_present_mail = true && false;
        if (this_present_mail || that_present_mail) {
            if (!(this_present_mail && that_present_mail))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_gender = true && false;
        boolean that_present_gender = true && false;
        if (this_present_gender || that_present_gender) {
            if (!(this_present_gender && that_present_gender))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_ucp_map = true && false;
        boolean that_present_ucp_map = true && false;
        if (this_present_ucp_map || that_present_ucp_map) {
            if (!(this_present_ucp_map && that_present_ucp_map))
                return false;
            if (!((Map) null).equals(null))
                return false;
        }

        // Start time, id 9, is checked after the fields with ids 5 to 8 so that the walk stays in
        // id order.
        boolean this_present_startTime = true && this.isSetStartTime();
        boolean that_present_startTime = true && that.isSetStartTime();
        if (this_present_startTime || that_present_startTime) {
            if (!(this_present_startTime && that_present_startTime))
                return false;
            if (!this.startTime.equals(that.startTime))
                return false;
        }

        boolean this_present_endTime = true && false;
        boolean that_present_endTime = true && false;
        if (this_present_endTime || that_present_endTime) {
            if (!(this_present_endTime && that_present_endTime))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_duration = true;
        boolean that_present_duration = true && true;
        if (this_present_duration || that_present_duration) {
            if (!(this_present_duration && that_present_duration))
                return false;
            if (0L != 0L)
                return false;
        }

        boolean this_present_ts = true && false;
        boolean that_present_ts = true && false;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_appkey = true && false;
        boolean that_present_appkey = true && false;
        if (this_present_appkey || that_present_appkey) {
            if (!(this_present_appkey && that_present_appkey))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_devidmd5 = true && false;
        boolean that_present_devidmd5 = true && false;
        if (this_present_devidmd5 || that_present_devidmd5) {
            if (!(this_present_devidmd5 && that_present_devidmd5))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        boolean this_present_guid = true && false;
        boolean that_present_guid = true && false;
        if (this_present_guid || that_present_guid) {
            if (!(this_present_guid && that_present_guid))
                return false;
            if (!((String) null).equals(null))
                return false;
        }

        // Reached only when each of the five backed fields matches the other instance in both
        // presence and value.
        return true;
    }

    @Override
    public int hashCode() {
        // Appends a presence flag before each value, so an unset field and a set field contribute
        // differently. Objects that are equal under equals feed the same sequence and so produce
        // the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_provider = true && (isSetProvider());
        builder.append(present_provider);
        if (present_provider)
            builder.append(provider);

        boolean present_sessionId = true && (isSetSessionId());
        builder.append(present_sessionId);
        if (present_sessionId)
            builder.append(sessionId);

        boolean present_userId = true && (isSetUserId());
        builder.append(present_userId);
        if (present_userId)
            builder.append(userId);

        boolean present_userName = true && (isSetUserName());
        builder.append(present_userName);
        if (present_userName)
            builder.append(userName);

        // Fields without state append a constant false, so they add the same contribution to every
        // instance's hash.
        boolean present_phone = true && (false);
        builder.append(present_phone);
        if (present_phone)
            builder.append((Object) null);

        boolean present_mail = true && (false);
        builder.append(present_mail);
        if (present_mail)
            builder.append((Object) null);

        boolean present_gender = true && (false);
        builder.append(present_gender);
        if (present_gender)
            builder.append((Object) null);

        boolean present_ucp_map = true && (false);
        builder.append(present_ucp_map);
        if (present_ucp_map)
            builder.append((Object) null);

        boolean present_startTime = true && (isSetStartTime());
        builder.append(present_startTime);
        if (present_startTime)
            builder.append(startTime);

        boolean present_endTime = true && (false);
        builder.append(present_endTime);
        if (present_endTime)
            builder.append((Object) null);

        // Duration always contributes true followed by 0, again the same for every instance.
        boolean present_duration = true;
        builder.append(present_duration);
        if (present_duration)
            builder.append(0L);

        boolean present_ts = true && (false);
        builder.append(present_ts);
        if (present_ts)
            builder.append((Object) null);

        boolean present_appkey = true && (false);
        builder.append(present_appkey);
        if (present_appkey)
            builder.append((Object) null);

        boolean present_devidmd5 = true && (false);
        builder.append(present_devidmd5);
        if (present_devidmd5)
            builder.append((Object) null);

        boolean present_guid = true && (false);
        builder.append(present_guid);
        if (present_guid)
            builder.append((Object) null);

        return builder.toHashCode();
    }

    /**
     * Reads fields in any order until the stop marker. The five backed fields are taken only as
     * strings, the type write uses; any other type, the fields without backing state (duration
     * included, which always stays 0) and unknown ids are skipped.
     */
    public void read(TProtocol iprot) throws TException {
        // Fields are not cleared first, so a backed field absent from the input keeps the value
        // the instance already had. Reading into a used instance can therefore mix old and new
        // values.
        TField field;
        // Must stay paired with readStructEnd after the loop so that protocols that track nesting
        // stay balanced.
        iprot.readStructBegin();
        while (true) {
            // Each pass reads one field header. The STOP marker that write emits last ends the
            // loop before any readFieldEnd call.
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP)
                break;
            // Ids are matched as literal numbers, not through Fields, so renumbering an enum
            // constant does not change how the stream is parsed.
            switch (field.id) {
                case 1: // PROVIDER
                    // If a sender uses another type for this id, such as an i32 at id 1, skip
                    // consumes exactly that value's bytes so that the next header is read from the
                    // right place.
                    if (field.type == TType.STRING)
                        this.provider = iprot.readString();
                    else
                        TProtocolUtil.skip(iprot, field.type);
                    break;
                case 2: // SESSION_ID
                    if (field.type == TType.STRING)
                        this.sessionId = iprot.readString();
                    else
                        TProtocolUtil.skip(iprot, field.type);
                    break;
                case 3: // USER_ID
                    if (field.type == TType.STRING)
                        this.userId = iprot.readString();
                    else
                        TProtocolUtil.skip(iprot, field.type);
                    break;
                case 4: // USER_NAME
                    if (field.type == TType.STRING)
                        this.userName = iprot.readString();
                    else
                        TProtocolUtil.skip(iprot, field.type);
                    break;
                case 9: // START_TIME
                    if (field.type == TType.STRING)
                        this.startTime = iprot.readString();
                    else
                        TProtocolUtil.skip(iprot, field.type);
                    break;
                // Ids 5 to 8 and 10 to 15, duration included, and any unknown id such as 99 are
                // consumed and dropped.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            // Called after every field, skipped ones included, to match the writeFieldEnd that
            // follows each field on the writing side.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Declared final, so subclasses cannot change the wire layout.
     */
    public final void write(TProtocol oprot) throws TException {

        oprot.writeStructBegin(STRUCT_DESC);
        // Null fields are omitted rather than written as empty. For example, a record with only
        // provider "p" writes field 1 as the string "p", then field 11 as an i64 0, then the stop
        // marker.
        if (this.provider != null) {
            oprot.writeFieldBegin(PROVIDER_FIELD_DESC);
            oprot.writeString(this.provider);
            oprot.writeFieldEnd();
        }
        if (this.sessionId != null) {
            oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.userId != null) {
            oprot.writeFieldBegin(USER_ID_FIELD_DESC);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.userName != null) {
            oprot.writeFieldBegin(USER_NAME_FIELD_DESC);
            oprot.writeString(this.userName);
            oprot.writeFieldEnd();
        }
        if (this.startTime != null) {
            oprot.writeFieldBegin(START_TIME_FIELD_DESC);
            oprot.writeString(this.startTime);
            oprot.writeFieldEnd();
        }
        // Written unconditionally as i64 0 under id 11. read skips id 11, so a round trip always
        // leaves duration at 0.
        oprot.writeFieldBegin(DURATION_FIELD_DESC);
        oprot.writeI64(0L);
        oprot.writeFieldEnd();
        // The stop marker is what ends the read loop; without it the reader would take the next
        // bytes as another field header.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Lists all fifteen wire names in id order. Fields without state print "null" and duration
        // prints 0, so a new instance prints null for every field except duration.
        StringBuilder sb = new StringBuilder("UserInfo(");
        sb.append("provider:");
        // A null field prints the literal text null, so it cannot be told apart from a field whose
        // value is the four-letter string null.
        if (this.provider == null) {
            sb.append("null");
        } else {
            sb.append(this.provider);
        }
        sb.append(", ");
        sb.append("session_id:");
        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(", ");
        sb.append("user_id:");
        if (this.userId == null) {
            sb.append("null");
        } else {
            sb.append(this.userId);
        }
        sb.append(", ");
        sb.append("user_name:");
        if (this.userName == null) {
            sb.append("null");
        } else {
            sb.append(this.userName);
        }
        sb.append(", ");
        sb.append("phone:");
        sb.append("null");
        sb.append(", ");
        sb.append("mail:");
        sb.append("null");
        sb.append(", ");
        sb.append("gender:");
        sb.append("null");
        sb.append(", ");
        sb.append("ucp_map:");
        sb.append("null");
        sb.append(", ");
        sb.append("start_time:");
        if (this.startTime == null) {
            sb.append("null");
        } else {
            sb.append(this.startTime);
        }
        sb.append(", ");
        sb.append("end_time:");
        sb.append("null");
        sb.append(", ");
        sb.append("duration:");
        sb.append(0L);
        sb.append(", ");
        sb.append("ts:");
        sb.append("null");
        sb.append(", ");
        sb.append("appkey:");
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
