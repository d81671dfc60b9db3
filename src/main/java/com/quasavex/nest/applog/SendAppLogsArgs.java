/*
 * Carries the two arguments of a sendAppLogs call, a BaseInfo and a DataEntryInfo, as one Thrift
 * struct named sendAppLogs_args: AppLogClient fills the public fields and calls write, and read
 * parses the same layout back. An argument is present when non-null; write emits only present
 * ones, as nested STRUCT fields with ids 1 and 2. equals, hashCode, compareTo and deepCopy follow
 * the same presence rule and hand present values to the nested classes' own methods.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class SendAppLogsArgs implements Serializable, Cloneable, TBase<SendAppLogsArgs, SendAppLogsArgs._Fields> {

    private static final TStruct STRUCT_DESC = new TStruct("sendAppLogs_args");

    /**
     * Public and assigned directly by AppLogClient; a null argument is left out of the message.
     */
    public BaseInfo baseInfo;

    public DataEntryInfo dataEntry;

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements TFieldIdEnum {

        /**
         * Ids 1 and 2 are the cases read switches on and the ids the field descriptors carry.
         */
        BASE_INFO((short) 1, "baseInfo"), DATA_ENTRY((short) 2, "dataEntry");

        /**
         * Maps each wire name to its constant, filled once from every constant at class load.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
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
     * Both entries describe nested structs with DEFAULT requirement, so the metadata marks neither
     * argument as required; after registration the map can be looked up by SendAppLogsArgs.class.
     */
    private static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BASE_INFO, new FieldMetaData("baseInfo", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, BaseInfo.class)));
        tmpMap.put(_Fields.DATA_ENTRY, new FieldMetaData("dataEntry", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, DataEntryInfo.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SendAppLogsArgs.class, metaDataMap);
    }

    private boolean isSetBaseInfo() {
        return this.baseInfo != null;
    }

    private boolean isSetDataEntry() {
        return this.dataEntry != null;
    }

    @Override
    public boolean equals(Object that) {
        // Only SendAppLogsArgs instances can be equal; an argument absent on both sides matches,
        // one present on a single side does not, and two present values are compared by the nested
        // classes' own equality methods.
        if (that == null)
            return false;
        if (that instanceof SendAppLogsArgs) {
            SendAppLogsArgs other = (SendAppLogsArgs) that;
            if (other == null)
                return false;

            boolean this_present_baseInfo = true && this.isSetBaseInfo();
            boolean that_present_baseInfo = true && other.isSetBaseInfo();
            if (this_present_baseInfo || that_present_baseInfo) {
                if (!(this_present_baseInfo && that_present_baseInfo))
                    return false;
                if (!this.baseInfo.equalsTo(other.baseInfo))
                    return false;
            }

            boolean this_present_dataEntry = true && this.isSetDataEntry();
            boolean that_present_dataEntry = true && other.isSetDataEntry();
            if (this_present_dataEntry || that_present_dataEntry) {
                if (!(this_present_dataEntry && that_present_dataEntry))
                    return false;
                if (!this.dataEntry.deepEquals(other.dataEntry))
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Appends a presence flag and, when present, the nested object, so the result rests on the
        // nested classes' hashCode; equal arguments hash equally only if those hashCodes agree
        // with the equality methods used in equals.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_baseInfo = true && (this.isSetBaseInfo());
        builder.append(present_baseInfo);
        if (present_baseInfo)
            builder.append(baseInfo);

        boolean present_dataEntry = true && (this.isSetDataEntry());
        builder.append(present_dataEntry);
        if (present_dataEntry)
            builder.append(dataEntry);

        return builder.toHashCode();
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Linear scan over the two constants; any other id, 0 included, gives null.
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
        case BASE_INFO:
            return isSetBaseInfo();
        case DATA_ENTRY:
            return isSetDataEntry();
        default:
            return false;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case BASE_INFO:
            return this.baseInfo;
        case DATA_ENTRY:
            return this.dataEntry;
        default:
            return null;
        }
    }

    /**
     * A null value unsets the argument.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        // The value is cast to the field's type before assignment, so a wrong type throws
        // ClassCastException and leaves the field as it was.
        switch (field) {
        case BASE_INFO:
            this.baseInfo = (BaseInfo) value;
            break;
        case DATA_ENTRY:
            this.dataEntry = (DataEntryInfo) value;
            break;
        default:
            break;
        }
    }

    /**
     * Both nested structs are copied through their own deepCopy.
     */
    @Override
    public SendAppLogsArgs deepCopy() {
        // An absent argument stays null in the copy rather than becoming an empty struct, so the
        // copy has the same presence as this object.
        SendAppLogsArgs copy = new SendAppLogsArgs();
        if (this.isSetBaseInfo()) {
            copy.baseInfo = this.baseInfo.deepCopy();
        }
        if (this.isSetDataEntry()) {
            copy.dataEntry = this.dataEntry.deepCopy();
        }
        return copy;
    }

    @Override
    public void clear() {
        // Afterwards write emits only the struct framing and the stop marker.
        this.baseInfo = null;
        this.dataEntry = null;
    }

    /**
     * An absent argument sorts before a present one; two present ones are ordered by their own
     * compareTo.
     */
    @Override
    public int compareTo(SendAppLogsArgs other) {
        // other must be non-null, since its class is read first; a differing class can only be a
        // subclass, and then the class names decide.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = TBaseHelper.compareTo(isSetBaseInfo(), other.isSetBaseInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBaseInfo()) {
            lastComparison = TBaseHelper.compareTo(this.baseInfo, other.baseInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetDataEntry(), other.isSetDataEntry());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataEntry()) {
            lastComparison = TBaseHelper.compareTo(this.dataEntry, other.dataEntry);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The mirror of write: each argument is accepted only as a struct and read through its own
     * read. Any other type or id is skipped, up to the stop marker.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        // Fields missing from the stream keep their earlier values, while a present argument is
        // replaced by a fresh object, so a repeated id keeps only the last one read.
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
            case 1: // BASE_INFO
                if (field.type == TType.STRUCT) {
                    this.baseInfo = new BaseInfo();
                    // The nested read consumes the whole nested struct, including its own stop
                    // marker, leaving the stream at this struct's next field header.
                    this.baseInfo.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // DATA_ENTRY
                if (field.type == TType.STRUCT) {
                    this.dataEntry = new DataEntryInfo();
                    this.dataEntry.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                // Unknown ids are skipped with their payload, so a stream carrying them still
                // parses.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public final void write(TProtocol oprot) throws TException {

        // Each present argument is a field header followed by the nested struct's own write, which
        // frames it with its own start, stop and end; with only baseInfo set, the message holds
        // field 1 and then this struct's stop marker.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.baseInfo != null) {
            oprot.writeFieldBegin(BASE_INFO_FIELD_DESC);
            this.baseInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.dataEntry != null) {
            oprot.writeFieldBegin(DATA_ENTRY_FIELD_DESC);
            this.dataEntry.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list and lets read's loop exit.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Static finals, so they are set during class initialization, before any write runs, though
     * declared after the methods.
     */
    private static final TField BASE_INFO_FIELD_DESC = new TField("baseInfo", TType.STRUCT, (short) 1);

    private static final TField DATA_ENTRY_FIELD_DESC = new TField("dataEntry", TType.STRUCT, (short) 2);

    @Override
    public String toString() {
        // Present arguments are appended through their own toString, and an absent one prints as
        // null.
        StringBuilder sb = new StringBuilder("sendAppLogs_args(");

        sb.append("baseInfo:");
        if (this.baseInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.baseInfo);
        }
        sb.append(", ");
        sb.append("dataEntry:");
        if (this.dataEntry == null) {
            sb.append("null");
        } else {
            sb.append(this.dataEntry);
        }
        sb.append(")");
        return sb.toString();
    }

}
