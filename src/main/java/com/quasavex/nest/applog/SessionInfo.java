/*
 * Holds one app session record (an id, start and end time strings, a duration, a list of PageInfo
 * pages and an optional LocationInfo) and moves it over the Thrift wire with read and write. The
 * nested SessionInfoField enum and the static metadata map declare eleven field ids, but only six
 * have storage here; ids 6 and 8 to 11 are skipped on read, not written, and report unset or null
 * through the generic TBase accessors. For the object fields, presence means non-null, while
 * duration's presence lives in a separate bit. equals, hashCode and compareTo walk the stored
 * fields in the same id order and apply the same presence rules.
 */
package com.quasavex.nest.applog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase so generic Thrift code can drive it through fieldForId, isSet, getFieldValue
 * and setFieldValue; Serializable and Cloneable are marker interfaces here, and copying goes
 * through deepCopy.
 */
public class SessionInfo implements Serializable, Cloneable, TBase<SessionInfo, SessionInfo.SessionInfoField> {

    /**
     * Name handed to writeStructBegin at the start of write.
     */
    private static final TStruct SESSION_INFO_STRUCT_DESC = new TStruct("SessionInfo");

    /**
     * Each descriptor pairs a wire name with its type and id for writeFieldBegin; read's switch
     * must accept the same id with the same type, or data written here is skipped when read back.
     */
    private static final TField SESSION_ID_FIELD_DESC = new TField("session_id", TType.STRING, (short) 1);

    private static final TField START_TIME_FIELD_DESC = new TField("start_time", TType.STRING, (short) 2);

    private static final TField END_TIME_FIELD_DESC = new TField("end_time", TType.STRING, (short) 3);

