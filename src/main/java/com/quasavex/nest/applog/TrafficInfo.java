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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct with upload_traffic and download_traffic declared as i64 fields. Neither value is
 * stored: equals, hashCode and toString behave as if both are always 0, and read and write carry
 * an empty struct.
 */
public class TrafficInfo implements Serializable, Cloneable, TBase<TrafficInfo, TrafficInfo.TrafficInfoField> {
    private static final TStruct STRUCT_DESC = new TStruct("TrafficInfo");

    private static final TField UPLOAD_TRAFFIC_FIELD_DESC = new TField("upload_traffic", (byte) 10, (short) 1);

    private static final TField DOWNLOAD_TRAFFIC_FIELD_DESC = new TField("download_traffic", (byte) 10, (short) 2);

    private static Map<TrafficInfoField, FieldMetaData> metaDataMap;

    public enum TrafficInfoField implements TFieldIdEnum {
        UPLOAD_TRAFFIC(
                (short) 1, "upload_traffic"),
        DOWNLOAD_TRAFFIC(
                (short) 2, "download_traffic");

        /**
         * Maps a wire name to its constant. The field names must stay unique, or later entries
         * replace earlier ones.
         */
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
        Map<TrafficInfoField, FieldMetaData> map = new EnumMap<TrafficInfoField, FieldMetaData>(TrafficInfoField.class);
        map.put(TrafficInfoField.UPLOAD_TRAFFIC, new FieldMetaData("upload_traffic", (byte) 3, new FieldValueMetaData((byte) 10)));
        map.put(TrafficInfoField.DOWNLOAD_TRAFFIC, new FieldMetaData("download_traffic", (byte) 3, new FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(map);

        FieldMetaData.addStructMetaDataMap(TrafficInfo.class, metaDataMap);
    }

    public TrafficInfo() {
        // The BitSet created here is not assigned to anything, so instances hold no state.
        new BitSet(2);
    }

    @Override
    public boolean equals(Object object) {

        if (object == null)
            return false;
        if (object instanceof TrafficInfo)
            return equalsTo((TrafficInfo) object);
        return false;
    }

    /**
     * Returns true for any TrafficInfo that is not null, because the zero-against-zero checks can
     * never fail. Every instance is therefore equal to every other.
     */
    public final boolean equalsTo(TrafficInfo other) {


        if (other == null) {
            return false;
        }

        if (0L != 0L) {
            return false;
        }

        if (0L != 0L) {
            return false;
        }

        return true;
    }

    /**
     * Every instance produces the same hash, which is consistent with equalsTo treating all
     * instances as equal.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        builder.append(true);
        builder.append(0L);

        builder.append(true);
        builder.append(0L);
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
     * Neither field is stored, so neither is ever set.
     */
    @Override
    public boolean isSet(TrafficInfoField field) {
        return false;
    }

    @Override
    public Object getFieldValue(TrafficInfoField field) {
        return null;
    }

    /**
     * The value is ignored, as there is nowhere to keep it.
     */
    @Override
    public void setFieldValue(TrafficInfoField field, Object value) {
    }

    @Override
    public TrafficInfo deepCopy() {
        return new TrafficInfo();
    }

    @Override
    public void clear() {
    }

    /**
     * Instances of the same class always compare equal, matching equalsTo.
     */
    @Override
    public int compareTo(TrafficInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    /**
     * Skips every field, including upload_traffic and download_traffic, up to the stop marker.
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
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /**
     * Writes an empty struct: nothing is stored, so only the stop marker goes out.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Always prints 0 for both traffic values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TrafficInfo(");
        sb.append("upload_traffic:");
        sb.append(0L);
        sb.append(", ");
        sb.append("download_traffic:");
        sb.append(0L);
        sb.append(")");
        return sb.toString();
    }
}
