/*
 * Holds upload and download traffic counts as two longs and moves them over Thrift with read and
 * write, with the TrafficInfoField enum mapping ids 1 and 2 to those fields. read resolves each
 * incoming id through fieldForId and stores the value through setFieldValue, which keeps the
 * per-field set bits in step. write, equality, hashing and ordering use the raw values and ignore
 * the bits.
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
 * Thrift struct with upload_traffic and download_traffic as i64 fields. Bit 0 of issetBits marks
 * upload_traffic as set, bit 1 download_traffic.
 */
public class TrafficInfo implements Serializable, Cloneable, TBase<TrafficInfo, TrafficInfo.TrafficInfoField> {
    /**
     * Name handed to writeStructBegin in write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TrafficInfo");

    private static final TField UPLOAD_TRAFFIC_FIELD_DESC = new TField("upload_traffic", TType.I64, (short) 1);

    private static final TField DOWNLOAD_TRAFFIC_FIELD_DESC = new TField("download_traffic", TType.I64, (short) 2);

    private static Map<TrafficInfoField, FieldMetaData> metaDataMap;

    /**
     * Public, so a direct assignment bypasses issetBits, and isSet then still reports the field as
     * unset.
     */
    public long uploadTraffic;

    public long downloadTraffic;

    /**
     * Indexed by TrafficInfoField ordinal: isSet and setFieldValue rely on UPLOAD_TRAFFIC being
     * ordinal 0 and DOWNLOAD_TRAFFIC ordinal 1, so the order of the constants must stay as it is.
     */
    private BitSet issetBits;

    public enum TrafficInfoField implements TFieldIdEnum {
        UPLOAD_TRAFFIC(
                (short) 1, "upload_traffic"),
        DOWNLOAD_TRAFFIC(
                (short) 2, "download_traffic");

        private static final Map<String, TrafficInfoField> BY_NAME;

        static {
            BY_NAME = new HashMap<String, TrafficInfoField>();

            for (TrafficInfoField field : EnumSet.allOf(TrafficInfoField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private final short fieldId;

        private final String fieldName;

        TrafficInfoField(short fieldId, String fieldName) {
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
    }

    static {
        // Both fields are registered as DEFAULT-requirement i64 values under this class in
        // Thrift's global registry.
        Map<TrafficInfoField, FieldMetaData> map = new EnumMap<TrafficInfoField, FieldMetaData>(TrafficInfoField.class);
        map.put(TrafficInfoField.UPLOAD_TRAFFIC, new FieldMetaData("upload_traffic", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        map.put(TrafficInfoField.DOWNLOAD_TRAFFIC, new FieldMetaData("download_traffic", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        metaDataMap = Collections.unmodifiableMap(map);

        FieldMetaData.addStructMetaDataMap(TrafficInfo.class, metaDataMap);
    }

    public TrafficInfo() {
        // Two bits, both clear, so a new instance reports neither field as set while both values
        // read 0.
        issetBits = new BitSet(2);
    }

    @Override
    public boolean equals(Object object) {

        if (object == null)
            return false;
        // Any TrafficInfo, including a subclass instance, goes on to equalsTo.
        if (object instanceof TrafficInfo)
            return equalsTo((TrafficInfo) object);
        return false;
    }

    /**
     * Returns false for a null argument; both values are always compared, set or not.
     */
    public final boolean equalsTo(TrafficInfo other) {


        if (other == null) {
            return false;
        }

        if (this.uploadTraffic != other.uploadTraffic) {
            return false;
        }

        if (this.downloadTraffic != other.downloadTraffic) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Both fields count as present, matching equalsTo, which compares the values regardless of
        // the bits; objects that are equal by equals therefore feed the builder the same sequence.
        builder.append(true);
        builder.append(this.uploadTraffic);

        builder.append(true);
        builder.append(this.downloadTraffic);
        return builder.toHashCode();
    }

    @Override
    public TrafficInfoField fieldForId(int fieldId) {
        for (TrafficInfoField field : TrafficInfoField.values()) {
            if (field.getThriftFieldId() == fieldId) {
                return field;
            }
        }
        return null;
    }

    /**
     * A null field throws NullPointerException when ordinal() is called.
     */
    @Override
    public boolean isSet(TrafficInfoField field) {
        return this.issetBits.get(field.ordinal());
    }

    @Override
    public Object getFieldValue(TrafficInfoField field) {
        // Any field other than UPLOAD_TRAFFIC yields downloadTraffic; an unset field reads as a
        // boxed 0.
        return Long.valueOf(field == TrafficInfoField.UPLOAD_TRAFFIC ? this.uploadTraffic : this.downloadTraffic);
    }

    /**
     * A null value unsets the field, back to 0.
     */
    @Override
    public void setFieldValue(TrafficInfoField field, Object value) {
        // For example, setFieldValue(UPLOAD_TRAFFIC, 42L) stores 42 and sets bit 0, while null
        // stores 0 and clears the bit. A non-Long value throws ClassCastException before any field
        // changes.
        long traffic = value == null ? 0L : ((Long) value).longValue();
        if (field == TrafficInfoField.UPLOAD_TRAFFIC) {
            this.uploadTraffic = traffic;
        } else {
            this.downloadTraffic = traffic;
        }
        this.issetBits.set(field.ordinal(), value != null);
    }

    @Override
    public TrafficInfo deepCopy() {
        TrafficInfo copy = new TrafficInfo();
        copy.uploadTraffic = this.uploadTraffic;
        copy.downloadTraffic = this.downloadTraffic;
        // The bit set is cloned rather than shared, so later sets on either object stay separate.
        copy.issetBits = (BitSet) this.issetBits.clone();
        return copy;
    }

    /**
     * Zeroes both values and clears both bits, giving the state of a new instance.
     */
    @Override
    public void clear() {
        this.uploadTraffic = 0L;
        this.downloadTraffic = 0L;
        this.issetBits.clear();
    }

    /**
     * Orders by upload_traffic, then download_traffic, matching equalsTo.
     */
    @Override
    public int compareTo(TrafficInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = TBaseHelper.compareTo(this.uploadTraffic, other.uploadTraffic);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return TBaseHelper.compareTo(this.downloadTraffic, other.downloadTraffic);
    }

    /**
     * Reads both values in any order up to the stop marker; a wrong type or an unknown id is
     * skipped.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // fieldForId returns null for any id other than 1 or 2, which sends that field to
            // skip.
            TrafficInfoField traffic = fieldForId(field.id);
            if (traffic != null && field.type == TType.I64) {
                // Storing through setFieldValue also sets the field's bit, so after reading only
                // upload_traffic, isSet reports upload as set and download as unset.
                setFieldValue(traffic, Long.valueOf(iprot.readI64()));
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Writes both values, set or not.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(UPLOAD_TRAFFIC_FIELD_DESC);
        oprot.writeI64(this.uploadTraffic);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DOWNLOAD_TRAFFIC_FIELD_DESC);
        oprot.writeI64(this.downloadTraffic);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Prints the two values only; the set bits do not appear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TrafficInfo(");
        sb.append("upload_traffic:");
        sb.append(this.uploadTraffic);
        sb.append(", ");
        sb.append("download_traffic:");
        sb.append(this.downloadTraffic);
        sb.append(")");
        return sb.toString();
    }
}