    /**
     * Matches the long duration field and the writeI64 call in write.
     */
    private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I64, (short) 4);

    /**
     * Its elements are written as structs in write.
     */
    private static final TField PAGES_FIELD_DESC = new TField("pages", TType.LIST, (short) 5);

    private static final TField TRAFFIC_FIELD_DESC = new TField("traffic", TType.STRUCT, (short) 6);

    private static final TField LOCATION_FIELD_DESC = new TField("location", TType.STRUCT, (short) 7);

    private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short) 8);

    private static final TField APPKEY_FIELD_DESC = new TField("appkey", TType.STRING, (short) 9);

    private static final TField DEVIDMD5_FIELD_DESC = new TField("devidmd5", TType.STRING, (short) 10);

    private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short) 11);

    /**
     * Public string fields count as present when non-null; write omits a null one, and read leaves
     * it untouched if the input lacks it.
     */
    public String sessionId;
    public String startTime;
    public String endTime;
    /**
     * Private so that assignments go through setDuration, which also marks bit 0 of issetBits;
     * deepCopy, clear and setFieldValue with null change the field and the bit together by hand.
     */
    private long duration;
    /**
     * Null means absent; an empty list is present and is written as a zero-length list.
     */
    public List<PageInfo> pages;
    /**
     * Null means absent; equals compares it through LocationInfo.equalsTo, and write hands it to
     * LocationInfo.write.
     */
    public LocationInfo location;
    /**
     * Bit 0 records whether duration was set through setDuration or read. Only isSet reads it;
     * equals, hashCode, compareTo and write always treat duration as present, even when it still
     * holds 0.
     */
    private BitSet issetBits = new BitSet(1);
    /**
     * Field metadata keyed by enum constant, filled once in the static block below and read-only
     * after that.
     */
    private static Map<SessionInfoField, FieldMetaData> metaDataMap;

    /**
     * Ties each wire id to its field name; ids 1 to 11 are all declared, including the five that
     * have no storage in this class.
     */
    public enum SessionInfoField implements TFieldIdEnum {
        SESSION_ID(
                (short) 1, "session_id"),
        START_TIME(
                (short) 2, "start_time"),
        END_TIME(
                (short) 3, "end_time"),
        DURATION(
                (short) 4, "duration"),
        PAGES(
                (short) 5, "pages"),
        TRAFFIC(
                (short) 6, "traffic"),
        LOCATION(
                (short) 7, "location"),
        TS(
                (short) 8, "ts"),
        APPKEY(
                (short) 9, "appkey"),
        DEVIDMD5(
                (short) 10, "devidmd5"),
        GUID(
                (short) 11, "guid");

        /**
         * Name-to-constant index, filled in the enum's static block once every constant exists.
         */
        private static final Map<String, SessionInfoField> BY_NAME;


        /**
         * Thrift id for this field; it must equal the id in the matching TField descriptor at the
         * top of the class.
         */
        private final short fieldId;

        private final String fieldName;

        /**
         * The field id is kept with the name, so fieldForId can look a constant up by id.
         */
        SessionInfoField(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.fieldId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }

        static {
            BY_NAME = new HashMap<String, SessionInfoField>();

            // EnumSet.allOf visits the constants in declaration order; the names are distinct, so
            // no entry replaces another.
            for (SessionInfoField field : EnumSet.allOf(SessionInfoField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }
    }

    static {
        // EnumMap keeps entries in the enum's declaration order; every entry is marked DEFAULT,
        // neither required nor optional.
        Map<SessionInfoField, FieldMetaData> map = new EnumMap<SessionInfoField, FieldMetaData>(SessionInfoField.class);
        map.put(SessionInfoField.SESSION_ID, new FieldMetaData("session_id", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.START_TIME, new FieldMetaData("start_time", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.END_TIME, new FieldMetaData("end_time", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        // Pages is described as a list of PageInfo structs, the element type that read and write
        // actually use.
        map.put(SessionInfoField.PAGES, new FieldMetaData("pages", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, PageInfo.class))));
        map.put(SessionInfoField.TRAFFIC, new FieldMetaData("traffic", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, TrafficInfo.class)));
        map.put(SessionInfoField.LOCATION, new FieldMetaData("location", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, LocationInfo.class)));
        map.put(SessionInfoField.TS, new FieldMetaData("ts", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(SessionInfoField.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        // Wrapped read-only before registration, so callers that fetch it cannot change the shared
        // map.
        metaDataMap = Collections.unmodifiableMap(map);

        // Registers the map in Thrift's global metadata registry under this class, so lookups by
        // SessionInfo.class find it.
        FieldMetaData.addStructMetaDataMap(SessionInfo.class, metaDataMap);
    }

    /**
     * These non-null checks define presence for the object fields and drive equals, hashCode,
     * compareTo and isSet.
     */
    private boolean isSetSessionId() {
        return this.sessionId != null;
    }

    private boolean isSetStartTime() {
        return this.startTime != null;
    }

    private boolean isSetEndTime() {
        return this.endTime != null;
    }

    /**
     * Returns this so calls can chain: new SessionInfo().setDuration(5000L) leaves duration at
     * 5000 with bit 0 set. It is final, so a subclass cannot skip the bit update that isSet
     * depends on.
     */
    public final SessionInfo setDuration(long l) {
        this.duration = l;
        this.issetBits.set(0, true);
        return this;
    }

    private boolean isSetPages() {
        return this.pages != null;
    }

    private boolean isSetLocation() {
        return this.location != null;
    }

    /**
     * Compares field by field in id order: a field present on only one side makes the two unequal,
     * and a field present on both compares its values. Two sessions whose object fields are all
     * null and whose durations match are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof SessionInfo) {
            SessionInfo other = (SessionInfo) object;
            SessionInfo tb = this;

            if (other == null)
                return false;

            boolean this_present_session_id = tb.isSetSessionId();
            boolean that_present_session_id = other.isSetSessionId();
            if ((this_present_session_id || that_present_session_id)) {
                if ((!this_present_session_id || !that_present_session_id))
                    return false;
                if (!tb.sessionId.equals(other.sessionId))
                    return false;
            }

            boolean this_present_start_time = tb.isSetStartTime();
            boolean that_present_start_time = other.isSetStartTime();
            if ((this_present_start_time || that_present_start_time)) {
                if ((!this_present_start_time || !that_present_start_time))
                    return false;
                if (!tb.startTime.equals(other.startTime))
                    return false;
            }

            boolean this_present_end_time = tb.isSetEndTime();
            boolean that_present_end_time = other.isSetEndTime();
            if ((this_present_end_time || that_present_end_time)) {
                if ((!this_present_end_time || !that_present_end_time))
                    return false;
                if (!tb.endTime.equals(other.endTime))
                    return false;
            }

            // Compares the value only and ignores the set bit, so an unset duration equals an
            // explicit 0.
            if (tb.duration != other.duration)
                return false;

            boolean this_present_pages = tb.isSetPages();
            boolean that_present_pages = other.isSetPages();
            if ((this_present_pages || that_present_pages)) {
                if ((!this_present_pages || !that_present_pages))
                    return false;
                // List.equals checks the sizes and then each PageInfo by its own equals, position
                // by position.
                if (!tb.pages.equals(other.pages))
                    return false;
            }

            // Traffic has no storage, so its presence is fixed to false on both sides and the
            // block below never runs; the same holds for ts, appkey, devidmd5 and guid further
            // down.
            boolean this_present_traffic = false;
            boolean that_present_traffic = false;
            if ((this_present_traffic || that_present_traffic)) {
                if ((!this_present_traffic || !that_present_traffic))
                    return false;
                if (!((TrafficInfo) null).equalsTo(null))
                    return false;
            }

            boolean this_present_location = tb.isSetLocation();
            boolean that_present_location = other.isSetLocation();
            if ((this_present_location || that_present_location)) {
                if ((!this_present_location || !that_present_location))
                    return false;
                // Both sides are known to be non-null at this point, so calling equalsTo on this
                // side cannot meet a null receiver.
                if (!tb.location.equalsTo(other.location))
                    return false;
            }

            boolean this_present_ts = false;
            boolean that_present_ts = false;
            if ((this_present_ts || that_present_ts)) {
                if ((!this_present_ts || !that_present_ts))
                    return false;
                if (!((String) null).equals(null))
                    return false;
            }

            boolean this_present_appkey = false;
            boolean that_present_appkey = false;
            if ((this_present_appkey || that_present_appkey)) {
                if ((!this_present_appkey || !that_present_appkey))
                    return false;
                if (!((String) null).equals(null))
                    return false;
            }

            boolean this_present_devidmd5 = false;
            boolean that_present_devidmd5 = false;
            if ((this_present_devidmd5 || that_present_devidmd5)) {
                if ((!this_present_devidmd5 || !that_present_devidmd5))
                    return false;
                if (!((String) null).equals(null))
                    return false;
            }

            boolean this_present_guid = false;
            boolean that_present_guid = false;
            if ((this_present_guid || that_present_guid)) {
                if ((!this_present_guid || !that_present_guid))
                    return false;
                if (!((String) null).equals(null))
                    return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Mirrors equals: for each field it appends a presence flag and, when the field is present,
     * its value, in the same id order.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_session_id = isSetSessionId();
        builder.append(present_session_id);
        if (present_session_id)
            builder.append(this.sessionId);

        boolean present_start_time = isSetStartTime();
        builder.append(present_start_time);
        if (present_start_time)
            builder.append(this.startTime);

        boolean present_end_time = isSetEndTime();
        builder.append(present_end_time);
        if (present_end_time)
            builder.append(this.endTime);

        // Duration is always counted as present, which matches equals ignoring issetBits.
        builder.append(true);
        builder.append(this.duration);

        boolean present_pages = isSetPages();
        builder.append(present_pages);
        if (present_pages)
            builder.append(this.pages);

        // A false flag is appended for each field that has no storage, so these positions add the
        // same input to every hash.
        boolean present_traffic = false;
        builder.append(present_traffic);
        if (present_traffic)
            builder.append((Object) null);

        boolean present_location = isSetLocation();
        builder.append(present_location);
        if (present_location)
            builder.append(this.location);

        boolean present_ts = false;
        builder.append(present_ts);
        if (present_ts)
            builder.append((Object) null);

        boolean present_appkey = false;
        builder.append(present_appkey);
        if (present_appkey)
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
     * Any declared id gives its constant, including the ids this class does not store; an unknown
     * id gives null.
     */
    @Override
    public SessionInfoField fieldForId(int fieldId) {
        // Scans the constants in declaration order; the ids are unique, so the first match is the
        // only one.
        for (SessionInfoField field : SessionInfoField.values()) {
            if (field.getThriftFieldId() == fieldId) {
                return field;
            }
        }
        return null;
    }

    /**
     * Duration counts as set once setDuration or read has assigned it.
     */
    @Override
    public boolean isSet(SessionInfoField field) {
        // Switching on a null field throws NullPointerException.
        switch (field) {
            case SESSION_ID:
                return isSetSessionId();
            case START_TIME:
                return isSetStartTime();
            case END_TIME:
                return isSetEndTime();
            case DURATION:
                return this.issetBits.get(0);
            case PAGES:
                return isSetPages();
            case LOCATION:
                return isSetLocation();
            default:
                // traffic, ts, appkey, devidmd5 and guid are never stored
                return false;
        }
    }

    /**
     * Duration is boxed and returned whether or not its bit is set, so an unset duration reads as
     * 0; fields without storage return null.
     */
    @Override
    public Object getFieldValue(SessionInfoField field) {
        switch (field) {
            case SESSION_ID:
                return this.sessionId;
            case START_TIME:
                return this.startTime;
            case END_TIME:
                return this.endTime;
            case DURATION:
                return Long.valueOf(this.duration);
            case PAGES:
                return this.pages;
            case LOCATION:
                return this.location;
            default:
                return null;
        }
    }

    /**
     * A null value unsets the field; for duration that means back to 0 with its bit cleared.
     * Values for the fields this class does not store are ignored.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(SessionInfoField field, Object value) {
        switch (field) {
            case SESSION_ID:
                // Each cast throws ClassCastException for a value of the wrong type; no conversion
                // is attempted.
                this.sessionId = (String) value;
                break;
            case START_TIME:
                this.startTime = (String) value;
                break;
            case END_TIME:
                this.endTime = (String) value;
                break;
            case DURATION:
                if (value == null) {
                    this.duration = 0L;
                    this.issetBits.clear(0);
                } else {
                    // The cast and unboxing fail with ClassCastException for a non-Long value
                    // before anything changes.
                    setDuration((Long) value);
                }
                break;
            case PAGES:
                // Keeps the caller's list itself rather than a copy, so later changes to that list
                // show up in this session.
                this.pages = (List<PageInfo>) value;
                break;
            case LOCATION:
                this.location = (LocationInfo) value;
                break;
            default:
                break;
        }
    }

    /**
     * The pages list and each page in it are copied, and so is the location, so the copy shares
     * nothing mutable with this session.
     */
    @Override
    public SessionInfo deepCopy() {
        // The strings are shared rather than copied, which is harmless because String is
        // immutable.
        SessionInfo copy = new SessionInfo();
        copy.sessionId = this.sessionId;
        copy.startTime = this.startTime;
        copy.endTime = this.endTime;
        copy.duration = this.duration;
        // The bit set is cloned so that setting or clearing duration on the copy leaves this
        // session's bit alone.
        copy.issetBits = (BitSet) this.issetBits.clone();
        if (this.pages != null) {
            copy.pages = new ArrayList<PageInfo>(this.pages.size());
            for (PageInfo page : this.pages) {
                // A null element in pages throws NullPointerException here.
                copy.pages.add(page.deepCopy());
            }
        }
        if (this.location != null) {
            copy.location = this.location.deepCopy();
        }
        return copy;
    }

    /**
     * Returns every stored field to the state of a new instance, including clearing duration's
     * bit.
     */
    @Override
    public void clear() {
        this.sessionId = null;
        this.startTime = null;
        this.endTime = null;
        this.duration = 0L;
        this.issetBits.clear(0);
        this.pages = null;
        this.location = null;
    }

    /**
     * Compares the stored fields in id order: an unset field sorts before a set one, and set
     * values go to TBaseHelper (pages element by element, location through its own compareTo).
     * Duration is compared by value alone, as in equals. The fields this class does not store are
     * absent on both sides and are left out.
     */
    @Override
    public int compareTo(SessionInfo other) {
        // A different class orders by class name; a null other throws NullPointerException on
        // getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // TBaseHelper orders false before true, so the side with the field unset sorts first.
        int lastComparison = TBaseHelper.compareTo(isSetSessionId(), other.isSetSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetStartTime(), other.isSetStartTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStartTime()) {
            lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetEndTime(), other.isSetEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEndTime()) {
            lastComparison = TBaseHelper.compareTo(this.endTime, other.endTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.duration, other.duration);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(isSetPages(), other.isSetPages());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPages()) {
            // TBaseHelper compares list sizes first, so a shorter list sorts first whatever its
            // contents, and equal-length lists are compared element by element.
            lastComparison = TBaseHelper.compareTo(this.pages, other.pages);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetLocation(), other.isSetLocation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocation()) {
            lastComparison = TBaseHelper.compareTo(this.location, other.location);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The mirror of write: fields are taken in any order until the stop marker, each only with
     * the type write gives it. A wrong type, an unknown id or one of the fields this class does
     * not store (traffic included) is skipped. Reading duration also sets its bit, and pages and
     * location are read through PageInfo.read and LocationInfo.read.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        TField field;
        // Nothing is cleared first, so a field already held by this object and absent from the
        // input keeps its old value.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1: // SESSION_ID
                    if (field.type == TType.STRING) {
                        this.sessionId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // START_TIME
                    if (field.type == TType.STRING) {
                        this.startTime = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // END_TIME
                    if (field.type == TType.STRING) {
                        this.endTime = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // DURATION
                    if (field.type == TType.I64) {
                        // Goes through setDuration so the set bit is updated along with the value.
                        setDuration(iprot.readI64());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // PAGES
                    if (field.type == TType.LIST) {
                        // The size in the list header sizes the ArrayList and fixes how many
                        // elements are read: a header of 3 reads exactly three PageInfo structs
                        // before readListEnd. The element type given in the header is not
                        // consulted.
                        TList list = iprot.readListBegin();
                        this.pages = new ArrayList<PageInfo>(list.size);
                        for (int i = 0; i < list.size; i++) {
                            PageInfo item = new PageInfo();
                            item.read(iprot);
                            this.pages.add(item);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7: // LOCATION
                    if (field.type == TType.STRUCT) {
                        // A fresh LocationInfo replaces any earlier one, so if id 7 appears twice,
                        // the last value wins.
                        this.location = new LocationInfo();
                        this.location.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Covers ids 6 and 8 to 11 as well as unknown ids; skip consumes the value by its
                // wire type, so the next readFieldBegin starts at the right place.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Writes the fields in id order and omits any null object field. Duration is always written,
     * even when its bit is clear, and the output ends with the stop marker that read loops until.
     */
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(SESSION_INFO_STRUCT_DESC);
        if (this.sessionId != null) {
            oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.startTime != null) {
            oprot.writeFieldBegin(START_TIME_FIELD_DESC);
            oprot.writeString(this.startTime);
            oprot.writeFieldEnd();
        }
        if (this.endTime != null) {
            oprot.writeFieldBegin(END_TIME_FIELD_DESC);
            oprot.writeString(this.endTime);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(DURATION_FIELD_DESC);
        oprot.writeI64(this.duration);
        oprot.writeFieldEnd();
        if (this.pages != null) {
            oprot.writeFieldBegin(PAGES_FIELD_DESC);
            // The header announces STRUCT elements and the current size; the number of elements
            // written after it must equal that size, so the list must not change during the write.
            oprot.writeListBegin(new TList(TType.STRUCT, this.pages.size()));
            for (PageInfo pageInfo : this.pages) {
                PageInfo item;
                item = pageInfo;
                // A null element throws NullPointerException here.
                item.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.location != null) {
            oprot.writeFieldBegin(LOCATION_FIELD_DESC);
            this.location.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Prints every declared field in id order; the five fields without storage always show null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(");
        sb.append("session_id:");
        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(", ");
        sb.append("start_time:");
        if (this.startTime == null) {
            sb.append("null");
        } else {
            sb.append(this.startTime);
        }
        sb.append(", ");
        sb.append("end_time:");
        if (this.endTime == null) {
            sb.append("null");
        } else {
            sb.append(this.endTime);
        }
        sb.append(", ");
        sb.append("duration:");
        sb.append(this.duration);
        sb.append(", ");
        sb.append("pages:");
        if (this.pages == null) {
            sb.append("null");
        } else {
            sb.append(this.pages);
        }
        sb.append(", ");
        sb.append("traffic:");
        sb.append("null");
        sb.append(", ");
        sb.append("location:");
        if (this.location == null) {
            sb.append("null");
        } else {
            sb.append(this.location);
        }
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
