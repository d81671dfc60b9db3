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
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct for one recorded event. DataEntryInfo carries these grouped by session key, as
 * lists inside the maps of its eventList.
 */
public class EventInfo implements Serializable, Cloneable, TBase<EventInfo, EventInfo.EventInfoField> {
    private static final TStruct STRUCT_DESC = new TStruct("EventInfo");

    /**
     * The short is the field id and must match the id in EventInfoField and in the peer's schema.
     */
    private static final TField TS_FIELD_DESC = new TField("ts", TType.STRING, (short) 1);
    private static final TField EVENT_ID_FIELD_DESC = new TField("event_id", TType.STRING, (short) 2);
    private static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short) 3);
    private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I64, (short) 4);
    private static final TField MAP_EKV_FIELD_DESC = new TField("map_ekv", TType.MAP, (short) 5);
    public String ts;
    public String eventId;
    public String value;
    private long duration;
    /**
     * Extra key-value pairs attached to the event. Keys and values are both strings on the wire.
     */
    public Map<String, String> mapEkv;

    /**
     * Sized for the one primitive field, duration, whose presence cannot be shown by null.
     */
    private BitSet issetBitfield = new BitSet(1);

    /**
     * The set of fields this struct contains.
     */
    public enum EventInfoField implements TFieldIdEnum {
        TS((short) 1, "ts"),
        EVENT_ID((short) 2, "event_id"),
        VALUE((short) 3, "value"),
        DURATION((short) 4, "duration"),
        MAP_EKV((short) 5, "map_ekv");

        /**
         * Maps each wire field name such as "event_id" to its enum constant. It is filled once
         * when the enum class loads.
         */
        private static final Map<String, EventInfoField> BY_NAME =
                new HashMap<String, EventInfoField>();

        static {
            for (EventInfoField field : EnumSet.allOf(EventInfoField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        /**
         * The thrift id is kept alongside the name, so fieldForId can turn a wire id back into a
         * constant.
         */
        EventInfoField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    private static Map<EventInfoField, FieldMetaData> metaDataMap;

    static {
        // Every field is registered with Thrift's default requirement, that is, neither required
        // nor optional. The map is wrapped unmodifiable before being
        // registered globally for EventInfo.class.
        Map<EventInfoField, FieldMetaData> map =
                new EnumMap<EventInfoField, FieldMetaData>(EventInfoField.class);
        map.put(EventInfoField.TS,
                new FieldMetaData("ts", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(EventInfoField.EVENT_ID, new FieldMetaData("event_id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(EventInfoField.VALUE, new FieldMetaData("value", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        map.put(EventInfoField.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        map.put(EventInfoField.MAP_EKV, new FieldMetaData("map_ekv", TFieldRequirementType.DEFAULT,
                new MapMetaData(TType.MAP, new FieldValueMetaData(TType.STRING),
                        new FieldValueMetaData(TType.STRING))));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(EventInfo.class, metaDataMap);
    }

    /**
     * Returns true if field ts is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetTs() {
        return this.ts != null;
    }

    /**
     * Returns true if field event_id is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetEventId() {
        return this.eventId != null;
    }

    /**
     * Returns true if field value is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetValue() {
        return this.value != null;
    }

    /**
     * Returns true if setDuration was called (or duration was read) since the last clear.
     */
    private boolean isSetDuration() {
        return this.issetBitfield.get(0);
    }

    /**
     * Returns true if field map_ekv is set (has been assigned a value) and
     * false otherwise
     */
    private boolean isSetMapEkv() {
        return this.mapEkv != null;
    }

    /**
     * Also sets bit 0 of issetBitfield, the only bit this class uses, to record that duration was
     * assigned. Returns this so calls can be chained.
     */
    public final EventInfo setDuration(long duration) {
        this.duration = duration;
        this.issetBitfield.set(0, true);
        return this;
    }

    public EventInfoField fieldForId(int fieldId) {
        for (EventInfoField field : EventInfoField.values()) {
            if (field.getThriftFieldId() == fieldId) {
                return field;
            }
        }
        return null;
    }

    public boolean isSet(EventInfoField field) {
        switch (field) {
            case TS:
                return isSetTs();
            case EVENT_ID:
                return isSetEventId();
            case VALUE:
                return isSetValue();
            case DURATION:
                return isSetDuration();
            case MAP_EKV:
                return isSetMapEkv();
            default:
                return false;
        }
    }

    public Object getFieldValue(EventInfoField field) {
        switch (field) {
            case TS:
                return this.ts;
            case EVENT_ID:
                return this.eventId;
            case VALUE:
                return this.value;
            case DURATION:
                return Long.valueOf(this.duration);
            case MAP_EKV:
                return this.mapEkv;
            default:
                return null;
        }
    }

    /**
     * A null value unsets the field; for duration that clears its isset bit.
     */
    public void setFieldValue(EventInfoField field, Object value) {
        switch (field) {
            case TS:
                this.ts = (String) value;
                break;
            case EVENT_ID:
                this.eventId = (String) value;
                break;
            case VALUE:
                this.value = (String) value;
                break;
            case DURATION:
                if (value == null) {
                    this.issetBitfield.clear(0);
                } else {
                    setDuration((Long) value);
                }
                break;
            case MAP_EKV:
                this.mapEkv = (Map<String, String>) value;
                break;
            default:
                break;
        }
    }

    /**
     * The strings are shared, as they cannot change; map_ekv is copied into a new map.
     */
    public EventInfo deepCopy() {
        EventInfo copy = new EventInfo();
        copy.ts = this.ts;
        copy.eventId = this.eventId;
        copy.value = this.value;
        copy.duration = this.duration;
        copy.issetBitfield = (BitSet) this.issetBitfield.clone();
        if (this.mapEkv != null) {
            copy.mapEkv = new HashMap<String, String>(this.mapEkv);
        }
        return copy;
    }

    public void clear() {
        this.ts = null;
        this.eventId = null;
        this.value = null;
        this.issetBitfield.clear(0);
        this.duration = 0;
        this.mapEkv = null;
    }

    /**
     * Orders by field id; for each field an unset value sorts before a set one, and two set
     * values are compared with TBaseHelper.
     */
    public int compareTo(EventInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;

        lastComparison = Boolean.valueOf(isSetTs()).compareTo(other.isSetTs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTs()) {
            lastComparison = TBaseHelper.compareTo(this.ts, other.ts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEventId()) {
            lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValue()) {
            lastComparison = TBaseHelper.compareTo(this.value, other.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Duration is compared by value alone, as equals does, since write always sends it.
        lastComparison = TBaseHelper.compareTo(this.duration, other.duration);
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetMapEkv()).compareTo(other.isSetMapEkv());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMapEkv()) {
            lastComparison = TBaseHelper.compareTo(this.mapEkv, other.mapEkv);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof EventInfo) {
            EventInfo that = (EventInfo) object;

            // For each string or map field, unset on both sides counts as equal, set on one side
            // only as unequal, and set on both compares by equals. A null is never dereferenced
            // because the value comparison runs only when both are set.
            boolean this_present_ts = this.isSetTs();
            boolean that_present_ts = that.isSetTs();
            if (this_present_ts || that_present_ts) {
                if (!(this_present_ts && that_present_ts)) {
                    return false;
                }
                if (!this.ts.equals(that.ts)) {
                    return false;
                }
            }

            boolean this_present_eventId = this.isSetEventId();
            boolean that_present_eventId = that.isSetEventId();
            if (this_present_eventId || that_present_eventId) {
                if (!(this_present_eventId && that_present_eventId)) {
                    return false;
                }
                if (!this.eventId.equals(that.eventId)) {
                    return false;
                }
            }

            boolean this_present_value = this.isSetValue();
            boolean that_present_value = that.isSetValue();
            if (this_present_value || that_present_value) {
                if (!(this_present_value && that_present_value)) {
                    return false;
                }
                if (!this.value.equals(that.value)) {
                    return false;
                }
            }

            // Duration is a primitive and so always counts as present, unlike the null-checked
            // fields. Two instances that differ only in duration are unequal, and two where it
            // was never set compare equal at 0.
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

            boolean this_present_mapEkv = this.isSetMapEkv();
            boolean that_present_mapEkv = that.isSetMapEkv();
            if (this_present_mapEkv || that_present_mapEkv) {
                if (!(this_present_mapEkv && that_present_mapEkv)) {
                    return false;
                }
                if (!this.mapEkv.equals(that.mapEkv)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Each field appends its presence flag before its value, so an unset field and a set one
        // still feed different inputs to the builder. The order must stay the same as in equals
        // for equal objects to hash alike.
        boolean present_ts = isSetTs();
        builder.append(present_ts);
        if (present_ts) {
            builder.append(this.ts);
        }

        boolean present_eventId = isSetEventId();
        builder.append(present_eventId);
        if (present_eventId) {
            builder.append(this.eventId);
        }

        boolean present_value = isSetValue();
        builder.append(present_value);
        if (present_value) {
            builder.append(this.value);
        }

        // Duration always contributes, matching equals, which compares it unconditionally.
        boolean present_duration = true;
        builder.append(present_duration);
        if (present_duration) {
            builder.append(this.duration);
        }

        boolean present_mapEkv = isSetMapEkv();
        builder.append(present_mapEkv);
        if (present_mapEkv) {
            builder.append(this.mapEkv);
        }

        return builder.toHashCode();
    }

    /**
     * Reads fields in any order until the stop marker. A field is taken only with the type write
     * gives it; any other type, and any unknown id, is skipped. Reading duration sets its isset
     * bit, as setDuration does.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1: // TS
                    if (field.type == TType.STRING) {
                        this.ts = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // EVENT_ID
                    if (field.type == TType.STRING) {
                        this.eventId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // VALUE
                    if (field.type == TType.STRING) {
                        this.value = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // DURATION
                    if (field.type == TType.I64) {
                        setDuration(iprot.readI64());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // MAP_EKV
                    if (field.type == TType.MAP) {
                        TMap ekvMap = iprot.readMapBegin();
                        this.mapEkv = new HashMap<String, String>(2 * ekvMap.size);
                        for (int i = 0; i < ekvMap.size; i++) {
                            String key = iprot.readString();
                            String val = iprot.readString();
                            this.mapEkv.put(key, val);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Writes string and map fields only when non-null, so a null field is simply absent on the
     * wire rather than sent empty. Duration has no null state and is always written, even if
     * setDuration was never called, in which case it goes out as 0.
     */
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.ts != null) {
            oprot.writeFieldBegin(TS_FIELD_DESC);
            oprot.writeString(this.ts);
            oprot.writeFieldEnd();
        }
        if (this.eventId != null) {
            oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
            oprot.writeString(this.eventId);
            oprot.writeFieldEnd();
        }
        if (this.value != null) {
            oprot.writeFieldBegin(VALUE_FIELD_DESC);
            oprot.writeString(this.value);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(DURATION_FIELD_DESC);
        oprot.writeI64(this.duration);
        oprot.writeFieldEnd();
        if (this.mapEkv != null) {
            oprot.writeFieldBegin(MAP_EKV_FIELD_DESC);
            // Keys and values are both strings (11); the size has to equal the number of entries
            // the loop below writes.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.mapEkv.size()));
            for (Map.Entry<String, String> entry : this.mapEkv.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // Field stop marks the end of the struct's fields for the reader and must come before
        // writeStructEnd.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Prints every field in id order.
        StringBuilder sb = new StringBuilder("EventInfo(");

        sb.append("ts:");
        if (this.ts == null) {
            sb.append("null");
        } else {
            sb.append(this.ts);
        }
        sb.append(", ");
        sb.append("event_id:");
        if (this.eventId == null) {
            sb.append("null");
        } else {
            sb.append(this.eventId);
        }
        sb.append(", ");
        sb.append("value:");
        if (this.value == null) {
            sb.append("null");
        } else {
            sb.append(this.value);
        }
        sb.append(", ");
        sb.append("duration:");
        sb.append(this.duration);
        sb.append(", ");
        sb.append("map_ekv:");
        if (this.mapEkv == null) {
            sb.append("null");
        } else {
            sb.append(this.mapEkv);
        }
        sb.append(")");
        return sb.toString();
    }
}
