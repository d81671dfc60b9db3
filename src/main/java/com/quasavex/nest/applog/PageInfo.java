/*
 * Holds five strings and a long duration as a Thrift struct and moves them through a TProtocol,
 * with read and write as mirror images over wire ids 1 to 6. Ids 7 to 11 exist in the field enum,
 * in the descriptors and in the registered metadata, but no member backs them: read skips them,
 * write never emits them, and equals, hashCode and toString treat them as absent. A string counts
 * as set when it is non-null. Duration is a primitive, so whether it is set lives in bit 0 of
 * issetBitfield, which setDuration, setFieldValue, clear and read keep up. Equality, hashing and
 * ordering compare duration by value alone.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase, so generic Thrift code reaches the fields through PageInfoField constants via
 * isSet, getFieldValue and setFieldValue, while callers may also use the public string members
 * directly.
 */
public class PageInfo implements Serializable, Cloneable, TBase<PageInfo, PageInfo.PageInfoField> {
    /**
     * Passed to writeStructBegin at the start of every write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PageInfo");

    /**
     * The short is the field id and must match the id in PageInfoField and in the peer's schema.
     */
    private static final TField PAGE_TYPE_FIELD_DESC =
            new TField("page_type", TType.STRING, (short) 1);
    private static final TField PAGE_NAME_FIELD_DESC =
            new TField("page_name", TType.STRING, (short) 2);
    private static final TField PAGE_FROM_FIELD_DESC =
            new TField("page_from", TType.STRING, (short) 3);
    private static final TField START_TIME_FIELD_DESC =
            new TField("start_time", TType.STRING, (short) 4);
    /**
     * Start and end times travel as STRING, not as numbers, so whatever text a caller stores is
     * written unchanged.
     */
    private static final TField END_TIME_FIELD_DESC = new TField("end_time", TType.STRING, (short) 5);
    /**
     * The only I64 descriptor; read accepts field 6 only when its type is I64 and skips it
     * otherwise.
     */
    private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I64, (short) 6);
    private static final TField SESSION_ID_FIELD_DESC =
            new TField("session_id", TType.STRING, (short) 7);
    private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short) 8);
    private static final TField APPKEY_FIELD_DESC = new TField("appkey", TType.STRING, (short) 9);
    private static final TField DEVIDMD5_FIELD_DESC =
            new TField("devidmd5", TType.STRING, (short) 10);
    private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short) 11);
    /**
     * Public and nullable; null means unset for isSet, equals, hashCode, compareTo and write, and
     * write leaves a null member off the wire.
     */
    public String pageType;
    public String pageName;
    public String pageFrom;
    public String startTime;
    public String endTime;

    /**
     * Private so that typed assignments go through setDuration, which also raises bit 0; a
     * primitive cannot be null, so the bit is the only record of whether a value was given.
     */
    private long duration;
    /**
     * Only bit 0 is used, for duration. setDuration sets it, and read and setFieldValue go through
     * setDuration; clear and setFieldValue(DURATION, null) clear it; deepCopy clones the BitSet.
     */
    private BitSet issetBitfield = new BitSet(1);

    /**
     * The set of fields this struct contains.
     */
    public enum PageInfoField implements TFieldIdEnum {
        /**
         * Declared in id order 1 to 11, and values() and EnumMap iterate in that order; constants
         * 7 to 11 have no matching member in PageInfo.
         */
        PAGE_TYPE((short) 1, "page_type"),
        PAGE_NAME((short) 2, "page_name"),
        PAGE_FROM((short) 3, "page_from"),
        START_TIME((short) 4, "start_time"),
        END_TIME((short) 5, "end_time"),
        DURATION((short) 6, "duration"),
        SESSION_ID((short) 7, "session_id"),
        TS((short) 8, "ts"),
        APPKEY((short) 9, "appkey"),
        DEVIDMD5((short) 10, "devidmd5"),
        GUID((short) 11, "guid");

        /**
         * Maps each wire name to its constant, e.g. "devidmd5" to DEVIDMD5. The static block fills
         * it once, when the enum class is initialized, with all 11 distinct names.
         */
        private static final Map<String, PageInfoField> BY_NAME =
                new HashMap<String, PageInfoField>();

        static {
            for (PageInfoField field : EnumSet.allOf(PageInfoField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        /**
         * The thrift id mirrors the field descriptors and is what fieldForId looks up.
         */
        PageInfoField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Assigned once by the static block below, and that same unmodifiable map is what
     * FieldMetaData's global registry receives.
     */
    private static Map<PageInfoField, FieldMetaData> metaDataMap;

    static {
        // Every field is registered with Thrift's default requirement, that is, neither required
        // nor optional. The map is wrapped unmodifiable before being
        // registered globally for PageInfo.class.
        Map<PageInfoField, FieldMetaData> map =
                new EnumMap<PageInfoField, FieldMetaData>(PageInfoField.class);
        // Entries are keyed by enum constant, so the EnumMap iterates them in declaration order,
        // which here is id order 1 to 11.
        map.put(PageInfoField.PAGE_TYPE, new FieldMetaData("page_type", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.PAGE_NAME, new FieldMetaData("page_name", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.PAGE_FROM, new FieldMetaData("page_from", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.START_TIME, new FieldMetaData("start_time", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.END_TIME, new FieldMetaData("end_time", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        map.put(PageInfoField.SESSION_ID, new FieldMetaData("session_id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.TS,
                new FieldMetaData("ts", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.APPKEY, new FieldMetaData("appkey", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.DEVIDMD5, new FieldMetaData("devidmd5", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(PageInfoField.GUID, new FieldMetaData("guid", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registering here makes the metadata available as soon as PageInfo is loaded, before any
        // instance is built; ids 7 to 11 are registered too, even though no member backs them.
        FieldMetaData.addStructMetaDataMap(PageInfo.class, metaDataMap);
    }

    /**
     * Returns true if field page_type is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetPageType() {
        return this.pageType != null;
    }

    /**
     * Returns true if field page_name is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetPageName() {
        return this.pageName != null;
    }

    /**
     * Returns true if field page_from is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetPageFrom() {
        return this.pageFrom != null;
    }

    /**
     * Returns true if field start_time is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetStartTime() {
        return this.startTime != null;
    }

    /**
     * Returns true if field end_time is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetEndTime() {
        return this.endTime != null;
    }

    /**
     * Returns this so calls can chain, e.g. new PageInfo().setDuration(1500L); being final, it
     * cannot be overridden to skip the bit that isSet(DURATION) reads.
     */
    public final PageInfo setDuration(long duration) {
        this.duration = duration;
        this.issetBitfield.set(0, true);
        return this;
    }

    /**
     * Strings must be null on both sides or equal on both sides. Duration compares by value only,
     * so an instance whose duration was never set equals one on which setDuration(0) was called.
     * The instanceof test is false for null as well.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof PageInfo) {
            PageInfo that = (PageInfo) object;

            boolean this_present_pageType = this.isSetPageType();
            boolean that_present_pageType = that.isSetPageType();
            if (this_present_pageType || that_present_pageType) {
                if (!(this_present_pageType && that_present_pageType)) {
                    return false;
                }
                // Reached only when both sides are non-null, so calling equals on this.pageType
                // cannot throw.
                if (!this.pageType.equals(that.pageType)) {
                    return false;
                }
            }

            boolean this_present_pageName = this.isSetPageName();
            boolean that_present_pageName = that.isSetPageName();
            if (this_present_pageName || that_present_pageName) {
                if (!(this_present_pageName && that_present_pageName)) {
                    return false;
                }
                if (!this.pageName.equals(that.pageName)) {
                    return false;
                }
            }

            boolean this_present_pageFrom = this.isSetPageFrom();
            boolean that_present_pageFrom = that.isSetPageFrom();
            if (this_present_pageFrom || that_present_pageFrom) {
                if (!(this_present_pageFrom && that_present_pageFrom)) {
                    return false;
                }
                if (!this.pageFrom.equals(that.pageFrom)) {
                    return false;
                }
            }

            boolean this_present_startTime = this.isSetStartTime();
            boolean that_present_startTime = that.isSetStartTime();
            if (this_present_startTime || that_present_startTime) {
                if (!(this_present_startTime && that_present_startTime)) {
                    return false;
                }
                if (!this.startTime.equals(that.startTime)) {
                    return false;
                }
            }

            boolean this_present_endTime = this.isSetEndTime();
            boolean that_present_endTime = that.isSetEndTime();
            if (this_present_endTime || that_present_endTime) {
                if (!(this_present_endTime && that_present_endTime)) {
                    return false;
                }
                if (!this.endTime.equals(that.endTime)) {
                    return false;
                }
            }

            // Presence is fixed to true on both sides, so the outer test always passes and only
            // the values decide; the isset bit plays no part here.
            boolean this_present_duration = true;
            boolean that_present_duration = true;
            if (this_present_duration || that_present_duration) {
                if (!(this_present_duration && that_present_duration)) {
                    return false;
                }
                if (this.duration != that.duration) {
                    return false;
                }
            }

            // session_id, ts, appkey, devidmd5 and guid are never set on this struct
            boolean this_present_session_id = false;
            boolean that_present_session_id = false;
            if (this_present_session_id || that_present_session_id) {
                if (!(this_present_session_id && that_present_session_id)) {
                    return false;
                }
            }

            boolean this_present_ts = false;
            boolean that_present_ts = false;
            if (this_present_ts || that_present_ts) {
                if (!(this_present_ts && that_present_ts)) {
                    return false;
                }
            }

            boolean this_present_appkey = false;
            boolean that_present_appkey = false;
            if (this_present_appkey || that_present_appkey) {
                if (!(this_present_appkey && that_present_appkey)) {
                    return false;
                }
            }

            boolean this_present_devidmd5 = false;
            boolean that_present_devidmd5 = false;
            if (this_present_devidmd5 || that_present_devidmd5) {
                if (!(this_present_devidmd5 && that_present_devidmd5)) {
                    return false;
                }
            }

            boolean this_present_guid = false;
            boolean that_present_guid = false;
            if (this_present_guid || that_present_guid) {
                if (!(this_present_guid && that_present_guid)) {
                    return false;
                }
            }

            // All six stored fields matched; the constant-false blocks above can never return.
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field adds its presence flag and then, if present, its value, mirroring equals, so
        // two instances that equals accepts feed identical sequences and get the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_pageType = isSetPageType();
        builder.append(present_pageType);
        if (present_pageType) {
            builder.append(this.pageType);
        }

        boolean present_pageName = isSetPageName();
        builder.append(present_pageName);
        if (present_pageName) {
            builder.append(this.pageName);
        }

        boolean present_pageFrom = isSetPageFrom();
        builder.append(present_pageFrom);
        if (present_pageFrom) {
            builder.append(this.pageFrom);
        }

        boolean present_startTime = isSetStartTime();
        builder.append(present_startTime);
        if (present_startTime) {
            builder.append(this.startTime);
        }

        boolean present_endTime = isSetEndTime();
        builder.append(present_endTime);
        if (present_endTime) {
            builder.append(this.endTime);
        }

        // Duration always counts as present and its value is hashed, in line with equals ignoring
        // the isset bit.
        boolean present_duration = true;
        builder.append(present_duration);
        if (present_duration) {
            builder.append(this.duration);
        }

        // session_id, ts, appkey, devidmd5 and guid are never set on this struct
        boolean present_session_id = false;
        // These five appends shift every hash by the same amount, so they never tell two instances
        // apart.
        builder.append(present_session_id);

        boolean present_ts = false;
        builder.append(present_ts);

        boolean present_appkey = false;
        builder.append(present_appkey);

        boolean present_devidmd5 = false;
        builder.append(present_devidmd5);

        boolean present_guid = false;
        builder.append(present_guid);

        return builder.toHashCode();
    }

    /**
     * Any declared id gives its constant, including the ids this class does not store; an unknown
     * id gives null.
     */
    @Override
    public PageInfoField fieldForId(int fieldId) {
        // Linear scan over all 11 constants, e.g. 9 returns APPKEY, while 12 or 0 returns null.
        for (PageInfoField field : PageInfoField.values()) {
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
    public boolean isSet(PageInfoField field) {
        // Switching on a null field throws NullPointerException. Duration reads bit 0 rather than
        // its value, so a duration of 0 can count as set and a nonzero one cannot exist unset.
        switch (field) {
            case PAGE_TYPE:
                return isSetPageType();
            case PAGE_NAME:
                return isSetPageName();
            case PAGE_FROM:
                return isSetPageFrom();
            case START_TIME:
                return isSetStartTime();
            case END_TIME:
                return isSetEndTime();
            case DURATION:
                return this.issetBitfield.get(0);
            default:
                // session_id, ts, appkey, devidmd5 and guid are never set on this struct
                return false;
        }
    }

    @Override
    public Object getFieldValue(PageInfoField field) {
        // Duration comes back boxed even when its bit is clear, so an unset duration reads as 0L;
        // ids 7 to 11 give null, the same as an unset string.
        switch (field) {
            case PAGE_TYPE:
                return this.pageType;
            case PAGE_NAME:
                return this.pageName;
            case PAGE_FROM:
                return this.pageFrom;
            case START_TIME:
                return this.startTime;
            case END_TIME:
                return this.endTime;
            case DURATION:
                return Long.valueOf(this.duration);
            default:
                return null;
        }
    }

    /**
     * A null value unsets the field; for duration that means back to 0 with its bit cleared.
     * Values for the fields this class does not store are ignored.
     */
    @Override
    public void setFieldValue(PageInfoField field, Object value) {
        // Each cast throws ClassCastException if the value has the wrong type, and duration must
        // be a Long, which is unboxed into setDuration.
        switch (field) {
            case PAGE_TYPE:
                this.pageType = (String) value;
                break;
            case PAGE_NAME:
                this.pageName = (String) value;
                break;
            case PAGE_FROM:
                this.pageFrom = (String) value;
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
                    this.issetBitfield.clear(0);
                } else {
                    // Going through setDuration keeps the value and bit 0 in step.
                    setDuration((Long) value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Strings are immutable and shared; the isset bits get a copy of their own.
     */
    @Override
    public PageInfo deepCopy() {
        // The value and bit 0 are both copied, so isSet(DURATION) gives the same answer on the
        // copy as on the original.
        PageInfo copy = new PageInfo();
        copy.pageType = this.pageType;
        copy.pageName = this.pageName;
        copy.pageFrom = this.pageFrom;
        copy.startTime = this.startTime;
        copy.endTime = this.endTime;
        copy.duration = this.duration;
        // Cloning rather than sharing the BitSet lets the copy set or clear its duration bit
        // without changing the original's.
        copy.issetBitfield = (BitSet) this.issetBitfield.clone();
        return copy;
    }

    @Override
    public void clear() {
        // Returns the instance to the state of a new PageInfo: all strings null, duration 0 and
        // bit 0 clear.
        this.pageType = null;
        this.pageName = null;
        this.pageFrom = null;
        this.startTime = null;
        this.endTime = null;
        this.duration = 0L;
        this.issetBitfield.clear(0);
    }

    /**
     * Compares the stored fields in id order: an unset string sorts before a set one, and set
     * values go to TBaseHelper. Duration is compared by value alone, as in equals. The fields this
     * class does not store are absent on both sides and are left out.
     */
    @Override
    public int compareTo(PageInfo other) {
        // The class test matters only for subclasses, and a null other throws NullPointerException
        // here. Example: this.pageType null against other.pageType "home" compares false with true
        // and returns a negative result before any later field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = TBaseHelper.compareTo(isSetPageType(), other.isSetPageType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPageType()) {
            lastComparison = TBaseHelper.compareTo(this.pageType, other.pageType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPageName(), other.isSetPageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPageName()) {
            lastComparison = TBaseHelper.compareTo(this.pageName, other.pageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPageFrom(), other.isSetPageFrom());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPageFrom()) {
            lastComparison = TBaseHelper.compareTo(this.pageFrom, other.pageFrom);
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
        // Durations have no presence step, so 5 against 12 returns a negative result whatever
        // their bits say.
        lastComparison = TBaseHelper.compareTo(this.duration, other.duration);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * The mirror of write: fields are taken in any order until the stop marker, each only with
     * the type write gives it. A wrong type, an unknown id or one of the fields this class does
     * not store is skipped. Reading duration also sets its bit.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        // Members whose field is missing from the input keep whatever they held before, because
        // read does not clear first; reading into a used instance therefore mixes old and new
        // values unless clear is called beforehand.
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // write ends every struct with writeFieldStop, and that marker is what ends this loop.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1: // PAGE_TYPE
                    if (field.type == TType.STRING) {
                        this.pageType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // PAGE_NAME
                    if (field.type == TType.STRING) {
                        this.pageName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // PAGE_FROM
                    if (field.type == TType.STRING) {
                        this.pageFrom = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // START_TIME
                    if (field.type == TType.STRING) {
                        this.startTime = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // END_TIME
                    if (field.type == TType.STRING) {
                        this.endTime = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6: // DURATION
                    if (field.type == TType.I64) {
                        setDuration(iprot.readI64());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Ids 7 to 11 land here along with unknown ids, so their values are consumed
                    // and dropped.
                    TProtocolUtil.skip(iprot, field.type);
            }
            // Called for every field read, skipped ones included, so begin and end calls stay
            // paired.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Fields go out in id order 1 to 6. Strings are written only when non-null, but duration is
     * written every time, even with its bit clear. Example: new PageInfo() writes only field 6
     * with value 0 and then the stop marker; reading that back calls setDuration, so
     * isSet(DURATION) turns true on the result.
     */
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.pageType != null) {
            oprot.writeFieldBegin(PAGE_TYPE_FIELD_DESC);
            oprot.writeString(this.pageType);
            oprot.writeFieldEnd();
        }
        if (this.pageName != null) {
            oprot.writeFieldBegin(PAGE_NAME_FIELD_DESC);
            oprot.writeString(this.pageName);
            oprot.writeFieldEnd();
        }
        if (this.pageFrom != null) {
            oprot.writeFieldBegin(PAGE_FROM_FIELD_DESC);
            oprot.writeString(this.pageFrom);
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
        // The stop marker is what read's loop waits for; without it a reader would carry on past
        // the end of this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Example for a new instance: PageInfo(page_type:null, page_name:null, page_from:null,
        // start_time:null, end_time:null, duration:0, session_id:null, ts:null, appkey:null,
        // devidmd5:null, guid:null).
        StringBuilder sb = new StringBuilder("PageInfo(");

        sb.append("page_type:");
        if (this.pageType == null) {
            sb.append("null");
        } else {
            sb.append(this.pageType);
        }
        sb.append(", ");
        sb.append("page_name:");
        if (this.pageName == null) {
            sb.append("null");
        } else {
            sb.append(this.pageName);
        }
        sb.append(", ");
        sb.append("page_from:");
        if (this.pageFrom == null) {
            sb.append("null");
        } else {
            sb.append(this.pageFrom);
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
        // Printed as a number regardless of bit 0, so an unset duration shows 0.
        sb.append(this.duration);
        sb.append(", ");
        // The last five labels always print null, because no member backs them.
        sb.append("session_id:");
        sb.append("null");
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
